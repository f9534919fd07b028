/* Stand-in for AndEngine's bitmap texture source: a picture of a width a() and a height b(). */
package org.anddev.andengine.opengl.c.a.a.a;

public abstract class c {
	private final int width, height;

	protected c(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int a() {
		return width;
	}

	public int b() {
		return height;
	}
}
