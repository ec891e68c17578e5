package com.torberio.flipfont.util;

import android.content.Context;

public final class ResourceUtil {

	/**
	 * The id of the resource of the given type and name in the app's package, 0 if there is none.
	 */
	public static int getId(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
