// Stand-in for AndEngine's IUpdateHandler (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.engine.handler;

/**
 * Something the engine ticks on its update thread with the seconds passed since the last tick.
 */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
