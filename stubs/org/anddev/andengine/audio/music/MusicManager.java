// Stand-in for AndEngine GLES1 here: holds the music the factory made.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {

	private final List<Music> mMusics = new ArrayList<Music>();

	void add(final Music pMusic) { mMusics.add(pMusic); }
}
