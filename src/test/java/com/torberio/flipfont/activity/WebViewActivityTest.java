/*
 * Checks WebViewActivity started with an address and the load_gp_ads flag. The address loads with
 * JavaScript on, and the loading dialog follows page start, progress, finish and error. Store
 * addresses go to the market and close the screen, and only a tapped link leaves the web view. The
 * WebView callbacks are called by hand through the Robolectric shadows, so the tests decide the
 * order of events.
 */
package com.torberio.flipfont.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torberio.flipfont.constant.ResourceType;
import com.torberio.flipfont.util.ResourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	private static final String AD_URL = "http://localhost:8000/ad.html?id=app&key=k";

	/** WebViewActivity started as AppsActivity starts it. */
	private static WebViewActivity start() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
		intent.putExtra("webview_url", AD_URL);
		intent.putExtra("load_gp_ads", true);
		return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
	}

	@Test
	public void loadsTheAddressWithJavaScriptAndBackCloses() {
		WebViewActivity activity = start();
		// The shadow records the last address passed to loadUrl, which shows the intent's address
		// was used.
		assertEquals(AD_URL, shadowOf(activity.webView).getLastLoadedUrl());
		assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
		activity.findViewById(ResourceUtil.getId(activity, ResourceType.ID, "iv_back")).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void loadingDialogShowsOnPageStartAndClosesPast60PercentOnFinishAndOnError() {
		WebViewActivity activity = start();
		WebView web = activity.webView;
		WebViewClient client = shadowOf(web).getWebViewClient();
		client.onPageStarted(web, AD_URL, null);
		assertTrue(activity.loadingDialog.isShowing());
		// Progress 60 keeps the dialog open and 61 closes it, so closing needs progress strictly
		// above 60.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 60);
		assertTrue(activity.loadingDialog.isShowing());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 61);
		assertFalse(activity.loadingDialog.isShowing());

		// Each new page start reopens the dialog; finish and error must each close it without any
		// progress report.
		client.onPageStarted(web, AD_URL, null);
		client.onPageFinished(web, AD_URL);
		assertFalse(activity.loadingDialog.isShowing());
		client.onPageStarted(web, AD_URL, null);
		client.onReceivedError(web, -2, "failed", AD_URL);
		assertFalse(activity.loadingDialog.isShowing());
	}

	@Test
	public void storeAddressesOpenTheMarketAndCloseTheScreen() {
		// Each pair holds the address the page starts on and the expected market address: a web
		// store link becomes the market form with the same id, and a market address passes through
		// unchanged.
		String[][] cases = {{"https://play.google.com/store/apps/details?id=com.example", "market://details?id=com.example"},
				{"market://details?id=com.example", "market://details?id=com.example"}};
		for (String[] store : cases) {
			// A fresh activity is started per case, since each store address finishes the screen.
			WebViewActivity activity = start();
			shadowOf(activity.webView).getWebViewClient().onPageStarted(activity.webView, store[0], null);
			Intent market = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, market.getAction());
			assertEquals(store[1], market.getDataString());
			assertTrue(activity.isFinishing());
			// The error callback must not throw once the screen is finishing.
			shadowOf(activity.webView).getWebViewClient().onReceivedError(activity.webView, -2, "failed", store[0]);
		}
	}

	@Test
	public void tappedLinkLeavesThroughActionViewButRedirectStays() {
		WebViewActivity activity = start();
		WebView web = activity.webView;
		String link = "http://localhost:8000/other.html";
		// Without a hit-test result the load counts as a redirect: false lets the web view load it
		// in place, and no activity is started.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		assertNull(shadowOf(activity).getNextStartedActivity());

		// An anchor hit-test result marks the load as a tap on a link.
		shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, link));
		// True means the web view does not load the address itself; it leaves through ACTION_VIEW
		// instead.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(link, view.getDataString());
	}
}
