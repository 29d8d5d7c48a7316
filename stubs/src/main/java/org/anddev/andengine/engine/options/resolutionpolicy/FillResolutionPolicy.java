// Stand-in for AndEngine's FillResolutionPolicy (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * The render view takes the size its layout gives it and the camera is stretched over all of it
 * (see RenderSurfaceView's touch mapping).
 */
public class FillResolutionPolicy {
}
