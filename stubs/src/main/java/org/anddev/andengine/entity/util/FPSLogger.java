// Stand-in for AndEngine's FPSLogger (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.entity.util;

import android.util.Log;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/**
 * Logs the engine's ticks per second every five seconds.
 */
public class FPSLogger implements IUpdateHandler {
	private static final float LOG_INTERVAL = 5;

	private float mSecondsPassed;
	private int mFrames;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mFrames++;
		this.mSecondsPassed += pSecondsElapsed;
		if (this.mSecondsPassed >= LOG_INTERVAL) {
			Log.d("AndEngine", "FPS: " + this.mFrames / this.mSecondsPassed);
			this.mFrames = 0;
			this.mSecondsPassed = 0;
		}
	}
}
