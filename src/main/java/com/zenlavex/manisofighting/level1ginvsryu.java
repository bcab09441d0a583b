/*
 * One timed round of a two-player fighting game on one device, built on AndEngine's activity
 * lifecycle. onLoadEngine sizes the camera to the display and derives every spawn, health-bar and
 * button position from it. onLoadResources fills texture atlases and loads font, music and hit
 * sound. onLoadScene wires two digital pads that drive player velocity, a scene touch listener
 * that resolves punches, kicks and one-shot specials, a per-frame handler that clamps players to
 * the arena and pushes them apart on contact, and a one-second countdown. Who may land a hit is
 * decided by the shared millis/millis2 timestamps, and the round ends by starting level2ginvsryu
 * with a "winner" extra.
 */
package com.zenlavex.manisofighting;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;

import java.io.IOException;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.camera.hud.controls.BaseOnScreenControl;
import org.anddev.andengine.engine.camera.hud.controls.DigitalOnScreenControl;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class level1ginvsryu extends BaseGameActivity {

	/* Variabel Musik */
	private Music mMusic;
	private Sound soundHit;

	/* Variabel Kamera */
	Camera camera;
	/**
	 * Placeholder size only; onLoadEngine overwrites both with the display size before anything is
	 * placed.
	 */
	private int CAMERA_WIDTH = 480;
	private int CAMERA_HEIGHT = 320;

	/* Variabel untuk player 1 */
	AnimatedSprite spPlayer1;
	private TiledTextureRegion tiledPlayer1;
	private BitmapTextureAtlas texture;
	/**
	 * Spawn point for player 1, one third across and half way down; for an 800x480 display this
	 * gives (266, 240).
	 */
	int px1;
	int py1;

	/* Variabel untuk player 2 */
	AnimatedSprite spPlayer2;
	private TiledTextureRegion tiledPlayer2;
	private BitmapTextureAtlas texture2;
	/**
	 * Player 2 spawns mirrored, at width minus a third, e.g. 800 - 266 = 534.
	 */
	int px2;
	int py2;

	/* Variabel untuk button */
	private TextureRegion btnKick1;
	private TextureRegion btnKick2;
	private TextureRegion btnPunch1;
	private TextureRegion btnPunch2;
	private TextureRegion btnSpecial1;
	private TextureRegion btnSpecial2;
	private BitmapTextureAtlas texturePunch;
	private BitmapTextureAtlas textureKick;
	private BitmapTextureAtlas texturePunch2;
	private BitmapTextureAtlas textureKick2;
	private BitmapTextureAtlas textureSpecial1;
	private BitmapTextureAtlas textureSpecial2;

	/**
	 * Top-left corners of player 1's three attack buttons, read both when the sprites are built
	 * and when touches are hit-tested, so moving a sprite means changing these values.
	 */
	int kiX1;
	int kiY1;
	int kaX1;
	int kaY1;
	int ksX1;
	int ksY1;

	/**
	 * Player 2's buttons use fixed x values (850, 1000, 700), unlike the height-relative y values.
	 */
	int kiX2;
	int kiY2;
	int kaX2;
	int kaY2;
	int ksX2;
	int ksY2;

	/* Variabel untuk Virtual Button */
	private DigitalOnScreenControl digitalOnScreenControl;
	private DigitalOnScreenControl digitalOnScreenControl2;
	private BitmapTextureAtlas onScreenControlTexture;
	private TextureRegion TRBase;
	private TextureRegion TRKnob;

	/* Variabel untuk background */
	private BitmapTextureAtlas autoParallaxBackgroundTexture;
	private TextureRegion parallaxLayerFront;
	private TextureRegion parallaxLayerMid;

	/* Variabel untuk Player HP */
	private BitmapTextureAtlas textureHP;
	private TiledTextureRegion tiledHP1;
	private TiledTextureRegion tiledHP2;
	AnimatedSprite sphp1;
	AnimatedSprite sphp2;

	/* Variabel untuk Timer */
	private ChangeableText elapsedText;
	private Font font;
	private Scene scene;
	private BitmapTextureAtlas fontTexture;
	/**
	 * Seconds left in the round; the timer lowers it by one per second, starting at 100.
	 */
	int dec = 100;
	boolean pukul1 = true;
	boolean pukul2 = true;
	/**
	 * Each special move may be used once per round; the flag is cleared on first use.
	 */
	boolean force1 = true;
	boolean force2 = true;
	/**
	 * Horizontal distance in pixels between the two players, refreshed every frame by detect and
	 * by player 1's special; attacks need it at most 100, contact pushes at most 50.
	 */
	int sel12;
	int menit = 0;
	int detik = 0;

	int hpx1;
	int hpy1;

	int hpx2;
	int hpy2;

	/**
	 * Hits taken by each player, 0 to 10; it is also the health-bar frame shown, and a hit landing
	 * when the value is already 10 ends the round.
	 */
	int p1_hp = 0;
	int p2_hp = 0;

	/**
	 * Time of player 1's last rightward move; player 1 can only hit while this is later than
	 * millis2, which stamps player 2's last leftward move.
	 */
	long millis = System.currentTimeMillis();
	long millis2 = System.currentTimeMillis();

	@Override
	public Engine onLoadEngine() {
		// Uses the full display size, so all derived positions scale with the device; example for
		// 480 px height: kiY1 = 480 - 96 = 384.
		Display display = getWindowManager().getDefaultDisplay();
		CAMERA_WIDTH = display.getWidth();
		CAMERA_HEIGHT = display.getHeight();
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		px1 = CAMERA_WIDTH / 3;
		py1 = CAMERA_HEIGHT / 2;

		px2 = CAMERA_WIDTH - (CAMERA_WIDTH / 3);
		py2 = CAMERA_HEIGHT / 2;

		// Health bars sit near the top corners; the -90 offset can give a negative y, e.g. 480/8 -
		// 90 = -30.
		hpx1 = (CAMERA_WIDTH / 8) - 40;
		hpy1 = (CAMERA_HEIGHT / 8) - 90;

		hpx2 = (CAMERA_WIDTH - (CAMERA_WIDTH / 8)) - 130;
		hpy2 = (CAMERA_HEIGHT / 8) - 90;

		kiX1 = 140;
		kiY1 = CAMERA_HEIGHT - (CAMERA_HEIGHT / 5);
		kaX1 = kiX1 + 150;
		kaY1 = CAMERA_HEIGHT - (CAMERA_HEIGHT / 5);
		ksX1 = kaX1 + 120;
		ksY1 = CAMERA_HEIGHT - (CAMERA_HEIGHT / 5);

		kiX2 = 850;
		kiY2 = CAMERA_HEIGHT - (CAMERA_HEIGHT / 5);
		kaX2 = kiX2 + 150;
		kaY2 = CAMERA_HEIGHT - (CAMERA_HEIGHT / 5);
		ksX2 = kaX2 - 300;
		ksY2 = CAMERA_HEIGHT - (CAMERA_HEIGHT / 5);

		// Fullscreen landscape engine; the ratio policy keeps the display's aspect, and music and
		// sound must be enabled here for the factories used in onLoadResources.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), camera).setNeedsMusic(
				true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() {
		// Base paths must be set before any createFromAsset call, because those calls resolve file
		// names against them.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		/* Panggil Musik dan suara */
		MusicFactory.setAssetBasePath("sfx/");
		SoundFactory.setAssetBasePath("sfx/");
		/* Texture Atlas utk setiap komponen */
		texture = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texture2 = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texturePunch = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureKick = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureSpecial1 = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureSpecial2 = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureHP = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texturePunch2 = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureKick2 = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		onScreenControlTexture = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.fontTexture = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Font glyphs are drawn into fontTexture, so both the atlas and the font must be
		// registered with their managers before text is rendered.
		this.font = new Font(this.fontTexture,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 40, true,
				Color.RED);
		this.mEngine.getTextureManager().loadTexture(this.fontTexture);
		this.mEngine.getFontManager().loadFont(this.font);

		/* Set asset untuk setiap komponen */
		tiledPlayer1 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(texture, this, "jinsprite.png", 0, 0, 5,
						5);
		tiledPlayer2 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(texture2, this, "guysprite.png", 0, 0, 5,
						5);
		// One column of 12 frames; the frame index shown equals the hits taken, so frames 0 to 10
		// are used.
		tiledHP1 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(textureHP, this, "Health-bar.png", 0, 0,
						1, 12);
		// A second region on the same atlas image, so each bar can show its own frame
		// independently.
		tiledHP2 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(textureHP, this, "Health-bar.png", 0, 0,
						1, 12);
		btnKick1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				texturePunch, this, "KickButton.png", 0, 0);
		btnPunch1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				textureKick, this, "PunchButton.png", 0, 0);
		btnSpecial1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				textureSpecial1, this, "specialmovebutton.png", 0, 0);
		btnKick2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				textureKick2, this, "KickButtonFlip.png", 0, 0);
		btnPunch2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				texturePunch2, this, "PunchButtonFlip.png", 0, 0);
		btnSpecial2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				textureSpecial2, this, "specialmovebutton.png", 0, 0);

		// parallax background
		this.autoParallaxBackgroundTexture = new BitmapTextureAtlas(2048, 2048,
				TextureOptions.DEFAULT);
		this.parallaxLayerFront = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.autoParallaxBackgroundTexture, this,
						"parallax_background_layer_front.png", 0, 0);
		// The mid layer is placed at row 188 of the shared 2048 atlas, below the front layer at
		// row 0.
		this.parallaxLayerMid = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.autoParallaxBackgroundTexture, this,
						"backabang.png", 0, 188);

		// tombol digital
		this.TRBase = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.onScreenControlTexture, this,
				"onscreen_control_base.png", 0, 0);
		// The knob sits at x 128, beside the base, inside the same 256-pixel atlas.
		this.TRKnob = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.onScreenControlTexture, this,
				"onscreen_control_knob.png", 128, 0);

		/* Load komponen setelah variabel dengan asset */
		this.mEngine.getTextureManager().loadTextures(this.texture,
				this.onScreenControlTexture);
		this.mEngine.getTextureManager().loadTextures(this.texture2,
				this.onScreenControlTexture);

		this.mEngine.getTextureManager().loadTextures(this.texture,
				this.autoParallaxBackgroundTexture);
		this.mEngine.getTextureManager().loadTextures(this.texture2,
				this.autoParallaxBackgroundTexture);
		this.mEngine.getTextureManager().loadTextures(this.texturePunch,
				this.onScreenControlTexture);
		this.mEngine.getTextureManager().loadTextures(this.textureKick,
				this.onScreenControlTexture);
		this.mEngine.getTextureManager().loadTextures(this.texturePunch2,
				this.onScreenControlTexture);
		this.mEngine.getTextureManager().loadTextures(this.textureKick2,
				this.onScreenControlTexture);
		this.mEngine.getTextureManager().loadTextures(this.textureSpecial1,
				this.onScreenControlTexture);
		this.mEngine.getTextureManager().loadTextures(this.textureSpecial2,
				this.onScreenControlTexture);
		this.mEngine.getTextureManager().loadTextures(this.textureHP,
				this.onScreenControlTexture);
		this.mEngine.getTextureManager().loadTextures(this.textureHP,
				this.onScreenControlTexture);

		// On IOException the error is swallowed and mMusic stays null; onLoadComplete calls play
		// on it.
		try {
			this.mMusic = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "1.ogg");
			this.mMusic.setLooping(true);
		} catch (final IOException e) {
		}

		// On IOException soundHit stays null, and every hit path calls soundHit.play.
		try {
			this.soundHit = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "punch.wav");
		} catch (IOException e) {

		}
	}

	@Override
	public Scene onLoadScene() {
		scene = new Scene();

		// Black background whose layers scroll on their own; with factors -5 and -10 the front
		// layer moves twice as fast as the mid layer.
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(
				0, 0, 0, 5);
		autoParallaxBackground
				.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5.0f, new Sprite(0,
						CAMERA_HEIGHT - this.parallaxLayerMid.getHeight(),
						this.parallaxLayerMid)));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-10.0f,
				new Sprite(0, CAMERA_HEIGHT
						- this.parallaxLayerFront.getHeight(),
						this.parallaxLayerFront)));
		scene.setBackground(autoParallaxBackground);

		spPlayer1 = new AnimatedSprite(px1, py1, tiledPlayer1);
		// Idle loop on frames 20 to 22, 200 ms each; the flip makes player 1 face player 2 on the
		// right.
		spPlayer1.animate(new long[] { 200, 200, 200 }, 20, 22, true);
		spPlayer1.setFlippedHorizontal(true);
		spPlayer1.setScale(2);
		scene.attachChild(spPlayer1);

		spPlayer2 = new AnimatedSprite(px2, py2, tiledPlayer2);
		spPlayer2.animate(new long[] { 200, 200, 200 }, 20, 22, true);
		spPlayer2.setScale(2);
		spPlayer2.setFlippedHorizontal(false);
		scene.attachChild(spPlayer2);

		sphp1 = new AnimatedSprite(hpx1, hpy1, tiledHP1);
		sphp1.setScale(1.5f);
		scene.attachChild(sphp1);

		sphp2 = new AnimatedSprite(hpx2, hpy2, tiledHP2);
		sphp2.setScale(1.5f);
		scene.attachChild(sphp2);

		// The physics handler moves the sprite by its velocity on every update, so the pads only
		// need to set velocity.
		final PhysicsHandler physicsHandler01 = new PhysicsHandler(spPlayer1);
		spPlayer1.registerUpdateHandler(physicsHandler01);

		final PhysicsHandler physicsHandler02 = new PhysicsHandler(spPlayer2);
		spPlayer2.registerUpdateHandler(physicsHandler02);

		// Bottom-left pad for player 1; it reports each axis as -1, 0 or 1.
		this.digitalOnScreenControl = new DigitalOnScreenControl(0,
				CAMERA_HEIGHT - this.TRBase.getHeight(), this.camera,
				this.TRBase, this.TRKnob, 0.1f,
				new BaseOnScreenControl.IOnScreenControlListener() {
					@Override
					public void onControlChange(
							final BaseOnScreenControl pBaseOnScreenControl,
							final float pValueX, final float pValueY) {
						// Velocity is pad value times 250 px per second, and 0 when released,
						// which stops the player.
						physicsHandler01.setVelocity(pValueX * 250,
								pValueY * 250);
						// X is tested before y, so a diagonal always plays the horizontal
						// animation.
						if (pValueX == -1) {
							Log.v("Playr1", "Kiri");
							spPlayer1.animate(new long[] { 200, 200, 200 }, 0,
									2, false);
						} else if (pValueX == 1) {
							Log.v("Playr1", "kanan");
							// Only a rightward move, toward player 2's side, stamps millis and so
							// gives player 1 the right to hit.
							millis = System.currentTimeMillis();
							spPlayer1.animate(new long[] { 200, 200, 200 }, 2,
									4, false);
						} else if (pValueY == -1) {
							Log.v("Playr1", "Atas");
							spPlayer1.animate(new long[] { 200, 200, 200 }, 4,
									6, false);
						} else if (pValueY == 1) {
							Log.v("Playr1", "Bawah");
							spPlayer1.animate(new long[] { 200, 200, 200 }, 6,
									8, false);
						}
					}
				});

		this.digitalOnScreenControl.getControlBase().setBlendFunction(
				GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.digitalOnScreenControl.refreshControlKnobPosition();
		// Player 1's pad becomes the scene's child scene, while player 2's pad becomes the HUD's
		// child scene below, so each has its own input path.
		scene.setChildScene(this.digitalOnScreenControl);
		scene.attachChild(digitalOnScreenControl);

		// Bottom-right pad for player 2, placed by subtracting the base size from the camera size.
		this.digitalOnScreenControl2 = new DigitalOnScreenControl(
				CAMERA_WIDTH - this.TRBase.getWidth(), CAMERA_HEIGHT
						- this.TRBase.getHeight(), this.camera, this.TRBase,
				this.TRKnob, 0.1f, new BaseOnScreenControl.IOnScreenControlListener() {
					@Override
					public void onControlChange(
							final BaseOnScreenControl pBaseOnScreenControl,
							final float pValueX, final float pValueY) {

						physicsHandler02.setVelocity(pValueX * 250,
								pValueY * 250);
						if (pValueX == -1) {
							Log.v("Playr2", "Kiri");
							// Mirror of player 1: a leftward move stamps millis2, giving player 2
							// the right to hit.
							millis2 = System.currentTimeMillis();
							spPlayer2.animate(new long[] { 200, 200, 200 }, 2,
									4, false);
						} else if (pValueX == 1) {
							Log.v("Playr2", "kanan");
							spPlayer2.animate(new long[] { 200, 200, 200 }, 0,
									2, false);
						} else if (pValueY == -1) {
							Log.v("Playr2", "Atas");
							spPlayer2.animate(new long[] { 200, 200, 200 }, 4,
									6, false);
						} else if (pValueY == 1) {
							Log.v("Playr2", "Bawah");
							spPlayer2.animate(new long[] { 200, 200, 200 }, 6,
									8, false);
						}
					}
				});

		this.digitalOnScreenControl2.getControlBase().setBlendFunction(
				GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.digitalOnScreenControl2.refreshControlKnobPosition();
		final HUD hud = new HUD();

		hud.setChildScene(digitalOnScreenControl2);
		camera.setHUD(hud);
		scene.attachChild(digitalOnScreenControl2);

		// The buttons are plain sprites with no touch areas; presses are found by coordinate tests
		// in the scene touch listener.
		final Sprite btnKi1 = new Sprite(kiX1, kiY1, this.btnPunch1);
		scene.attachChild(btnKi1);
		final Sprite btnKa1 = new Sprite(kaX1, kaY1, this.btnKick1);
		scene.attachChild(btnKa1);
		final Sprite btnSpc1 = new Sprite(ksX1, ksY1, this.btnSpecial1);
		scene.attachChild(btnSpc1);

		final Sprite btnKi2 = new Sprite(kiX2, kiY2, this.btnKick2);
		scene.attachChild(btnKi2);
		final Sprite btnKa2 = new Sprite(kaX2, kaY2, this.btnPunch2);
		scene.attachChild(btnKa2);
		final Sprite btnSpc2 = new Sprite(ksX2, ksY2, this.btnSpecial2);
		scene.attachChild(btnSpc2);

		// set touch pad
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				// Reacts only to the first touch-down and stops once finish has been called, so a
				// finished round cannot start the next level again; returning false leaves the
				// event unconsumed.
				if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN || isFinishing()) return false;
				// attack reach: sprite is widened temporarily while checking collision
				final float FACE_WIDTH = 50f;
				final int facePosX = (int) pSceneTouchEvent.getX();
				final int facePosY = (int) pSceneTouchEvent.getY();
				// A touch counts when it lies within one button width and height on either side of
				// the button's top-left corner; with a 100 px wide button at kiX1 = 140, x must
				// lie between 40 and 240.
				if (facePosX < kiX1 + btnKi1.getWidth() && facePosX > kiX1 - btnKi1.getWidth()
						&& facePosY < kiY1 + btnKi1.getHeight() && facePosY > kiY1 - btnKi1.getHeight()) {
					spPlayer1.animate(new long[] { 200, 200, 200 }, 9, 11, false);
					// The widening must be undone below, whether or not the hit lands, or reach
					// would grow with every press.
					spPlayer1.setWidth(spPlayer1.getWidth() + FACE_WIDTH);
					// A hit needs overlap after widening, player 1's rightward move being the more
					// recent one, and sel12 as last set by detect being at most 100.
					if (spPlayer1.collidesWith(spPlayer2) && millis > millis2 && sel12 <= 100) {
						// The eleventh hit starts the next level instead of counting; sound and
						// knockback still run in that same touch.
						if (p2_hp < 10) {
							p2_hp++;
						} else {
							Intent i = new Intent(level1ginvsryu.this, level2ginvsryu.class);
							i.putExtra("winner", "Player1");
							startActivity(i);
							finish();
						}
						soundHit.play();
						// Knockback pushes player 2 ten pixels right, and detect clamps the result
						// next frame.
						spPlayer2.setPosition(spPlayer2.getX() + 10, spPlayer2.getY());
						spPlayer2.animate(new long[] { 300, 300, 300 }, 18, 20, false);
					}
					spPlayer1.setWidth(spPlayer1.getWidth() - FACE_WIDTH);
				} else if (facePosX < kaX1 + btnKa1.getWidth() && facePosX > kaX1 - btnKa1.getWidth()
						&& facePosY < kaY1 + btnKa1.getHeight()
						&& facePosY > kaY1 - btnKa1.getHeight()) {
					spPlayer1.animate(new long[] { 200, 200, 200 }, 12, 14, false);
					spPlayer1.setWidth(spPlayer1.getWidth() + FACE_WIDTH);
					if (spPlayer1.collidesWith(spPlayer2) && millis > millis2 && sel12 <= 100) {
						if (p2_hp < 10) {
							p2_hp++;
						} else {
							Intent i = new Intent(level1ginvsryu.this, level2ginvsryu.class);
							i.putExtra("winner", "Player1");
							startActivity(i);
							finish();
						}
						soundHit.play();
						spPlayer2.setPosition(spPlayer2.getX() + 10, spPlayer2.getY());
						spPlayer2.animate(new long[] { 200, 200, 200 }, 15, 17, false);
					}
					spPlayer1.setWidth(spPlayer1.getWidth() - FACE_WIDTH);
				} else if (facePosX < ksX1 + btnSpc1.getWidth() && facePosX > ksX1 - btnSpc1.getWidth()
						&& facePosY < ksY1 + btnSpc1.getHeight()
						&& facePosY > ksY1 - btnSpc1.getHeight()) {
					// The button is hidden and detached so the special cannot be pressed again
					// this round.
					if (force1) {
						force1 = false;
						btnSpc1.setVisible(false);
						btnSpc1.detachSelf();
						Log.v("aaaa", "move");
						// Teleports player 1 ten pixels right of player 2, so the recomputed sel12
						// is 10 and only overlap and move order still gate the hit.
						spPlayer1.setPosition(spPlayer2.getX() + 10, spPlayer2.getY());
						sel12 = (int) Math.abs(spPlayer1.getX() - spPlayer2.getX());
						spPlayer1.animate(new long[] { 200, 200, 200 }, 9, 11, false);
						spPlayer1.setWidth(spPlayer1.getWidth() + FACE_WIDTH);
						if (spPlayer1.collidesWith(spPlayer2) && millis > millis2 && sel12 <= 100) {
							if (p2_hp < 10) {
								p2_hp++;
							} else {
								Intent i = new Intent(level1ginvsryu.this, level2ginvsryu.class);
								i.putExtra("winner", "Player1");
								startActivity(i);
								finish();
							}
							soundHit.play();
							spPlayer2.setPosition(spPlayer2.getX() + 10, spPlayer2.getY());
							spPlayer2.animate(new long[] { 300, 300, 300 }, 18, 20, false);
						}
						spPlayer1.setWidth(spPlayer1.getWidth() - FACE_WIDTH);
					}
				}
				// Player 2's checks form a separate if chain, so one touch can trigger at most one
				// action per player; the left edge is shifted 150 px right, e.g. with a 100 px
				// button at 850 the zone runs from 900 to 950.
				if (facePosX < kiX2 + btnKi2.getWidth()
						&& facePosX > (kiX2 - btnKi2.getWidth()) + 150
						&& facePosY < kiY2 + btnKi2.getHeight()
						&& facePosY > kiY2 - btnKi2.getHeight()) {
					spPlayer2.animate(new long[] { 200, 200, 200 }, 12, 14, false);
					spPlayer2.setWidth(spPlayer2.getWidth() + FACE_WIDTH);
					// Player 2 hits only while its leftward move is later than player 1's
					// rightward move.
					if (spPlayer2.collidesWith(spPlayer1) && millis2 > millis && sel12 <= 100) {
						if (p1_hp < 10) {
							p1_hp++;
						} else {
							Intent i = new Intent(level1ginvsryu.this, level2ginvsryu.class);
							i.putExtra("winner", "Player2");
							startActivity(i);
							finish();
						}
						soundHit.play();
						// Knockback sends player 1 ten pixels left, away from player 2.
						spPlayer1.setPosition(spPlayer1.getX() - 10, spPlayer1.getY());
						spPlayer1.animate(new long[] { 300, 300, 300 }, 15, 17, false);
					}
					spPlayer2.setWidth(spPlayer2.getWidth() - FACE_WIDTH);
				} else if (facePosX < kaX2 + btnKa2.getWidth() && facePosX > kaX2 - btnKa2.getWidth()
						&& facePosY < kaY2 + btnKa2.getHeight()
						&& facePosY > kaY2 - btnKa2.getHeight()) {
					spPlayer2.animate(new long[] { 200, 200, 200 }, 9, 11, false);
					spPlayer2.setWidth(spPlayer2.getWidth() + FACE_WIDTH);
					if (spPlayer2.collidesWith(spPlayer1) && millis2 > millis && sel12 <= 100) {
						if (p1_hp < 10) {
							p1_hp++;
						} else {
							Intent i = new Intent(level1ginvsryu.this, level2ginvsryu.class);
							i.putExtra("winner", "Player2");
							startActivity(i);
							finish();
						}
						soundHit.play();
						spPlayer1.setPosition(spPlayer1.getX() - 10, spPlayer1.getY());
						spPlayer1.animate(new long[] { 200, 200, 200 }, 18, 20, false);
					}
					spPlayer2.setWidth(spPlayer2.getWidth() - FACE_WIDTH);
				} else if (facePosX < ksX2 + btnSpc2.getWidth() && facePosX > ksX2 - btnSpc2.getWidth()
						&& facePosY < ksY2 + btnSpc2.getHeight()
						&& facePosY > ksY2 - btnSpc2.getHeight()) {
					if (force2) {
						force2 = false;
						btnSpc2.setVisible(false);
						btnSpc2.detachSelf();
						Log.v("aaaa", "move");
						// The button is also moved to (1000, 1000) after detaching, keeping its
						// stored position away from the play area.
						btnSpc2.setPosition(1000f, 1000f);
						// Unlike player 1's special, there is no teleport, so the hit still needs
						// the players to overlap and sel12 to be at most 100.
						spPlayer2.animate(new long[] { 200, 200, 200 }, 12, 14, false);
						spPlayer2.setWidth(spPlayer2.getWidth() + FACE_WIDTH);
						if (spPlayer2.collidesWith(spPlayer1) && millis2 > millis && sel12 <= 100) {
							if (p1_hp < 10) {
								p1_hp++;
							} else {
								Intent i = new Intent(level1ginvsryu.this, level2ginvsryu.class);
								i.putExtra("winner", "Player2");
								startActivity(i);
								finish();
							}
							soundHit.play();
							// The special knocks player 1 500 px left; detect then clamps x back
							// to at least 50.
							spPlayer1.setPosition(spPlayer1.getX() - 500, spPlayer1.getY());
							spPlayer1.animate(new long[] { 200, 200, 200 }, 15, 17, false);
						}
						spPlayer2.setWidth(spPlayer2.getWidth() - FACE_WIDTH);
					}
				}
				return false;
			}
		});
		scene.setTouchAreaBindingEnabled(true);
		scene.registerUpdateHandler(detect);
		// The buffer holds up to 200 characters, enough for the "Level-1 Time: " text plus the
		// number.
		this.elapsedText = new ChangeableText(500, 15,
				this.font, "Level-1:", 200);
		scene.attachChild(this.elapsedText);
		
		// Repeats every second until the activity finishes.
		scene.registerUpdateHandler(new TimerHandler(1f, true,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						dec--;
						elapsedText.setText("Level-1 Time: " + dec);
						// At zero, whoever took fewer hits wins: more hits on player 1 gives
						// "Player2", and a tie gives "Player1"; isFinishing stops repeat launches
						// while teardown is pending.
						if (dec <= 0 && !isFinishing()) {
							Intent i = new Intent(level1ginvsryu.this, level2ginvsryu.class);
							String ply = "Player1";
							if(p1_hp > p2_hp)
								ply = "Player2";
							i.putExtra("winner", ply);
							startActivity(i);
							finish();
						}
					}

				}));
		// Horizontal line across the full width, one player-sprite height below the screen middle.
		final Line line = new Line(0, (CAMERA_HEIGHT / 2)
				+ spPlayer1.getHeight(), CAMERA_WIDTH, (CAMERA_HEIGHT / 2)
				+ spPlayer1.getHeight());
		line.setColor(255, 255, 255);
		scene.attachChild(line);
		return scene;
	}

	/**
	 * Runs every frame: keeps both players in the arena, pushes them apart on close contact and
	 * syncs the health bars.
	 */
	IUpdateHandler detect = new IUpdateHandler() {

		@Override
		public void reset() {
		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			// x is held in [50, width - 50] and y in [250, height - 120]; on a 480 px tall display
			// y stays between 250 and 360. The upper clamps run first, so if the screen is under
			// 370 px tall y always ends at 250.
			if (spPlayer1.getX() >= camera.getWidth() - 50)
				spPlayer1.setPosition(camera.getWidth() - 50,
						spPlayer1.getY());
			if (spPlayer1.getY() >= camera.getHeight() - 120)
				spPlayer1.setPosition(spPlayer1.getX(),
						camera.getHeight() - 120);
			if (spPlayer1.getX() <= 50)
				spPlayer1.setPosition(50, spPlayer1.getY());
			if (spPlayer1.getY() <= 250)
				spPlayer1.setPosition(spPlayer1.getX(), 250);

			if (spPlayer2.getX() >= camera.getWidth() - 50)
				spPlayer2.setPosition(camera.getWidth() - 50,
						spPlayer2.getY());
			if (spPlayer2.getY() >= camera.getHeight() - 120)
				spPlayer2.setPosition(spPlayer2.getX(),
						camera.getHeight() - 120);
			if (spPlayer2.getX() <= 50)
				spPlayer2.setPosition(50, spPlayer2.getY());
			if (spPlayer2.getY() <= 250)
				spPlayer2.setPosition(spPlayer2.getX(), 250);

			// sel12 is refreshed here before the touch listener reads it on a later touch.
			sel12 = (int) Math.abs(spPlayer1.getX() - spPlayer2.getX());
			// Contact at 50 px or less pushes the player who moved toward the other less recently
			// by 10 px on every frame the overlap lasts.
			if (spPlayer1.collidesWith(spPlayer2) && millis > millis2 && sel12 <= 50) {
				soundHit.play();
				spPlayer2.setPosition(spPlayer2.getX() + 10,
						spPlayer2.getY());
				spPlayer2
						.animate(new long[] { 200, 200, 200 }, 0, 2, true);
			}
			if (spPlayer2.collidesWith(spPlayer1) && millis2 > millis && sel12 <= 50) {
				soundHit.play();
				spPlayer1.setPosition(spPlayer1.getX() - 10,
						spPlayer1.getY());
				spPlayer1
						.animate(new long[] { 200, 200, 200 }, 9, 11, true);
			}
			// animate(0) and then stopAnimation(frame) freezes each bar on the frame equal to its
			// player's hits taken.
			sphp1.animate(0);
			sphp1.stopAnimation(p1_hp);
			sphp2.animate(0);
			sphp2.stopAnimation(p2_hp);
		}

	};

	@Override
	public void onLoadComplete() {
		// Music starts only after the engine has finished loading resources and the scene.
		this.mMusic.play();
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// Back ends this activity and consumes the key; other keys go to the default handling.
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	/**
	 * A thread that stores the activity and a tiled region; run only prints one line and reads
	 * neither.
	 */
	public class MyThread extends Thread {
		level1ginvsryu activity;
		TiledTextureRegion tiledPlayer1;

		public MyThread(level1ginvsryu activity, TiledTextureRegion tiledPlayer1) {
			this.activity = activity;
			this.tiledPlayer1 = tiledPlayer1;
		}

		@Override
		public void run() {
			System.out.println("MyThread running");
		}
	}
}
