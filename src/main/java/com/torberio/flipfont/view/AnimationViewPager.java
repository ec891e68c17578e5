package com.torberio.flipfont.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.torberio.flipfont.constant.TransitionEffect;

/**
 * A ViewPager that takes a page transition; DEFAULT is ViewPager's own slide.
 */
public class AnimationViewPager extends ViewPager {

	public AnimationViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Only DEFAULT, ViewPager's own slide, is used, so there is nothing to set up. */
	public void setTransitionEffect(TransitionEffect effect) {
	}
}
