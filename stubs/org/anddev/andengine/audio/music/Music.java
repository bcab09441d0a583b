// Stand-in for AndEngine GLES1 here: a piece of music that keeps whether it is playing; the speaker is a device, so no sound comes out.
package org.anddev.andengine.audio.music;

public class Music {

	private boolean mPlaying;
	private boolean mLooping;

	public void play() { mPlaying = true; }

	public void setLooping(final boolean pLooping) { mLooping = pLooping; }
}
