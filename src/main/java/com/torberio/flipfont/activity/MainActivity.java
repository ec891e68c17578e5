/*
 * Hosts a two-page pager, fonts first and recommendations second, with two tab labels and a
 * sliding indicator bar under them. onCreate sizes the indicator to half the screen width and
 * places it under the first tab. onPageSelected then moves the indicator, recolours the old and
 * new tab labels, and stores the page in currentPage, which the next call uses as its start point.
 * Tab clicks only change the pager item, so page changes from both taps and swipes reach
 * onPageSelected. The ad button opens AppsActivity, and MainAdListener reaches the ad object
 * through the package-visible interstitialAd field.
 */
package com.torberio.flipfont.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.AnimatorInflater;
import com.nineoldandroids.animation.ObjectAnimator;
import com.google.android.gms.ads.b_2;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.torberio.flipfont.adapter.MainPagerAdapter;
import com.torberio.flipfont.constant.ResourceType;
import com.torberio.flipfont.constant.TransitionEffect;
import com.torberio.flipfont.fragment.FontFragment;
import com.torberio.flipfont.fragment.RecommendFragment;
import com.torberio.flipfont.model.RecommendApp;
import com.torberio.flipfont.util.ResourceUtil;
import com.torberio.flipfont.util.ScreenUtil;
import com.torberio.flipfont.view.AnimationViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 字体列表
 */
public class MainActivity extends FragmentActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener, ImageLoadingListener {

	private AnimationViewPager viewPager;
	private View selectView;
	private TextView fontTab;
	private TextView recommendTab;
	protected MainPagerAdapter pagerAdapter;
	private ArrayList<Fragment> fragments;
	private int currentPage;
	private int selectWidth;
	private int selectStart;
	private ImageView adsButton;
	
	/**
	 * Package-visible so MainAdListener can reach it through this activity.
	 */
	com.google.android.gms.ads.e interstitialAd;
	private List<RecommendApp> fonts = null;

