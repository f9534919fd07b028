/* Stand-in for AndEngine's scene, under the renamed name the app uses: its own update handlers,
 * then its children's; touches go to its touch listener. */
package org.anddev.andengine.d.c;

import org.anddev.andengine.d.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AndEngine's scene, touches here go straight to the touch listener, with no touch areas or
 * child scenes.
 */
public class b extends c_2 {
	private final List<c_2> children = new ArrayList<c_2>();
	private boolean backgroundEnabled;
	private d touchListener;
	private org.anddev.andengine.d.c.a.e background;

	public b() {
		super(0, 0, null);
	}

	public void a(boolean backgroundEnabled) {
		this.backgroundEnabled = backgroundEnabled;
	}

	public void a(d touchListener) {
		this.touchListener = touchListener;
	}

	public void a(org.anddev.andengine.d.c.a.e background) {
		this.background = background;
	}

	public void attachChild(c_2 child) {
		children.add(child);
	}

	public int getChildCount() {
		return children.size();
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		super.onUpdate(secondsElapsed);
		for (c_2 child : children)
			child.onUpdate(secondsElapsed);
	}

	public boolean onSceneTouchEvent(org.anddev.andengine.e.a.a_2 event) {
		return touchListener != null && touchListener.a(this, event);
	}
}
