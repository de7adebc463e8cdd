/*
 * Checks that Middle, once set up, has started the live-wallpaper preview aimed at this app's own
 * service and is already finishing.
 */
package com.calvatix.snowhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MiddleTest {

	@Test
	public void opensOwnWallpaperPreviewAndFinishes() {
		Middle middle = Robolectric.buildActivity(Middle.class).setup().get();

		Intent preview = shadowOf(middle).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
		// ComponentName equality compares package and class name, so the extra must name exactly
		// this package's LiveWallpaperService.
		assertEquals(new ComponentName(middle, LiveWallpaperService.class),
				preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertTrue(middle.isFinishing());
	}
}
