/*
 * Settings screen built from the preferences XML that forwards each changed key to the wallpaper's
 * event proxy while the screen is in the foreground. The change listener is registered in onResume
 * and removed in onPause. The activity finishes whenever it is paused, so each visit starts from a
 * fresh instance. Pressing back reopens the wallpaper preview.
 */
package com.calvatix.snowhouse;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.lostpolygon.unity.livewallpaper.LiveWallpaperUnityFacade;
import com.lostpolygon.unity.livewallpaper.LiveWallpaperUtility;

public class SettingsActivity extends PreferenceActivity {
    @SuppressWarnings("deprecation")
	@Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        addPreferencesFromResource( R.xml.preferences );
        
        // The about entry only shows a toast; returning true marks the click as handled.
        findPreference(getString(R.string.pref_about_key)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				Toast.makeText(SettingsActivity.this, SettingsActivity.this.getString(R.string.pref_about_toast), Toast.LENGTH_LONG).show();
				return true;
			}
		});
    }
    
    private SharedPreferences mDefaultPreferences;

	/**
	 * Held in a final field so the instance unregistered in onPause is the same one registered in
	 * onResume.
	 */
	private final SharedPreferences.OnSharedPreferenceChangeListener mOnSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
		@Override
		public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
			LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(key);
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		LiveWallpaperUnityFacade.getEventsProxy().preferencesActivityTriggered();
		// Set here on every resume; onPause depends on this having run first.
		mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		mDefaultPreferences.registerOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mDefaultPreferences.unregisterOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
		finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		LiveWallpaperUtility.openWallpaperPreview(this, false);
	}
}
