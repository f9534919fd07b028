/*
 * Plain mutable holder for four wallpaper settings: bot colour, bot speed, selected theme name and
 * number of bots. Fields start at zero or null. The setters store any value, zero and negative
 * included, without checks.
 */
package com.labs.nubble.bots.model;

public class ApplicationSettings {
	private int nubbleColor;
	private int nubbleSpeed;
	private String selectedTheme;
	private int numberOfNubbles;

	public int getNubbleColor() {
		return nubbleColor;
	}

	public void setNubbleColor(int nubbleColor) {
		this.nubbleColor = nubbleColor;
	}

	public int getNubbleSpeed() {
		return nubbleSpeed;
	}

	public void setNubbleSpeed(int nubbleSpeed) {
		this.nubbleSpeed = nubbleSpeed;
	}

	public String getSelectedTheme() {
		return selectedTheme;
	}

	public void setSelectedTheme(String selectedTheme) {
		this.selectedTheme = selectedTheme;
	}

	public int getNumberOfNubbles() {
		return numberOfNubbles;
	}

	public void setNumberOfNubbles(int numberOfNubbles) {
		this.numberOfNubbles = numberOfNubbles;
	}
}
