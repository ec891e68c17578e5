/*
 * Stand-in for the mobile ads SDK's ad listener (not served; an ad service is not rebuilt).
 */
package com.google.android.gms.ads;

public abstract class a_2 {

	/** The ad has loaded. */
	public void a() {
	}
}
