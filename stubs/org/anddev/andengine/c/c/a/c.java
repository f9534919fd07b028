/* Stand-in for AndEngine's ratio resolution policy, under the renamed name the app uses. */
package org.anddev.andengine.c.c.a;

/**
 * It only holds the ratio, unlike AndEngine's policy, which also sizes the view.
 */
public class c {
	final float width, height;

	public c(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
