/*
 * Plain holder that LiveWallpaperSettings.onCreate fills with all three views. Each getter gives
 * null until its setter runs, as in tests that use ThemeManager without the settings screen.
 */
package com.labs.nubble.bots.ui;

import android.widget.Button;
import android.widget.ImageView;

/**
 * The settings screen's views that ThemeManager updates for the chosen theme.
 */
public class ThemeButtons {
	private ImageView iconView;
	private ImageView motherIconView;
	private Button storeButton;

	public ImageView getIconView() {
		return iconView;
	}

	public void setIconView(ImageView iconView) {
		this.iconView = iconView;
	}

	public ImageView getMotherIconView() {
		return motherIconView;
	}

	public void setMotherIconView(ImageView motherIconView) {
		this.motherIconView = motherIconView;
	}

	public Button getStoreButton() {
		return storeButton;
	}

	public void setStoreButton(Button storeButton) {
		this.storeButton = storeButton;
	}
}
