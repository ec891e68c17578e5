/*
 * Holds the one application instance and the two feed lists that the list pages read; both start
 * empty, so the getters return empty lists until a feed arrives. onCreate stores the instance and
 * sets up the image loader, then starts a worker thread that downloads and parses the feed. The
 * worker posts the swap back to the main looper, so main-thread readers see either the old pair of
 * lists or the new pair, and the broadcast goes out only after the swap.
 */
package com.torberio.flipfont;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.torberio.flipfont.constant.ResourceType;
import com.torberio.flipfont.model.RecommendApp;
import com.torberio.flipfont.util.ResourceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Sets up the image loader and loads the feed (fonts and recommended apps) from the string setting
 * "recommend_url" off the main thread. A feed read replaces both lists and is announced by the
 * broadcast "supersonic_success"; one that can't be read changes nothing.
 */
public class FlipFontApplication extends Application {

	/**
	 * Set in onCreate, so getInstance returns null until the platform has created the application.
	 */
	private static FlipFontApplication instance;

	private List<RecommendApp> fonts = new ArrayList<RecommendApp>();
	private List<RecommendApp> recommendApps = new ArrayList<RecommendApp>();

	public static FlipFontApplication getInstance() {
		return instance;
	}

	public List<RecommendApp> getFonts() {
		return fonts;
	}

	public List<RecommendApp> getRecommendApps() {
		return recommendApps;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		// The setting is resolved by name on the main thread before the worker starts; the worker
		// only receives the finished string.
		final String url = getString(ResourceUtil.getId(this, ResourceType.STRING, "recommend_url"));
		new Thread(new Runnable() {
			public void run() {
				loadFeed(url);
			}
		}).start();
	}

	/**
	 * Runs on the worker thread. Both arrays are fully parsed before anything is posted, so a
	 * missing key or bad item anywhere throws and leaves both old lists untouched, never one
	 * replaced without the other.
	 */
	private void loadFeed(String url) {
		try {
			JSONObject feed = new JSONObject(read(url));
			final List<RecommendApp> newFonts = parse(feed.getJSONArray("fonts"));
			final List<RecommendApp> newApps = parse(feed.getJSONArray("apps"));
			// The lists are assigned and the broadcast is sent on the main looper, the same thread
			// the list pages read them on.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					fonts = newFonts;
					recommendApps = newApps;
					sendBroadcast(new Intent("supersonic_success"));
				}
			});
		} catch (IOException | JSONException e) {
			// Only I/O and JSON failures are caught; each is logged once and the load is not
			// attempted again.
			Log.w("FlipFontApplication", "feed not loaded from " + url, e);
		}
	}

	/**
	 * Reads the whole body into memory and decodes it as UTF-8; the finally closes the stream even
	 * when a read throws. Example: a 10,000-byte body arrives in chunks of at most 4096 bytes,
	 * such as 4096, 4096 and 1808, until read returns -1.
	 */
	private static String read(String url) throws IOException {
		InputStream in = new URL(url).openStream();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	/**
	 * Keeps array order, and an empty array gives an empty list; every element must be an object
	 * with string fields id, key, name and icon, or the whole parse throws.
	 */
	private static List<RecommendApp> parse(JSONArray items) throws JSONException {
		List<RecommendApp> apps = new ArrayList<RecommendApp>();
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			apps.add(new RecommendApp(item.getString("id"), item.getString("key"),
					item.getString("name"), item.getString("icon")));
		}
		return apps;
	}
}
