// Stand-in for AndEngine GLES1 here: a sprite one tile in size that steps through its tiles as the engine's time passes.
package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {

	private final int mTileCount;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mLastTileIndex;
	private boolean mLoop;
	private long mAnimationProgress;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight());
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	/** Runs every tile, each for the same time, over and over. */
	public void animate(final long pFrameDurationEach) {
		final long[] durations = new long[mTileCount];
		Arrays.fill(durations, pFrameDurationEach);
		animate(durations, 0, mTileCount - 1, true);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mLastTileIndex = pLastTileIndex;
		mLoop = pLoop;
		mCurrentTileIndex = pFirstTileIndex;
		mAnimationProgress = 0;
		mAnimationRunning = true;
	}

	public void stopAnimation(final int pTileIndex) {
		mAnimationRunning = false;
		mCurrentTileIndex = pTileIndex;
	}

	/** Moves on at most one tile an update, once the current tile's time is up. */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		mAnimationProgress += (long) (pSecondsElapsed * 1000);
		final long duration = mFrameDurations[mCurrentTileIndex - mFirstTileIndex];
		if (mAnimationProgress < duration) {
			return;
		}
		mAnimationProgress -= duration;
		if (mCurrentTileIndex < mLastTileIndex) {
			mCurrentTileIndex++;
		} else if (mLoop) {
			mCurrentTileIndex = mFirstTileIndex;
		} else {
			mAnimationRunning = false;
		}
	}
}
