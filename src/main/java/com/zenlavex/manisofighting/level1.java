/*
 * Runs a two-player, single-screen fighting round on AndEngine. onLoadEngine sizes the camera to
 * the display and derives sprite and button positions, onLoadResources fills texture atlases and
 * loads music and a hit sound, and onLoadScene builds the scene and wires input. Each player moves
 * with an on-screen digital pad and attacks through three image buttons that are tested in one
 * scene touch listener. The detect update handler clamps both fighters every frame, applies
 * contact push-back and redraws both health bars, sharing sel12, millis, millis2, p1_hp and p2_hp
 * with the listeners. A one-second timer counts the round down, and both a knockout and a timeout
 * relaunch this same activity with a "winner" extra, then finish the current one.
 */
package com.zenlavex.manisofighting;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.Toast;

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

/**
 * BaseGameActivity calls onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in that
 * order, so fields set in an earlier step are already in place for the later ones.
 */
public class level1 extends BaseGameActivity {

	// Game
	Camera camera;

	// Ukuran layar (diatur saat load game engine, onLoadEngine)	
	private int CAMERA_WIDTH = 480;
	/**
	 * These are starting values only; onLoadEngine overwrites both with the display size before
	 * anything reads them.
	 */
	private int CAMERA_HEIGHT = 320;

	// Gambar	
	private BitmapTextureAtlas texture;
	private BitmapTextureAtlas texture2;
	/**
	 * Each fighter sheet is cut into a 5 by 5 grid, so the frame indices passed to animate run
	 * from 0 to 24.
	 */
	private TiledTextureRegion tiledPlayer1;
	private TiledTextureRegion tiledPlayer2;
	/**
	 * The health bar sheet is 1 column by 12 rows, and the tile index chooses how much damage is
	 * drawn.
	 */
	private TiledTextureRegion tiledHP1;
	private TiledTextureRegion tiledHP2;

	private BitmapTextureAtlas texturePunch;
	private BitmapTextureAtlas textureKick;
	private BitmapTextureAtlas texturePunch2;
	private BitmapTextureAtlas textureKick2;
	private BitmapTextureAtlas textureSpecial1;
	private BitmapTextureAtlas textureSpecial2;
	private BitmapTextureAtlas textureHP;

	// p1	
	int px1;
	int py1;
	// p2	
	int px2;
	int py2;

	// hp1
	int hpx1;
	int hpy1;

	// hp2
	int hpx2;
	int hpy2;

	// btn punch-kick1
	int kiX1, kiY1;
	/**
	 * These are the top-left corners of the action buttons; the touch listener tests against these
	 * fields, not the sprites' current positions.
	 */
	int kaX1, kaY1;
	int ksX1, ksY1;

	// btn punch-kick2
	int kiX2, kiY2;
	int kaX2, kaY2;
	int ksX2, ksY2;

	/**
	 * During each attack check, the fighter's width is raised by 50 and then restored, which
	 * stretches its collision box.
	 */
	AnimatedSprite spPlayer1;
	AnimatedSprite spPlayer2;
	AnimatedSprite sphp1;
	AnimatedSprite sphp2;

	// Jarak horizontal antara player1 dan player2
	int sel12;

	//Scene
	private Scene scene;

	// Musik dan Suara
	private Music mMusic;
	private Sound soundHit;

	// Parallax Background
	private BitmapTextureAtlas autoParallaxBackgroundTexture;
	private TextureRegion parallaxLayerMid;
	private TextureRegion parallaxLayerFront;

	// Game On Screen Controller	
	private BitmapTextureAtlas onScreenControlTexture;
	private TextureRegion TRBase;
	private TextureRegion TRKnob;
	private DigitalOnScreenControl digitalOnScreenControl;
	private DigitalOnScreenControl digitalOnScreenControl2;

	// Button Action	
	private TextureRegion btnPunch1;
	private TextureRegion btnKick1;
	private TextureRegion btnSpecial1;
	private TextureRegion btnPunch2;
	private TextureRegion btnKick2;
	private TextureRegion btnSpecial2;

