// Stand-in for AndEngine GLES1 here: a sound effect that keeps whether it has been played; the speaker is a device, so no sound comes out.
package org.anddev.andengine.audio.sound;

public class Sound {

	private boolean mPlaying;

	public void play() { mPlaying = true; }
}
