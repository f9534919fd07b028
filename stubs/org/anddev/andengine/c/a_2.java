/* Stand-in for AndEngine's engine, under the renamed name the app uses. It renders nothing: while
 * resumed it steps the scene on the main looper with the seconds elapsed. */
package org.anddev.andengine.c;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AndEngine, which steps on its own update thread and maps touches through the camera into
 * scene coordinates, this stub hands raw view coordinates to the scene.
 */
public class a_2 implements Runnable {
	private static final long STEP_MILLIS = 33;
	private final org.anddev.andengine.c.c.a_2 options;
	private final org.anddev.andengine.opengl.c.e textureManager = new org.anddev.andengine.opengl.c.e();
	private final List<Runnable> pending = new ArrayList<Runnable>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private org.anddev.andengine.d.c.b scene;
	private boolean running;
	private long last;

	public a_2(org.anddev.andengine.c.c.a_2 options) {
		this.options = options;
	}

	public org.anddev.andengine.c.c.a_2 c() {
		return options;
	}

	public org.anddev.andengine.opengl.c.e h() {
		return textureManager;
	}

	public org.anddev.andengine.d.c.b getScene() {
		return scene;
	}

	public void b(org.anddev.andengine.d.c.b scene) {
		this.scene = scene;
	}

	/** Runs the runnable at the next step. */
	public void a(Runnable runnable) {
		pending.add(runnable);
	}

	public boolean onTouch(View view, MotionEvent event) {
		return scene != null && scene.onSceneTouchEvent(
				new org.anddev.andengine.e.a.a_2(event.getX(), event.getY()));
	}

	/** Resumes the update loop. */
	public void b() {
		if (!running) {
			running = true;
			last = SystemClock.uptimeMillis();
			handler.postDelayed(this, STEP_MILLIS);
		}
	}

	/** Pauses the update loop. */
	public void a() {
		running = false;
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		float seconds = (now - last) / 1000f;
		last = now;
		List<Runnable> runnables = new ArrayList<Runnable>(pending);
		pending.clear();
		for (Runnable runnable : runnables)
			runnable.run();
		if (scene != null)
			scene.onUpdate(seconds);
		handler.postDelayed(this, STEP_MILLIS);
	}
}
