/*
 * Chains the app's screens as the system would, each step taking its input from what the previous
 * one recorded. The launch intent names the first activity, each activity's shadow gives the next
 * intent it started, that intent's extra names the wallpaper service, and the service's meta-data
 * names the settings activity. It prints one line per stage rather than asserting, so a missing
 * log entry, intent or component shows up as an exception.
 */
package com.calvatix.snowhouse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.service.wallpaper.WallpaperService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android would, with Robolectric as the host: the launcher, the splash's
 * timer, the wallpaper picker and its settings button. Run it with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		PackageManager packageManager = context.getPackageManager();

		Intent launcher = packageManager.getLaunchIntentForPackage(context.getPackageName());
		Activity welcome = start(launcher);
		// get(0) throws if nothing was logged under the tag by the end of setup, so this also
		// checks that ads initialization ran while the launcher activity started.
		System.out.println("launcher started " + welcome.getComponentName().flattenToShortString()
				+ ", " + ShadowLog.getLogsForTag("MobileAds").get(0).msg);

		// The main looper's clock only moves when told to; 5000 ms is the splash delay that
		// WelcomeTest pins, so its delayed start runs here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		Activity middle = start(shadowOf(welcome).getNextStartedActivity());
		System.out.println("after the splash: started " + middle.getComponentName().flattenToShortString()
				+ ", splash finishing " + welcome.isFinishing());

		// Middle starts the preview during onCreate, so its shadow has already recorded the
		// intent.
		Intent preview = shadowOf(middle).getNextStartedActivity();
		ComponentName component = preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		System.out.println("Middle sent " + preview.getAction() + " for " + component.flattenToShortString()
				+ ", finishing " + middle.isFinishing());

		WallpaperService service = Robolectric.buildService(Class.forName(component.getClassName()).asSubclass(WallpaperService.class)).create().get();
		WallpaperService.Engine engine = service.onCreateEngine();
		System.out.println("wallpaper service created, engine " + engine.getClass().getName()
				+ ", preferences written " + PreferenceManager.getDefaultSharedPreferences(context).getAll());

		Intent bind = new Intent(WallpaperService.SERVICE_INTERFACE).setComponent(component);
		// WallpaperInfo reads the service's wallpaper meta-data, which resolveService returns only
		// because GET_META_DATA is asked for.
		WallpaperInfo info = new WallpaperInfo(context, packageManager.resolveService(bind, PackageManager.GET_META_DATA));
		// The cast throws if the declared settings activity is not a PreferenceActivity.
		PreferenceActivity settings = (PreferenceActivity) start(new Intent().setClassName(context, info.getSettingsActivity()));
		PreferenceScreen screen = settings.getPreferenceScreen();
		StringBuilder keys = new StringBuilder();
		for (int i = 0; i < screen.getPreferenceCount(); i++) {
			keys.append(' ').append(screen.getPreference(i).getKey());
		}
		System.out.println("settings " + info.getSettingsActivity() + " shows preferences:" + keys
				+ ", events proxy got " + ShadowLog.getLogsForTag("LiveWallpaperEvents").get(0).msg);
	}

	/**
	 * The intent must be explicit; an implicit one has no component and getComponent() gives null
	 * here.
	 */
	private static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent).setup().get();
	}
}
