/* Stand-in for AndEngine's texture region: a part of an atlas, of the size b() by c(). */
package org.anddev.andengine.opengl.c.c;

public class b {
	final org.anddev.andengine.opengl.c.a.a.a_2 atlas;
	final int x, y, width, height;

	b(org.anddev.andengine.opengl.c.a.a.a_2 atlas, int x, int y, int width, int height) {
		this.atlas = atlas;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int b() {
		return width;
	}

	public int c() {
		return height;
	}

	/** A copy of this region. */
	public b m() {
		return new b(atlas, x, y, width, height);
	}
}
