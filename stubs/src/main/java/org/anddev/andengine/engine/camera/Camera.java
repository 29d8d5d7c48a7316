// Stand-in for AndEngine's Camera (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.engine.camera;

/**
 * The part of the scene that the render view shows, in scene units.
 */
public class Camera {
	private final float mWidth;
	private final float mHeight;

	/**
	 * pX and pY are dropped here; AndEngine's Camera keeps them as its left and top edges.
	 */
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}
}
