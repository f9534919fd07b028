/* Stand-in for AndEngine's touch options: whether touches run on the update thread. */
package org.anddev.andengine.c.c;

public class d {
	boolean runOnUpdateThread;

	public d a(boolean runOnUpdateThread) {
		this.runOnUpdateThread = runOnUpdateThread;
		return this;
	}
}
