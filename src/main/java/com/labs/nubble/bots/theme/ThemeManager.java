/*
 * Process-wide singleton that holds the theme catalog, asset loader, billing service and current
 * settings, and keeps those settings in the private LWP_PREFS preferences file. initialize must
 * run before the other instance methods, which read the objects it creates. Catalog lookups fall
 * back to the catalog's default item rather than returning null, so an unknown theme name or SKU
 * still yields an item. Setters update settings, stage the value in the shared editor and commit
 * at once. Each preference change then makes the wallpaper service reload its textures and rebuild
 * its scene, until dispose removes the listener.
 */
package com.labs.nubble.bots.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.labs.nubble.bots.application.NubbleBotsMain;
import com.labs.nubble.bots.exception.AssetException;
import com.labs.nubble.bots.exception.CatalogException;
import com.labs.nubble.bots.exception.ConfigException;
import com.labs.nubble.bots.exception.ThemeException;
import com.labs.nubble.bots.ui.ThemeButtons;
import com.labs.nubble.bots.model.ApplicationSettings;
import com.labs.nubble.bots.model.Catalog;
import com.labs.nubble.bots.model.Item;
import com.labs.nubble.bots.model.LiveWallpaperSettings;
import com.labs.nubble.bots.service.AssetDecryptor;
import com.labs.nubble.bots.service.AssetLoader;
import com.labs.nubble.bots.service.BillingService;
import com.labs.nubble.bots.service.CatalogDecoder;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.anddev.andengine.opengl.c.a.a.a.c;
import org.anddev.andengine.opengl.c.e;

import ramadan.app.R;