	/**
	 * Seconds left in the round. The one-second timer decrements it, so a round lasts 100 ticks.
	 */
	int dec = 100;
	boolean pukul1 = true;
	boolean pukul2 = true;
	/**
	 * Limits player 1's special move to one use per activity instance; it is cleared when the move
	 * fires and nothing here sets it back.
	 */
	boolean force1 = true;

	// Font
	private BitmapTextureAtlas fontTexture;
	private Font font;

	int menit = 0, detik = 0;

	// changeable text
	private ChangeableText elapsedText;

	/**
	 * Counts the hits each player has taken, from 0 to 10, and is also used directly as that
	 * player's health bar tile, so only tiles 0 to 10 are ever shown.
	 */
	int p1_hp = 0, p2_hp = 0;

	/**
	 * These hold the time of player 1's last right press and player 2's last left press, and every
	 * hit check gives priority to whichever is later. Both are read at construction, so they start
	 * equal or with millis2 slightly later.
	 */
	long millis = System.currentTimeMillis(), millis2 = System.currentTimeMillis();
	/**
	 * Keeps a reference to the activity and a tiled region; run only prints a line to standard
	 * output.
	 */
	public class MyThread extends Thread
	{
		public MyThread(level1 activity,TiledTextureRegion tiledPlayer1)
		{
			this.activity=activity;
			this.tiledPlayer1=tiledPlayer1;
		}
		level1 activity;
		TiledTextureRegion tiledPlayer1;
		public void run() {
			System.out.println("MyThread running");
		}
	}

	/**
	 * This per-frame handler clamps the fighters, recomputes sel12, pushes a fighter back on
	 * contact and refreshes both bars. It dereferences the sprites and soundHit, so it can only
	 * run once onLoadScene has created them.
	 */
	IUpdateHandler detect = new IUpdateHandler() {

		@Override
		public void reset() { }

		@Override
		public void onUpdate(float pSecondsElapsed) {

			// Won't allow player to run outside of the view.			
			if (spPlayer1.getX() >= camera.getWidth() - 50) {
				spPlayer1.setPosition(camera.getWidth() - 50, spPlayer1.getY());				
			}
			if (spPlayer1.getY() >= camera.getHeight() - 120) {
				spPlayer1.setPosition(spPlayer1.getX(), camera.getHeight() - 120);				
			}
			if (spPlayer1.getX() <= 50) {				
				spPlayer1.setPosition(50, spPlayer1.getY());				
			}			
			if (spPlayer1.getY() <= 250) {
				spPlayer1.setPosition(spPlayer1.getX(), 250);				
			}

			if (spPlayer2.getX() >= camera.getWidth() - 50) {
				spPlayer2.setPosition(camera.getWidth() - 50, spPlayer2.getY());				
			}
			if (spPlayer2.getY() >= camera.getHeight() - 120) {
				spPlayer2.setPosition(spPlayer2.getX(), camera.getHeight() - 120);				
			}
			if (spPlayer2.getX() <= 50) {				
				spPlayer2.setPosition(50, spPlayer2.getY());				
			}			
			if (spPlayer2.getY() <= 250) {
				spPlayer2.setPosition(spPlayer2.getX(), 250);
			}

			// This is the horizontal gap between the fighters' left edges. It is stored in a field
			// so the touch listener can reuse the last frame's value.
			sel12 = (int) Math.abs(spPlayer1.getX() - spPlayer2.getX());
			// While player 1 holds priority and the sprites overlap within 50 px, player 2 is
			// pushed 10 px right and loops frames 0 to 2. The check repeats every frame, so the
			// push and the hit sound repeat until one condition fails.
			if ((spPlayer1.collidesWith(spPlayer2) && millis > millis2) && sel12 <= 50 ) {
				soundHit.play();
				spPlayer2.setPosition(spPlayer2.getX() + 10, spPlayer2.getY());
				spPlayer2.animate(new long[] { 200, 200, 200 }, 0, 2, true);
			}
			// This is the mirror case: with player 2 holding priority, player 1 is pushed 10 px
			// left and loops frames 9 to 11.
			if ((spPlayer2.collidesWith(spPlayer1) && millis2 > millis) && sel12 <= 50) {				
				soundHit.play();						
				spPlayer1.setPosition(spPlayer1.getX() - 10, spPlayer1.getY());
				spPlayer1.animate(new long[]{200, 200, 200}, 9, 11, true);
			}

			// untuk ngatur animasi health
			// hp player1
			sphp1.animate(0);
			sphp1.stopAnimation(p1_hp);
			// hp player2
			sphp2.animate(0);
			sphp2.stopAnimation(p2_hp);
		}
	};

