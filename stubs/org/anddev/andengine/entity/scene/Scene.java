// Stand-in for AndEngine GLES1 here: the root of what the engine updates, with a child scene and a touch listener.
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private Scene mChildScene;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private ParallaxBackground mBackground;
	private boolean mTouchAreaBindingEnabled;

	public Scene() {
		super(0, 0);
	}

	public void setChildScene(final Scene pChildScene) { mChildScene = pChildScene; }

	public void setBackground(final ParallaxBackground pBackground) { mBackground = pBackground; }

	public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }

	/**
	 * Never read here; AndEngine sends a bound touch's moves to its first area.
	 */
	public void setTouchAreaBindingEnabled(final boolean pEnabled) { mTouchAreaBindingEnabled = pEnabled; }

	/** A child scene that is also attached somewhere is updated there, so each entity runs once a frame. */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (mChildScene != null && mChildScene.getParent() == null) {
			mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	/** The child scene gets the touch first; what it does not take goes to the listener. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (mChildScene != null && mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
			return true;
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
