/* Stand-in for AndEngine's timer callback, under the renamed name the app uses. */
package org.anddev.andengine.c.b.c;

public interface a_2 {
	void a(b timerHandler);
}
