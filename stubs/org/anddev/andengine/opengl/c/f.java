/* Stand-in for AndEngine's texture options; f is the default. */
package org.anddev.andengine.opengl.c;

public class f {
	public static final f f = new f();
}
