// Stand-in for AndEngine's IEaseFunction (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.util.modifier.ease;

/**
 * Maps the time passed in a modifier to how far its values have moved, from 0 to 1.
 */
public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
