/*
 * Runs once on the Timer thread after the splash delay. It starts MainActivity and finishes the
 * launcher, so going back does not return to the splash.
 */
package com.torberio.flipfont.activity;

import android.content.Intent;

import java.util.TimerTask;

final class SplashTimerTask extends TimerTask {

	final LauncherActivity launcher;
	SplashTimerTask(LauncherActivity launcher){
		this.launcher = launcher;
	}
	
	@Override
	public final void run() {
		Intent intent = new Intent(launcher, MainActivity.class);
		launcher.startActivity(intent);
		launcher.finish();
	}

}
