// Stand-in for AndEngine GLES1 here: a rectangle the size of its texture region, scaled about its centre; drawing it is the renderer's.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity {

	private float mWidth;
	private float mHeight;
	private float mScale = 1;
	private boolean mFlippedHorizontal;
	private int mSourceBlendFunction;
	private int mDestinationBlendFunction;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
	}

	protected Sprite(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() { return mWidth; }

	public float getHeight() { return mHeight; }

	public void setWidth(final float pWidth) { mWidth = pWidth; }

	public void setScale(final float pScale) { mScale = pScale; }

	public void setFlippedHorizontal(final boolean pFlippedHorizontal) { mFlippedHorizontal = pFlippedHorizontal; }

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		mSourceBlendFunction = pSourceBlendFunction;
		mDestinationBlendFunction = pDestinationBlendFunction;
	}

	/** True when the two scaled boxes overlap. */
	public boolean collidesWith(final Sprite pOther) {
		// Compares axis-aligned boxes only, while AndEngine also applies rotation and parent
		// transforms.
		return left() < pOther.right() && pOther.left() < right() && top() < pOther.bottom() && pOther.top() < bottom();
	}

	private float left() { return mX + mWidth * (1 - mScale) / 2; }

	private float right() { return left() + mWidth * mScale; }

	private float top() { return mY + mHeight * (1 - mScale) / 2; }

	private float bottom() { return top() + mHeight * mScale; }
}
