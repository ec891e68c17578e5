/*
 * Loads the URL passed in the "webview_url" extra in a WebView with JavaScript enabled, plus a
 * back button that finishes the activity. The "load_gp_ads" extra sets loadGpAds, which
 * WebPageClient reads to decide whether store links and tapped links leave the WebView. The
 * webView, loadingDialog, context and loadGpAds fields are package-visible because the two web
 * clients read or replace them.
 */
package com.torberio.flipfont.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.torberio.flipfont.constant.ResourceType;
import com.torberio.flipfont.util.ResourceUtil;

/**
 * 推荐界面
 * 
 */
public class WebViewActivity extends Activity implements View.OnClickListener {

	private ImageView backButton;
	private String url;
	WebView webView;
	/**
	 * Null until the first page starts. WebPageClient creates it, and either client may dismiss
	 * it.
	 */
	Dialog loadingDialog;
 
	Context context = this;
	boolean loadGpAds = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getId(this, ResourceType.LAYOUT, "activity_webview"));

		Intent intent = getIntent();
		url = intent.getStringExtra("webview_url");
		// A missing extra leaves this false, so every link loads inside the WebView.
		loadGpAds = intent.getBooleanExtra("load_gp_ads", false);

		backButton = (ImageView) findViewById(ResourceUtil.getId(this, ResourceType.ID, "iv_back"));
		backButton.setOnClickListener(this);

		webView = (WebView) findViewById(ResourceUtil.getId(this, ResourceType.ID, "wb"));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		
		// Both clients are set before loadUrl so the first page already gets the dialog and store
		// handling.
		webView.setWebViewClient(new WebPageClient(this));
		webView.setWebChromeClient(new WebProgressClient(this));
		webView.loadUrl(url);

	}

	public void onClick(View v) {
		if (v.getId() == ResourceUtil.getId(this, ResourceType.ID, "iv_back")) {
			this.finish();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		com.c.a.b.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.c.a.b.b(this);
	}

	protected void onNewIntent(Intent intent) {
	}
}
