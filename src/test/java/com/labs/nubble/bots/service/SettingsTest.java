/*
 * Robolectric tests of the settings screen against the IabHelper stub, whose answers wait on the
 * main looper until idle runs. They cover the theme list, the paid theme's preview, and buying
 * with and without ownership. They also cover a finished consume and the count bar.
 */
package com.labs.nubble.bots.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.Purchase;
import com.labs.nubble.bots.model.LiveWallpaperSettings;
import com.labs.nubble.bots.theme.ThemeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ramadan.app.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * SKU of the paid second theme, whose display text is lantern.
	 */
	private static final String PAID = "lantern_nubbles";
	private LiveWallpaperSettings screen;
	private Button store;
	private ThemeManager themes;

	@Before
	public void reset() throws Exception {
		ThemeTest.resetThemeManager();
	}

	private void open() {
		screen = Robolectric.buildActivity(LiveWallpaperSettings.class).setup().get();
		// Delivers the posted billing setup and inventory answers before the test looks at the
		// screen.
		idle();
		store = screen.findViewById(R.id.store_button);
		themes = ThemeManager.getInstance();
	}

	private void choose(int theme) {
		((Spinner) screen.findViewById(R.id.themes)).setSelection(theme);
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String savedTheme() {
		return screen.getSharedPreferences("LWP_PREFS", 0).getString("THEME", null);
	}

	@Test
	public void listsThemesWithDefaultAvailable() {
		open();
		// Two themes are listed. The default is already purchased, so the button only says it is
		// available and stays disabled.
		assertEquals(2, ((Spinner) screen.findViewById(R.id.themes)).getCount());
		assertEquals(screen.getString(R.string.theme_available), store.getText());
		assertFalse(store.isEnabled());
	}

	@Test
	public void choosingPaidThemePreviewsIt() {
		open();
		choose(1);
		assertEquals(32, width(R.id.icon));
		assertEquals(64, width(R.id.mother_icon));
		assertEquals(36, ((BitmapDrawable) screen.getWindow().getDecorView().getBackground()).getBitmap().getWidth());
		assertEquals(screen.getString(R.string.get_from_playstore), store.getText());
		assertTrue(store.isEnabled());
		// Previewing decrypts the theme's assets without leaving files in the cache directory.
		assertEquals(0, screen.getCacheDir().list().length);
	}

	private int width(int imageView) {
		return ((BitmapDrawable) ((ImageView) screen.findViewById(imageView)).getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void buyingUnpaidThemeSavesNothing() {
		open();
		choose(1);
		store.performClick();
		idle();
		// The stub answers an unowned SKU with a cancel. So nothing is marked, saveSelectedTheme
		// refuses, and the screen stays open.
		assertFalse(themes.findItemBySku(PAID).isPurchased());
		assertFalse(themes.saveSelectedTheme());
		assertNull(savedTheme());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void applyingDefaultThemeSavesAndCloses() {
		open();
		// The default needs no purchase, so it is saved and the screen closes at once, with no
		// looper idle.
		themes.applyWallpaperSettings(screen);
		assertEquals("ramadan", savedTheme());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void ownedThemeIsPurchasedAfterSetupAndSaves() {
		IabHelper.owned.add(PAID);
		open();
		choose(1);
		// The SKU is owned before open, so the inventory query after setup has already marked it
		// purchased and the button is disabled. The click then saves without idling.
		assertFalse(store.isEnabled());
		store.performClick();
		assertEquals("lantern", savedTheme());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void finishedPurchaseAndConsumeMarkTheTheme() {
		open();
		choose(1);
		// The SKU is owned only after open, so setup's inventory did not mark it. The click runs
		// the purchase flow, whose OK answer after idle marks the theme without saving it.
		IabHelper.owned.add(PAID);
		store.performClick();
		idle();
		assertTrue(themes.findItemBySku(PAID).isPurchased());
		assertNull(savedTheme());

		BillingService billing = themes.getBillingService();
		themes.markUnpurchased(PAID);
		// A consume answer fed to the service's listener marks the theme again and, unlike the
		// purchase answer, saves it.
		billing.getHelper().a(new Purchase(PAID), billing.consumeListener);
		idle();
		assertTrue(themes.findItemBySku(PAID).isPurchased());
		assertEquals("lantern", savedTheme());
	}

	@Test
	public void countControlStoresNumberOfBots() {
		open();
		((SeekBar) screen.findViewById(R.id.count)).setProgress(6);
		SharedPreferences preferences = screen.getSharedPreferences("LWP_PREFS", 0);
		// Progress 6 on the zero-based bar stores 7 bots.
		assertEquals(7, preferences.getInt("NUM_NUBBLES", 0));
		assertEquals(7, themes.getNubbleCount());
	}
}
