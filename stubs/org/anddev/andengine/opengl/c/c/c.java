/* Stand-in for AndEngine's texture region factory: places a source on an atlas. */
package org.anddev.andengine.opengl.c.c;

/**
 * The last argument is ignored, and the source is not added to the atlas, unlike AndEngine's
 * factory, which adds it before building the region.
 */
public class c {

	public static b a(org.anddev.andengine.opengl.c.a.a.a_2 atlas,
			org.anddev.andengine.opengl.c.a.a.a.c source, int x, int y, boolean transparent) {
		return new b(atlas, x, y, source.a(), source.b());
	}
}
