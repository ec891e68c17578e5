/*
 * Shows a list of recommended apps taken from FlipFontApplication, and opens the tapped entry's ad
 * URL in WebViewActivity. AppsReceiver is registered in onCreate and unregistered in onDestroy.
 * When a "supersonic_success" broadcast arrives, it replaces the apps field and calls refreshApps,
 * so the list can fill in after the screen has opened. The apps field is package-visible because
 * that receiver writes it.
 */
package com.torberio.flipfont.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torberio.flipfont.FlipFontApplication;
import com.torberio.flipfont.ad.AdUrlHelper;
import com.torberio.flipfont.adapter.AppsAdapter;
import com.torberio.flipfont.constant.ResourceType;
import com.torberio.flipfont.model.RecommendApp;
import com.torberio.flipfont.util.ResourceUtil;

import java.util.List;

/**
 * 推荐广告
 * 
 */
public class AppsActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private ImageView backButton;
	private ListView listView;
	List<RecommendApp> apps;

	private AppsReceiver receiver = new AppsReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getId(this, ResourceType.LAYOUT, "activity_apps"));

		// Must stay paired with the unregisterReceiver call in onDestroy, since the receiver holds
		// this activity.
		registerReceiver(this.receiver, new IntentFilter("supersonic_success"));
		
		findViewById(ResourceUtil.getId(this, ResourceType.ID, "iv_ads")).setVisibility(View.GONE);
		((TextView)findViewById(ResourceUtil.getId(this, ResourceType.ID, "tv_title"))).setText("Best Download");

		backButton = (ImageView) findViewById(ResourceUtil.getId(this, ResourceType.ID, "iv_back"));
		backButton.setOnClickListener(this);

		listView = (ListView) findViewById(ResourceUtil.getId(this, ResourceType.ID, "list_apps"));
		listView.setOnItemClickListener(this);

		apps = FlipFontApplication.getInstance().getRecommendApps();
		refreshApps();
	}
	
	final void refreshApps(){
		// A null or empty list sets no adapter, so whatever adapter was set before stays on
		// screen.
		if(apps != null && apps.size() > 0) {
			listView.setAdapter(new AppsAdapter(this, apps));
		}
	}

	public void onClick(View v) {
		if (v.getId() == ResourceUtil.getId(this, ResourceType.ID, "iv_back")) {
			this.finish();
		}

	}

	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(this.receiver);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, WebViewActivity.class);
		// The position indexes apps, and this is the list the current adapter was built from,
		// because the receiver only replaces apps with a non-empty list and then rebuilds the
		// adapter from it.
		intent.putExtra("webview_url", AdUrlHelper.buildUrl(this, apps.get(position).getId(), apps.get(position).getKey()));
		// Tells WebViewActivity to send Play Store links and tapped links out of the WebView.
		intent.putExtra("load_gp_ads", true);
		startActivity(intent);
		
		com.c.a.b.a(this, "main_ads_btn");
	}
	
}
