// Stand-in for AndEngine GLES1 here: the scene that a camera lays over the game scene.
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
