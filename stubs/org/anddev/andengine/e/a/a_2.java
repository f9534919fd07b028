/* Stand-in for AndEngine's touch event, under the renamed name the app uses: where it touched. */
package org.anddev.andengine.e.a;

/**
 * Unlike AndEngine's touch event, it carries no action, so down, move and up look alike.
 */
public class a_2 {
	private final float x, y;

	public a_2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float b() {
		return x;
	}

	public float c() {
		return y;
	}
}
