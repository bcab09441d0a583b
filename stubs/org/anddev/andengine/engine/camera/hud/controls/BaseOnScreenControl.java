// Stand-in for AndEngine GLES1 here: an on-screen stick (a base sprite and a knob) that a finger pushes;
// it reports its value to its listener every timeBetweenUpdates seconds.
package org.anddev.andengine.engine.camera.hud.controls;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public abstract class BaseOnScreenControl extends HUD {

	public interface IOnScreenControlListener {
		void onControlChange(BaseOnScreenControl pBaseOnScreenControl, float pValueX, float pValueY);
	}

	private final Sprite mControlBase;
	private final Sprite mControlKnob;
	private final Camera mCamera;
	/**
	 * A single flag, not AndEngine's active pointer id, so any finger lifting anywhere releases
	 * the control.
	 */
	private boolean mGrabbed;
	protected float mControlValueX;
	protected float mControlValueY;

	public BaseOnScreenControl(final float pX, final float pY, final Camera pCamera, final TextureRegion pControlBaseTextureRegion, final TextureRegion pControlKnobTextureRegion, final float pTimeBetweenUpdatesInSeconds, final IOnScreenControlListener pOnScreenControlListener) {
		mCamera = pCamera;
		mControlBase = new Sprite(pX, pY, pControlBaseTextureRegion);
		mControlKnob = new Sprite(0, 0, pControlKnobTextureRegion);
		attachChild(mControlBase);
		attachChild(mControlKnob);
		refreshControlKnobPosition();
		registerUpdateHandler(new TimerHandler(pTimeBetweenUpdatesInSeconds, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				pOnScreenControlListener.onControlChange(BaseOnScreenControl.this, mControlValueX, mControlValueY);
			}
		}));
	}

	public Sprite getControlBase() { return mControlBase; }

	/** Puts the knob at the control's value: the base's centre, moved by the value times the base's half size. */
	public void refreshControlKnobPosition() {
		final float halfWidth = mControlBase.getWidth() / 2;
		final float halfHeight = mControlBase.getHeight() / 2;
		mControlKnob.setPosition(mControlBase.getX() + halfWidth * (1 + mControlValueX) - mControlKnob.getWidth() / 2,
				mControlBase.getY() + halfHeight * (1 + mControlValueY) - mControlKnob.getHeight() / 2);
	}

	/** Sets the value from the touch's offset from the base's centre, relative to its half size. */
	protected abstract void onUpdateControlValue(float pRelativeX, float pRelativeY);

	/** A finger put down on the base takes the control until it lifts; lifting it sets 0, 0. */
	@Override
	public boolean onSceneTouchEvent(final TouchEvent pTouchEvent) {
		final float halfWidth = mControlBase.getWidth() / 2;
		final float halfHeight = mControlBase.getHeight() / 2;
		final float relativeX = (pTouchEvent.getX() - mControlBase.getX() - halfWidth) / halfWidth;
		final float relativeY = (pTouchEvent.getY() - mControlBase.getY() - halfHeight) / halfHeight;
		switch (pTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				if (Math.abs(relativeX) > 1 || Math.abs(relativeY) > 1) {
					return false;
				}
				mGrabbed = true;
				onUpdateControlValue(relativeX, relativeY);
				break;
			case TouchEvent.ACTION_MOVE:
				if (!mGrabbed) {
					return false;
				}
				onUpdateControlValue(relativeX, relativeY);
				break;
			case TouchEvent.ACTION_UP:
			case TouchEvent.ACTION_CANCEL:
				if (!mGrabbed) {
					return false;
				}
				mGrabbed = false;
				mControlValueX = 0;
				mControlValueY = 0;
				break;
			default:
				return false;
		}
		refreshControlKnobPosition();
		return true;
	}
}
