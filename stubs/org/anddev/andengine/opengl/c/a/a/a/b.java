/* Stand-in for AndEngine's file bitmap texture source: a picture file, whose size it reads. */
package org.anddev.andengine.opengl.c.a.a.a;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * It reads only the picture's size and never its pixels, unlike AndEngine's source, which also
 * loads the bitmap.
 */
public class b extends c {

	public b(File file) {
		this(bounds(file));
	}

	private b(BitmapFactory.Options bounds) {
		super(bounds.outWidth, bounds.outHeight);
	}

	private static BitmapFactory.Options bounds(File file) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), bounds);
		return bounds;
	}
}
