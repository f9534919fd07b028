/*
 * Only the purchased flag has a setter, so every other field is fixed once Gson has filled it.
 * Fields missing from the JSON stay null, zero or false.
 */
package com.labs.nubble.bots.model;

/**
 * One theme of default-catalog.json, as Gson reads it. The asset locations name encrypted files.
 */
public class Item {
	private String displayText;
	private String sku;
	private String iconLocation;
	private String motherIconLocation;
	private String backgroundIconLocation;
	private int width;
	private int height;
	private boolean purchased;
	private boolean defaultItem;

	public String getDisplayText() {
		return displayText;
	}

	/**
	 * ThemeTest finds items by this SKU ignoring case, but by display text with case. An unknown
	 * key in either lookup falls back to the default item.
	 */
	public String getSKU() {
		return sku;
	}

	public String getIconLocation() {
		return iconLocation;
	}

	public String getMotherIconLocation() {
		return motherIconLocation;
	}

	public String getBackgroundIconLocation() {
		return backgroundIconLocation;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public boolean isPurchased() {
		return purchased;
	}

	public void setPurchased(boolean purchased) {
		this.purchased = purchased;
	}

	public boolean isDefault() {
		return defaultItem;
	}
}
