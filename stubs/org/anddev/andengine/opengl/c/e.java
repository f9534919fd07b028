/* Stand-in for AndEngine's texture manager: keeps the texture atlases loaded. */
package org.anddev.andengine.opengl.c;

import java.util.HashSet;
import java.util.Set;

public class e {
	private final Set<org.anddev.andengine.opengl.c.a.a.a_2> loaded = new HashSet<org.anddev.andengine.opengl.c.a.a.a_2>();

	public boolean a(org.anddev.andengine.opengl.c.a.a.a_2 atlas) {
		return loaded.add(atlas);
	}
}
