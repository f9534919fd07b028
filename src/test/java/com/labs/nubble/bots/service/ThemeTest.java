/*
 * Robolectric tests of ThemeManager, asset decryption and loading, and catalog decoding. Each runs
 * on a fresh singleton initialized with the test application. They pin the exceptions for bad
 * input and the rules of catalog lookup and purchase marking.
 */
package com.labs.nubble.bots.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.labs.nubble.bots.exception.AssetException;
import com.labs.nubble.bots.exception.CatalogException;
import com.labs.nubble.bots.exception.ConfigException;
import com.labs.nubble.bots.model.Item;
import com.labs.nubble.bots.theme.ThemeManager;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private ThemeManager themes;

	/** ThemeManager is a process-wide singleton; each test starts with a new one. */
	public static void resetThemeManager() throws Exception {
		// Nulls the private static field instance by reflection, so the next getInstance builds a
		// new manager. owned is cleared so no SKU stays bought in the billing stub.
		Field instance = ThemeManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		com.android.vending.billing.IabHelper.owned.clear();
	}

	@Before
	public void initialize() throws Exception {
		resetThemeManager();
		themes = ThemeManager.getInstance();
		themes.initialize(context);
	}

	@Test
	public void decryptsAssets() {
		// The decrypted config asset is compared as text. The icon bitmap must be 32 pixels wide,
		// and the mother icon's texture must report 64 through c().
		assertEquals("placeholder billing public key", AssetDecryptor.readAssetDecrypted(context));
		assertEquals(32, new AssetLoader().loadBitmap(context, "gfx/ramadan/icon").getWidth());
		assertEquals(64, themes.loadCurrentMotherIcon(context, new org.anddev.andengine.opengl.c.e()).c());
	}

	@Test(expected = ConfigException.class)
	public void refusesStreamNotEncryptedWithItsKey() {
		// Bytes not encrypted with the asset key must end in ConfigException rather than return
		// data.
		AssetDecryptor.decryptStream(new ByteArrayInputStream(new byte[32]));
	}

	@Test(expected = AssetException.class)
	public void missingAssetEndsInAssetException() {
		new AssetLoader().loadDrawable(context, "gfx/none");
	}

	@Test
	public void catalogLookupsFallBackToDefault() {
		// SKU lookup ignores case and display-text lookup does not. An unknown SKU, or a display
		// text in the wrong case, gives the default ramadan item.
		Item lantern = themes.findItemByDisplayText("lantern");
		assertEquals("lantern_nubbles", lantern.getSKU());
		assertEquals(lantern, themes.findItemBySku("LANTERN_NUBBLES"));
		assertEquals("ramadan", themes.findItemByDisplayText("Lantern").getDisplayText());
		assertEquals("ramadan", themes.findItemBySku("unknown").getDisplayText());
	}

	@Test(expected = CatalogException.class)
	public void missingCatalogEndsInCatalogException() {
		new CatalogDecoder().decodeCatalog("missing.json", context);
	}

	@Test
	public void defaultThemeIsNeverUnmarked() {
		// The default item stays purchased whatever is unmarked; other items follow markPurchased
		// and markUnpurchased.
		themes.markUnpurchased("ramadan");
		themes.markUnpurchased("lantern_nubbles");
		assertTrue(themes.findItemBySku("ramadan").isPurchased());
		assertFalse(themes.findItemBySku("lantern_nubbles").isPurchased());
		themes.markPurchased("lantern_nubbles");
		assertTrue(themes.findItemBySku("lantern_nubbles").isPurchased());
	}
}
