/*
 * Base for a GL live wallpaper that owns one engine, created in onCreate. onCreate runs a fixed
 * sequence: obtain the engine, apply its options, run further hooks, hand it a scene, and finish
 * with more hooks. applyEngineOptions and onResize do nothing here and can be overridden. Touch
 * simulation and posted runnables are forwarded to that engine.
 */
package com.labs.nubble.bots.service;

import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import net.rbgrn.opengl.GLWallpaperService;

public abstract class NubbleWallpaperService extends GLWallpaperService
		implements org.anddev.andengine.ui.a_2 {

	protected org.anddev.andengine.c.a_2 engine;

	/**
	 * Builds a synthetic ACTION_DOWN at (x, y) with meta state 0 and passes null as the view, so
	 * the engine's onTouch must not rely on the view.
	 */
	protected void simulateTouch(int x, int y) {
		engine.onTouch(null, MotionEvent.obtain(SystemClock.uptimeMillis(),
				SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
	}

	public void postRunnable(final Runnable pRunnable) {
		this.engine.a(pRunnable);
	}

	protected void applyEngineOptions(final org.anddev.andengine.c.c.a_2 engineOptions) {
	}

	protected void onResize(final int width, final int height) {
	}

	public org.anddev.andengine.c.a_2 getEngine() {
		return this.engine;
	}

	protected void onResumeEngine() {
		this.engine.b();
	}

	protected void onPauseEngine() {
		this.engine.a();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		this.engine = a();
		// Options are applied before the scene is created and handed to the engine.
		this.applyEngineOptions(this.engine.c());
		this.b();
		final org.anddev.andengine.d.c.b scene = this.d();
		this.engine
				.b(scene);
		this.e();
		this.engine.a();
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new NubbleWallpaperEngine(this);
	}

}
