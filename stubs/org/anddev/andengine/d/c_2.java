/* Stand-in for AndEngine's sprite, under the renamed name the app uses: an entity with a texture
 * region, position, scale, alpha and update handlers. Nothing is drawn. */
package org.anddev.andengine.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AndEngine's sprite, it has no modifiers or children, so onUpdate runs only the registered
 * update handlers.
 */
public class c_2 {
	public float mX, mY;
	public float scale = 1, alpha = 1;
	final org.anddev.andengine.opengl.c.c.b region;
	private final List<org.anddev.andengine.c.b.b> handlers = new ArrayList<org.anddev.andengine.c.b.b>();

	public c_2(float x, float y, org.anddev.andengine.opengl.c.c.b region) {
		this.mX = x;
		this.mY = y;
		this.region = region;
	}

	public void setPosition(float x, float y) {
		mX = x;
		mY = y;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public void registerUpdateHandler(org.anddev.andengine.c.b.b handler) {
		handlers.add(handler);
	}

	public void onUpdate(float secondsElapsed) {
		for (org.anddev.andengine.c.b.b handler : handlers)
			handler.onUpdate(secondsElapsed);
	}
}
