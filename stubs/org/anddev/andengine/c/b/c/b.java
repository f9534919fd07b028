/* Stand-in for AndEngine's timer handler: calls its callback each time the seconds pass. */
package org.anddev.andengine.c.b.c;

/**
 * This stub has no reset to re-arm a one-shot timer, unlike AndEngine's.
 */
public class b implements org.anddev.andengine.c.b.b {
	private final float seconds;
	private final boolean autoReset;
	private final a_2 callback;
	private float elapsed;
	private boolean done;

	public b(float seconds, boolean autoReset, a_2 callback) {
		this.seconds = seconds;
		this.autoReset = autoReset;
		this.callback = callback;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		elapsed += secondsElapsed;
		while (!done && elapsed >= seconds) {
			elapsed -= seconds;
			done = !autoReset;
			callback.a(this);
		}
	}
}
