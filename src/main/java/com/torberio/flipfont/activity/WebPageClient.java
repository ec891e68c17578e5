/*
 * Drives the loading dialog and Play Store hand-off for WebViewActivity by reading and writing its
 * loadingDialog, loadGpAds, webView and context fields. onPageStarted shows the dialog. When
 * loadGpAds is set and the URL points to a store listing, it opens the market app and finishes the
 * activity instead. onPageFinished and onReceivedError dismiss the dialog. With loadGpAds set,
 * taps on plain links are sent to the system as ACTION_VIEW intents.
 */
package com.torberio.flipfont.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torberio.flipfont.constant.ResourceType;
import com.torberio.flipfont.dialog.DialogFactory;
import com.torberio.flipfont.util.MarketUtil;
import com.torberio.flipfont.util.ResourceUtil;

final class WebPageClient extends WebViewClient {
	
	final WebViewActivity webActivity;
	
	WebPageClient(WebViewActivity webActivity) {
		this.webActivity = webActivity;
	}
		
	@Override
	public final void onPageFinished(WebView view, String url) {
		if (webActivity.loadingDialog != null && webActivity.loadingDialog.isShowing()) {
            webActivity.loadingDialog.dismiss();
        }
		super.onPageFinished(view, url);
	}
	
	@Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (webActivity.loadGpAds) {
        	if (url.contains("play.google.com/store/apps")) {
        		String newUrl = "market://" + url.substring(url.indexOf("details?id")
        				, url.length());
				MarketUtil.openMarket(webActivity, newUrl);
				// Returns before the dialog code below, so no dialog is shown for a page that is
				// handed off.
				if (webActivity.loadingDialog != null) webActivity.loadingDialog.dismiss();
				webActivity.finish();
				return;
        	} else if (url.contains("market://details?id=")) {
				MarketUtil.openMarket(webActivity, url);
				if (webActivity.loadingDialog != null) webActivity.loadingDialog.dismiss();
				webActivity.finish();
				return;
        	}
        }

        // A new dialog is created only when none is showing, so several page starts in one load
        // don't stack dialogs. show() is guarded so that a failure there is only logged.
        if (webActivity.loadingDialog == null || !webActivity.loadingDialog.isShowing()){
        	webActivity.loadingDialog = DialogFactory.createLoadingDialog(webActivity.context, webActivity.getString(ResourceUtil.getId(webActivity, ResourceType.STRING, "loading_waite")));
            webActivity.loadingDialog.setCancelable(true);
            try{
                  webActivity.loadingDialog.show();
            }catch(Exception e){
                  e.printStackTrace();
            }
        }
        super.onPageStarted(view, url, favicon);
		
	}
	
	@Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		if(webActivity.loadingDialog != null && webActivity.loadingDialog.isShowing()){
			webActivity.loadingDialog.dismiss();
        }
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
	
	@Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean stop = false;
        if (webActivity.loadGpAds) {
        	// Only a SRC_ANCHOR_TYPE hit, a plain link, sends the URL to another app and returns
        	// true. Any other result, a null result, or loadGpAds being false returns false, and
        	// the WebView loads the URL itself.
        	WebView.HitTestResult result = webActivity.webView.getHitTestResult();
        	if (result != null) {
        		if (result.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
        			Intent intent = new Intent();
        			intent.setAction(Intent.ACTION_VIEW);
        			intent.setData(Uri.parse(url));
        			webActivity.context.startActivity(intent);
        			stop = true;
        		}
        	}
        }
		return stop;
	}
}
