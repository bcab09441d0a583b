// Stand-in for AndEngine GLES1 here: what a TimerHandler calls back.
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
