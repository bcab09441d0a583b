/*
 * Runs one round of a two-player fighting match on one Android screen with AndEngine, then starts
 * the level2ryuvsgin activity with the result in an Intent extra named "winner". The engine calls
 * onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in that order. Layout that depends
 * on the screen is computed first. Textures, font, music and the hit sound are loaded next. The
 * scene then wires two on-screen pads, six attack buttons, a per-frame update handler and a
 * one-second countdown. Both fighters share state through fields: millis and millis2 decide who
 * may land a hit, sel12 holds their horizontal gap, and p1_hp and p2_hp count hits taken and pick
 * the health-bar frames. The next level starts on the eleventh landed hit against one fighter, or
 * when the countdown reaches zero.
 */
package com.zenlavex.manisofighting;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.opengl.GLES11;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;

import java.io.IOException;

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
 * The fields below hold sprites, layout coordinates and round state; most coordinates are filled
 * in by onLoadEngine once the display size is known.
 */
public class level1ryuvsgin extends BaseGameActivity{

	private Scene scene;
	private Music mMusic;
	private Sound soundHit;
	Camera camera;
	private ChangeableText elapsedText;
	private Font font;
	private BitmapTextureAtlas fontTexture;
	/**
	 * Seconds left in the round: starts at 100 and drops by one per tick of the repeating timer in
	 * onLoadScene, and the round ends once it reaches 0.
	 */
	int dec = 100;
	boolean pukul1 = true;
	boolean pukul2 = true;
	/**
	 * One-shot flags for the two special moves; each is cleared on first use, so later taps on
	 * that button area do nothing.
	 */
	boolean force1 = true;
	boolean force2 = true;
   
	int menit = 0;
	int detik = 0;
	 /**
	  * p1_hp counts hits player 1 has taken and is raised only by player 2's attack branches;
	  * p2_hp is the mirror. Both stay in 0..10 because they grow only while below 10, and each one
	  * is the frame index of its health bar.
	  */
	 int p1_hp = 0;
	 int p2_hp = 0;
	 
	/**
	 * Spawn positions for the fighters (px/py) and the health bars (hpx/hpy), all set in
	 * onLoadEngine from the display size.
	 */
	int px1 ;
	int py1 ;
	int px2 ;
	int py2 ;
	int hpx1 ;
	int hpy1 ;
	int hpx2 ;
	int hpy2 ;
	    
	/**
	 * Positions of the punch (ki), kick (ka) and special (ks) buttons for each player; the touch
	 * listener builds its hit boxes from these same values, so moving a button means changing only
	 * these.
	 */
	int kiX1;
	int kiY1;
	int kaX1;
	int kaY1;
	int ksX1;
	int ksY1;
	int kiX2;
	int kiY2;
	int kaX2;
	int kaY2;
	int ksX2;
	int ksY2;
	
	AnimatedSprite spPlayer1,spPlayer2,sphp1,sphp2;
	
	/**
	 * millis is stamped when player 1's pad pushes right and millis2 when player 2's pad pushes
	 * left. An attack or contact push needs the attacker's stamp to be strictly later, so the
	 * fighter who most recently advanced has priority; if both stamps are equal, neither can hit.
	 */
	long millis = System.currentTimeMillis();
	long millis2 = System.currentTimeMillis();
	/**
	 * Absolute horizontal gap between the two sprites' x positions, refreshed every frame by
	 * detect; touch handlers read the value from the last frame.
	 */
	int sel12;
	private BitmapTextureAtlas texture, texture2, textureHP, texturePunch, textureKick, texturePunch2, textureKick2, textureSpecial1, textureSpecial2;
	private TiledTextureRegion tiledPlayer1,tiledPlayer2, tiledHP1, tiledHP2;
	private BitmapTextureAtlas onScreenControlTexture;
	private TextureRegion TRBase, TRKnob, btnKick1, btnPunch1, btnKick2, btnPunch2, btnSpecial1, btnSpecial2;
	private DigitalOnScreenControl digitalOnScreenControl, digitalOnScreenControl2;

