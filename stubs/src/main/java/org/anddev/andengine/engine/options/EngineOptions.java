// Stand-in for AndEngine's EngineOptions (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

/**
 * The engine's settings. Full screen and orientation are kept by the activities' theme and
 * layout here, so only the camera and the sound switch are used.
 */
public class EngineOptions {
	private final Camera mCamera;
	private boolean mNeedsSound;

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final FillResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mCamera = pCamera;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public boolean needsSound() {
		return this.mNeedsSound;
	}

	public void setNeedsSound(final boolean pNeedsSound) {
		this.mNeedsSound = pNeedsSound;
	}

	public static enum ScreenOrientation {
		PORTRAIT
	}
}
