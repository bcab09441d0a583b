// Stand-in for AndEngine GLES1 here: the visible rectangle and its HUD.
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.engine.camera.hud.HUD;

/**
 * Unlike AndEngine's, exposes only width, height and HUD, not position.
 */
public class Camera {

	private final float mX;
	private final float mY;
	private final float mWidth;
	private final float mHeight;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() { return mWidth; }

	public float getHeight() { return mHeight; }

	public HUD getHUD() { return mHUD; }

	public void setHUD(final HUD pHUD) { mHUD = pHUD; }
}