	/**
	 * Defaults only; onLoadEngine overwrites both with the real display size before anything else
	 * reads them.
	 */
	private int CAMERA_WIDTH = 480;
	private int CAMERA_HEIGHT = 320;
	@Override
	public Engine onLoadEngine() {
		// The camera spans the whole display in pixels, so every layout value below is in device
		// pixels and scales with the screen.
		Display display = getWindowManager().getDefaultDisplay(); 
		CAMERA_WIDTH = display.getWidth(); // lame but most easy way to get your display resolution.
		CAMERA_HEIGHT = display.getHeight();
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		 // Example for an 800x480 display: px1 = 266, px2 = 800 - 266 = 534, py = 240; hpx1 = 100
		 // - 40 = 60, hpy = 60 - 90 = -30, hpx2 = 800 - 100 - 130 = 570.
		 px1 = CAMERA_WIDTH / 3;
		 py1 = CAMERA_HEIGHT / 2;
		 px2 = (CAMERA_WIDTH) - (CAMERA_WIDTH / 3);
		 py2 = (CAMERA_HEIGHT / 2);
		 hpx1 = (CAMERA_WIDTH) / 8 - 40;
		 hpy1 = (CAMERA_HEIGHT) / 8 -90;
		 hpx2 = (CAMERA_WIDTH) -(CAMERA_WIDTH/8) - 130;
		 hpy2 = (CAMERA_HEIGHT) / 8 -90;
		 
		 // All buttons sit on one row at H - H/5 (384 on a 480-high screen). Player 1's x values
		 // are 140, 290 and 410. Player 2's are fixed at 850, 1000 and 1000 - 270 = 730, whatever
		 // the width.
		 kiX1 = 140; kiY1 = CAMERA_HEIGHT-CAMERA_HEIGHT/5;
		 kaX1 = kiX1+150; kaY1 = CAMERA_HEIGHT-CAMERA_HEIGHT/5;
		 ksX1 = kaX1+120; ksY1 = CAMERA_HEIGHT-CAMERA_HEIGHT/5;
		 kiX2 = 850; kiY2 = (CAMERA_HEIGHT-CAMERA_HEIGHT/5);
		 kaX2 = kiX2+150; kaY2 = (CAMERA_HEIGHT-(CAMERA_HEIGHT/5));
		 ksX2 = kaX2 - 270; ksY2 = CAMERA_HEIGHT-CAMERA_HEIGHT/5;

		// The first argument requests fullscreen; music and sound are enabled so that the music
		// and sound factories used in onLoadResources have managers to load into.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT), camera).setNeedsMusic(true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() { //Reads all the resources
		// These base paths are put in front of every asset name used below.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		MusicFactory.setAssetBasePath("sfx/");
		SoundFactory.setAssetBasePath("sfx/");
		// Each button image gets its own 512x512 atlas at offset 0,0, so no two regions share an
		// atlas.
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
		onScreenControlTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The font draws into fontTexture, which is loaded together with the font here, before
		// ChangeableText uses it in onLoadScene.
		font = new Font(fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 40, true, Color.RED);

		mEngine.getTextureManager().loadTexture(fontTexture);
		mEngine.getFontManager().loadFont(font);

		// Each fighter sheet is split into a 5x5 grid, giving 25 tiles numbered row by row; every
		// frame index used later (0 to 22) points into this grid.
		tiledPlayer1 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(texture, this, "guysprite.png", 0, 0, 5,
						5);
		tiledPlayer2 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(texture2, this, "jinsprite.png", 0, 0,
						5, 5);
		// The health-bar image is one column by 12 rows, so it has frames 0..11; both bars cut the
		// same image from one atlas, and p1_hp or p2_hp selects the frame shown.
		tiledHP1 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(textureHP, this, "Health-bar.png", 0, 0,
						1, 12);
		tiledHP2 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(textureHP, this, "Health-bar.png", 0, 0,
						1, 12);

		btnKick1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				texturePunch, this, "KickButton.png", 0, 0);
		btnPunch1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				textureKick, this, "PunchButton.png", 0, 0);
		btnSpecial1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				textureSpecial1, this, "specialmovebutton.png",
				0, 0);
		btnKick2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				textureKick2, this, "KickButtonFlip.png", 0, 0);
		btnPunch2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				texturePunch2, this, "PunchButtonFlip.png", 0, 0);
		btnSpecial2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				textureSpecial2, this, "specialmovebutton.png",
				0, 0);

		/* Layer parralax */
		this.autoParallaxBackgroundTexture = new BitmapTextureAtlas(2048, 2048,
				TextureOptions.DEFAULT);

		// The front layer is packed at the top-left of the 2048 atlas and the mid layer below it
		// at y 188.
		this.parallaxLayerFront = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(autoParallaxBackgroundTexture, this,
						"parallax_background_layer_front.png", 0, 0);
		this.parallaxLayerMid = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(autoParallaxBackgroundTexture, this,
						"backabang.png", 0, 188);
		// Pad base and knob share the 256 atlas side by side, with the knob starting at x 128.
		this.TRBase = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.onScreenControlTexture, this,
				"onscreen_control_base.png", 0, 0);
		this.TRKnob = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.onScreenControlTexture, this,
				"onscreen_control_knob.png", 128, 0);
		// Every atlas created above except fontTexture, which was loaded earlier, goes through at
		// least one of these calls, which makes it usable by the sprites built in onLoadScene.
		mEngine.getTextureManager().loadTextures(texture,
				onScreenControlTexture);
		mEngine.getTextureManager().loadTextures(texture2,
				onScreenControlTexture);
		mEngine.getTextureManager().loadTextures(texture,
				autoParallaxBackgroundTexture);
		mEngine.getTextureManager().loadTextures(texture2,
				autoParallaxBackgroundTexture);
		mEngine.getTextureManager().loadTextures(texturePunch,
				onScreenControlTexture);
		mEngine.getTextureManager().loadTextures(textureKick,
				onScreenControlTexture);
		mEngine.getTextureManager().loadTextures(texturePunch2,
				onScreenControlTexture);
		mEngine.getTextureManager().loadTextures(textureKick2,
				onScreenControlTexture);
		mEngine.getTextureManager().loadTextures(textureSpecial1,
				onScreenControlTexture);
		mEngine.getTextureManager().loadTextures(textureSpecial2,
				onScreenControlTexture);
		mEngine.getTextureManager().loadTextures(textureHP,
				onScreenControlTexture);
		mEngine.getTextureManager().loadTextures(textureHP,
				onScreenControlTexture);
		// The track loops for the whole round and is started in onLoadComplete.
		try{
			mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "1.ogg");
			mMusic.setLooping(true);
		}catch(final IOException e){
			
		}
		try{
			// This sound plays on every landed attack and on every frame of the contact push in
			// detect.
			soundHit = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "punch.wav");
		}catch(final IOException e){

	}
	}

	/**
	 * These fields are declared after the method that fills them, which Java allows.
	 */
	private TextureRegion parallaxLayerFront;
	private TextureRegion parallaxLayerMid;
	private BitmapTextureAtlas autoParallaxBackgroundTexture;
	
	 @Override
	 public Scene onLoadScene() { //Handles all the objects
		 scene = new Scene();
		 // Black clear colour and a parallax rate of 5; the entity factors -5 and -10 make the
		 // front layer scroll twice as fast as the mid layer, and both are anchored to the bottom
		 // edge by y = H - region height.
		 final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		 autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5.0f, new Sprite(0, CAMERA_HEIGHT - this.parallaxLayerMid.getHeight(), this.parallaxLayerMid)));
		 autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-10.0f, new Sprite(0, CAMERA_HEIGHT - this.parallaxLayerFront.getHeight(), this.parallaxLayerFront)));
		 scene.setBackground(autoParallaxBackground);
		 // Frames 20 to 22 loop at 200 ms each as the idle pose; player 1 is mirrored so the two
		 // fighters face each other, and both are drawn at double size.
		 spPlayer1 = new AnimatedSprite(px1, py1, tiledPlayer1);
		 spPlayer1.animate(new long[]{200,200,200},20,22,true);
		 spPlayer1.setFlippedHorizontal(true);
		 spPlayer1.setScale(2);
		 scene.attachChild(spPlayer1);
		 spPlayer2 = new AnimatedSprite(px2, py2, tiledPlayer2);
		 spPlayer2.animate(new long[]{200,200,200},20,22,true);
		 spPlayer2.setScale(2);
		 spPlayer2.setFlippedHorizontal(false);
		 
		 scene.attachChild(spPlayer2);
		 
		 sphp1 = new AnimatedSprite(hpx1, hpy1, tiledHP1);
		 sphp1.setScale(1.5f);
		 scene.attachChild(sphp1);
		 sphp2 = new AnimatedSprite(hpx2,hpy2, tiledHP2);
		 sphp2.setScale(1.5f);
		 scene.attachChild(sphp2);
		
		// The PhysicsHandler moves its sprite every frame by the velocity that the pad listeners
		// set.
		final PhysicsHandler physicsHandler01 = new PhysicsHandler(spPlayer1);
		spPlayer1.registerUpdateHandler(physicsHandler01);
		
		final PhysicsHandler physicsHandler02 = new PhysicsHandler(spPlayer2);
		spPlayer2.registerUpdateHandler(physicsHandler02);

		
		// Pad 1 sits at the bottom-left and reports digital values of -1, 0 or 1 per axis to its
		// listener.
		digitalOnScreenControl = new DigitalOnScreenControl(0, CAMERA_HEIGHT
				- this.TRBase.getHeight(), camera, TRBase, TRKnob, 0.1f,
				new BaseOnScreenControl.IOnScreenControlListener() {
					@Override
					public void onControlChange(
							final BaseOnScreenControl pBaseOnScreenControl,
							final float pValueX, final float pValueY) {
						// Each axis maps to 250 px/s. X is tested before Y, so horizontal input
						// picks the one-shot animation when both axes are set. Only a push to the
						// right stamps millis, marking player 1, who starts on the left, as the
						// last to advance.
						physicsHandler01.setVelocity(pValueX * 250f, pValueY * 250f);
				        if(pValueX == -1){
				        	Log.v("Playr1", "Kiri");
				        	spPlayer1.animate(new long[]{200,200,200},0,2, false);
				        	
				        }else if(pValueX == 1){
				        	Log.v("Playr1", "kanan");
				        	millis = System.currentTimeMillis();
				        	spPlayer1.animate(new long[]{200,200,200},2,4, false);
				        	
				        }else if(pValueY == -1){
				        	Log.v("Playr1", "Atas");
				        	spPlayer1.animate(new long[]{200,200,200},4,6, false);
				        	
				        }else if(pValueY == 1){
				        	Log.v("Playr1", "Bawah");
				        	spPlayer1.animate(new long[]{200,200,200},6,8, false);
				        }
				        
				        
					

				}});

		
		// Standard alpha blending draws the pad base see-through over the fight.
		digitalOnScreenControl.getControlBase().setBlendFunction(
				GLES11.GL_SRC_ALPHA, GLES11.GL_ONE_MINUS_SRC_ALPHA);
		digitalOnScreenControl.refreshControlKnobPosition();
		// A scene holds one child scene, and pad 1 becomes it so it is drawn above the fight and
		// sees touches first; it is also attached as a child.
		scene.setChildScene(digitalOnScreenControl);
		scene.attachChild(digitalOnScreenControl);
		// Pad 2 sits at the bottom-right. Its listener mirrors pad 1, but a push to the left
		// stamps millis2 because player 2 starts on the right, and the left and right frame ranges
		// are swapped.
		digitalOnScreenControl2 = new DigitalOnScreenControl(
				CAMERA_WIDTH - this.TRBase.getWidth(), CAMERA_HEIGHT
						- this.TRBase.getHeight(), camera, TRBase, TRKnob, 0.1f,
				new BaseOnScreenControl.IOnScreenControlListener() {
					@Override
					public void onControlChange(
							final BaseOnScreenControl pBaseOnScreenControl2,
							final float pValueX2, final float pValueY2) {
						physicsHandler02.setVelocity(pValueX2 * 250f, pValueY2 * 250f);
						if(pValueX2 == -1){
							Log.v("Playr2", "Kiri");
							millis2 = System.currentTimeMillis();
							spPlayer2.animate(new long[]{200,200,200},2,4, false);
							
						}else if(pValueX2 == 1){
							Log.v("Playr2", "kanan");
							spPlayer2.animate(new long[]{200,200,200},0,2, false);
							
						}else if(pValueY2 == -1){
							Log.v("Playr2", "Atas");
							spPlayer2.animate(new long[]{200,200,200},4,6, false);
							
						}else if(pValueY2 == 1){
							Log.v("Playr2", "Bawah");
							spPlayer2.animate(new long[]{200,200,200},6,8, false);
						}
					}
				});

		digitalOnScreenControl2.getControlBase().setBlendFunction(
				GLES11.GL_SRC_ALPHA, GLES11.GL_ONE_MINUS_SRC_ALPHA);
		digitalOnScreenControl2.refreshControlKnobPosition();
		// The main scene's single child-scene slot already holds pad 1, so pad 2 becomes the child
		// scene of a HUD attached to the camera.
		HUD hud = new HUD();
	    hud.setChildScene(digitalOnScreenControl2);
	    camera.setHUD(hud);
		scene.attachChild(digitalOnScreenControl2);

		// These button sprites only draw; taps are matched by the scene touch listener against the
		// ki/ka/ks coordinates. Player 1's ki slot shows the punch image and player 2's ki slot
		// the kick image.
		final Sprite btnKi1 = new Sprite(kiX1, kiY1,btnPunch1);
		scene.attachChild(btnKi1);
		final Sprite btnKa1 = new Sprite(kaX1,kaY1, btnKick1);
		scene.attachChild(btnKa1);
		final Sprite btnSpc1 = new Sprite(ksX1, ksY1, btnSpecial1);
		scene.attachChild(btnSpc1);

		final Sprite btnKi2 = new Sprite(kiX2, kiY2, btnKick2);
		scene.attachChild(btnKi2);
		final Sprite btnKa2 = new Sprite(kaX2,kaY2, btnPunch2);
		scene.attachChild(btnKa2);
		final Sprite btnSpc2 = new Sprite(ksX2, ksY2, btnSpecial2);
		scene.attachChild(btnSpc2);
		
		 // Runs every frame: it keeps both fighters inside the arena, refreshes sel12, pushes
		 // touching fighters apart and redraws both health bars. It is assigned here and
		 // registered further down.
		 detect = new IUpdateHandler(){

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
						//Bound cuy
						if(spPlayer1.getX() >= camera.getWidth() - 50){
							spPlayer1.setPosition(camera.getWidth() - 50, spPlayer1.getY());
						}
						if(spPlayer1.getY() >= camera.getHeight() - 120){
							spPlayer1.setPosition(spPlayer1.getX(), camera.getHeight() - 120);
						}
						if(spPlayer1.getX() <= 50){
							spPlayer1.setPosition(50, spPlayer1.getY());
						}
						if(spPlayer1.getY() <= 250){
								spPlayer1.setPosition(spPlayer1.getX(), 250);							
						}
						
						if(spPlayer2.getX() >= camera.getWidth() - 50){
							spPlayer2.setPosition(camera.getWidth() - 50, spPlayer2.getY());
						}
						if(spPlayer2.getY() >= camera.getHeight() - 120){
							spPlayer2.setPosition(spPlayer2.getX(), camera.getHeight() - 120);
						}
						if(spPlayer2.getX() <= 50){
							spPlayer2.setPosition(50, spPlayer2.getY());
						}
						if(spPlayer2.getY() <= 250){
								spPlayer2.setPosition(spPlayer2.getX(), 250);
						}
						// When the boxes overlap and the gap is at most 50 px, the fighter who
						// advanced last shoves the other 10 px away on every frame, plays the hit
						// sound and loops the victim's recoil frames; player 2 is pushed right and
						// player 1 left.
						sel12 = (int) Math.abs(spPlayer1.getX() - spPlayer2.getX());
				        if(spPlayer1.collidesWith(spPlayer2) && millis > millis2){
				        	if(sel12 <= 50){
				        	soundHit.play();
				        	spPlayer2.setPosition(spPlayer2.getX() + 10, spPlayer2.getY());
				        	spPlayer2.animate(new long[]{200,200,200},0,2, true);
				        	}
				        }
				        if(spPlayer2.collidesWith(spPlayer1) && millis2 > millis){
				        	if(sel12 <= 50){
				        	soundHit.play();
				        	spPlayer1.setPosition(spPlayer1.getX() - 10, spPlayer1.getY());
				        	spPlayer1.animate(new long[]{200,200,200},9,11, true);
				        	}
				        }
				        // Starting and at once stopping on frame n leaves each bar showing frame
				        // p1_hp or p2_hp, so frames 0..10 of the 12 are used.
				        sphp1.animate(0);
				    	sphp1.stopAnimation(p1_hp);
				    	sphp2.animate(0);
				    	sphp2.stopAnimation(p2_hp);
			}

		};
		
		
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				// Only finger-down events count, and none after finish(), so a finished round
				// cannot start the next level again; returning false leaves the event unconsumed.
				if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN || isFinishing()) return false;
				int facePosX = (int) pSceneTouchEvent.getX();
				int facePosY = (int) pSceneTouchEvent.getY();
				
				// The hit box spans one button width and height on each side of the button's
				// top-left corner, so a touch a little left of or above the image also counts; the
				// else-if chain lets one tap fire at most one player-1 action.
				if(facePosX < (kiX1 + btnKi1.getWidth()) && facePosX > (kiX1 - btnKi1.getWidth()) && facePosY < (kiY1 + btnKi1.getHeight()) && facePosY > (kiY1 - btnKi1.getHeight())) {
					// Each attack widens the attacker by 50 px so collidesWith reaches further,
					// tests for a hit, then restores the width. A hit needs overlap, the later
					// timestamp, and a gap of at most 100 px from the last frame.
					spPlayer1.animate(new long[]{200,200,200},9,11, false);
					spPlayer1.setWidth(spPlayer1.getWidth()+50);
					if(spPlayer1.collidesWith(spPlayer2) && millis > millis2){
						if(sel12 <= 100){
			        	// The first ten hits raise p2_hp from 0 to 10; a hit while it is already
			        	// 10 starts the next level with Player1 as winner and finishes this
			        	// activity. The sound and knockback below still run on that tap.
			        	if(p2_hp <10){
			        		p2_hp += 1;
			        	}else{
			        		Intent i = new Intent(level1ryuvsgin.this, level2ryuvsgin.class); 
							i.putExtra("winner", "Player1");
							startActivity(i);
			        		finish();
			        	}
			        	soundHit.play();
			        	spPlayer2.setPosition(spPlayer2.getX() + 10, spPlayer2.getY());
			        	spPlayer2.animate(new long[]{300,300,300},18,20, false);
						}
					}
					spPlayer1.setWidth(spPlayer1.getWidth()-50);
				} else if(facePosX < (kaX1 + btnKa1.getWidth()) && facePosX > (kaX1 - btnKa1.getWidth()) && facePosY < (kaY1 + btnKa1.getHeight()) && facePosY > (kaY1 - btnKa1.getHeight())) {
					spPlayer1.animate(new long[]{200,200,200},12,14, false);
					spPlayer1.setWidth(spPlayer1.getWidth()+50);
					if(spPlayer1.collidesWith(spPlayer2) && millis > millis2){
						if(sel12 <= 100){
			        	if(p2_hp <10){
			        		p2_hp += 1;
			        	}else{
			        		Intent i = new Intent(level1ryuvsgin.this, level2ryuvsgin.class); 
							i.putExtra("winner", "Player1");
							startActivity(i);
			        		finish();
			        	}
			        	soundHit.play();
			        	spPlayer2.setPosition(spPlayer2.getX() + 10, spPlayer2.getY());
			        	spPlayer2.animate(new long[]{200,200,200},15,17, false);
				        }
					}
					spPlayer1.setWidth(spPlayer1.getWidth()-50);
				} else if(facePosX < (ksX1 + btnSpc1.getWidth()) && facePosX > (ksX1 - btnSpc1.getWidth()) && facePosY < (ksY1 + btnSpc1.getHeight()) && facePosY > (ksY1 - btnSpc1.getHeight())) {
					// One use only: the button is hidden and detached, player 1 jumps to 10 px
					// right of player 2 at the same y, and sel12 is recomputed as 10 so the gap
					// test uses the new position instead of last frame's.
					if(force1){
					force1 =false;
					btnSpc1.setVisible(false);
					btnSpc1.detachSelf();
					Log.v("aaaa", "move");
					spPlayer1.setPosition(spPlayer2.getX() + 10, spPlayer2.getY());
					sel12 = (int) Math.abs(spPlayer1.getX() - spPlayer2.getX());
					spPlayer1.animate(new long[]{200,200,200},9,11, false);
					spPlayer1.setWidth(spPlayer1.getWidth()+50);
					if(spPlayer1.collidesWith(spPlayer2) && millis > millis2){
						if(sel12 <= 100){
			        	if(p2_hp <10){
			        		p2_hp += 1;
			        	}else{
			        		Intent i = new Intent(level1ryuvsgin.this, level2ryuvsgin.class); 
			        		i.putExtra("winner", "Player1");
							startActivity(i);
			        		finish();
			        	}
			        	soundHit.play();
			        	spPlayer2.setPosition(spPlayer2.getX() + 10, spPlayer2.getY());
			        	spPlayer2.animate(new long[]{300,300,300},18,20, false);
						}
					}
					spPlayer1.setWidth(spPlayer1.getWidth()-50);
					}
				}
				
				
				// This is a separate if, not an else, so one tap is also checked against player
				// 2's buttons. The left edge of this box is moved 150 px right: if the image were
				// 100 px wide, x would have to exceed 850 - 100 + 150 = 900.
				if(facePosX < (kiX2 + btnKi2.getWidth()) && facePosX > (kiX2 - btnKi2.getWidth()+150) && facePosY < (kiY2 + btnKi2.getHeight()) && facePosY > (kiY2 - btnKi2.getHeight())) {
						spPlayer2.animate(new long[]{200,200,200},12,14, false);
						spPlayer2.setWidth(spPlayer2.getWidth()+50);
					if(spPlayer2.collidesWith(spPlayer1) && millis2 > millis){
						if(sel12 <= 100){
			        	if(p1_hp <10){	
			        		p1_hp += 1;
			        	}else{	
			        		Intent i = new Intent(level1ryuvsgin.this, level2ryuvsgin.class); 
							i.putExtra("winner", "Player2");
							startActivity(i);
			        		finish();
			        	}
			        	soundHit.play();
			        	spPlayer1.setPosition(spPlayer1.getX() - 10,spPlayer1.getY());
			        	spPlayer1.animate(new long[]{300,300,300},15,17, false);
				        }
					}
					spPlayer2.setWidth(spPlayer2.getWidth()-50);
				} else if(facePosX < (kaX2 + btnKa2.getWidth()) && facePosX > (kaX2 - btnKa2.getWidth()) && facePosY < (kaY2 + btnKa2.getHeight()) && facePosY > (kaY2 - btnKa2.getHeight())) {
					spPlayer2.animate(new long[]{200,200,200},9,11, false);
					spPlayer2.setWidth(spPlayer2.getWidth()+50);
					if(spPlayer2.collidesWith(spPlayer1) && millis2 > millis){
						if(sel12 <= 100){
			        	if(p1_hp <10){
			        		p1_hp += 1;
			        	}else{
			        		Intent i = new Intent(level1ryuvsgin.this, level2ryuvsgin.class); 
							i.putExtra("winner", "Player2");
							startActivity(i);
			        		finish();
			        	}
			        	soundHit.play();
			        	spPlayer1.setPosition(spPlayer1.getX() - 10, spPlayer1.getY());
			        	spPlayer1.animate(new long[]{200,200,200},18,20, false);
				        }
					}
					spPlayer2.setWidth(spPlayer2.getWidth()-50);
				} else if(facePosX < (ksX2 + btnSpc2.getWidth()) && facePosX > (ksX2 - btnSpc2.getWidth()) && facePosY < (ksY2 + btnSpc2.getHeight()) && facePosY > (ksY2 - btnSpc2.getHeight())) {
					if(force2){
						force2 =false;
						btnSpc2.setVisible(false);
						btnSpc2.detachSelf();
						Log.v("aaaa", "move");
						spPlayer2.animate(new long[]{200,200,200},12,14, false);
						spPlayer2.setWidth(spPlayer2.getWidth()+50);
						if(spPlayer2.collidesWith(spPlayer1) && millis2 > millis){
							if(sel12 <= 100){
				        	if(p1_hp <10){
				        		p1_hp += 1;
				        	}else{
				        		Intent i = new Intent(level1ryuvsgin.this, level2ryuvsgin.class); 
								i.putExtra("winner", "Player2");
								startActivity(i);
				        		finish();
				        	}
				        	soundHit.play();
				        	// Player 2's special throws player 1 500 px left; on the next frame
				        	// detect pulls x back to at least 50.
				        	spPlayer1.setPosition(spPlayer1.getX() - 500, spPlayer1.getY());
				        	spPlayer1.animate(new long[]{200,200,200},15,17, false);
				        	}
						}
						spPlayer2.setWidth(spPlayer2.getWidth()-50);
					}
				}
				
				return false;
			}
		});
		 
		scene.setTouchAreaBindingEnabled(true);

		scene.registerUpdateHandler(detect);
		

		// The text starts at x 500, y 15 and reserves room for 200 characters, so the longer
		// countdown strings set later fit.
		elapsedText = new ChangeableText(500, 15, font, "Round 1:", 200);
		scene.attachChild(elapsedText);
		
		// The timer repeats every second, so the round ends after 100 ticks. Player 2 wins only
		// when player 1 has taken strictly more hits; a tie goes to Player1.
		scene.registerUpdateHandler(new TimerHandler(1,true,new ITimerCallback(){

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
					dec--;
					elapsedText.setText("Round 1 - Time: " + dec);
					if(dec<=0 && !isFinishing()){
						Intent i = new Intent(level1ryuvsgin.this, level2ryuvsgin.class); 
						String ply = "Player1";
						if(p1_hp > p2_hp){
							ply = "Player2";
						}
						i.putExtra("winner",ply);
						startActivity(i);
		        		finish();
	        	}
			}}));
		// A horizontal line across the whole width, set one unscaled sprite height below
		// mid-screen.
		Line line = new Line(0, CAMERA_HEIGHT /2 + spPlayer1.getHeight(), CAMERA_WIDTH, CAMERA_HEIGHT /2 + spPlayer1.getHeight());
        line.setColor(255.0f,255.0f,255.0f);
        
        scene.attachChild(line);

		return scene;
	}

	@Override
    public void onLoadComplete() {
		// The looping track starts once the scene is ready.
		mMusic.play();

    }

	   @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event){ //Called when back is pressed
	    // Back closes this round without starting the next level or naming a winner; returning
	    // true consumes the key.
	    if (keyCode == KeyEvent.KEYCODE_BACK)
	    {
	        finish();
	        return true;
	    }
	    else{
	        return super.onKeyDown(keyCode, event);
	    }
    }
    
    /**
     * An inner thread class holding a reference to the activity and to a tiled region; its run
     * method only prints one line.
     */
    public class MyThread extends Thread 
    { 
        level1ryuvsgin activity;
        TiledTextureRegion tiledPlayer1; 
       
        public MyThread(level1ryuvsgin activity,TiledTextureRegion tiledPlayer1) 
        { 
            this.activity= activity; 
            this.tiledPlayer1 = tiledPlayer1; 
        } 
        //simple run implementation 
        @Override
        public void run() 
        { 
            System.out.println("MyThread running"); 
        } 
    } 
    


	/**
	 * Assigned in onLoadScene and registered there as a scene update handler, so it runs on every
	 * engine frame.
	 */
	IUpdateHandler detect;

};
