/*
 * Callback for the inventory query that SetupListener starts; it passes the inventory and the SKU
 * list fixed at construction to BillingService.checkInventory, which updates the store.
 */
package com.labs.nubble.bots.service;

import android.util.Log;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;

import java.util.List;

class InventoryQueryListener implements
		IabHelper.QueryInventoryFinishedListener {
	final BillingService billingService;
	/**
	 * A raw List, passed on to checkInventory's List<String> parameter by unchecked conversion.
	 */
	final List skus;

	InventoryQueryListener(BillingService billingService, List skus) {
		this.billingService = billingService;
		this.skus = skus;
	}

	@Override
	public void a(IabResult result, Inventory inventory) {
		Log.d("BillingService", "Query inventory finished.");

		// Have we been disposed of in the meantime? If so, quit.
		if (billingService.helper == null)
			return;

		// Is it a failure?
		if (result.c()) {
			// A failure is only logged; execution still reaches checkInventory with the same
			// inventory.
			Log.w("BillingService", "Failed to query inventory: " + result);
		}

		billingService.checkInventory(inventory, skus);

		Log.d("BillingService", "Query inventory was successful.");
	}
}
