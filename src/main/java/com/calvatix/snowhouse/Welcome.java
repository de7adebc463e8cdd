/*
 * Splash screen that initializes the ads SDK, then after a fixed delay opens Middle and finishes
 * itself.
 */
package com.calvatix.snowhouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.MobileAds;

public class Welcome extends Activity{
	/**
	 * Delay before handing over, in milliseconds (5000 is five seconds).
	 */
	private final int splashDelayMillis = 5000;
	private final Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent intent = new Intent(Welcome.this, Middle.class);
				startActivity(intent);
				finish();
			}
		}, splashDelayMillis);
	}
	
	@Override
	protected void onDestroy() {
		// Clears the pending launch so a destroyed splash never starts Middle afterwards.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	// Back is ignored while the splash screen is showing
	@Override
	public void onBackPressed() {

	}
}
