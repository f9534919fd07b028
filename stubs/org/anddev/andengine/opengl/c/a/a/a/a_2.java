/* Stand-in for AndEngine's empty bitmap texture source: a blank picture of a size. */
package org.anddev.andengine.opengl.c.a.a.a;

public class a_2 extends c {

	public a_2(int width, int height) {
		super(width, height);
	}
}
