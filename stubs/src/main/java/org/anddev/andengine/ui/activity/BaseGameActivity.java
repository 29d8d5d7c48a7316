// Stand-in for AndEngine's BaseGameActivity (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

/**
 * An activity that runs a game on an engine. onCreate asks for the engine, then sets the content
 * view. The first onResume loads the resources and the scene (which is shown), tells that loading
 * is complete, then starts the engine; every later onResume starts it again. onPause stops it.
 */
public abstract class BaseGameActivity extends Activity {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameLoaded;

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = this.onLoadEngine();
		this.onSetContentView();
	}

	/** Shows the render view alone; the game's activity lays out its own. */
	protected void onSetContentView() {
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);
		this.setContentView(this.mRenderSurfaceView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!this.mGameLoaded) {
			this.onLoadResources();
			final Scene scene = this.onLoadScene();
			this.mEngine.setScene(scene);
			this.onLoadComplete();
			this.mGameLoaded = true;
		}
		this.mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mEngine.stop();
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public SoundManager getSoundManager() {
		return this.mEngine.getSoundManager();
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mEngine.runOnUpdateThread(pRunnable);
	}
}
