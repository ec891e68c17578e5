package com.torberio.flipfont.activity;

/**
 * This is the listener for the banner created in MainActivity.onCreate. It reaches that banner
 * through the activity.
 */
final class MainAdListener extends com.google.android.gms.ads.a_2 {
	
	final MainActivity mainActivity;
	
	MainAdListener(MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}

	@Override
	public final void a() {
		mainActivity.bannerAd.a();
	}
}
