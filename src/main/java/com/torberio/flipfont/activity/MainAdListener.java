package com.torberio.flipfont.activity;

/**
 * This is the listener for the interstitial created in MainActivity.onCreate. It reaches that
 * interstitial through the activity.
 */
final class MainAdListener extends com.google.android.gms.ads.a_2 {
	
	final MainActivity mainActivity;
	
	MainAdListener(MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}

	@Override
	public final void a() {
		mainActivity.interstitialAd.a();
	}
}
