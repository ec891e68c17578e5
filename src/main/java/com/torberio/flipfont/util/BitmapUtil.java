package com.torberio.flipfont.util;

import android.graphics.Bitmap;

public final class BitmapUtil {

	/**
	 * The bitmap scaled to width x height.
	 */
	public static Bitmap resize(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
