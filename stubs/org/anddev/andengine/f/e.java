/* Stand-in for AndEngine's math utilities, under the renamed name the app uses. */
package org.anddev.andengine.f;

public class e {

	/** A random float from min to max. */
	public static float a(float min, float max) {
		return min + (float) Math.random() * (max - min);
	}
}
