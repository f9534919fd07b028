/* Stand-in for AndEngine's update handler interface: stepped with the seconds elapsed. */
package org.anddev.andengine.c.b;

/**
 * AndEngine's update handler also declares reset, which this stub leaves out.
 */
public interface b {
	void onUpdate(float secondsElapsed);
}
