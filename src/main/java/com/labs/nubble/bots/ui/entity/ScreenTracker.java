/*
 * Static helper that writes one debug-level Android log line under the tag ScreenTracker.
 */
package com.labs.nubble.bots.ui.entity;

import android.util.Log;

public class ScreenTracker {

	/**
	 * Logs that a screen was shown.
	 */
	public static void track(String screen) {
		Log.d("ScreenTracker", "screen shown: " + screen);
	}
}
