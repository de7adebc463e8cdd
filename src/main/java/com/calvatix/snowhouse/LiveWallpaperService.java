/*
 * Wallpaper service that writes the preference defaults before the base service starts, so its
 * setup reads populated values.
 */
package com.calvatix.snowhouse;

import android.preference.PreferenceManager;

import com.lostpolygon.unity.livewallpaper.UnityWallpaperService;

public class LiveWallpaperService extends UnityWallpaperService {

	@Override
	public void onCreate() {
		// Passing false applies the XML defaults only once, leaving values the user has already
		// changed untouched.
		PreferenceManager.setDefaultValues(getApplicationContext(), R.xml.preferences, false);
		super.onCreate();
	}
	
	@Override
	public void onDestroy() { 
		super.onDestroy();
	}
}
