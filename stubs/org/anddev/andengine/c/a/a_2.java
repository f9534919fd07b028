/* Stand-in for AndEngine's camera, under the renamed name the app uses: the visible area. */
package org.anddev.andengine.c.a;

/**
 * It only keeps the bounds it is given, unlike AndEngine's camera, which also moves and applies
 * its view to the GL matrices.
 */
public class a_2 {
	final float x, y, width, height;

	public a_2(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
