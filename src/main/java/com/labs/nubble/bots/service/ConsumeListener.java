/*
 * Receives consumption results from the billing helper. If the service is still live and the
 * result succeeded, it marks the purchase's SKU as owned and saves the selected theme; failures go
 * to logError.
 */
package com.labs.nubble.bots.service;

import android.util.Log;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;

class ConsumeListener implements IabHelper.OnConsumeFinishedListener {

	final BillingService service;

	ConsumeListener(BillingService service) {
		this.service = service;
	}

	@Override
	public void a(Purchase purchase, IabResult result) {
		Log.d("BillingService", "Consumption finished. Purchase: " + purchase
				+ ", result: " + result);

		// A null helper means dispose has run, so the result is dropped without touching the
		// store.
		if (service.helper == null)
			return;

		if (result.b()) {
			Log.d("BillingService", "Consumption successful. Provisioning.");

			service.store.markPurchased(purchase.b());
			service.store.saveSelectedTheme();

		} else {
			service.logError("Error while consuming: " + result);
		}
		Log.d("BillingService", "End consumption flow.");	
	}

}
