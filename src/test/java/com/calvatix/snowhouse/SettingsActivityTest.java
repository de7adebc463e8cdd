/*
 * Drives the preference screen: clicking the about entry shows a toast, events reach the plug-in's
 * proxy only while the screen is resumed, and back leads to the wallpaper preview again.
 */
package com.calvatix.snowhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
	/**
	 * JUnit makes a new instance per test, so each test gets a freshly set-up activity.
	 */
	private final ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
	private final SettingsActivity settings = controller.get();

	@Test
	public void aboutShowsToast() {
		int about = settings.findPreference(settings.getString(R.string.pref_about_key)).getOrder();

		// The position passed is the preference's order, which assumes order matches its row in
		// the list.
		settings.getListView().performItemClick(null, about, about);

		assertEquals(settings.getString(R.string.pref_about_toast), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eventsReachProxyUntilPause() {
		String key = settings.getString(R.string.pref_snow_key);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(settings);

		// The first change happens while resumed and must reach the proxy; the second comes after
		// pause and must not, so the expected log holds only the first one, after the event from
		// setup.
		preferences.edit().putBoolean(key, false).commit();
		controller.pause();
		preferences.edit().putBoolean(key, true).commit();

		List<String> events = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LiveWallpaperEvents")) {
			events.add(item.msg);
		}
		assertEquals(List.of("preferencesActivityTriggered", "preferenceChanged " + key), events);
		// Pausing is expected to finish the screen as well.
		assertTrue(settings.isFinishing());
	}

	@Test
	public void backReopensWallpaperPreview() {
		settings.onBackPressed();

		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(settings).getNextStartedActivity().getAction());
	}
}
