/* Stand-in for AndEngine's render options: whether vertex buffer objects are used. */
package org.anddev.andengine.c.c;

public class e {
	boolean vertexBufferObjects = true;

	public e b() {
		vertexBufferObjects = false;
		return this;
	}
}
