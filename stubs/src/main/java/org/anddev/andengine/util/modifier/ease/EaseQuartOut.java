// Stand-in for AndEngine's EaseQuartOut (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.util.modifier.ease;

/**
 * Fast start, slow end: 1 - (1 - t)^4.
 */
public class EaseQuartOut implements IEaseFunction {
	private static EaseQuartOut INSTANCE;

	private EaseQuartOut() {
	}

	public static synchronized EaseQuartOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseQuartOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float rest = 1 - pSecondsElapsed / pDuration;
		return 1 - rest * rest * rest * rest;
	}
}