	@Override
	public void onPageSelected(int page) {

		if (page == 0) {
			com.c.a.b.a(this, "show_font_list");
		} else if (page == 1){
			com.c.a.b.a(this, "show_recommend_list");
		}

		// 动画
		float start = currentPage * 2 * selectStart + 1 * selectStart
				+ currentPage * selectWidth;
		float end = page * 2 * selectStart + 1 * selectStart + page
				* selectWidth;

		// Newer platforms animate the indicator's translation from start to end. The other branch
		// jumps straight to end by setting the left margin.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			ObjectAnimator animator = (ObjectAnimator) AnimatorInflater.loadAnimator(
					this,
					ResourceUtil.getId(this, ResourceType.ANIMATOR,
							"select_translation"));
			animator.setFloatValues(start, end);
			animator.setTarget(selectView);
			animator.start();
		} else {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) selectView
					.getLayoutParams();
			params.leftMargin = (int) end;
			selectView.setLayoutParams(params);
		}

		int selectColor = getResources().getColor(
				ResourceUtil.getId(this, ResourceType.COLOR,
						"text_title"));
		int defaultColor = getResources()
				.getColor(
						ResourceUtil.getId(this,ResourceType.COLOR,
								"text_default"));

		// currentPage still holds the page being left, so this resets that tab's colour before the
		// switch below highlights the new one.
		switch (currentPage) {
		case 0:
			fontTab.setTextColor(defaultColor);
			break;
		case 1:
			recommendTab.setTextColor(defaultColor);
			break;
		default:
			break;

		}

		switch (page) {
		case 0:
			fontTab.setTextColor(selectColor);
			break;
		case 1:
			recommendTab.setTextColor(selectColor);
			break;
		default:
			break;
		}

		// Set last because both the start position and the colour reset above need the old page.
		currentPage = page;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(ResourceUtil.getId(this, ResourceType.LAYOUT,
				"activity_main"));
		
		// 开启interstitialAD
		interstitialAd = new com.google.android.gms.ads.e(this);
		interstitialAd.a(getResources().getString(ResourceUtil.getId(this, ResourceType.STRING, "banner_ad_start_id")));
		
		b_2 adRequest = new com.google.android.gms.ads.c()
        	.b("0DD3059827F4BDFEC84B75A055B97D6B")
    		.a();
		interstitialAd.a(adRequest);
		// Built with this activity so the listener can reach interstitialAd when it is called
		// back.
		interstitialAd.a(new MainAdListener(this));
		adsButton = (ImageView)findViewById(ResourceUtil.getId(this, ResourceType.ID, "iv_ads"));
		adsButton.setOnClickListener(this);
		findViewById(ResourceUtil.getId(this, ResourceType.ID, "iv_back")).setVisibility(View.GONE);

		selectWidth = ScreenUtil.getScreenWidth(this) / 2;// 选中指示条宽度为半个屏幕
		// With a screen 1080 px wide this is (1080 - 1080) / 2 / 2 = 0. With 1081 px, integer
		// division still gives (1081 - 1080) / 2 / 2 = 0.
		selectStart = (ScreenUtil.getScreenWidth(this) - selectWidth * 2) / 2 / 2;
		// The first onPageSelected call computes its animation start from this value, so it must
		// match the tab that starts out highlighted.
		currentPage = 0;

		viewPager = (AnimationViewPager) findViewById(ResourceUtil.getId(this, ResourceType.ID, "av_main"));
		fontTab = (TextView) findViewById(ResourceUtil.getId(this, ResourceType.ID, "tv_font"));
		recommendTab = (TextView) findViewById(ResourceUtil.getId(this, ResourceType.ID, "tv_recomment"));
		selectView = findViewById(ResourceUtil.getId(this, ResourceType.ID, "view_select"));

		viewPager.setOnPageChangeListener(this);

		fontTab.setOnClickListener(this);
		recommendTab.setOnClickListener(this);
		viewPager.setTransitionEffect(TransitionEffect.DEFAULT);

		fontTab.setTextColor(getResources()
				.getColor(ResourceUtil.getId(this,
						ResourceType.COLOR, "text_title")));
		recommendTab.setTextColor(getResources().getColor(ResourceUtil.getId(this, ResourceType.COLOR,
				"text_default")));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Places the indicator under the first tab, at the same spot onPageSelected computes
			// for page 0.
			selectView.setTranslationX(selectStart);
		} else {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) selectView
					.getLayoutParams();
			params.leftMargin = selectStart;
			selectView.setLayoutParams(params);
		}

		ViewGroup.LayoutParams params = selectView.getLayoutParams();
		// Makes the indicator exactly one slot wide, so that the page * selectWidth term in
		// onPageSelected moves it one tab over.
		params.width = selectWidth;
		selectView.setLayoutParams(params);

		fragments = new ArrayList<Fragment>();
		
		FontFragment fontFragment = new FontFragment();

		RecommendFragment recommendFragment = new RecommendFragment();
		// The list order fixes the page indexes: 0 is fonts and 1 is recommendations. This must
		// match onClick and the colour switches in onPageSelected.
		fragments.add(fontFragment);
		fragments.add(recommendFragment);

		pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);

		viewPager.setAdapter(pagerAdapter);

	}

	@Override
	protected void onPause() {
		super.onPause();
		com.c.a.b.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.c.a.b.b(this);
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceUtil.getId(this, ResourceType.ID,
				"tv_font")) {
			// Only the pager item is changed here, and the indicator and colours follow through
			// onPageSelected.
			viewPager.setCurrentItem(0);
		} else if (v.getId() == ResourceUtil.getId(this, ResourceType.ID,
				"tv_recomment")) {
			viewPager.setCurrentItem(1);
		} else if (v.getId() == ResourceUtil.getId(this, ResourceType.ID,
				"iv_ads")) {
			// Opens the recommended-apps list.
			startActivity(new Intent(this, AppsActivity.class));
		}

	}

	@Override
	public void onLoadingComplete(String imageUri, View imageView, Bitmap loadedBitmap) {
		// Only a bitmap that actually loaded gets wrap-content FrameLayout params, so the view
		// takes the image's own size.
		if(loadedBitmap != null){
			imageView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

}
