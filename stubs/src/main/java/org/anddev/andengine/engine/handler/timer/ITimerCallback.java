// Stand-in for AndEngine's ITimerCallback (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
