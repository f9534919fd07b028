/* Stand-in for AndEngine's sprite background, under the renamed name the app uses. */
package org.anddev.andengine.d.c.a;

public class e {
	final org.anddev.andengine.d.c_2 sprite;

	public e(org.anddev.andengine.d.c_2 sprite) {
		this.sprite = sprite;
	}
}
