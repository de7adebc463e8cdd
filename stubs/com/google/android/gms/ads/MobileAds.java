// Stand-in for Google's Mobile Ads SDK: it contacts nothing and only logs its initialization.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

	public static void initialize(Context context, String appId) {
		Log.i("MobileAds", "initialized with app id " + appId);
	}
}
