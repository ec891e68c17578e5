package com.torberio.flipfont.model;

/**
 * One item of the feed: a font or a recommended app.
 */
public class RecommendApp {

	private final String id;
	private final String key;
	private final String name;
	private final String icon;

	public RecommendApp(String id, String key, String name, String icon) {
		this.id = id;
		this.key = key;
		this.name = name;
		this.icon = icon;
	}

	public String getId() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	/** The image address. */
	public String getIcon() {
		return icon;
	}
}
