/* Stand-in for AndEngine's game interface: load the engine, its resources, the scene, then done. */
package org.anddev.andengine.ui;

public interface a_2 {
	org.anddev.andengine.c.a_2 a();

	void b();

	org.anddev.andengine.d.c.b d();

	void e();
}
