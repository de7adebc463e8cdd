// Stand-in for the Unity live-wallpaper plug-in's utility: opens the system's live-wallpaper
// preview of the calling package's own wallpaper service.
package com.lostpolygon.unity.livewallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.service.wallpaper.WallpaperService;

public class LiveWallpaperUtility {

	/** The callers pass false for option; this stand-in gives it no meaning. */
	public static void openWallpaperPreview(Context context, boolean option) {
		Intent query = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName());
		ServiceInfo service = context.getPackageManager().queryIntentServices(query, 0).get(0).serviceInfo;
		Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(service.packageName, service.name));
		context.startActivity(intent);
	}
}
