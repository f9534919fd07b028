/*
 * Robolectric tests of the wallpaper service, each with a fresh ThemeManager. They cover the
 * starting scene, motion only while visible, touch jiggle, and rebuilding on a count change. They
 * also cover theme-dependent alpha, vortex integration, the crash-handler chain, and billing
 * disposal on destroy.
 */
package com.labs.nubble.bots.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.labs.nubble.bots.model.NubbleVortex;
import com.labs.nubble.bots.model.VortexSystem_RK;
import com.labs.nubble.bots.service.NubbleWallpaperEngine;
import com.labs.nubble.bots.service.ThemeTest;
import com.labs.nubble.bots.theme.ThemeManager;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	private NubbleBotsMain main;
	private WallpaperService.Engine engine;

	@Before
	public void startWallpaper() throws Exception {
		// Without this, a count or theme set by an earlier test in the same process would carry
		// over.
		ThemeTest.resetThemeManager();
		main = Robolectric.setupService(NubbleBotsMain.class);
		engine = main.onCreateEngine();
	}

	@Test
	public void startsWithSceneOfBots() {
		assertTrue(engine instanceof NubbleWallpaperEngine);
		assertEquals(5, main.vortexSystem.getAllVortexes().size());
		assertEquals(5, main.getEngine().getScene().getChildCount());
		NubbleVortex centre = main.vortexSystem.getAllVortexes().get(0);
		assertEquals(240, centre.getX(), 0);
		assertEquals(400, centre.getY(), 0);
	}

	@Test
	public void botsMoveOnlyWhileVisible() {
		NubbleVortex bot = main.vortexSystem.getAllVortexes().get(1);
		float x = bot.getX(), y = bot.getY();
		// The engine has not been made visible, so a second of looper time moves nothing.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(x, bot.getX(), 0);

		engine.onVisibilityChanged(true);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertNotEquals(0, Math.abs(bot.getX() - x) + Math.abs(bot.getY() - y), 0);
		// After the second, the sprite's own mX and mY match the model position.
		assertEquals(bot.getX(), bot.mX, 0);
		assertEquals(bot.getY(), bot.mY, 0);
	}

	@Test
	public void touchJigglesNearBotsOnly() {
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 240, 400, 0));
		for (NubbleVortex bot : main.vortexSystem.getAllVortexes()) {
			// Near means within 90 pixels on both axes; bot 0 sits exactly at the touch, so it
			// gets 10.
			boolean near = Math.abs(bot.getX() - 240) < 90 && Math.abs(bot.getY() - 400) < 90;
			assertEquals(near ? 10 : 0, bot.getRunning());
		}
		// One step of length 5 lowers the count by one, from 10 to 9, so the count follows steps,
		// not their length.
		main.vortexSystem.advance(5);
		assertEquals(9, main.vortexSystem.getAllVortexes().get(0).getRunning());
	}

	@Test
	public void countSettingRebuildsScene() {
		Object scene = main.getEngine().getScene();
		// A count set through the singleton reaches the running service, which builds a new scene
		// with three bots.
		ThemeManager.getInstance().setNubbleCount(3);
		assertNotSame(scene, main.getEngine().getScene());
		assertEquals(3, main.getEngine().getScene().getChildCount());
		assertEquals(3, main.vortexSystem.getAllVortexes().size());
	}

	@Test
	public void nubblesThemeGivesBotsRandomAlpha() throws Exception {
		assertEquals(1, main.vortexSystem.getAllVortexes().get(1).alpha, 0);
		ThemeTest.resetThemeManager();
		// The theme is stored before a new service starts, so the new ThemeManager reads lantern
		// from LWP_PREFS. Every bot's alpha is then below 1, against exactly 1 under the default
		// theme.
		main.getSharedPreferences("LWP_PREFS", 0).edit().putString("THEME", "lantern").commit();
		main = Robolectric.setupService(NubbleBotsMain.class);
		for (NubbleVortex bot : main.vortexSystem.getAllVortexes())
			assertTrue(bot.alpha < 1);
	}

	@Test
	public void equalVorticesTurnAtTheirDistance() {
		VortexSystem_RK system = new VortexSystem_RK();
		NubbleVortex left = new NubbleVortex(200, 400, null, 5, null, null, 0);
		NubbleVortex right = new NubbleVortex(280, 400, null, 5, null, null, 1);
		system.addVortex(left);
		system.addVortex(right);
		// The two equal vortices start 80 apart. After 50 steps of 5, their distance stays 80 and
		// their midpoint stays at x 240, that is (200+280)/2. The left one has climbed more than
		// 10 pixels, so the pair turns.
		for (int i = 0; i < 50; i++)
			system.advance(5);
		assertEquals(80, Math.hypot(left.getX() - right.getX(), left.getY() - right.getY()), 0.01);
		assertEquals(240, (left.getX() + right.getX()) / 2, 0.01);
		assertTrue(left.getY() < 390);
	}

	@Test
	public void crashHandlerHandsCrashOnToHandlerBefore() {
		Throwable crash = new IllegalStateException();
		Throwable[] seen = new Throwable[1];
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> seen[0] = e);
		try {
			// Constructing the service replaces the default handler. The assertion needs that new
			// handler to pass the crash on to the recorder it replaced.
			new NubbleBotsMain();
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		assertSame(crash, seen[0]);
	}

	@Test
	public void destroyDisposesBillingAndNextServiceTakesSettings() {
		main.onDestroy();
		// onDestroy disposes the billing helper, leaving getHelper null.
		assertNull(ThemeManager.getInstance().getBillingService().getHelper());
		NubbleBotsMain next = Robolectric.setupService(NubbleBotsMain.class);
		// A service started after the destroyed one must still follow the singleton: a count of 3
		// rebuilds its scene with three children.
		ThemeManager.getInstance().setNubbleCount(3);
		assertEquals(3, next.getEngine().getScene().getChildCount());
	}
}
