/*
 * The base class gets only the width and height; the other source is held in a final field.
 */
package com.labs.nubble.bots.texture;

/**
 * A texture source of a given size that wraps another source.
 */
public class WrappedTextureRegion extends org.anddev.andengine.opengl.c.a.a.a.c {
	private final org.anddev.andengine.opengl.c.a.a.a.c source;

	public WrappedTextureRegion(org.anddev.andengine.opengl.c.a.a.a.c source,
			int width, int height) {
		super(width, height);
		this.source = source;
	}
}
