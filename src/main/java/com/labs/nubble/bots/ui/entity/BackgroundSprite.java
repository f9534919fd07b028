/*
 * Adds nothing to its base sprite; the constructor only passes position and texture region up.
 */
package com.labs.nubble.bots.ui.entity;

/**
 * The theme's background picture, drawn behind the bots.
 */
public class BackgroundSprite extends org.anddev.andengine.d.c_2 {

	public BackgroundSprite(float x, float y,
			org.anddev.andengine.opengl.c.c.b textureRegion) {
		super(x, y, textureRegion);
	}
}
