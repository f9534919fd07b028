/*
 * Each method walks the list in its stored order. The two projections return new Vectors, so
 * callers may change them without touching the catalog.
 */
package com.labs.nubble.bots.model;

import java.util.List;
import java.util.Vector;

/**
 * The theme catalog as Gson reads it from default-catalog.json.
 */
public class Catalog {
	private List<Item> catalog;

	public List<Item> getCatalog() {
		return catalog;
	}

	/**
	 * The first item marked default, or null when there is none.
	 */
	public Item getDefaultItem() {
		// If Gson left the catalog field null, every method here throws NullPointerException.
		for (Item item : catalog)
			if (item.isDefault())
				return item;
		return null;
	}

	public List<String> getCatalogSKUs() {
		List<String> skus = new Vector<String>();
		for (Item item : catalog)
			skus.add(item.getSKU());
		return skus;
	}

	public Vector<String> getCatalogDisplayText() {
		Vector<String> texts = new Vector<String>();
		for (Item item : catalog)
			texts.add(item.getDisplayText());
		return texts;
	}
}
