/*
 * Checks MainActivity's two-tab pager. A tab tap switches the page, recolours the tabs and moves
 * the indicator, and the analytics log gets the matching calls. The start-up ad is shown once its
 * load reports back, and the ads button opens AppsActivity. Both list pages show the served feed
 * and build a new adapter on a later feed broadcast. Tests that read list contents wait for the
 * feed before they build the activity.
 */
package com.torberio.flipfont.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torberio.flipfont.FlipFontApplication;
import com.torberio.flipfont.ServedFeed;
import com.torberio.flipfont.constant.ResourceType;
import com.torberio.flipfont.util.ResourceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

public class MainActivityTest extends ServedFeed {

	/** Taps the tab and checks the page, the tab colours and the indicator's place. */
	private static void tap(MainActivity main, String tab, String other, int page) {
		find(main, tab).performClick();
		// Advancing the main looper by a second lets the page scroll and the indicator move finish
		// before the checks run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		int selected = main.getResources().getColor(ResourceUtil.getId(main, ResourceType.COLOR, "text_title"));
		assertEquals(page, ((ViewPager) find(main, "av_main")).getCurrentItem());
		assertEquals(selected, ((TextView) find(main, tab)).getCurrentTextColor());
		// Only the selected tab carries the text_title colour.
		assertNotEquals(selected, ((TextView) find(main, other)).getCurrentTextColor());
		// The indicator moves half the screen width per page. Integer arithmetic gives 0 for page
		// 0 and 540 for page 1 on a 1080-pixel screen, and the 1-pixel tolerance absorbs float
		// rounding.
		assertEquals(page * main.getResources().getDisplayMetrics().widthPixels / 2, find(main, "view_select").getTranslationX(), 1f);
	}

	@Test
	public void tabTapSelectsPageRecoloursTabsAndSlidesIndicator() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// The main screen's back button is expected to be hidden.
		assertEquals(View.GONE, find(controller.get(), "iv_back").getVisibility());
		tap(controller.get(), "tv_recomment", "tv_font", 1);
		tap(controller.get(), "tv_font", "tv_recomment", 0);
		// The pause is needed for the "pause MainActivity" entry checked below.
		controller.pause();
		String analytics = ShadowLog.getLogsForTag("analytics").toString();
		// Each entry is searched in the whole log text, so presence is checked but order is not.
		for (String call : new String[] {"resume MainActivity", "event show_recommend_list", "event show_font_list", "pause MainActivity"}) {
			assertTrue(call, analytics.contains(call));
		}
	}

	@Test
	public void startUpAdIsShownOnceLoaded() {
		Robolectric.buildActivity(MainActivity.class).setup();
		// The ad's loaded callback is posted to the main looper and only runs on idle; the first
		// ads log line must then be the show call.
		idle();
		assertEquals("show interstitial banner-ad-start-placeholder", ShadowLog.getLogsForTag("ads").get(0).msg);
	}

	@Test
	public void adsButtonOpensAppsActivity() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		find(main, "iv_ads").performClick();
		assertEquals(AppsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void fontPageListsFontsLoadedImageTakesItsOwnSizeAndTapOpensAdPage() throws Exception {
		awaitFeed();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// pagerAdapter is read straight off the activity; page 0 is the font list.
		ListView list = ((ListFragment) main.pagerAdapter.getItem(0)).getListView();
		assertEquals(2, list.getAdapter().getCount());
		// Building a row starts the icon load through the image loader, with the activity as
		// listener.
		View row = list.getAdapter().getView(0, null, list);
		View image = row.findViewById(ResourceUtil.getId(main, ResourceType.ID, "iv_app_icon"));
		// WRAP_CONTENT is the width the row's image is expected to have once the activity has
		// heard that the image loaded.
		await(() -> image.getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, image.getLayoutParams().width);

		// Position 1 is the second font, whose id and key must appear in the ad address.
		list.performItemClick(row, 1, 1);
		Intent web = shadowOf(main).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://localhost:8000/ad.html?id=font.sample.two&key=f2", web.getStringExtra("webview_url"));
		assertTrue(web.getBooleanExtra("load_gp_ads", false));
	}

	@Test
	public void recommendPageListsAppsAndAFeedThatArrivesLater() throws Exception {
		awaitFeed();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListFragment page = (ListFragment) main.pagerAdapter.getItem(1);
		ListAdapter shown = page.getListAdapter();
		// RecommendApp does not override equals, so this passes only if the adapter returns the
		// application's own item object.
		assertEquals(FlipFontApplication.getInstance().getRecommendApps().get(0), shown.getItem(0));
		main.sendBroadcast(new Intent("supersonic_success"));
		idle();
		// The broadcast alone, with the lists unchanged, still makes the page build a new adapter.
		assertNotSame(shown, page.getListAdapter());
	}
}
