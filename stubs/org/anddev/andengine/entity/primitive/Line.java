// Stand-in for AndEngine GLES1 here: a line from (x1, y1) to (x2, y2); drawing it is the renderer's.
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.Entity;

public class Line extends Entity {

	private final float mX2;
	private final float mY2;

	public Line(final float pX1, final float pY1, final float pX2, final float pY2) {
		super(pX1, pY1);
		mX2 = pX2;
		mY2 = pY2;
	}
}
