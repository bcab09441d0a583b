/*
 * Runs one timed two-player fighting round as an AndEngine activity, with both players on one
 * touch screen. The engine calls onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in
 * that order, and each step reads fields set by the one before: screen-based positions, then
 * textures and audio, then the scene. The scene holds a scrolling background, two fighters, two
 * health bars, two directional pads and six attack buttons. A touch listener resolves attacks, the
 * per-frame handler detect clamps positions and applies contact knockback, and a one-second timer
 * counts the round down. The fighters share state: millis and millis2 decide which one may hit,
 * p1_hp and p2_hp count hits taken, and sel12 holds their horizontal distance.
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

public class level2ginvsryu extends BaseGameActivity {
	/**
	 * Holds the "winner" extra read in onLoadEngine. When a health counter runs out it is compared
	 * with "Player1" or "Player2" to choose the next activity. getStringExtra returns null when
	 * the extra is absent, and the comparisons call a method on this value, so every launch is
	 * expected to supply it.
	 */
	String winner1 = "";
	
	private Scene scene;
	private Music mMusic;
	
	private Sound soundHit;
	/**
	 * The two fighters, moved by the pads through their PhysicsHandlers and repositioned by
	 * attacks and by detect.
	 */
	AnimatedSprite spPlayer1, spPlayer2;
	/**
	 * Health bar sprites. Each frame, detect sets their shown tile from p2_hp and p1_hp.
	 */
	AnimatedSprite sphp1, sphp2;
      
	private BitmapTextureAtlas textureHP, texturePunch, textureKick, textureSpecial1, textureSpecial2;
	private TextureRegion btnKick1, btnPunch1, btnKick2, btnSpecial1, btnSpecial2, btnPunch2;
    Camera camera;
    private TextureRegion parallaxLayerMid;
    private TextureRegion parallaxLayerFront;
    private BitmapTextureAtlas autoParallaxBackgroundTexture;
    private BitmapTextureAtlas texture, texture2;
    private BitmapTextureAtlas onScreenControlTexture;
    private BitmapTextureAtlas texturePunch2, textureKick2;
    
    private TextureRegion TRBase;
    private TextureRegion TRKnob;
    private DigitalOnScreenControl digitalOnScreenControl2;
    private DigitalOnScreenControl digitalOnScreenControl;
    private TiledTextureRegion tiledPlayer1;
    private TiledTextureRegion tiledPlayer2;
    private ChangeableText elapsedText;
    private Font font ;
    private BitmapTextureAtlas fontTexture ;
    
    /**
     * Fighter start points (px, py), health bar corners (hpx, hpy) and the three attack button
     * corners per player (ki, ka, ks). onLoadEngine computes them all before onLoadScene places
     * anything.
     */
    int px1, py1, px2, py2, hpx1, hpy1, hpx2, hpy2, kiX1, kiY1, kiX2, kiY2, kaX1, kaY1, kaX2, kaY2, ksX1, ksY1, ksX2, ksY2;
    /**
     * Seconds left in the round. The timer lowers it once a second from 100, and the round ends
     * when it reaches 0.
     */
    int dec=100;
    boolean pukul1=true;
    boolean pukul2=true;
    /**
     * One-shot flags for each player's special move. Each is cleared on first use, and the
     * matching button is removed at the same time.
     */
    boolean force1=true;
    boolean force2=true;
    
    int menit=0;
    int detik=0;
    private TiledTextureRegion tiledHP1, tiledHP2;
    /**
     * Hits taken by player 1 (p1_hp) and player 2 (p2_hp). They climb from 0 to 10 and double as
     * the health bar tile index, which fits the 12-tile bar sheet.
     */
    int p1_hp=0;
    int p2_hp=0;
    /**
     * Time of the last push toward the opponent: right for player 1, left for player 2. Whichever
     * stamp is larger marks the aggressor, and both the attack and the contact checks compare them
     * strictly. Both start at construction time, and if they are equal neither side passes.
     */
    long millis = System.currentTimeMillis();
    long millis2 = System.currentTimeMillis();
	 /**
	  * Horizontal distance in pixels between the fighters. detect refreshes it every frame and
	  * player 1's special move sets it directly. Attacks land only at 100 or less, contact
	  * knockback only at 50 or less.
	  */
	 int sel12;
	@Override
	public Engine onLoadEngine() {
		
		 // Read first, because the touch listener and the timer depend on it.
		 winner1 = getIntent().getStringExtra("winner");
		 

		// The camera takes the real display size, so every position below is in device pixels, and
		// RatioResolutionPolicy keeps that aspect ratio on screen.
		Display display = getWindowManager().getDefaultDisplay(); 
		CAMERA_WIDTH=display.getWidth();
		CAMERA_HEIGHT=display.getHeight();
		
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// On a 1280x720 display: px1 = 426, px2 = 1280 - 426 = 854, and both fighters start at y =
		// 360.
		px1=CAMERA_WIDTH/3;
		py1=CAMERA_HEIGHT/2;
		
		px2=CAMERA_WIDTH-CAMERA_WIDTH/3;
		py2=CAMERA_HEIGHT/2;
		//hp bar
		hpx1=(CAMERA_WIDTH/8)-40;
		// With a 720-pixel height this gives 90 - 90 = 0, so the bar sits at the top edge. Shorter
		// screens give a negative y.
		hpy1=(CAMERA_HEIGHT/8)-90;
		// On 1280 width: 1280 - 160 - 130 = 990.
		hpx2=(CAMERA_WIDTH)-(CAMERA_WIDTH/8)-130;
		hpy2=(CAMERA_HEIGHT/8)-90;
		
		// Player 1's buttons sit at fixed x 140, 290 and 410. Their y is four fifths down the
		// screen, so 720 - 144 = 576 on a 720 display.
		kiX1=140;
		kiY1=CAMERA_HEIGHT-CAMERA_HEIGHT/5;
		kaX1=kiX1+150;
		kaY1=CAMERA_HEIGHT-CAMERA_HEIGHT/5;
		ksX1=kaX1+120;
		ksY1=CAMERA_HEIGHT-CAMERA_HEIGHT/5;
		
		// Player 2's buttons sit at x 850, 1000 and 1000 - 270 = 730, so the special button lies
		// between the other two.
		kiX2=850;
		kiY2=CAMERA_HEIGHT-CAMERA_HEIGHT/5;
		kaX2=kiX2+150;
		kaY2=CAMERA_HEIGHT-CAMERA_HEIGHT/5;
		ksX2=kaX2-270;
		ksY2=CAMERA_HEIGHT-CAMERA_HEIGHT/5;
		
		// Fullscreen, landscape, with music and sound enabled. MusicFactory and SoundFactory need
		// those flags in onLoadResources.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT), this.camera)
				.setNeedsMusic(true).setNeedsSound(true));
	}
	  /**
	   * The fallback size is set at construction, which is before onLoadEngine overwrites it with
	   * the display size.
	   */
	  private int CAMERA_WIDTH = 480;
	  private int CAMERA_HEIGHT = 320;

	@Override
	public void onLoadResources() {

		// Images are looked up under gfx/ and audio under sfx/ in the assets.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		MusicFactory.setAssetBasePath("sfx/");
		SoundFactory.setAssetBasePath("sfx/");
		
    	// Each 512x512 atlas holds a single image at its origin, which is why every button and
    	// fighter sheet gets its own atlas.
    	this.texture = new BitmapTextureAtlas(512, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);      
        this.texture2= new BitmapTextureAtlas(512, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		this.texturePunch = new BitmapTextureAtlas(512, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureKick = new BitmapTextureAtlas(512, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureSpecial1 = new BitmapTextureAtlas(512, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureSpecial2 = new BitmapTextureAtlas(512, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureHP = new BitmapTextureAtlas(512, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.texturePunch2 = new BitmapTextureAtlas(512, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureKick2 = new BitmapTextureAtlas(512, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.onScreenControlTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.fontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// A 40 px bold red font. Its texture must be loaded and the font registered before the
		// ChangeableText in onLoadScene can draw.
		this.font = new Font(this.fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 40, true, Color.RED);  
		this.mEngine.getTextureManager().loadTexture(this.fontTexture);
		this.mEngine.getFontManager().loadFont(this.font);
		// A 5x5 sheet gives 25 frames, indexed 0 to 24. Every animate range below picks three
		// consecutive frames from it.
		this.tiledPlayer1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.texture, this, "jinsprite.png", 0, 0, 5, 5);
		this.tiledPlayer2 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.texture2, this, "guysprite.png",
						0, 0, 5, 5);
		// One column by 12 rows gives health tiles 0 to 11. Both bar regions are cut from the same
		// atlas at the same origin, so they show the same image.
		this.tiledHP1 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.textureHP, this, "Health-bar.png",
						0, 0, 1, 12);
		
		this.tiledHP2 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.textureHP, this, "Health-bar.png",
						0, 0, 1, 12);
		// The kick image goes into texturePunch and the punch image into textureKick. Each atlas
		// still holds exactly one image.
		this.btnKick1 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texturePunch, this, "KickButton.png",
						0, 0);
		this.btnPunch1 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.textureKick, this, "PunchButton.png",
						0, 0);
		
		this.btnSpecial1 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.textureSpecial1, this,
						"specialmovebutton.png", 0, 0);
		this.btnKick2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.textureKick2, this, "KickButtonFlip.png",
						0, 0);
		this.btnPunch2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texturePunch2, this, "PunchButtonFlip.png",
						0, 0);
		this.btnSpecial2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.textureSpecial2, this,
						"specialmovebutton.png", 0, 0);
		
		// Autoparallaxbackground resource

		this.autoParallaxBackgroundTexture = new BitmapTextureAtlas(2048, 2048,
				TextureOptions.DEFAULT);
	
		// Both layers share one 2048 atlas. The mid layer is placed at y = 188 so it does not
		// overlap the front image drawn at the top.
		this.parallaxLayerFront = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.autoParallaxBackgroundTexture, this,
						"parallax_background_layer_front.png", 0, 0);
	
		this.parallaxLayerMid = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.autoParallaxBackgroundTexture, this,
						"backabang.png", 0, 188);
		// on screen control resource
		this.TRBase = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.onScreenControlTexture, this, "onscreen_control_base.png",
				0, 0);

	
		// The knob is placed at x = 128, to the right of the base inside the 256-wide control
		// atlas.
		this.TRKnob = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.onScreenControlTexture, this, "onscreen_control_knob.png",
				128, 0);
		// Every atlas must reach the texture manager before its sprites can draw. Together these
		// calls cover all eleven image atlases; the font atlas was loaded earlier.
		this.mEngine.getTextureManager().loadTextures(this.texture, this.onScreenControlTexture);
		this.mEngine.getTextureManager().loadTextures(this.texture2, this.onScreenControlTexture);
		this.mEngine.getTextureManager().loadTextures(this.texture, this.autoParallaxBackgroundTexture);
		this.mEngine.getTextureManager().loadTextures(this.texture2, this.autoParallaxBackgroundTexture);
		this.mEngine.getTextureManager().loadTextures(this.texturePunch, this.onScreenControlTexture);
		this.mEngine.getTextureManager().loadTextures(this.textureKick, this.onScreenControlTexture);
		this.mEngine.getTextureManager().loadTextures(this.texturePunch2, this.onScreenControlTexture);
		this.mEngine.getTextureManager().loadTextures(this.textureKick2, this.onScreenControlTexture);
		this.mEngine.getTextureManager().loadTextures(this.textureSpecial1, this.onScreenControlTexture);
		this.mEngine.getTextureManager().loadTextures(this.textureSpecial2, this.onScreenControlTexture);
		this.mEngine.getTextureManager().loadTextures(this.textureHP, this.onScreenControlTexture);
		this.mEngine.getTextureManager().loadTextures(this.textureHP, this.onScreenControlTexture);
		// If the asset cannot be opened, the exception is dropped and the field keeps its null
		// value.
		try {

			mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "1.ogg");
			mMusic.setLooping(true);
		} catch (IOException e) {
		}
		try {

			soundHit = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "punch.wav");
		} catch (IOException e) {
		}

	}

	@Override
	public Scene onLoadScene() {

		scene = new Scene();
		
		// Black base colour, advancing 5 parallax units per second. The factors -5 and -10 make
		// the front layer scroll twice as fast as the mid layer. Each layer is bottom-aligned at
		// CAMERA_HEIGHT minus its own height.
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(
				0, 0, 0, 5);
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5.0f,
				new Sprite(0, CAMERA_HEIGHT
						- this.parallaxLayerMid.getHeight(),
						this.parallaxLayerMid)));
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-10.0f,
				new Sprite(
						0,
						CAMERA_HEIGHT - this.parallaxLayerFront.getHeight(),
						this.parallaxLayerFront)));
		scene.setBackground(autoParallaxBackground);

		// The idle loop plays frames 20 to 22. It passes three durations because animate needs one
		// duration per frame in the range.
		spPlayer1 = new AnimatedSprite(px1, py1, this.tiledPlayer1);
		spPlayer1.animate(new long[] { 200, 200, 200 }, 20, 22, true);
		// Player 1 is mirrored so the two fighters face each other, and both are drawn at double
		// size.
		spPlayer1.setFlippedHorizontal(true);
		spPlayer1.setScale(2);
		scene.attachChild(spPlayer1);
		
		
		spPlayer2 = new AnimatedSprite(px2, py2, this.tiledPlayer2);
		spPlayer2.animate(new long[] { 200, 200, 200 }, 20, 22, true);
		spPlayer2.setScale(2);
		spPlayer2.setFlippedHorizontal(false);
		
		scene.attachChild(spPlayer2);
		
		//HP
		sphp1 = new AnimatedSprite(hpx1, hpy1, this.tiledHP1);
		sphp1.setScale(1.5f);
		scene.attachChild(sphp1);
		
		sphp2 = new AnimatedSprite(hpx2, hpy2, this.tiledHP2);
		sphp2.setScale(1.5f);
		scene.attachChild(sphp2);
		// Each PhysicsHandler moves its sprite by its current velocity on every update, and the
		// pad listeners set that velocity.
		final PhysicsHandler physicsHandler01 = new PhysicsHandler(spPlayer1);
		spPlayer1.registerUpdateHandler(physicsHandler01);
		
		final PhysicsHandler physicsHandler02 = new PhysicsHandler(spPlayer2);
		spPlayer2.registerUpdateHandler(physicsHandler02);
		
		 // Pad 1 sits at the bottom-left corner and reports every 0.1 s. A digital pad gives -1, 0
		 // or 1 per axis, so velocity is one of -250, 0 or 250 px/s, and the exact float
		 // comparisons below match.
		 this.digitalOnScreenControl = new DigitalOnScreenControl(0, CAMERA_HEIGHT - this.TRBase.getHeight(), this.camera, this.TRBase, this.TRKnob, 0.1f, new BaseOnScreenControl.IOnScreenControlListener() {
            @Override
            public void onControlChange(final BaseOnScreenControl pBaseOnScreenControl, final float pValueX, final float pValueY) {
                    physicsHandler01.setVelocity(pValueX * 250, pValueY * 250);
                    // X is tested before Y, so a diagonal push plays the horizontal animation.
                    if (pValueX ==-1){
                    	Log.v("Playr1", "Kiri");
                    	spPlayer1.animate(new long[] { 200, 200, 200 }, 0, 2, false);
                    	
                    	
                    }else if (pValueX ==1){
                    	Log.v("Playr1", "kanan");
                    	// Pushing right moves player 1 toward player 2, so stamping millis here
                    	// makes player 1 the aggressor for attacks and contact.
                    	millis = System.currentTimeMillis();
                    	spPlayer1.animate(new long[] { 200, 200, 200 }, 2, 4, false);
                    	
                    	
                    	
                    }else if (pValueY ==-1){
                    	Log.v("Playr1", "Atas");
                    	spPlayer1.animate(new long[] { 200, 200, 200 }, 4, 6, false);
                    	
                    	
                    }else if (pValueY ==1){
                    	Log.v("Playr1", "Bawah");
                    	spPlayer1.animate(new long[] { 200, 200, 200 }, 6, 8, false);
                    }
            }
        });
        
        // Alpha blending lets the semi-transparent base show the scene behind it.
        this.digitalOnScreenControl.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
       
       this.digitalOnScreenControl.refreshControlKnobPosition();
       
		 // Pad 1 takes the scene's single child-scene slot, so it receives touches ahead of the
		 // scene.
		 this.scene.setChildScene(this.digitalOnScreenControl);
		 this.scene.attachChild(this.digitalOnScreenControl);
       
        
       // Pad 2 sits at the bottom-right, using the same base and knob regions.
       this.digitalOnScreenControl2 = new DigitalOnScreenControl(CAMERA_WIDTH-this.TRBase.getWidth(), CAMERA_HEIGHT - this.TRBase.getHeight(), this.camera, this.TRBase, this.TRKnob, 0.1f, new BaseOnScreenControl.IOnScreenControlListener() {
            @Override
            public void onControlChange(final BaseOnScreenControl pBaseOnScreenControl, final float pValueX, final float pValueY) {
                    physicsHandler02.setVelocity(pValueX * 250, pValueY * 250);
                    if (pValueX ==-1){
                    	Log.v("Playr2", "Kiri");
                    	// For player 2, pushing left is toward the opponent. Because this sprite
                    	// is not mirrored, frames 2 to 4 and 0 to 2 swap roles compared with
                    	// player 1.
                    	millis2 = System.currentTimeMillis();
                    	spPlayer2.animate(new long[] { 200, 200, 200 }, 2, 4, false);
                    	
                    	
                    }else if (pValueX ==1){
                    	Log.v("Playr2", "kanan");
                    	
                    	spPlayer2.animate(new long[] { 200, 200, 200 }, 0, 2, false);
                    	
                    	
                    }else if (pValueY ==-1){
                    	Log.v("Playr2", "Atas");
                    	spPlayer2.animate(new long[] { 200, 200, 200 }, 4, 6, false);
                    	
                    	
                    }else if (pValueY ==1){
                    	Log.v("Playr2", "Bawah");
                    	spPlayer2.animate(new long[] { 200, 200, 200 }, 6, 8, false);
                    }
            }
        });
        
       this.digitalOnScreenControl2.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
       
       this.digitalOnScreenControl2.refreshControlKnobPosition();
       
		 // Pad 2 cannot use the main scene's child slot, which pad 1 holds, so it becomes the
		 // child scene of a HUD set on the camera.
		 final HUD hud = new HUD();

		 hud.setChildScene(this.digitalOnScreenControl2);
		 
		 this.camera.setHUD(hud);

         scene.attachChild(this.digitalOnScreenControl2);
