/*
 * Android-side engine object that holds its service and turns callbacks into calls on it, keeping
 * no other state.
 */
package com.labs.nubble.bots.service;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

/**
 * The engine Android drives for the wallpaper: visibility resumes and pauses the game engine, and
 * touches go to its scene.
 */
public class NubbleWallpaperEngine extends WallpaperService.Engine {
	private final NubbleWallpaperService service;

	public NubbleWallpaperEngine(NubbleWallpaperService service) {
		// Engine is an inner class of WallpaperService, so it needs the service as its enclosing
		// instance.
		service.super();
		this.service = service;
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		if (visible)
			service.onResumeEngine();
		else
			service.onPauseEngine();
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		// null is passed as the view argument; WallpaperTest sees a touch jiggle only the bots
		// within 90 pixels.
		service.getEngine().onTouch(null, event);
	}
}
