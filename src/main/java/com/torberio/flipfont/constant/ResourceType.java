/*
 * Passed as the type argument of ResourceUtil.getId, which looks resources up by name rather than
 * by generated id.
 */
package com.torberio.flipfont.constant;

/**
 * Resource type names, as Resources.getIdentifier takes them.
 */
public final class ResourceType {

	public static final String LAYOUT = "layout";
	public static final String ID = "id";
	public static final String DRAWABLE = "drawable";
	public static final String STRING = "string";
	public static final String COLOR = "color";
	public static final String ANIMATOR = "animator";
}
