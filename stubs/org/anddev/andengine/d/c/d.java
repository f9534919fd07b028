/* Stand-in for AndEngine's scene touch listener, under the renamed name the app uses. */
package org.anddev.andengine.d.c;

public interface d {
	boolean a(b scene, org.anddev.andengine.e.a.a_2 touchEvent);
}
