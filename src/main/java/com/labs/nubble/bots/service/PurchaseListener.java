/*
 * Handles purchase results. It ignores them once the service is disposed and reports failures or
 * failed validation through logError. Otherwise it marks the SKU purchased in the store and, if
 * autoConsume was set, passes the purchase and the service's consumeListener to the helper.
 */
package com.labs.nubble.bots.service;

import android.util.Log;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;

class PurchaseListener implements IabHelper.OnIabPurchaseFinishedListener {
	final BillingService service;
	/**
	 * Fixed at construction; BillingService always creates this listener with false.
	 */
	final boolean autoConsume;

	PurchaseListener(BillingService service, boolean autoConsume) {
		this.service = service;
		this.autoConsume = autoConsume;
	}

	
	@Override
	public void a(IabResult result, Purchase purchase) {
		Log.d("BillingService", "urchase finished: " + result + ", purchase: "
				+ purchase);

		Log.d("BillingService", "RESPONSE " + result.a() + "4");

		// if we were disposed of in the meantime, quit.
		if (service.helper == null)
			return;

		// Checks run in the order disposal, failure, validity, so a disposed service never logs
		// purchase errors.
		if (result.c()) {
			service.logError("Error purchasing: " + result);
			return;
		}
		if (!service.isPurchaseValid(purchase)) {
			service.logError("Error purchasing. Authenticity verification failed.");
			return;
		}

		Log.d("BillingService", "Purchase successful.");
		Log.d("BillingService", "Purchase is" + purchase.b());

		// The SKU is marked before any consumption is requested, so the store shows ownership even
		// when autoConsume is false.
		service.store.markPurchased(purchase.b());

		Log.d("BillingService", "Trying Async Consume: " + purchase.b());

		if (autoConsume) {
			service.helper
					.a(purchase,
							service.consumeListener);
			Log.d("BillingService", "Consume requested: " + purchase.b());

		}

	}

}
