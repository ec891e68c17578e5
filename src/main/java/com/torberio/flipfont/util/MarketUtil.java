package com.torberio.flipfont.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class MarketUtil {

	/**
	 * Opens the market address (market://details?id=...) through ACTION_VIEW.
	 */
	public static void openMarket(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