	@Override
	public Engine onLoadEngine() {
		// The camera and resolution policy use the default display's pixel size, which replaces
		// the 480 by 320 defaults.
		Display display = getWindowManager().getDefaultDisplay();
		CAMERA_WIDTH = display.getWidth();
		CAMERA_HEIGHT = display.getHeight();

		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);		

		// p1
		px1 = CAMERA_WIDTH / 3;
		py1 = CAMERA_HEIGHT / 2;
		// p2
		px2 = CAMERA_WIDTH - (CAMERA_WIDTH / 3);
		py2 = CAMERA_HEIGHT / 2;

		// hp1
		hpx1 = (CAMERA_WIDTH / 8) - 40;
		hpy1 = (CAMERA_HEIGHT / 8) - 90;
		// hp2
		hpx2 = (CAMERA_WIDTH - (CAMERA_WIDTH / 8)) - 130;
		hpy2 = (CAMERA_HEIGHT / 8) - 90;

		// btn punch-kick1
		kiX1 = 140;
		// Every button sits one fifth of the height above the bottom edge, and the x values chain
		// from 140. For 800 by 480 this gives punch 140, kick 290 and special 410 for player 1,
		// and 960, 1110 and 840 for player 2, all at y 384.
		kiY1 = (CAMERA_HEIGHT) - (CAMERA_HEIGHT / 5);
		kaX1 = kiX1 + 150;
		kaY1 = (CAMERA_HEIGHT) - (CAMERA_HEIGHT / 5);
		ksX1 = kaX1 + 120;
		ksY1 = (CAMERA_HEIGHT) - (CAMERA_HEIGHT / 5);

		// btn punch-kick2
		kiX2 = ksX1 + 550;
		kiY2 = (CAMERA_HEIGHT) - (CAMERA_HEIGHT / 5);
		kaX2 = kiX2 + 150;
		kaY2 = (CAMERA_HEIGHT) - (CAMERA_HEIGHT / 5);
		ksX2 = kaX2 - 270;
		ksY2 = (CAMERA_HEIGHT) - (CAMERA_HEIGHT / 5);

