package com.torberio.flipfont.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torberio.flipfont.FlipFontApplication;

final class AppsReceiver extends BroadcastReceiver {

	final AppsActivity activity;

	AppsReceiver(AppsActivity activity) {
		this.activity = activity;
	}

	

	/**
	 * This re-reads the recommended apps and rebuilds the list. An empty list keeps the old apps
	 * and the old adapter built from them.
	 */
	public final void onReceive(Context context, Intent intent) {
		if ("supersonic_success".equals(intent.getAction())) {
			if (!FlipFontApplication.getInstance().getRecommendApps().isEmpty()) {
				activity.apps = FlipFontApplication.getInstance().getRecommendApps();
				activity.refreshApps();
			}
		}
	}
}
