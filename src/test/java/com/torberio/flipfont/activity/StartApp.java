/*
 * Runs the app as a user would see it and asserts nothing. It starts the splash from the package's
 * launch intent, waits up to 5 s for it to finish, and builds MainActivity from the intent the
 * splash started. It then prints each tab's label, followed by the names on that tab's list,
 * indented. Unlike the ServedFeed tests, it starts no server and does not wait for the feed, so
 * the printed lists are whatever the application holds by then and may be empty.
 */
package com.torberio.flipfont.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ListFragment;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.torberio.flipfont.ServedFeed;
import com.torberio.flipfont.constant.ResourceType;
import com.torberio.flipfont.model.RecommendApp;
import com.torberio.flipfont.util.ResourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start, not a test: starts the app from its launcher intent, lets the splash open
 * MainActivity and prints what the main screen shows. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
		// await gives up silently after 5 s; it does not throw.
		ServedFeed.await(launcher::isFinishing);
		// Starting MainActivity from the splash's own intent passes along whatever that intent
		// carries.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
		String[] tabs = {"tv_font", "tv_recomment"};
		for (int page = 0; page < tabs.length; page++) {
			System.out.println("tab: " + ((TextView) main.findViewById(ResourceUtil.getId(main, ResourceType.ID, tabs[page]))).getText());
			// The page index follows the tab order: 0 is the font list and 1 is the recommended
			// list.
			ListAdapter rows = ((ListFragment) main.pagerAdapter.getItem(page)).getListAdapter();
			for (int row = 0; row < rows.getCount(); row++) {
				System.out.println("  " + ((RecommendApp) rows.getItem(row)).getName());
			}
		}
	}
}
