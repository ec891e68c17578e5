/*
 * Stand-in for the mobile ads SDK's ad request builder (not served; an ad service is not rebuilt).
 */
package com.google.android.gms.ads;

public class c {

	/** Adds a test device. */
	public c b(String deviceId) {
		return this;
	}

	/** Builds the request. */
	public b_2 a() {
		return new b_2();
	}
}
