// Stand-in for AndEngine GLES1 here: something the engine updates every frame.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
