/*
 * Stand-in for the mobile ads SDK's ad request (not served; an ad service is not rebuilt).
 */
package com.google.android.gms.ads;

public class b_2 {
}
