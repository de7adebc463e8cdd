/*
 * Opens the system preview of this app's own live wallpaper through the plug-in's utility, then
 * closes itself at once.
 */
package com.calvatix.snowhouse;

import android.app.Activity;
import android.os.Bundle;

import com.lostpolygon.unity.livewallpaper.LiveWallpaperUtility;

public class Middle extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The user sets the wallpaper in its preview; finishing leaves no blank screen behind.
		LiveWallpaperUtility.openWallpaperPreview(this, false);
		finish();
	}
}
