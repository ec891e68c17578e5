/*
 * Binds feed items to list rows. getView reuses the recycled row when one is given, otherwise
 * inflates "item_app", then sets the name and hands the icon address to the shared image loader.
 * The adapter keeps the list it was given, and the application replaces its lists rather than
 * changing them, so showing a new feed needs a new adapter.
 */
package com.torberio.flipfont.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.torberio.flipfont.constant.ResourceType;
import com.torberio.flipfont.model.RecommendApp;
import com.torberio.flipfont.util.ResourceUtil;

import java.util.List;

/**
 * A row an item: its image and its name. Where the context listens for loaded images
 * (MainActivity), the image loader reports to it.
 */
public class AppsAdapter extends BaseAdapter {

	private final Context context;
	private final List<RecommendApp> apps;

	public AppsAdapter(Context context, List<RecommendApp> apps) {
		this.context = context;
		this.apps = apps;
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Both views are looked up and rebound on every call, so a recycled row always shows this
		// position's name.
		View row = convertView != null ? convertView : LayoutInflater.from(context)
				.inflate(ResourceUtil.getId(context, ResourceType.LAYOUT, "item_app"), parent, false);
		RecommendApp app = apps.get(position);
		((TextView) row.findViewById(ResourceUtil.getId(context, ResourceType.ID, "tv_app_name"))).setText(app.getName());
		ImageView icon = (ImageView) row.findViewById(ResourceUtil.getId(context, ResourceType.ID, "iv_app_icon"));
		// Any other context passes null, so load events go nowhere.
		ImageLoader.getInstance().displayImage(app.getIcon(), icon,
				context instanceof ImageLoadingListener ? (ImageLoadingListener) context : null);
		return row;
	}
}
