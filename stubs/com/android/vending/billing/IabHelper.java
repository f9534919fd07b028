/* Stand-in for the in-app billing helper: no store is reached. It answers later on the main looper,
 * as the real helper does: setup succeeds, the inventory holds the owned SKUs, a purchase flow
 * answers unpaid unless its SKU is owned, and consume succeeds. Nothing is owned unless a test's
 * own call adds it to owned. */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {
	public static final int RESPONSE_OK = 0;
	public static final int RESPONSE_USER_CANCELED = 1;
	public static final Set<String> owned = new HashSet<String>();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final String publicKey;
	private boolean debugLogging;
	private boolean disposed;

	/**
	 * The context is ignored and the public key only stored; the real helper binds the billing
	 * service and verifies purchase signatures with that key.
	 */
	public IabHelper(Context context, String publicKey) {
		this.publicKey = publicKey;
	}

	public void a(boolean debugLogging) {
		this.debugLogging = debugLogging;
	}

	public void a(final OnIabSetupFinishedListener listener) {
		answer(new Runnable() {
			public void run() {
				listener.a(new IabResult(RESPONSE_OK));
			}
		});
	}

	public void a(final QueryInventoryFinishedListener listener) {
		answer(new Runnable() {
			public void run() {
				listener.a(new IabResult(RESPONSE_OK), new Inventory(owned));
			}
		});
	}

	/**
	 * Activity, item type, request code and payload are ignored; the real flow opens the store's
	 * purchase screen.
	 */
	public void a(Activity activity, final String sku, String itemType, int requestCode,
			final OnIabPurchaseFinishedListener listener, String payload) {
		answer(new Runnable() {
			public void run() {
				if (owned.contains(sku))
					listener.a(new IabResult(RESPONSE_OK), new Purchase(sku));
				else
					listener.a(new IabResult(RESPONSE_USER_CANCELED), null);
			}
		});
	}

	public void a(final Purchase purchase, final OnConsumeFinishedListener listener) {
		answer(new Runnable() {
			public void run() {
				listener.a(purchase, new IabResult(RESPONSE_OK));
			}
		});
	}

	/** Disposes the helper: no answer comes after this. */
	public void a() {
		disposed = true;
	}

	private void answer(final Runnable answer) {
		handler.post(new Runnable() {
			public void run() {
				if (!disposed)
					answer.run();
			}
		});
	}

	public interface OnIabSetupFinishedListener {
		void a(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void a(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void a(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void a(Purchase purchase, IabResult result);
	}
}
