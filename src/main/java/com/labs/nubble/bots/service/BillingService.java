/*
 * Wraps an in-app billing helper. The constructor creates the helper with the public key and
 * registers a SetupListener, then builds the consume, purchase and inventory listeners, each
 * holding a back reference to this service. The listeners reach helper, store and consumeListener
 * through package access and treat a null helper as disposed. Their results end up in the
 * ThemeManager through markPurchased and markUnpurchased.
 */
package com.labs.nubble.bots.service;

import android.content.Context;
import android.util.Log;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.Inventory;
import com.android.vending.billing.Purchase;
import com.labs.nubble.bots.model.LiveWallpaperSettings;
import com.labs.nubble.bots.theme.ThemeManager;

import java.util.List;
import java.util.UUID;

public class BillingService {

	ThemeManager store;
	IabHelper helper;
	IabHelper.OnConsumeFinishedListener consumeListener;
	private IabHelper.OnIabPurchaseFinishedListener purchaseListener;

	IabHelper.QueryInventoryFinishedListener inventoryListener;

	public BillingService(final ThemeManager store, Context context,
			String publicKey) {
		this.store = store;
		connect(context, publicKey);
		initListeners();
	}

	private IabHelper.OnIabPurchaseFinishedListener createPurchaseListener(
			final boolean autoConsume) {
		IabHelper.OnIabPurchaseFinishedListener listener = new PurchaseListener(
				this, autoConsume);
		return listener;
	}

	private IabHelper.QueryInventoryFinishedListener createInventoryListener(
			List<String> skus) {
		IabHelper.QueryInventoryFinishedListener listener = new InventoryQueryListener(
				this, skus);

		return listener;
	}

	/**
	 * For each catalog SKU, a non-null inventory entry marks it purchased and a null entry marks
	 * it unpurchased, so ownership is reset for every SKU on each query.
	 */
	void checkInventory(Inventory inventory, List<String> skus) {
		for (String sku : skus) {
			Log.d("BillingService", "inventory item: " + inventory.a(sku));
			if (inventory.a(sku) != null) {
				store.markPurchased(sku);
			} else {
				store.markUnpurchased(sku);
			}
		}
	}

	boolean isPurchaseValid(Purchase purchase) {
		return true;
	};

	private IabHelper.OnConsumeFinishedListener createConsumeListener() {
		IabHelper.OnConsumeFinishedListener listener = new ConsumeListener(this);
		return listener;
	}

	private List<String> getOwnedSkus() {
		return store.getCatalogSkus();
	}

	public void initListeners() {
		consumeListener = createConsumeListener();
		// Built with autoConsume false, so PurchaseListener marks the SKU purchased but never asks
		// for consumption.
		purchaseListener = createPurchaseListener(false);
		// The SKU list is taken from the store's catalog once, here; SKUs added to the catalog
		// later are not part of inventory checks.
		inventoryListener = createInventoryListener(getOwnedSkus());
	}

	public void connect(Context context, String publicKey) {
		helper = new IabHelper(context, publicKey);
		helper.a(false);
		helper.a(new SetupListener(this));
	}

	/**
	 * showError has an empty body, so errors reach only the log.
	 */
	void logError(String msg) {
		Log.e("BillingService", "**** NubbleBots Error: " + msg);
		showError("Error: " + msg);
	}

	void showError(String msg) {
	}

	public void purchase(String sku, LiveWallpaperSettings context) {
		// A fresh random UUID is sent as the purchase payload each time and is not kept anywhere
		// in this class.
		String payload = UUID.randomUUID().toString();
		helper.a(context, sku, "inapp", 10001, this.purchaseListener,
				payload);
	}

	public void dispose() {
		if (helper != null)
			helper.a();
		// Set to null even when it already was, because every listener treats a null helper as
		// disposal and returns early.
		helper = null;
	}

	public IabHelper getHelper() {
		return this.helper;
	}

}
