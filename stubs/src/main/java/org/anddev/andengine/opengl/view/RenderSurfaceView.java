// Stand-in for AndEngine's RenderSurfaceView (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * The view the game is shown in; it draws nothing. Its touches go, on the UI thread, to the
 * engine's current scene, with the point mapped from view pixels to camera units: the camera is
 * stretched over the whole view.
 */
public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine) {
		this.mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		final int action = pEvent.getActionMasked();
		if (action != TouchEvent.ACTION_DOWN && action != TouchEvent.ACTION_MOVE && action != TouchEvent.ACTION_UP && action != TouchEvent.ACTION_CANCEL) {
			return true;
		}
		final Scene scene = this.mEngine.getScene();
		if (scene != null) {
			final Camera camera = this.mEngine.getCamera();
			final float x = pEvent.getX() * camera.getWidth() / this.getWidth();
			final float y = pEvent.getY() * camera.getHeight() / this.getHeight();
			scene.onSceneTouchEvent(new TouchEvent(action, x, y));
		}
		return true;
	}
}
