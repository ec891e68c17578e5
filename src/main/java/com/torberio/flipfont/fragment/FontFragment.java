/*
 * The page that lists the application's fonts; refreshing and tap handling come from the base
 * class.
 */
package com.torberio.flipfont.fragment;

import com.torberio.flipfont.FlipFontApplication;
import com.torberio.flipfont.model.RecommendApp;

import java.util.List;

/**
 * MainActivity's first page: the feed's fonts.
 */
public class FontFragment extends AppsListFragment {

	@Override
	List<RecommendApp> getApps(FlipFontApplication application) {
		return application.getFonts();
	}
}