public class ThemeManager
implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Created on the first getInstance call and kept for the life of the process; dispose leaves
     * it in place, so the next initialize reuses this object.
     */
    private static ThemeManager instance = null;
    private Catalog catalog;
    private CatalogDecoder catalogLoader;
    private AssetLoader assetLoader;
    private BillingService billingService;
    private ApplicationSettings settings;
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    private ThemeButtons buttons;
    private Context context;
    private boolean initialized;
    /**
     * These fields hold defaults only: loadPreferences copies the stored values into settings, and
     * every getter reads settings, not these fields.
     */
    private int nubbleCount;
    private int nubbleColor;
    private int nubbleSpeed;
    private String themeName = "";

    private ThemeManager() {
    }

    /**
     * The item comes from findItemByDisplayText, so an unknown name shows the default item's icon;
     * an asset failure is rethrown as ThemeException.
     */
    private void applyIcon(Context context, String displayText) {
        try {
            Bitmap bitmap = this.assetLoader.loadBitmap(context, this.findItemByDisplayText(displayText).getIconLocation());
            this.buttons.getIconView().setImageBitmap(bitmap);
        }
        catch (AssetException assetException) {
            throw new ThemeException(assetException);
        }
    }

    private void applyMotherIcon(Context context, String displayText) {
        try {
            Bitmap bitmap = this.assetLoader.loadBitmap(context, this.findItemByDisplayText(displayText).getMotherIconLocation());
            this.buttons.getMotherIconView().setImageBitmap(bitmap);
        }
        catch (AssetException assetException) {
            throw new ThemeException(assetException);
        }
    }

    public static ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    /**
     * With nothing stored yet, settings get 5 nubbles, speed 5, theme ramadan and red. The
     * defaults are not written back, and the editor created here is the one every setter and
     * commit uses.
     */
    private synchronized void loadPreferences(Context context) {
        this.nubbleColor = Color.RED;
        this.nubbleCount = 5;
        this.themeName = "ramadan";
        this.nubbleSpeed = 5;
        this.preferences = context.getSharedPreferences("LWP_PREFS", Context.MODE_PRIVATE);
        this.preferencesEditor = this.preferences.edit();
        // PARTICLE_COLOR, SPEED, THEME and NUM_NUBBLES are the same keys the setters and
        // saveSelectedTheme write back to.
        this.settings.setNubbleColor(this.preferences.getInt("PARTICLE_COLOR", this.nubbleColor));
        this.settings.setNubbleSpeed(this.preferences.getInt("SPEED", this.nubbleSpeed));
        this.settings.setSelectedTheme(this.preferences.getString("THEME", this.themeName));
        this.settings.setNumberOfNubbles(this.preferences.getInt("NUM_NUBBLES", this.nubbleCount));
    }

    /**
     * Linear scan with a case-sensitive match; the first matching item wins, and no match returns
     * the default item.
     */
    public Item findItemByDisplayText(String displayText) {
        Iterator<Item> iterator = this.catalog.getCatalog().iterator();
        while (iterator.hasNext()) {
            Item item = iterator.next();
            if (!item.getDisplayText().equals(displayText)) continue;
            return item;
        }
        return this.catalog.getDefaultItem();
    }

    public c createTextureRegion(int width, int height, e textureManager) {
        return this.assetLoader.createTextureRegion(width, height, textureManager);
    }

    /**
     * The texture region is sized by the selected item's width and height.
     */
    public org.anddev.andengine.opengl.c.c.b loadCurrentIcon(Context context, e textureManager) {
        Item item = this.findItemByDisplayText(this.getSelectedTheme());
        try {
            return this.assetLoader.loadTextureRegion(context, textureManager, item.getWidth(), item.getHeight(), item.getIconLocation());
        }
        catch (AssetException assetException) {
            throw new ThemeException(assetException);
        }
    }

    /**
     * Called within initialize before initialized is set, so a config failure, rethrown as
     * ThemeException, leaves initialize free to run again.
     */
    public synchronized void createBillingService() {
        try {
            this.billingService = new BillingService(this, this.context, AssetDecryptor.readAssetDecrypted(this.context));
        }
        catch (ConfigException configException) {
            throw new ThemeException(configException);
        }
    }

    /**
     * The immediate commit fires onSharedPreferenceChanged when the stored value differs, which
     * rebuilds the wallpaper scene.
     */
    public void setParticleColor(int nubbleColor) {
        this.settings.setNubbleColor(nubbleColor);
        this.preferencesEditor.putInt("PARTICLE_COLOR", nubbleColor);
        this.commitPreferences();
    }

    /**
     * Runs once until dispose, so later calls do nothing even with another Context.
     * settings must exist before loadPreferences fills it, and preferences must be loaded before
     * the listener is registered on them. If catalog decoding fails, initialized stays false and a later call tries again.
     */
    public void initialize(Context context) {
        if (!this.initialized) {
            try {
                this.context = context;
                this.catalogLoader = new CatalogDecoder();
                this.catalog = this.catalogLoader.decodeCatalog("default-catalog.json", context);
                this.settings = new ApplicationSettings();
                this.assetLoader = new AssetLoader();
                // createBillingService reads this.context, so the assignment above must come
                // first.
                this.createBillingService();
                this.loadPreferences(context);
                this.registerPreferenceListener();
                this.buttons = new ThemeButtons();
                this.initialized = true;
            }
            catch (CatalogException catalogException) {
                throw new ThemeException(catalogException);
            }
        }
    }

    /**
     * setSelectedTheme must come before updateThemeButton, which reads the selection; the choice
     * stays in memory until saveSelectedTheme stores it.
     */
    public void applyTheme(Context context, String displayText) {
        this.applyIcon(context, displayText);
        this.applyMotherIcon(context, displayText);
        this.settings.setSelectedTheme(displayText);
        this.updateThemeButton(context);
    }

    /**
     * An unpurchased selection starts a purchase for its SKU and refreshes the button, passing
     * liveWallpaperSettings as the Context; a purchased selection calls saveAndClose instead.
     */
    public void applyWallpaperSettings(LiveWallpaperSettings liveWallpaperSettings) {
        if (!this.findItemByDisplayText(this.getSelectedTheme()).isPurchased()) {
            this.billingService.purchase(this.getSku(this.getSelectedTheme()), liveWallpaperSettings);
            this.updateThemeButton(liveWallpaperSettings);
            return;
        }
        liveWallpaperSettings.saveAndClose();
    }

    /**
     * Matches SKUs ignoring case and falls back to the default item, so markPurchased with an
     * unknown SKU sets the default item's flag.
     */
    public Item findItemBySku(String sku) {
        Iterator<Item> iterator = this.catalog.getCatalog().iterator();
        while (iterator.hasNext()) {
            Item item = iterator.next();
            if (!item.getSKU().equalsIgnoreCase(sku)) continue;
            return item;
        }
        return this.catalog.getDefaultItem();
    }

    public org.anddev.andengine.opengl.c.c.b loadCurrentMotherIcon(Context context, e textureManager) {
        Item item = this.findItemByDisplayText(this.getSelectedTheme());
        try {
            return this.assetLoader.loadTextureRegion(context, textureManager, item.getWidth(), item.getHeight(), item.getMotherIconLocation());
        }
        catch (AssetException assetException) {
            throw new ThemeException(assetException);
        }
    }

    public void setNubbleSpeed(int nubbleSpeed) {
        this.settings.setNubbleSpeed(nubbleSpeed);
        this.preferencesEditor.putInt("SPEED", nubbleSpeed);
        this.commitPreferences();
    }

    /**
     * Purchased or default items get a disabled button with the theme_available text; any other
     * item enables the button with the get_from_playstore text.
     */
    public void updateThemeButton(Context context) {
        Item item = this.findItemByDisplayText(this.getSelectedTheme());
        if (item.isPurchased() || item.isDefault()) {
            this.buttons.getStoreButton().setText(context.getResources().getString(R.string.theme_available));
            this.buttons.getStoreButton().setEnabled(false);
            return;
        }
        this.buttons.getStoreButton().setEnabled(true);
        this.buttons.getStoreButton().setText(context.getString(R.string.get_from_playstore));
    }

    public Drawable loadBackground(Context context) {
        try {
            return this.assetLoader.loadDrawable(context, this.getBackgroundIconLocation());
        }
        catch (AssetException e) {
            throw new ThemeException(e);
        }
    }

    /**
     * Unlike the icons, the background region is always 512 by 1024, whatever the item's size.
     */
    public org.anddev.andengine.opengl.c.c.b loadBackgroundTexture(Context context, e textureManager) {
        Item item = this.findItemByDisplayText(this.getSelectedTheme());
        try {
            return this.assetLoader.loadTextureRegion(context, textureManager, 512, 1024, item.getBackgroundIconLocation());
        }
        catch (AssetException assetException) {
            throw new ThemeException(assetException);
        }
    }

    public synchronized void registerPreferenceListener() {
        this.preferences.registerOnSharedPreferenceChangeListener(this);
    }

    public void setNubbleCount(int nubbleCount) {
        this.settings.setNumberOfNubbles(nubbleCount);
        this.preferencesEditor.putInt("NUM_NUBBLES", nubbleCount);
        this.commitPreferences();
    }

    /**
     * The flag is set only in memory; nothing here writes it to preferences.
     */
    public void markPurchased(String sku) {
        Item item = this.findItemBySku(sku);
        item.setPurchased(true);
    }

    public List<String> getCatalogSkus() {
        return this.catalog.getCatalogSKUs();
    }

    /**
     * The default item's flag is never cleared, so an unknown SKU, which resolves to that item,
     * changes nothing.
     */
    public void markUnpurchased(String sku) {
        Item item = this.findItemBySku(sku);
        if (!item.isDefault()) {
            item.setPurchased(false);
        }
    }

    /**
     * Used by loadBackground; it follows the current in-memory selection, which may not be saved
     * yet.
     */
    public String getBackgroundIconLocation() {
        Item item = this.findItemByDisplayText(this.getSelectedTheme());
        return item.getBackgroundIconLocation();
    }

    public String getSku(String displayText) {
        Item item = this.findItemByDisplayText(displayText);
        return item.getSKU();
    }

    /**
     * Only a purchased selection is written; otherwise false is returned and the stored theme
     * stays as it was. The commit can trigger the scene rebuild.
     */
    public boolean saveSelectedTheme() {
        boolean saved;
        if (this.findItemByDisplayText(this.getSelectedTheme()).isPurchased()) {
            this.preferencesEditor.putString("THEME", this.getSelectedTheme());
            this.commitPreferences();
            saved = true;
        } else {
            saved = false;
        }
        return saved;
    }

    public ThemeButtons getThemeButtons() {
        return this.buttons;
    }

    public Vector<String> getDisplayTexts() {
        return this.catalog.getCatalogDisplayText();
    }

    public int getNubbleSpeed() {
        return this.settings.getNubbleSpeed();
    }

    public int getNubbleCount() {
        return this.settings.getNumberOfNubbles();
    }

    public String getSelectedTheme() {
        return this.settings.getSelectedTheme();
    }

    public int getNubbleColor() {
        return this.settings.getNubbleColor();
    }

    /**
     * commit writes synchronously, and its success result is ignored.
     */
    public void commitPreferences() {
        this.preferencesEditor.commit();
    }

    public BillingService getBillingService() {
        return this.billingService;
    }

    /**
     * Disposes the billing service and drops the listener, so that the next initialize starts
     * afresh with the new wallpaper service. It is called from the wallpaper service's onDestroy.
     */
    public void dispose() {
        this.billingService.dispose();
        this.preferences.unregisterOnSharedPreferenceChangeListener(this);
        // Catalog, settings and the billing field stay set until the next initialize replaces
        // them.
        this.initialized = false;
    }

    /**
     * The key is ignored: any change reloads textures and builds a full new scene through d(),
     * which also replaces the vortex system. If the stored Context is not NubbleBotsMain, the cast
     * throws and the change is dropped.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        try {
            ((NubbleBotsMain)this.context).loadTextures();
            org.anddev.andengine.d.c.b scene = ((NubbleBotsMain)this.context).d();
            ((NubbleBotsMain)this.context).attachScene(scene);
            return;
        }
        catch (ClassCastException classCastException) {
            return;
        }
    }

    /**
     * True when the selected item's SKU ends with nubbles; NubbleBotsMain then gives the sprites
     * random alpha.
     */
    public boolean isNubblesTheme() {
        return this.findItemByDisplayText(this.getSelectedTheme()).getSKU().endsWith("nubbles");
    }
}
