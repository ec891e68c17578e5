/*
 * Checks the feed path against the served feed: the application's startup load, and AppsActivity's
 * list, tap, refresh and back button. Both tests wait for the feed first, so the lists are filled
 * before any screen is built.
 */
package com.torberio.flipfont.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torberio.flipfont.FlipFontApplication;
import com.torberio.flipfont.ServedFeed;
import com.torberio.flipfont.model.RecommendApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class AppsActivityTest extends ServedFeed {

	@Test
	public void feedLoadedAtStartIsKeptAndBroadcast() throws Exception {
		FlipFontApplication app = FlipFontApplication.getInstance();
		awaitFeed();
		// Index 0 expects the swap broadcast to be the first one recorded in this run.
		assertEquals("supersonic_success", shadowOf(app).getBroadcastIntents().get(0).getAction());
		assertEquals(2, app.getFonts().size());
		RecommendApp font = app.getFonts().get(1);
		// Joining the four fields checks each value and the constructor order in one comparison.
		assertEquals("font.sample.two f2 Sample Font Two http://localhost:8000/icon.png",
				font.getId() + " " + font.getKey() + " " + font.getName() + " " + font.getIcon());
		assertEquals("Sample App One", app.getRecommendApps().get(0).getName());
	}

	@Test
	public void listsAppsTapOpensAdPageBroadcastRebuildsListAndBackCloses() throws Exception {
		awaitFeed();
		AppsActivity activity = Robolectric.buildActivity(AppsActivity.class).setup().get();
		assertEquals("Best Download", ((TextView) find(activity, "tv_title")).getText().toString());
		assertEquals(View.GONE, find(activity, "iv_ads").getVisibility());
		ListView list = (ListView) find(activity, "list_apps");
		// One row: the served feed's single recommended app.
		assertEquals(1, list.getAdapter().getCount());

		list.performItemClick(null, 0, 0);
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		// The space in the key arrives percent-encoded as %20 in the query.
		assertEquals("http://localhost:8000/ad.html?id=app.sample.one&key=a%201", web.getStringExtra("webview_url"));
		assertTrue(web.getBooleanExtra("load_gp_ads", false));
		assertTrue(ShadowLog.getLogsForTag("analytics").toString().contains("event main_ads_btn"));

		// assertNotSame checks object identity: a broadcast with a non-empty list must install a
		// new adapter.
		ListAdapter first = list.getAdapter();
		activity.sendBroadcast(new Intent("supersonic_success"));
		idle();
		ListAdapter rebuilt = list.getAdapter();
		assertNotSame(first, rebuilt);
		// No setter exists, so reflection empties the private list to reach the empty-feed case.
		Field apps = FlipFontApplication.class.getDeclaredField("recommendApps");
		apps.setAccessible(true);
		apps.set(FlipFontApplication.getInstance(), new ArrayList<RecommendApp>());
		activity.sendBroadcast(new Intent("supersonic_success"));
		idle();
		// With an empty list the activity keeps the previous adapter, and the click below shows
		// that the old row still opens a page.
		assertSame("an empty list keeps the old one", rebuilt, list.getAdapter());
		list.performItemClick(null, 0, 0);
		assertNotNull(shadowOf(activity).getNextStartedActivity());

		find(activity, "iv_back").performClick();
		assertTrue(activity.isFinishing());
	}
}
