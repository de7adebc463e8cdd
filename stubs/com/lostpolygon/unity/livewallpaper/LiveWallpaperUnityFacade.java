// Stand-in for the Unity live-wallpaper plug-in's facade; with no Unity here, its events proxy
// logs each event that would reach the wallpaper.
package com.lostpolygon.unity.livewallpaper;

import android.util.Log;

public class LiveWallpaperUnityFacade {
	private static final EventsProxy sEventsProxy = new EventsProxy();

	public static EventsProxy getEventsProxy() {
		return sEventsProxy;
	}

	public static class EventsProxy {
		private static final String TAG = "LiveWallpaperEvents";

		public void preferenceChanged(String key) {
			Log.i(TAG, "preferenceChanged " + key);
		}

		public void preferencesActivityTriggered() {
			Log.i(TAG, "preferencesActivityTriggered");
		}
	}
}
