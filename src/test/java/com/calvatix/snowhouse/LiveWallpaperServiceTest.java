/*
 * Checks the wallpaper service on three sides: creating it stores the default preferences and it
 * can hand out an engine, creating and destroying it asks for no engine, and the manifest exposes
 * it to the system as a live wallpaper with a settings screen.
 */
package com.calvatix.snowhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void writesDefaultsAndGivesAnEngine() {
		LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();

		// The fallback is false, so this passes only if create() actually stored true under the
		// snow key.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean(context.getString(R.string.pref_snow_key), false));
		assertNotNull(service.onCreateEngine());
	}

	@Test
	public void destroyMakesNoNewEngine() {
		// The service goes through onCreate and onDestroy without anyone asking for an engine; the
		// counter proves neither lifecycle step makes one on its own.
		CountingService service = Robolectric.buildService(CountingService.class).create().destroy().get();

		assertEquals(0, service.engines);
	}

	static class CountingService extends LiveWallpaperService {
		int engines;

		@Override
		public Engine onCreateEngine() {
			engines++;
			return super.onCreateEngine();
		}
	}

	@Test
	public void isDeclaredAsLiveWallpaperWithSettings() throws Exception {
		// setPackage keeps the lookup to this app, so another installed wallpaper cannot answer.
		Intent bind = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName());
		ResolveInfo resolved = context.getPackageManager().resolveService(bind, PackageManager.GET_META_DATA);

		assertEquals(LiveWallpaperService.class.getName(), resolved.serviceInfo.name);
		// With BIND_WALLPAPER required, only a caller holding that system permission can bind the
		// service.
		assertEquals(Manifest.permission.BIND_WALLPAPER, resolved.serviceInfo.permission);
		assertEquals(SettingsActivity.class.getName(), new WallpaperInfo(context, resolved).getSettingsActivity());
	}
}
