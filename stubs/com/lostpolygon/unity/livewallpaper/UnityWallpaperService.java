// Stand-in for the Unity live-wallpaper plug-in's wallpaper service; Unity, which draws the
// wallpaper, is not rebuilt here, so the system gets a plain engine.
package com.lostpolygon.unity.livewallpaper;

import android.service.wallpaper.WallpaperService;

public class UnityWallpaperService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new Engine();
	}
}
