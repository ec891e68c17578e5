package com.torberio.flipfont.util;

import android.content.Context;

public final class ScreenUtil {

	/**
	 * The screen width in pixels.
	 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
