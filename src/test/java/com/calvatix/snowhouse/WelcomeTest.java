/*
 * Pins the splash timing to the millisecond and checks that back is ignored while the splash
 * shows.
 */
package com.calvatix.snowhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	@Test
	public void splashStartsMiddleAfterFiveSecondsAndFinishes() {
		long beforeCreate = SystemClock.uptimeMillis();
		Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
		long posted = SystemClock.uptimeMillis();

		// The delay is posted at some time t between beforeCreate and posted, so it fires at or
		// after beforeCreate+5000; idling to beforeCreate+4999 must leave it pending. With a
		// paused clock both stamps are equal and this idles 4999 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(beforeCreate + 4999 - posted));
		assertNull(shadowOf(welcome).peekNextStartedActivity());
		assertFalse(welcome.isFinishing());

		// Idling until posted+5000 reaches t+5000 for any t; in the paused case that is one more
		// millisecond.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(posted + 5000 - SystemClock.uptimeMillis()));
		assertEquals(new ComponentName(welcome, Middle.class), shadowOf(welcome).getNextStartedActivity().getComponent());
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void backWhileSplashShowsIsIgnored() {
		Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();

		welcome.onBackPressed();

		assertFalse(welcome.isFinishing());
	}
}
