/*
 * Checks the splash screen: the size of the icon it draws, the start analytics call, and the
 * hand-off to MainActivity once it finishes by itself.
 */
package com.torberio.flipfont.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.torberio.flipfont.ServedFeed;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class LauncherActivityTest extends ServedFeed {

	@Test
	public void splashShowsIconWithReflectionThenOpensMain() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
		// Expected size: a width of a quarter of the screen width, and a height of that side plus
		// 10 plus half the side. For example, a 480-pixel screen gives 120 by 190.
		int side = app.getResources().getDisplayMetrics().widthPixels / 4;
		Bitmap shown = ((BitmapDrawable) ((ImageView) find(launcher, "iv_icon")).getDrawable()).getBitmap();
		assertEquals(side, shown.getWidth());
		assertEquals(side + 10 + side / 2, shown.getHeight());
		assertTrue(ShadowLog.getLogsForTag("analytics").toString().contains("start"));

		// Polls for up to 5 s; await does not throw on timeout, so the next assertion is what
		// fails.
		await(launcher::isFinishing);
		assertTrue(launcher.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
	}
}
