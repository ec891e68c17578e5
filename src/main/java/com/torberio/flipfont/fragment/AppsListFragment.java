/*
 * Base of the list pages; a subclass only chooses which of the application's lists to show. Once
 * the activity is created, the page registers for the feed broadcast and builds an adapter over
 * the current list. Each broadcast builds a fresh adapter, because a new feed arrives as new list
 * objects. The receiver is unregistered in onDestroyView, paired with the registration in
 * onActivityCreated.
 */
package com.torberio.flipfont.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.torberio.flipfont.FlipFontApplication;
import com.torberio.flipfont.activity.WebViewActivity;
import com.torberio.flipfont.ad.AdUrlHelper;
import com.torberio.flipfont.adapter.AppsAdapter;
import com.torberio.flipfont.model.RecommendApp;

import java.util.List;

/**
 * A page of MainActivity listing feed items through AppsAdapter. It lists them again when a feed
 * arrives ("supersonic_success"), and a tap opens the item's ad page as AppsActivity does.
 */
abstract class AppsListFragment extends ListFragment {

	/**
	 * The list the current adapter shows, kept so that a tap resolves its position against the
	 * same list its row came from.
	 */
	private List<RecommendApp> apps;

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			showApps();
		}
	};

	/** The feed items this page lists. */
	abstract List<RecommendApp> getApps(FlipFontApplication application);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getActivity().registerReceiver(receiver, new IntentFilter("supersonic_success"));
		showApps();
	}

	@Override
	public void onDestroyView() {
		getActivity().unregisterReceiver(receiver);
		super.onDestroyView();
	}

	private void showApps() {
		apps = getApps(FlipFontApplication.getInstance());
		setListAdapter(new AppsAdapter(getActivity(), apps));
	}

	@Override
	public void onListItemClick(ListView list, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), WebViewActivity.class);
		// Example: the second font, id "font.sample.two" with key "f2", is encoded into the ad_url
		// pattern as id=font.sample.two&key=f2.
		intent.putExtra("webview_url", AdUrlHelper.buildUrl(getActivity(), apps.get(position).getId(), apps.get(position).getKey()));
		intent.putExtra("load_gp_ads", true);
		startActivity(intent);
	}
}
