// Stand-in for AndEngine GLES1 here: a background colour and its layers; drawing them is the renderer's.
package org.anddev.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.sprite.Sprite;

public class ParallaxBackground {

	public static class ParallaxEntity {
		final float mParallaxFactor;
		final Sprite mSprite;

		public ParallaxEntity(final float pParallaxFactor, final Sprite pSprite) {
			mParallaxFactor = pParallaxFactor;
			mSprite = pSprite;
		}
	}

	private final float mRed, mGreen, mBlue;
	private final List<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}
}
