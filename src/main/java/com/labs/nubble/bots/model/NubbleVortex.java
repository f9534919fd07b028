/*
 * Holds vortex data beside the sprite, which starts at the same point. x and y are package-private
 * so the vortex system writes them directly.
 */
package com.labs.nubble.bots.model;

import com.labs.nubble.bots.application.NubbleBotsMain;

import org.anddev.andengine.d.c.b;

/**
 * A bot: the sprite on screen and the point vortex that moves it. x and y are the model position,
 * which the vortex system integrates and VortexPositionUpdater copies onto the sprite.
 */
public class NubbleVortex extends org.anddev.andengine.d.c_2 {
	float x;
	float y;
	/**
	 * Vortex strength. WallpaperTest sees two vortices of strength 5, placed 80 apart, keep that
	 * distance while turning about their midpoint.
	 */
	final int vorticity;
	final int index;
	/**
	 * Per WallpaperTest, a touch sets this to 10 for bots within 90 pixels, and one advance lowers
	 * it to 9.
	 */
	private int running;

	public NubbleVortex(float x, float y,
			org.anddev.andengine.opengl.c.c.b textureRegion, int vorticity,
			b scene, NubbleBotsMain main, int index) {
		super(x, y, textureRegion);
		this.x = x;
		this.y = y;
		this.vorticity = vorticity;
		this.index = index;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	/**
	 * Steps left to jiggle; zero integrates the vortex again.
	 */
	public void setRunning(int running) {
		this.running = running;
	}

	public int getRunning() {
		return running;
	}

	public void minusRunning() {
		running--;
	}
}
