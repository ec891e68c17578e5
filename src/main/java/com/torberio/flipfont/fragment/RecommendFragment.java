/*
 * The page that lists the application's recommended apps; refreshing on the feed broadcast and
 * opening ad pages come from the base class.
 */
package com.torberio.flipfont.fragment;

import com.torberio.flipfont.FlipFontApplication;
import com.torberio.flipfont.model.RecommendApp;

import java.util.List;

/**
 * MainActivity's second page: the feed's recommended apps.
 */
public class RecommendFragment extends AppsListFragment {

	@Override
	List<RecommendApp> getApps(FlipFontApplication application) {
		return application.getRecommendApps();
	}
}
