// Stand-in for AndEngine GLES1 here: a text whose string can change (up to its maximum length, which the renderer keeps room for); drawing it is the renderer's.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Entity {

	private final Font mFont;
	private final int mCharactersMaximum;
	private String mText;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pCharactersMaximum) {
		super(pX, pY);
		mFont = pFont;
		mCharactersMaximum = pCharactersMaximum;
		mText = pText;
	}

	public void setText(final String pText) {
		mText = pText;
	}
}
