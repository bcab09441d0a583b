// Stand-in for AndEngine GLES1 here: the width to height ratio the render surface keeps.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	private final float mRatio;

	public RatioResolutionPolicy(final float pCameraWidth, final float pCameraHeight) {
		mRatio = pCameraWidth / pCameraHeight;
	}
}
