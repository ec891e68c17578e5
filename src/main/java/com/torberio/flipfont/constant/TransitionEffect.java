package com.torberio.flipfont.constant;

/**
 * Page transitions of AnimationViewPager. DEFAULT is the plain slide.
 */
public enum TransitionEffect {
	DEFAULT
}
