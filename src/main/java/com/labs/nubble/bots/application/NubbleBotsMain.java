/*
 * Live wallpaper service that builds an AndEngine scene of themed sprites moved by a shared vortex
 * system. b() initializes the theme manager and loads the textures that d() needs. d() then
 * creates the sprites and background and registers a timer whose AdvanceHandler steps the vortex
 * system. Each sprite's VortexPositionUpdater copies its position back from that system, and
 * touches set the running value of sprites near the touch. ThemeManager calls loadTextures, d and
 * attachScene again when preferences change.
 */
package com.labs.nubble.bots.application;

import android.content.res.Configuration;
import android.util.Log;

import com.labs.nubble.bots.model.NubbleVortex;
import com.labs.nubble.bots.model.VortexSystem;
import com.labs.nubble.bots.model.VortexSystem_RK;
import com.labs.nubble.bots.service.NubbleWallpaperService;
import com.labs.nubble.bots.theme.ThemeManager;
import com.labs.nubble.bots.ui.entity.BackgroundSprite;
import com.labs.nubble.bots.ui.entity.ScreenTracker;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.c.d;
import org.anddev.andengine.f.e;

public class NubbleBotsMain extends NubbleWallpaperService implements d {
	private org.anddev.andengine.opengl.c.c.b centerTexture;
	private org.anddev.andengine.opengl.c.a.a.a.c particleRegion;
	private org.anddev.andengine.opengl.c.c.b nubbleTexture;

	private org.anddev.andengine.opengl.c.c.b backgroundTexture;
	VortexSystem vortexSystem;
	int vortexCount = 0;
	ThemeManager themeManager;

	public NubbleBotsMain() {
		super();
		// new CrashHandler captures the current default handler before this call replaces it, so
		// crashes still reach the previous handler.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
	}

	private void initVortices(b scene) {
		new a.a.a.b.a.a_2(0.1, 0.1);
		new a.a.a.b.a.b(0.1, 0.1);
		// Each call makes a new system, so a rebuilt scene does not keep the previous sprites'
		// vortices.
		this.vortexSystem = new VortexSystem_RK();

		for (int i = 0; i < themeManager.getNubbleCount(); i++) {
			NubbleVortex vortex = this.createVortex(scene, i);
			scene.attachChild(vortex);
		}

	}

	public NubbleVortex createVortex(b scene, int i) {

		float size = e.a(0.5f, 4.0f);
		// Bounds come from nubbleTexture.b() times size: with 32 and 2 the values passed are 32
		// and 384; y does the same with c() and 800.
		float x = e.a(0 + nubbleTexture.b() * size / 2, 480
				- nubbleTexture.b() * size - nubbleTexture.b() * size / 2);
		float y = e.a(0 + nubbleTexture.c() * size / 2, 800
				- nubbleTexture.c() * size - size * nubbleTexture.c() / 2);
		NubbleVortex vortex = null;

		// Index 0 sits at 240,400 with centerTexture and no extra scale; the others use x, y and a
		// scale in [0.4, 1.0). Math.round(Math.random() * 5) gives 0 to 5, with 0 and 5 half as
		// likely as the rest.
		if (i == 0)
			vortex = new NubbleVortex(240, 400, centerTexture.m(),
					(int) Math.round(Math.random() * 5), scene, this, i);
		else {
			vortex = new NubbleVortex(x, y, nubbleTexture.m(),
					(int) Math.round(Math.random() * 5), scene, this, i);
			vortex.setScale((float) (0.6f * Math.random()) + 0.4f);
		}
		this.vortexSystem.addVortex(vortex);

		if (themeManager.isNubblesTheme())
			vortex.setAlpha((float) (1 * Math.random()));

		vortex.registerUpdateHandler(new VortexPositionUpdater(vortex,
				vortexSystem));
		vortexCount++;

		return vortex;

	}

	@Override
	public org.anddev.andengine.c.a_2 a() {
		org.anddev.andengine.c.a.a_2 camera = new org.anddev.andengine.c.a.a_2(
				0, 0, 480, 800);
		org.anddev.andengine.c.c.a_2 options = new org.anddev.andengine.c.c.a_2(
				true, org.anddev.andengine.c.c.b.PORTRAIT,
				new org.anddev.andengine.c.c.a.c(480, 800), camera);
		options.a().a(true);
		options.b().b();
		return new org.anddev.andengine.c.a_2(options);
	}

	public void attachScene(b scene) {
		this.engine.b(scene);
	}

	@Override
	public boolean a(b scene, org.anddev.andengine.e.a.a_2 touchEvent) {
		float x = touchEvent.b();
		float y = touchEvent.c();
		// A sprite within 90 on both axes (a square, not a circle) gets 10 and all others get 0: a
		// touch at 100,100 gives 10 to a sprite at 180,150 and 0 to one at 200,100.
		for (NubbleVortex vortex : this.vortexSystem.getAllVortexes()) {
			if (Math.abs(vortex.getX() - x) < 90
					&& Math.abs(vortex.getY() - y) < 90)
				vortex.setRunning(10);
			else
				vortex.setRunning(0);
		}
		return false;
	}

	@Override
	public void e() {
	}

	@Override
	public void b() {

		themeManager = ThemeManager.getInstance();
		themeManager.initialize(this);
		ScreenTracker.track("");
		loadTextures();

	}

	public void loadTextures() {

		nubbleTexture = themeManager.loadCurrentIcon(this, getEngine().h());

		centerTexture = themeManager.loadCurrentMotherIcon(this, getEngine()
				.h());

		particleRegion = themeManager.createTextureRegion(128, 128, getEngine().h());

		backgroundTexture = themeManager.loadBackgroundTexture(this, getEngine().h());

	}

	@Override
	public b d() {
		b scene = new b();
		scene.a(true);

		scene.a(this);

		initVortices(scene);
		BackgroundSprite spriteBg = new BackgroundSprite(0, 0,
				backgroundTexture);

		scene.a(new org.anddev.andengine.d.c.a.e(spriteBg));

		scene.registerUpdateHandler(new org.anddev.andengine.c.b.c.b(0.1f,
				true, new AdvanceHandler(this)));

		return scene;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d("Main", "CREATING");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		themeManager.dispose();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}
}
