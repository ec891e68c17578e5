/*
 * Stand-in for an analytics SDK (not served): each call is only logged under the tag "analytics".
 */
package com.c.a;

import android.content.Context;
import android.util.Log;

public final class b {

	/** The app has started. */
	public static void a() {
		Log.i("analytics", "start");
	}

	/** A screen pauses. */
	public static void a(Context context) {
		Log.i("analytics", "pause " + context.getClass().getSimpleName());
	}

	/** A screen resumes. */
	public static void b(Context context) {
		Log.i("analytics", "resume " + context.getClass().getSimpleName());
	}

	/** An event. */
	public static void a(Context context, String event) {
		Log.i("analytics", "event " + event);
	}
}
