/* Stand-in for the in-app billing inventory: the purchases of the owned SKUs. */
package com.android.vending.billing;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Inventory {
	private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	/**
	 * Holds purchases only; the real inventory also holds SKU details.
	 */
	Inventory(Set<String> ownedSkus) {
		for (String sku : ownedSkus)
			purchases.put(sku, new Purchase(sku));
	}

	/** The purchase of the SKU, or null when it is not owned. */
	public Purchase a(String sku) {
		return purchases.get(sku);
	}
}
