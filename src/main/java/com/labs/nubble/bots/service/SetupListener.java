/*
 * Runs once the billing helper finishes setup; on success, and if the service is not disposed, it
 * passes the service's inventory listener to the helper, so inventory results arrive in
 * InventoryQueryListener.
 */
package com.labs.nubble.bots.service;

import android.util.Log;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;

class SetupListener implements IabHelper.OnIabSetupFinishedListener {

	final BillingService service;

	SetupListener(BillingService service) {
		this.service = service;
	}

	@Override
	public void a(IabResult result) {
		Log.d("BillingService", "Setup finished.");

		// The failure check comes before the disposal check, so a failed setup is logged even
		// after dispose.
		if (!result.b()) {
			// Oh noes, there was a problem.
			Log.w("BillingService", "Problem setting up in-app billing: " + result);
			return;
		}

		// Have we been disposed of in the meantime? If so, quit.
		if (service.helper == null)
			return;

		// IAB is fully set up. Now, let's get an inventory of stuff we own.
		Log.d("BillingService", "Setup successful. Querying inventory.");
		// inventoryListener is read when this callback runs; the constructor assigns it in
		// initListeners right after connect.
		service.helper.a(service.inventoryListener);
	}
}
