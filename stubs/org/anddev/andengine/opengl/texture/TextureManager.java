// Stand-in for AndEngine GLES1 here: holds the textures loaded for the renderer.
package org.anddev.andengine.opengl.texture;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {

	private final Set<BitmapTextureAtlas> mTexturesLoaded = new LinkedHashSet<BitmapTextureAtlas>();

	public boolean loadTexture(final BitmapTextureAtlas pTexture) {
		return mTexturesLoaded.add(pTexture);
	}

	public void loadTextures(final BitmapTextureAtlas... pTextures) {
		mTexturesLoaded.addAll(Arrays.asList(pTextures));
	}
}
