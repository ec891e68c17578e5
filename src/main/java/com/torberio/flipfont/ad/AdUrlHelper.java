package com.torberio.flipfont.ad;

import android.content.Context;
import android.net.Uri;

import com.torberio.flipfont.constant.ResourceType;
import com.torberio.flipfont.util.ResourceUtil;

public final class AdUrlHelper {

	/**
	 * The ad page of an item: the string setting "ad_url" filled with the encoded id and key.
	 */
	public static String buildUrl(Context context, String id, String key) {
		return context.getString(ResourceUtil.getId(context, ResourceType.STRING, "ad_url"),
				Uri.encode(id), Uri.encode(key));
	}
}
