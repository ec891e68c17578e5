/*
 * Stand-in for the mobile ads SDK's interstitial ad (not served; an ad service is not rebuilt).
 * A load reports "loaded" to the listener on the main looper; showing only logs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class e {

	private String adUnitId;
	private a_2 listener;

	public e(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Loads an ad; the listener set by then hears that it has loaded. */
	public void a(b_2 request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.a();
				}
			}
		});
	}

	/** Sets the listener. */
	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Shows the ad. */
	public void a() {
		Log.i("ads", "show interstitial " + adUnitId);
	}
}