		// This builds a full-screen landscape engine; music and sound are enabled here for the
		// managers that onLoadResources passes to MusicFactory and SoundFactory.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, 
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera).setNeedsMusic(true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() {		
		// sfx
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		MusicFactory.setAssetBasePath("sfx/");
		SoundFactory.setAssetBasePath("sfx/");		

		// Each atlas is 512 by 512 and holds one image or sheet at its origin, so every image must
		// fit within that size.
		texture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texture2 = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		texturePunch = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureKick = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureSpecial1 = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureSpecial2 = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureHP = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		texturePunch2 = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureKick2 = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		onScreenControlTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		

		fontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Load Font/Textures into VRAM.
		font = new Font(fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 40, true, Color.RED);
		mEngine.getTextureManager().loadTexture(this.fontTexture);
		mEngine.getFontManager().loadFont(this.font);		

		// Each sheet is split into equal tiles using the given column and row counts.
		tiledPlayer1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(texture, this, "cammysprite.png", 0, 0, 5, 5);
		tiledPlayer2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(texture2, this, "kensprite.png", 0, 0, 5, 5);		
		// Both health bars come from the same image at the same atlas origin, so they share pixels
		// but keep separate region objects.
		tiledHP1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureHP, this, 
				"Health-bar.png", 0, 0, 1, 12);
		tiledHP2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureHP, this, 
				"Health-bar.png", 0, 0, 1, 12);		

		// button action 1 - punch kick
		btnKick1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texturePunch, this, "KickButton.png", 0, 0);
		btnPunch1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureKick, this, "PunchButton.png", 0, 0);
		btnSpecial1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureSpecial1, this, "button-special-move.png", 0, 0);

		// button action 2 - punch kick
		btnKick2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texturePunch2, this, "KickButtonFlip.png", 0, 0);
		btnPunch2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureKick2, this, "PunchButtonFlip.png", 0, 0);
		btnSpecial2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureSpecial2, this, "button-special-move.png", 0, 0);

		// Parallax Background
		autoParallaxBackgroundTexture = new BitmapTextureAtlas(2048, 2048, TextureOptions.DEFAULT);
		parallaxLayerFront = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.autoParallaxBackgroundTexture, this, "parallax_background_layer_front.png", 0, 0);
		parallaxLayerMid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.autoParallaxBackgroundTexture, this, "backabang.png", 0, 188);

		// Game On Screen Controller
		TRBase = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.onScreenControlTexture, this, "onscreen_control_base.png", 0, 0);
		TRKnob = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.onScreenControlTexture, this, "onscreen_control_knob.png", 128, 0);

		// Each atlas is handed to the texture manager together with the shared control or
		// background atlas; a region only renders once its atlas is loaded.
		mEngine.getTextureManager().loadTextures(texture, this.onScreenControlTexture); 
		mEngine.getTextureManager().loadTextures(texture2, this.onScreenControlTexture);
		// Parallax Background
		mEngine.getTextureManager().loadTextures(texture, this.autoParallaxBackgroundTexture);
		mEngine.getTextureManager().loadTextures(texture2, this.autoParallaxBackgroundTexture);
		// Button Action		
		mEngine.getTextureManager().loadTextures(texturePunch, this.onScreenControlTexture);
		mEngine.getTextureManager().loadTextures(textureKick, this.onScreenControlTexture);
		mEngine.getTextureManager().loadTextures(texturePunch2, this.onScreenControlTexture);
		mEngine.getTextureManager().loadTextures(textureKick2, this.onScreenControlTexture);		
		mEngine.getTextureManager().loadTextures(textureSpecial1, this.onScreenControlTexture);
		mEngine.getTextureManager().loadTextures(textureSpecial2, this.onScreenControlTexture);
		mEngine.getTextureManager().loadTextures(textureHP, this.onScreenControlTexture);
		mEngine.getTextureManager().loadTextures(textureHP, this.onScreenControlTexture);

		// Path ke file ogg dan wav dari dalam folder "assets/"
		try {
			// The music loops and is started in onLoadComplete. If loading throws IOException, the
			// exception is caught and ignored, and the field keeps its null default.
			this.mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "1.ogg");
			this.mMusic.setLooping(true);			
		} catch (final IOException e) {}

		try {
			// The hit sound is loaded the same way; it plays on every landed hit and on every
			// frame of contact push-back.
			this.soundHit = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "punch.wav");
		} catch (final IOException e) {
		}		
	}

	@Override
	public Scene onLoadScene() {		
		scene = new Scene();		
		// The background clears to black and scrolls at 5 units per second. The front layer's
		// factor of -10 moves it twice as fast as the mid layer at -5.
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);

		// Each layer is anchored to the bottom edge by placing it at the camera height minus its
		// own height.
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5,
				new Sprite(0, CAMERA_HEIGHT - this.parallaxLayerMid.getHeight(), this.parallaxLayerMid)));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-10,
				new Sprite(0, CAMERA_HEIGHT - this.parallaxLayerFront.getHeight(), this.parallaxLayerFront)));

		scene.setBackground(autoParallaxBackground);		

		// Both fighters start on looping idle frames 20 to 22 and are drawn at double size; player
		// 1 is mirrored horizontally and player 2 is not.
		spPlayer1 = new AnimatedSprite(px1, py1, this.tiledPlayer1);
		spPlayer1.animate(new long[] { 200, 200, 200 }, 20, 22, true);		
		spPlayer1.setFlippedHorizontal(true);		
		spPlayer1.setScale(2);
		scene.attachChild(spPlayer1);		

		spPlayer2 = new AnimatedSprite(px2, py2, this.tiledPlayer2);
		spPlayer2.animate(new long[] { 200, 200, 200 }, 20, 22, true);
		spPlayer2.setScale(2);
		spPlayer2.setFlippedHorizontal(false);		
		scene.attachChild(spPlayer2);

		// health (hp)
		sphp1 = new AnimatedSprite(hpx1, hpy1, this.tiledHP1);
		sphp1.setScale(1.5f);
		scene.attachChild(sphp1);

		sphp2 = new AnimatedSprite(hpx2, hpy2, this.tiledHP2);
		sphp2.setScale(1.5f);
		scene.attachChild(sphp2);
		//================================================================================
		// Handle physics
		final PhysicsHandler physicsHandler01 = new PhysicsHandler(spPlayer1);
		spPlayer1.registerUpdateHandler(physicsHandler01);
		final PhysicsHandler physicsHandler02 = new PhysicsHandler(spPlayer2);
		spPlayer2.registerUpdateHandler(physicsHandler02);

		//================================================================================
		//================================================================================
		// Control directional - player 1
		digitalOnScreenControl = new DigitalOnScreenControl(0, CAMERA_HEIGHT - TRBase.getHeight(), camera, TRBase, TRKnob, 0.1f, new BaseOnScreenControl.IOnScreenControlListener() {

			@Override
			public void onControlChange(
					BaseOnScreenControl pBaseOnScreenControl, float pValueX,
					float pValueY) {
				physicsHandler01.setVelocity(pValueX * 250, pValueY * 250);

				// Horizontal input is tested before vertical, so one animation is picked per
				// change: left plays 0 to 2, right 2 to 4, up 4 to 6 and down 6 to 8, each played
				// once at 200 ms per frame.
				if (pValueX == -1) {
					Log.v("Playr1", "Kiri");
					spPlayer1.animate(new long[] { 200, 200, 200 }, 0, 2, false);
				} else if (pValueX == 1) {
					Log.v("Playr1", "kanan");
					// A right press stamps millis, which gives player 1 hit priority until player
					// 2 next presses left.
					millis = System.currentTimeMillis();
					spPlayer1.animate(new long[] { 200, 200, 200 }, 2, 4, false);
				} else if (pValueY == -1) {					
					Log.v("Playr1", "Atas");
					spPlayer1.animate(new long[] { 200, 200, 200 }, 4, 6, false);
				} else if (pValueY == 1) {
					Log.v("Playr1", "Bawah");
					spPlayer1.animate(new long[] { 200, 200, 200 }, 6, 8, false);
				} 
			}
		});
		// Standard alpha blending lets the transparent pixels of the pad base show the scene
		// behind it.
		digitalOnScreenControl.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		digitalOnScreenControl.refreshControlKnobPosition();
		scene.setChildScene(digitalOnScreenControl);		
		scene.attachChild(digitalOnScreenControl);

		//================================================================================
		// Control directional - player 2
		digitalOnScreenControl2 = new DigitalOnScreenControl(CAMERA_WIDTH - TRBase.getWidth(), CAMERA_HEIGHT - TRBase.getHeight(), camera, TRBase, TRKnob, 0.1f, new BaseOnScreenControl.IOnScreenControlListener() {

			@Override
			public void onControlChange(BaseOnScreenControl pBaseOnScreenControl, float pValueX, float pValueY) {
				physicsHandler02.setVelocity(pValueX * 250, pValueY * 250);

				// Player 2's left and right frame ranges are swapped relative to player 1's.
				if (pValueX == -1) {
					Log.v("Playr2", "Kiri");
					// A left press stamps millis2, which hands hit priority to player 2.
					millis2 = System.currentTimeMillis();
					spPlayer2.animate(new long[]{200, 200, 200}, 2, 4, false);
				} 
				else if (pValueX == 1) {
					Log.v("Playr2", "kanan");
					spPlayer2.animate(new long[] { 200, 200, 200 }, 0, 2, false);
				} 
				else if (pValueY == -1) {
					Log.v("Playr2", "Atas");
					spPlayer2.animate(new long[]{200, 200, 200}, 4, 6, false);
				} 
				else if (pValueY == 1) {
					Log.v("Playr2", "Bawah");
					spPlayer2.animate(new long[]{200, 200, 200}, 6, 8, false);
				}
			}
		});
		digitalOnScreenControl2.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);		
		digitalOnScreenControl2.refreshControlKnobPosition();
		HUD hud = new HUD();
		hud.setChildScene(digitalOnScreenControl2);		
		camera.setHUD(hud);
		scene.attachChild(digitalOnScreenControl2);		

		//================================================================================
		// Add button action
		// player 1
		final Sprite btnKi1 = new Sprite(kiX1, kiY1, btnPunch1);
		scene.attachChild(btnKi1);
		final Sprite btnKa1 = new Sprite(kaX1, kaY1, btnKick1);
		scene.attachChild(btnKa1);
		final Sprite btnSpc1 = new Sprite(ksX1, ksY1, this.btnSpecial1);
		scene.attachChild(btnSpc1);

		// player 2
		final Sprite btnKi2 = new Sprite(kiX2, kiY2, btnPunch2);
		scene.attachChild(btnKi2);
		final Sprite btnKa2 = new Sprite(kaX2, kaY2, btnKick2);
		scene.attachChild(btnKa2);		
		final Sprite btnSpc2 = new Sprite(ksX2, ksY2, this.btnSpecial2);
		scene.attachChild(btnSpc2);

		// One listener handles all six attack buttons. Player 1's three tests form one if-else
		// chain and player 2's form another, so a single touch can trigger one move from each side
		// if their areas overlap.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				// Only a finger-down event counts, and nothing runs while the activity is closing,
				// so holding or sliding a touch does not repeat an attack.
				if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN || isFinishing()) return false;
				int facePosX = (int) pSceneTouchEvent.getX();
				int facePosY = (int) pSceneTouchEvent.getY();

				// punch-kick player 1
				// tombol punch button 1
				if (facePosX < kiX1 + btnKi1.getWidth() && facePosX > kiX1 - btnKi1.getWidth() &&  
						facePosY < kiY1 + btnKi1.getHeight() && facePosY > kiY1 - btnKi1.getHeight())	{ // ketika tombol punch disentuh							
					Toast.makeText(level1.this,"Kiri1!",Toast.LENGTH_SHORT).show();
					spPlayer1.animate(new long[]{200,200,200},9,11,false);
					// Widening player 1 by 50 px stretches its collision box for this check, and
					// the width is restored below. A hit needs contact, player 1's priority, and a
					// gap of at most 100 px from the last frame.
					spPlayer1.setWidth(spPlayer1.getWidth() + 50);
					if(spPlayer1.collidesWith(spPlayer2) && (millis > millis2) && sel12 <= 100) {
						// A hit taken below 10 adds one point of damage; once the count is 10, the
						// next landed hit relaunches this activity with Player1 as winner, so
						// eleven hits are needed. finish() only requests closing, so the sound and
						// push below still run.
						if(p2_hp < 10){
							p2_hp += 1;
						}else{
							Intent i = new Intent(level1.this, level1.class);							
							i.putExtra("winner", "Player1");
							startActivity(i);
							finish();
						}
						soundHit.play();						
						spPlayer2.setPosition(spPlayer2.getX() + 10, spPlayer2.getY());
						spPlayer2.animate(new long[]{300, 300, 300}, 18, 20, false);
					}					
					spPlayer1.setWidth(spPlayer1.getWidth() - 50);
				} // end of if
				// tombol kick button 1
				else if (facePosX < kaX1 + btnKa1.getWidth() && facePosX > kaX1 - btnKa1.getWidth() &&  
						facePosY < kaY1 + btnKa1.getHeight() && facePosY > kaY1 - btnKa1.getHeight()) { // ketika tombol kick disentuh
					Toast.makeText(level1.this,"Kanan1!", Toast.LENGTH_SHORT).show();
					spPlayer1.animate(new long[] {200, 200, 200}, 12, 14, false);
					spPlayer1.setWidth(spPlayer1.getWidth() + 50);
					if (spPlayer1.collidesWith(spPlayer2) && (millis > millis2) && sel12 <= 100) {
						if(p2_hp < 10){
							p2_hp += 1;
						}else{
							Intent i = new Intent(level1.this, level1.class);							
							i.putExtra("winner", "Player1");
							startActivity(i);
							finish();
						}
						soundHit.play();						
						spPlayer2.setPosition(spPlayer2.getX() + 10, spPlayer2.getY());
						spPlayer2.animate(new long[] { 200, 200, 200 }, 15, 17, false);
					}
					spPlayer1.setWidth(spPlayer1.getWidth() - 50);
				} // end of else if
				// tombol spc.1
				else if (facePosX < ksX1 + btnSpc1.getWidth() && facePosX > ksX1 - btnSpc1.getWidth() &&  
						facePosY < ksY1 + btnSpc1.getHeight() && facePosY > ksY1 - btnSpc1.getHeight() && force1) { // ketika tombol special disentuh
					// Clearing force1 first makes the special a one-shot, and moving the button to
					// (1000, 1000) only affects where it is drawn. Player 1 is then placed 10 px
					// right of player 2 and sel12 is recomputed to 10, so the distance check
					// passes and only contact and priority decide the hit.
					force1 = false;
					Toast.makeText(level1.this, "Special1!", Toast.LENGTH_SHORT).show();
					btnSpc1.setPosition(1000, 1000);
					spPlayer1.setPosition(spPlayer2.getX() + 10, spPlayer2.getY());
					sel12 = (int) Math.abs(spPlayer1.getX() - spPlayer2.getX());
					spPlayer1.animate(new long[] {200, 200, 200}, 9, 11, false);
					spPlayer1.setWidth(spPlayer1.getWidth() + 50);
					if (spPlayer1.collidesWith(spPlayer2) && (millis > millis2) && sel12 <= 100) {
						if(p2_hp < 10){
							p2_hp += 1;
						}else{
							Intent i = new Intent(level1.this, level1.class);							
							i.putExtra("winner", "Player1");
							startActivity(i);
							finish();
						}
						soundHit.play();						
						spPlayer2.setPosition(spPlayer2.getX() + 10, spPlayer2.getY());
						spPlayer2.animate(new long[]{300, 300, 300}, 18, 20, false);
					}					
					spPlayer1.setWidth(spPlayer1.getWidth() - 50);

				} // end of else if

				// punch-kick player 2
				if (facePosX < kiX2 + btnKi2.getWidth() && facePosX > kiX2 - btnKi2.getWidth() &&  
						facePosY < kiY2 + btnKi2.getHeight() && facePosY > kiY2 - btnKi2.getHeight())	{ // ketika tombol punch disentuh							
					Toast.makeText(level1.this,"Kir2i!", Toast.LENGTH_SHORT).show();						
					spPlayer2.animate(new long[] { 200, 200, 200 }, 9, 11, false);
					spPlayer2.setWidth(spPlayer2.getWidth() + 50);
					// This mirrors player 1's punch: it needs player 2's priority and adds to
					// p1_hp, and the pushed player 1 moves 10 px right with frames 18 to 20.
					if (spPlayer2.collidesWith(spPlayer1) && (millis2 > millis) && sel12 <= 100) {
						if(p1_hp < 10){
							p1_hp += 1;
						}else{
							Intent i = new Intent(level1.this, level1.class);							
							i.putExtra("winner", "Player2");
							startActivity(i);
							finish();
						}
						soundHit.play();						
						spPlayer1.setPosition(spPlayer1.getX() + 10, spPlayer1.getY());
						spPlayer1.animate(new long[]{300, 300, 300}, 18, 20, false);
					}
					spPlayer2.setWidth(spPlayer2.getWidth() - 50);
				} // end of if
				// tombol kick button 2
				else if (facePosX < kaX2 + btnKa2.getWidth() && facePosX > kaX2 - btnKa2.getWidth() &&  
						facePosY < kaY2 + btnKa2.getHeight() && facePosY > kaY2 - btnKa2.getHeight()) { // ketika tombol kick disentuh
					Toast.makeText(level1.this,"Kanan2!", Toast.LENGTH_SHORT).show();
					spPlayer2.animate(new long[] {200, 200, 200}, 12, 14, false);
					spPlayer2.setWidth(spPlayer2.getWidth() + 50);
					if (spPlayer2.collidesWith(spPlayer1) && (millis2 > millis) && sel12 <= 100) {
						if(p1_hp < 10){
							p1_hp += 1;
						}else{
							Intent i = new Intent(level1.this, level1.class);							
							i.putExtra("winner", "Player2");
							startActivity(i);
							finish();
						}
						soundHit.play();						
						spPlayer1.setPosition(spPlayer1.getX() + 10, spPlayer1.getY());
						spPlayer1.animate(new long[] { 200, 200, 200 }, 15, 17, false);
					}
					spPlayer2.setWidth(spPlayer2.getWidth() - 50);
				} // end of else if
				// tombol spc.2
				else if (facePosX < ksX2 + btnSpc2.getWidth() && facePosX > ksX2 - btnSpc2.getWidth() &&  
						facePosY < ksY2 + btnSpc2.getHeight() && facePosY > ksY2 - btnSpc2.getHeight()) { // ketika tombol special disentuh
					Toast.makeText(level1.this, "Special2!", Toast.LENGTH_SHORT).show();
					// Player 2's special reuses kick frames 12 to 14 and the kick's checks, with
					// no one-use flag and no repositioning.
					spPlayer2.animate(new long[]{200, 200, 200}, 12, 14, false);
					spPlayer2.setWidth(spPlayer2.getWidth() + 50);
					if (spPlayer2.collidesWith(spPlayer1) && (millis2 > millis) && sel12 <= 100) {
						if(p1_hp < 10){
							p1_hp += 1;
						}else{
							Intent i = new Intent(level1.this, level1.class);							
							i.putExtra("winner", "Player2");
							startActivity(i);
							finish();
						}
						soundHit.play();						
						spPlayer1.setPosition(spPlayer1.getX() + 10, spPlayer1.getY());
						spPlayer1.animate(new long[] {200, 200, 200}, 15, 17, false);
					}					
					spPlayer2.setWidth(spPlayer2.getWidth() - 50);
				}// end of else if

				// Returning false leaves the touch event unconsumed, so other handlers such as the
				// pads still see it.
				return false;
			}
		}); // end of setOnSceneTouchListener		

		//Enable Touch para Control dan Action
		scene.setTouchAreaBindingEnabled(true);

		//vs Handler
		scene.registerUpdateHandler(detect);		

		// Add timer untuk game		
		elapsedText = new ChangeableText(500, 15, this.font, "Level-1:", 200);
		// The text has room for 200 characters and shows "Level-1:" until the first tick replaces
		// it.
		scene.attachChild(elapsedText);		
		// This fires once per second; after the first tick the label reads "Level-1 Time: 99". The
		// isFinishing guard stops later ticks from launching further activities while this one
		// closes.
		scene.registerUpdateHandler(new TimerHandler(1, true, new ITimerCallback() { 
			public void onTimePassed(TimerHandler pTimerHandler) {
				dec--;
				elapsedText.setText("Level-1 Time: "  + dec);				
				if(dec <= 0 && !isFinishing()){					
					Intent i = new Intent(level1.this, level1.class);
					// The winner is the player who took fewer hits, and a tie goes to Player1. For
					// example, with p1_hp 4 and p2_hp 2, Player2 wins.
					String ply = "Player1";
					if(p1_hp > p2_hp) ply = "Player2";
					i.putExtra("winner", ply);
					startActivity(i);
					finish();					
				}
			}
		}));	

		// This draws a line across the full width at half the height plus player 1's unscaled
		// sprite height.
		Line line = new Line(0, (CAMERA_HEIGHT / 2) + spPlayer1.getHeight(), CAMERA_WIDTH, 
				(CAMERA_HEIGHT / 2) + spPlayer1.getHeight());
		line.setColor(255, 255, 255);
		scene.attachChild(line);		

		return scene;
	} // end of onLoadScene

	/**
	 * Called once the scene is in place; it starts the looping music loaded in onLoadResources.
	 */
	public void onLoadComplete() {
		this.mMusic.play();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes this activity and reports the key as handled; any other key goes to the
		// superclass.
		boolean processed = true;
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{	
			finish();
		}
		else {
			processed = super.onKeyDown(keyCode, event);
		}
		return processed;
	}
}
