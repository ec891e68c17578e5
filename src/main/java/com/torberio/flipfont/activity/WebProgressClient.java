/*
 * Dismisses WebViewActivity's loading dialog once progress passes 60 percent, often before
 * onPageFinished fires, so the page shows while it finishes loading.
 */
package com.torberio.flipfont.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebProgressClient extends WebChromeClient {
	
	final WebViewActivity webActivity;
	
	WebProgressClient(WebViewActivity webActivity) {
		this.webActivity = webActivity;
	}
	
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		if (newProgress > 60) {
			if (webActivity.loadingDialog != null && webActivity.loadingDialog.isShowing()) {
                webActivity.loadingDialog.dismiss();
            }
		}
		super.onProgressChanged(view, newProgress);
	}
}
