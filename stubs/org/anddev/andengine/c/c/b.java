/* Stand-in for AndEngine's screen orientation, under the renamed name the app uses. */
package org.anddev.andengine.c.c;

public enum b {
	LANDSCAPE, PORTRAIT
}
