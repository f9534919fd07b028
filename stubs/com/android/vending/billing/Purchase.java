/* Stand-in for an in-app billing purchase: the SKU bought. */
package com.android.vending.billing;

public class Purchase {
	private final String sku;

	/**
	 * Built from a SKU alone; the real purchase parses the store's JSON.
	 */
	public Purchase(String sku) {
		this.sku = sku;
	}

	public String b() {
		return sku;
	}

	@Override
	public String toString() {
		return "Purchase: " + sku;
	}
}
