/* Stand-in for AndEngine's bitmap texture atlas: a texture of a size. */
package org.anddev.andengine.opengl.c.a.a;

/**
 * Any size is taken here, unlike AndEngine's atlas, which throws IllegalArgumentException when the
 * width or height is not a power of two.
 */
public class a_2 {
	final int width, height;
	final org.anddev.andengine.opengl.c.f options;

	public a_2(int width, int height, org.anddev.andengine.opengl.c.f options) {
		this.width = width;
		this.height = height;
		this.options = options;
	}
}
