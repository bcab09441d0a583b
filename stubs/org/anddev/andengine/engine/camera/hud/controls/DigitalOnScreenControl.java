// Stand-in for AndEngine GLES1 here: an on-screen stick whose value is -1, 0 or 1 on the axis the finger is pushed furthest along.
package org.anddev.andengine.engine.camera.hud.controls;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class DigitalOnScreenControl extends BaseOnScreenControl {

	public DigitalOnScreenControl(final float pX, final float pY, final Camera pCamera, final TextureRegion pControlBaseTextureRegion, final TextureRegion pControlKnobTextureRegion, final float pTimeBetweenUpdatesInSeconds, final IOnScreenControlListener pOnScreenControlListener) {
		super(pX, pY, pCamera, pControlBaseTextureRegion, pControlKnobTextureRegion, pTimeBetweenUpdatesInSeconds, pOnScreenControlListener);
	}

	@Override
	protected void onUpdateControlValue(final float pRelativeX, final float pRelativeY) {
		if (Math.abs(pRelativeX) >= Math.abs(pRelativeY)) {
			mControlValueX = Math.signum(pRelativeX);
			mControlValueY = 0;
		} else {
			mControlValueX = 0;
			mControlValueY = Math.signum(pRelativeY);
		}
	}
}
