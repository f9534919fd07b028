/* Stand-in for AndEngine's engine options, under the renamed name the app uses. */
package org.anddev.andengine.c.c;

public class a_2 {
	final boolean fullscreen;
	final b orientation;
	final org.anddev.andengine.c.c.a.c resolutionPolicy;
	final org.anddev.andengine.c.a.a_2 camera;
	private final d touchOptions = new d();
	private final e renderOptions = new e();

	public a_2(boolean fullscreen, b orientation, org.anddev.andengine.c.c.a.c resolutionPolicy,
			org.anddev.andengine.c.a.a_2 camera) {
		this.fullscreen = fullscreen;
		this.orientation = orientation;
		this.resolutionPolicy = resolutionPolicy;
		this.camera = camera;
	}

	public d a() {
		return touchOptions;
	}

	public e b() {
		return renderOptions;
	}
}
