/*
 * Order matters: the service is set up and its engine made visible before time passes, and the
 * touch uses bot 1's position after that motion. The settings screen is opened afterwards in the
 * same process. It therefore shares the ThemeManager singleton that the wallpaper already built.
 */
package com.labs.nubble.bots.application;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Spinner;

import com.labs.nubble.bots.model.LiveWallpaperSettings;
import com.labs.nubble.bots.model.NubbleVortex;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ramadan.app.R;

/**
 * The start: does Android's part for the wallpaper and its settings screen, and prints what each
 * holds. Run by mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		NubbleBotsMain main = Robolectric.setupService(NubbleBotsMain.class);
		WallpaperService.Engine engine = main.onCreateEngine();
		engine.onVisibilityChanged(true);
		printBots("Wallpaper started", main);
		// Bots move only as main-looper time passes, so idling it for two seconds is what moves
		// them.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		printBots("After 2 s visible", main);
		NubbleVortex bot = main.vortexSystem.getAllVortexes().get(1);
		// The touch lands at bot 1's own position, so that bot is inside the 90-pixel jiggle
		// range.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bot.getX(), bot.getY(), 0));
		printBots("Touched at bot 1", main);

		LiveWallpaperSettings settings = Robolectric.buildActivity(LiveWallpaperSettings.class).setup().get();
		Spinner themes = settings.findViewById(R.id.themes);
		for (int i = 0; i < themes.getCount(); i++) {
			themes.setSelection(i);
			// Spinner selection and billing answers are posted to the main looper; idling delivers
			// them before the button is read.
			shadowOf(Looper.getMainLooper()).idle();
			Button store = settings.findViewById(R.id.store_button);
			System.out.println("Settings screen: themes " + themes.getAdapter().getCount() + ", chosen "
					+ themes.getSelectedItem() + ", store button \"" + store.getText() + "\" "
					+ (store.isEnabled() ? "enabled" : "disabled"));
		}
	}

	private static void printBots(String title, NubbleBotsMain main) {
		System.out.println(title + ":");
		for (NubbleVortex bot : main.vortexSystem.getAllVortexes())
			System.out.printf("  bot at (%.1f, %.1f), jiggling %d%n", bot.getX(), bot.getY(), bot.getRunning());
	}
}
