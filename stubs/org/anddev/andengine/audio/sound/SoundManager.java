// Stand-in for AndEngine GLES1 here: holds the sounds the factory made.
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {

	private final List<Sound> mSounds = new ArrayList<Sound>();

	void add(final Sound pSound) { mSounds.add(pSound); }
}
