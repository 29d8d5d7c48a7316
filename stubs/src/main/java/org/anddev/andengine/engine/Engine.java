// Stand-in for AndEngine's Engine (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.engine;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Runs the game without drawing it. While started, its own update thread ticks about every 16 ms
 * with the real seconds passed: first the runnables queued by runOnUpdateThread, then the update
 * handlers, then the current scene with its entities' modifiers.
 */
public class Engine {
	private static final long TICK_MILLISECONDS = 16;

	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager;

	private final Object mUpdateLock = new Object();
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private volatile Scene mScene;
	private volatile Thread mUpdateThread;

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
		this.mSoundManager = pEngineOptions.needsSound() ? new SoundManager() : null;
	}

	public synchronized void start() {
		if (this.mUpdateThread != null) {
			return;
		}
		this.mUpdateThread = new Thread(new Runnable() {
			@Override
			public void run() {
				Engine.this.runUpdateLoop();
			}
		}, "UpdateThread");
		this.mUpdateThread.setDaemon(true);
		this.mUpdateThread.start();
	}

	public synchronized void stop() {
		// The update thread sees this at its next tick and ends.
		this.mUpdateThread = null;
	}

	private void runUpdateLoop() {
		long lastTick = System.nanoTime();
		while (true) {
			try {
				Thread.sleep(TICK_MILLISECONDS);
			} catch (final InterruptedException e) {
				return;
			}
			if (this.mUpdateThread != Thread.currentThread()) {
				return;
			}
			final long now = System.nanoTime();
			this.onUpdate((now - lastTick) / 1000000000f);
			lastTick = now;
		}
	}

	private void onUpdate(final float pSecondsElapsed) {
		synchronized (this.mUpdateLock) {
			final List<Runnable> runnables;
			synchronized (this.mUpdateThreadRunnables) {
				runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
				this.mUpdateThreadRunnables.clear();
			}
			for (final Runnable runnable : runnables) {
				runnable.run();
			}
			for (final IUpdateHandler updateHandler : this.mUpdateHandlers) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
			final Scene scene = this.mScene;
			if (scene != null) {
				scene.onUpdate(pSecondsElapsed);
			}
		}
	}

	/** Queues the runnable for the update thread's next tick. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (this.mUpdateThreadRunnables) {
			this.mUpdateThreadRunnables.add(pRunnable);
		}
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	/** @throws IllegalStateException unless the engine options asked for sound. */
	public SoundManager getSoundManager() {
		if (this.mSoundManager == null) {
			throw new IllegalStateException("Sound is off: call EngineOptions.setNeedsSound(true)");
		}
		return this.mSoundManager;
	}
}