// tombol 1
		 
	final Sprite btnKi1 = new Sprite(kiX1, kiY1, this.btnPunch1);
	scene.attachChild(btnKi1);
	
	final Sprite btnKa1 = new Sprite(kaX1, kaY1, this.btnKick1);
	scene.attachChild(btnKa1);
	
	final Sprite btnSpc1 = new Sprite(ksX1, ksY1, this.btnSpecial1);
	scene.attachChild(btnSpc1);
	// tombol 2
	final Sprite btnKi2 = new Sprite(kiX2, kiY2, this.btnKick2);
	scene.attachChild(btnKi2);
	
	final Sprite btnKa2 = new Sprite(kaX2, kaY2, this.btnPunch2);
	scene.attachChild(btnKa2);
	
	final Sprite btnSpc2 = new Sprite(ksX2, ksY2, this.btnSpecial2);
	scene.attachChild(btnSpc2);
	
		
        // Only touch-down events count, and none once the activity is finishing. Player 1's three
        // buttons are tested in order and the first match wins. Player 2's buttons form a separate
        // chain, so one touch can trigger an action for each player if their areas overlap.
        scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene,TouchEvent pSceneTouchEvent) {
				if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN || isFinishing()) return false;
			
				int facePosX = (int) pSceneTouchEvent.getX();
				int facePosY = (int) pSceneTouchEvent.getY();
				// The hit area extends one button width and one button height on each side of the
				// button's top-left corner. For a 100x100 button at (140, 576), x must lie in (40,
				// 240) and y in (476, 676).
				if (facePosX < kiX1 + btnKi1.getWidth() && facePosX >kiX1
						- btnKi1.getWidth() && facePosY < kiY1 + btnKi1.getHeight()
						&& facePosY > kiY1 - btnKi1.getHeight()) {
					// Punch frames 9 to 11.
					spPlayer1.animate(new long[] { 200, 200, 200 }, 9, 11, false);
					
					// Widen the sprite briefly so the strike reaches further
					spPlayer1.setWidth(spPlayer1.getWidth()+50.0f);
					// A hit needs three things: overlapping boxes, player 1 being the more recent
					// aggressor, and sel12 at 100 or less, using the value detect computed last
					// frame.
					if(spPlayer1.collidesWith(spPlayer2) && millis > millis2 && sel12<=100){
							
							// The counter stops at 10. On the next hit the round ends instead: the
							// winner1 screen opens if winner1 says Player1, otherwise
							// level3ginvsryu. So the eleventh landed hit ends the round.
							if(p2_hp<10){
								p2_hp+=1;
							}else{
								if(winner1.equalsIgnoreCase("Player1")){
								
									Intent intent = new Intent(level2ginvsryu.this, winner1.class);
									intent.putExtra("winner", "Player1");
									 startActivity(intent);
									   finish();
								}else{
									Intent intent = new Intent(level2ginvsryu.this, level3ginvsryu.class);
									 startActivity(intent);
									   finish();
								}
								
							}
							//player 2 lemah
						soundHit.play();
					spPlayer2.setPosition(spPlayer2.getX()+10.0f , spPlayer2.getY());
					// Player 2 reacts with frames 18 to 20, at 300 ms each.
					spPlayer2.animate(new long[] { 300, 300, 300 }, 18, 20, false);
					}
					// This undoes the +50 from before the collision test. The two changes must
					// stay paired, or the fighter would grow with every press.
					spPlayer1.setWidth(spPlayer1.getWidth()-50.0f);
				} else if (facePosX < kaX1 + btnKa1.getWidth() && facePosX >kaX1
						- btnKa1.getWidth() && facePosY < kaY1 + btnKa1.getHeight()
						&& facePosY > kaY1 - btnKa1.getHeight()) {
					// Kick frames 12 to 14. A landed kick plays reaction frames 15 to 17 on player
					// 2.
					spPlayer1.animate(new long[] { 200, 200, 200 }, 12, 14, false);
					
					spPlayer1.setWidth(spPlayer1.getWidth()+50.0f);
					if(spPlayer1.collidesWith(spPlayer2) && millis > millis2 && sel12<=100){
							
							if(p2_hp<10){
								p2_hp+=1;
							}else{
								if(winner1.equalsIgnoreCase("Player1")){
									
									Intent intent = new Intent(level2ginvsryu.this, winner1.class);
									intent.putExtra("winner", "Player1");
									 startActivity(intent);
									   finish();
								}else{
									Intent intent = new Intent(level2ginvsryu.this, level3ginvsryu.class);
									 startActivity(intent);
									   finish();
								}
							}
							
						soundHit.play();
					spPlayer2.setPosition(spPlayer2.getX()+10.0f , spPlayer2.getY());
					spPlayer2.animate(new long[] { 200, 200, 200 }, 15, 17, false);
					}
					spPlayer1.setWidth(spPlayer1.getWidth()-50.0f);
				}else if (facePosX < ksX1 + btnSpc1.getWidth() && facePosX >ksX1
						- btnSpc1.getWidth() && facePosY < ksY1 + btnSpc1.getHeight()
						&& facePosY > ksY1 - btnSpc1.getHeight()) {
					// Usable once: the flag is cleared and the button is hidden and detached.
					// Player 1 then jumps to 10 px right of player 2, so sel12 becomes 10 and
					// passes the distance check. The hit still needs millis to exceed millis2.
					if(force1){
						force1=false;
						btnSpc1.setVisible(false);
						btnSpc1.detachSelf();
						Log.v("aaaa","move");
						spPlayer1.setPosition(spPlayer2.getX()+10.0f , spPlayer2.getY());
						sel12=(int) Math.abs(spPlayer1.getX()-spPlayer2.getX());
						
					 spPlayer1.animate(new long[] { 200, 200, 200 }, 9, 11, false);
					 spPlayer1.setWidth(spPlayer1.getWidth()+50.0f);
						if(spPlayer1.collidesWith(spPlayer2) && millis > millis2 && sel12<=100){
								
								if(p2_hp<10){
									p2_hp+=1;
								}else{
									if(winner1.equalsIgnoreCase("Player1")){
										
										Intent intent = new Intent(level2ginvsryu.this, winner1.class);
										intent.putExtra("winner", "Player1");
										 startActivity(intent);
										   finish();
									}else{
										Intent intent = new Intent(level2ginvsryu.this, level3ginvsryu.class);
										 startActivity(intent);
										   finish();
									}
								}
								
							soundHit.play();
						spPlayer2.setPosition(spPlayer2.getX()+10.0f , spPlayer2.getY());
						spPlayer2.animate(new long[] { 300, 300, 300 }, 18, 20, false);
						}
					spPlayer1.setWidth(spPlayer1.getWidth()-50.0f);
					}
				}
				
				// Controller 2 

				if (facePosX < kiX2 + btnKi2.getWidth() && facePosX >kiX2
						- btnKi2.getWidth()+150.0f && facePosY < kiY2 + btnKi2.getHeight()
						&& facePosY > kiY2 - btnKi2.getHeight()) {
					// Player 2's left button shows the kick image and plays frames 12 to 14.
					spPlayer2.animate(new long[] { 200, 200, 200 }, 12, 14, false);
					
					spPlayer2.setWidth(spPlayer2.getWidth()+50.0f);
					// Mirrors player 1's check: player 2 must have the later stamp, millis2
					// greater than millis.
					if(spPlayer2.collidesWith(spPlayer1) && millis2 > millis && sel12<=100){
							if(p1_hp<10){
								p1_hp+=1;	
							}else{
								// The counter stops at 10, and the next landed hit ends the round.
								// The winner2 screen opens if winner1 says Player2, otherwise
								// level3ginvsryu.
								if(winner1.equalsIgnoreCase("Player2")){
									
									Intent intent = new Intent(level2ginvsryu.this, winner2.class);
									intent.putExtra("winner", "Player2");
									 startActivity(intent);
									   finish();
								}else{
									Intent intent = new Intent(level2ginvsryu.this, level3ginvsryu.class);
									 startActivity(intent);
									   finish();
								}
							}
						soundHit.play();
					// Player 1 is knocked 10 px to the left.
					spPlayer1.setPosition(spPlayer1.getX()-10.0f , spPlayer1.getY());
					spPlayer1.animate(new long[] { 300, 300, 300 }, 15, 17, false);
					}
					spPlayer2.setWidth(spPlayer2.getWidth()-50.0f);
					
				} else if (facePosX < kaX2 + btnKa2.getWidth() && facePosX >kaX2
						- btnKa2.getWidth() && facePosY < kaY2 + btnKa2.getHeight()
						&& facePosY > kaY2 - btnKa2.getHeight()) {
					spPlayer2.animate(new long[] { 200, 200, 200 }, 9, 11, false);
					
					spPlayer2.setWidth(spPlayer2.getWidth()+50.0f);
					if(spPlayer2.collidesWith(spPlayer1) && millis2 > millis && sel12<=100){
							if(p1_hp<10){
								p1_hp+=1;	
							}else{
								if(winner1.equalsIgnoreCase("Player2")){
								
									Intent intent = new Intent(level2ginvsryu.this, winner2.class);
									intent.putExtra("winner", "Player2");
									 startActivity(intent);
									   finish();
								}else{
									Intent intent = new Intent(level2ginvsryu.this, level3ginvsryu.class);
									 startActivity(intent);
									   finish();
								}}
						soundHit.play();
					spPlayer1.setPosition(spPlayer1.getX()-10.0f , spPlayer1.getY());
					spPlayer1.animate(new long[] { 200, 200, 200 }, 18, 20, false);
					}
					spPlayer2.setWidth(spPlayer2.getWidth()-50.0f);
				}else if (facePosX < ksX2 + btnSpc2.getWidth() && facePosX >ksX2
						- btnSpc2.getWidth() && facePosY < ksY2 + btnSpc2.getHeight()
						&& facePosY > ksY2 - btnSpc2.getHeight()) {
					// Also usable once. Unlike player 1's special, it does not move the fighter,
					// so whether it lands depends on the current distance.
					if(force2){
						force2=false;
						btnSpc2.setVisible(false);
						btnSpc2.detachSelf();
						Log.v("aaaa","move");
						
					 spPlayer2.animate(new long[] { 200, 200, 200 }, 12, 14, false);
					 spPlayer2.setWidth(spPlayer2.getWidth()+50.0f);
						if(spPlayer2.collidesWith(spPlayer1) && millis2 > millis && sel12<=100){
									if(p1_hp<10){
										p1_hp+=1;	
									}else{
										if(winner1.equalsIgnoreCase("Player2")){
											
											Intent intent = new Intent(level2ginvsryu.this, winner2.class);
											intent.putExtra("winner", "Player2");
											 startActivity(intent);
											   finish();
										}else{
											Intent intent = new Intent(level2ginvsryu.this, level3ginvsryu.class);
											 startActivity(intent);
											   finish();
										}}
								soundHit.play();
							// A landed special knocks player 1 500 px left. On the next frame
							// detect clamps x back to at least 50.
							spPlayer1.setPosition(spPlayer1.getX()-500.0f , spPlayer1.getY());
							spPlayer1.animate(new long[] { 200, 200, 200 }, 15, 17, false);
						}
					spPlayer2.setWidth(spPlayer2.getWidth()-50.0f);
					}
				}
					
	

        // The event is always reported as not handled.
        return false;
			}
        	
		});


        scene.setTouchAreaBindingEnabled(true);
		// detect runs on every scene update, once per frame.
		scene.registerUpdateHandler(detect);
		// The label can hold up to 200 characters, which is enough for the "Level-2 Time: " prefix
		// plus the count.
		this.elapsedText = new ChangeableText(500, 15, this.font, "Level-2:", 200);
		scene.attachChild(this.elapsedText);
		// Ticks once a second, so the round lasts about 100 s. At 0 this activity restarts with a
		// "winner" extra. It names Player2 when player 1 took more hits, and Player1 otherwise,
		// including ties. The isFinishing check stops later ticks from launching again.
		scene.registerUpdateHandler(new TimerHandler(1, true,	new ITimerCallback()
        {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				dec-=1;
				elapsedText.setText("Level-2 Time: "+dec);
				if(dec<=0 && !isFinishing()){
					Intent intent = new Intent(level2ginvsryu.this, level2ginvsryu.class);
					String ply="Player1";
					
					if(p1_hp>p2_hp)
ply="Player2";

					intent.putExtra("winner", ply);
					startActivity(intent);
				    finish();
				}
			}
        }));
		// A white horizontal line at half the screen height plus the unscaled fighter height.
		final Line line = new Line(0, CAMERA_HEIGHT/2+spPlayer1.getHeight(), CAMERA_WIDTH, CAMERA_HEIGHT/2+spPlayer1.getHeight());

		line.setColor(255, 255, 255);
		scene.attachChild(line);
		return scene;
	}

	@Override
	public void onLoadComplete() {

		// Starts the looping track once the scene is ready. The music was created in
		// onLoadResources.
		mMusic.play();
	}

    /**
     * Each frame, detect keeps both fighters within x between 50 and width-50 and y between 320
     * and height-120. The upper limit is applied before the lower one, so on screens under 440 px
     * high y ends at 320. On a 720 display, y stays between 320 and 600.
     */
    IUpdateHandler detect = new IUpdateHandler() {
		@Override
		public void reset() {
		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			
			
			
			if (spPlayer1.getX() >= camera.getWidth() - 50)
				spPlayer1.setPosition(camera.getWidth() - 50, spPlayer1.getY());
			
			if (spPlayer1.getY() >= camera.getHeight() - 120)
				spPlayer1.setPosition(spPlayer1.getX(), camera.getHeight() - 120);
			
			
			if (spPlayer1.getX() <= 50)
				spPlayer1.setPosition(50, spPlayer1.getY());
			if (spPlayer1.getY() <= 320)
				spPlayer1.setPosition(spPlayer1.getX(), 320);
			
			if (spPlayer2.getX() >= camera.getWidth() - 50)
				spPlayer2.setPosition(camera.getWidth() - 50, spPlayer2.getY());
			
			if (spPlayer2.getY() >= camera.getHeight() - 120)
				spPlayer2.setPosition(spPlayer2.getX(), camera.getHeight() - 120);
			
			
			if (spPlayer2.getX() <= 50)
				spPlayer2.setPosition(50, spPlayer2.getY());
			if (spPlayer2.getY() <= 320)
				spPlayer2.setPosition(spPlayer2.getX(), 320);
			
			// Contact knockback, separate from attacks. While the boxes overlap and the fighters
			// are at most 50 px apart, the more recent aggressor pushes the other 10 px and the
			// hit sound plays. This repeats every frame but never changes the hit counters.
			sel12=(int) Math.abs(spPlayer1.getX()-spPlayer2.getX());
			if(spPlayer1.collidesWith(spPlayer2) && millis>millis2 && sel12<=50){
					

					//player 2 lemah
					soundHit.play();
			spPlayer2.setPosition(spPlayer2.getX()+10.0f , spPlayer2.getY());
			// Both reactions here loop, unlike the one-shot attack animations. Player 2 loops
			// frames 0 to 2 and player 1 loops frames 9 to 11.
			spPlayer2.animate(new long[] { 200, 200, 200 }, 0, 2, true);
			}
			if(spPlayer2.collidesWith(spPlayer1) && millis2>millis && sel12<=50){
					

					soundHit.play();
			spPlayer1.setPosition(spPlayer1.getX()-10.0f , spPlayer1.getY());
			spPlayer1.animate(new long[] { 200, 200, 200 }, 9, 11, true);
			}

			// Each bar shows the tile given by its hit counter: stopAnimation(int) halts on that
			// index. With 0 hits it shows tile 0, with 10 hits tile 10.
			sphp1.animate(0);
			sphp1.stopAnimation(p1_hp);	
			sphp2.animate(0);
			sphp2.stopAnimation(p2_hp);	
			
		}
	};
	/**
	 * Back closes this activity and consumes the key. Every other key goes to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Override code back button
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	/**
	 * Stores an activity and a tiled region, but run only prints a line and never reads either
	 * field.
	 */
	public class MyThread extends Thread {
		level2ginvsryu activity;
		TiledTextureRegion tiledPlayer1;

		public MyThread(level2ginvsryu activity, TiledTextureRegion tiledPlayer1) {
			this.activity = activity;
			this.tiledPlayer1 = tiledPlayer1;
		}

		@Override
		public void run() {
			
			System.out.println("MyThread running");
		}
	}
}
