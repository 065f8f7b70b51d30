/*
 * Draws each frame of the game with a flipped (y-down) orthographic camera 136 units wide. A
 * ShapeRenderer fills flat colors and a SpriteBatch draws textures and text. render clears the
 * screen, paints the sky, ground and drifting clouds, then picks a set of draw helpers from the
 * world's current state: running, ready, menu, game over or high score. It reads live state from
 * GameWorld, its Actor and its ScrollHandler, and takes textures from AssetLoader's static fields.
 * In the game-over and high-score states Rumble shakes the camera and the buttons appear only
 * after the shake ends; the ready state calls resetRumble to prepare the next shake.
 */
package com.cymetia.herostone.GameWorld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.cymetia.herostone.GameHelpers.AssetLoader;
import com.cymetia.herostone.GameHelpers.InputHandler;
import com.cymetia.herostone.GameObject.Actor;
import com.cymetia.herostone.GameObject.ScrollHandler;
import com.cymetia.herostone.ui.SimpleButton;

import java.util.List;
import java.util.Random;

public class GameRenderer {

	// Game Objects
	private Actor man;
	private ScrollHandler scroller;

	// Game Assets
	private TextureRegion grass, star, noStar, highScore, scoreboard;

	/**
	 * Horizontal offsets that grow with frame time. The cloud offsets wrap back to 0 at 136, the
	 * view width, and the tap offsets wrap at 5.
	 */
	private float speedCloud1, speedCloud2, speedCloud3, speedTapL, speedTapR;
	/**
	 * Rotation angles, in degrees, of the two pieces drawn by drawTimbrokRotate.
	 */
	private int tim_brok_L = 0;
	private int tim_brok_R = 0;
	/**
	 * Vertical position of those two pieces. It returns to 190 whenever drawTimbrokRotate gets
	 * timY 0, and otherwise grows by timY on every frame.
	 */
	private int tim_brok_Y = 190;

	/**
	 * When true, the constructor widens the view by 100 units each way and moves the camera to
	 * (100, 100).
	 */
	private boolean CAM_TEST = false;
	private boolean Debug_Shape = false;
	private boolean Debug_font = false;
	private GameWorld myWorld;
	private OrthographicCamera cam;
	private ShapeRenderer shapeRenderer;
	private SpriteBatch batcher;

	/**
	 * Vertical anchor for the logo, titles, scoreboard and tap hints; each is drawn at a fixed
	 * offset from it.
	 */
	private int midPointY;
	private int gameHeight;

	// Buttons
	private List<SimpleButton> menuButtons;
	private List<SimpleButton> gameoverButtons;

	// new font
	private BitmapFont font;
	private BitmapFont font_MENU_Score;
	private BitmapFont font_score;
	private BitmapFont font_GameOver;
	private BitmapFont font_countdownTimer;

	/* camera shake */
	float current_time, power, current_power;
	public float time;
	float x, y;
	Random random;
	float VAL_TIME = 0.5f; // time of shake
	float VAL_POWER = 1.5f;
	boolean RUMBLE_STOP = false;

	/**
	 * The input processor must already be an InputHandler, because the button lists are taken from
	 * it by a cast.
	 */
	public GameRenderer(GameWorld world, int gameHeight, int midPointY) {
		myWorld = world;

		this.gameHeight = gameHeight;
		this.midPointY = midPointY;

		menuButtons = ((InputHandler) Gdx.input.getInputProcessor()).getMenuButtons();
		gameoverButtons = ((InputHandler) Gdx.input.getInputProcessor()).getGameoverButtons();

		cam = new OrthographicCamera();
		// The flipped camera puts y = 0 at the top with y growing downward, so the draw
		// coordinates below count from the top edge.
		cam.setToOrtho(true, 136, gameHeight);

		if (CAM_TEST) {
			cam.setToOrtho(true, 136 + 100, gameHeight + 100);
			cam.position.x = 100; // camera
			cam.position.y = 100; // camera
		}

		batcher = new SpriteBatch();
		// Attach batcher to camera
		batcher.setProjectionMatrix(cam.combined);

		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(cam.combined);

		font = new BitmapFont(Gdx.files.internal("data/text.fnt"));
		// The negative y scale flips the glyphs so text reads upright under the flipped camera.
		// The other fonts below use the same trick at different sizes.
		font.setScale(.1f, -.1f);

		font_MENU_Score = new BitmapFont(Gdx.files.internal("data/text.fnt"));
		font_MENU_Score.setScale(.1f, -.1f);

		font_score = new BitmapFont(Gdx.files.internal("data/text.fnt"));
		font_score.setScale(.3f, -.3f);

		font_GameOver = new BitmapFont(Gdx.files.internal("data/text.fnt"));
		font_GameOver.setScale(.2f, -.2f);
		
		font_countdownTimer = new BitmapFont(Gdx.files.internal("data/text.fnt"));
		font_countdownTimer.setScale(.1f, -.1f);

		// The man and scroller references are taken once here. The renderer sees later changes to
		// those objects, but not a replacement of them inside the world.
		initGameObjects();
		initAssets();
	}

	private void initGameObjects() {

		man = myWorld.getMan();
		scroller = myWorld.getScroller();

	}

	private void initAssets() {
		grass = AssetLoader.grass;
		scoreboard = AssetLoader.scoreboard;
		star = AssetLoader.star;
		noStar = AssetLoader.noStar;
		highScore = AssetLoader.highScore;
	}

	private void drawMenuUI() {

		// The logo is drawn at its region size divided by 1.7.
		batcher.draw(AssetLoader.ssLogo, 12, midPointY - 50, AssetLoader.ssLogo.getRegionWidth() / 1.7f,
				AssetLoader.ssLogo.getRegionHeight() / 1.7f);

		// The sound icon follows the world's SOUND_ON flag and is drawn at the sound button's
		// position, 20 by 20.
		if (myWorld.SOUND_ON) {
			batcher.draw(AssetLoader.sound_on, myWorld.getSoundButton().x, myWorld.getSoundButton().y, 20, 20);

		} else {
			batcher.draw(AssetLoader.sound_off, myWorld.getSoundButton().x, myWorld.getSoundButton().y, 20, 20);

		}

		for (SimpleButton button : menuButtons) {
			button.draw(batcher);
		}
	}

	/**
	 * Called once per frame. delta drives the cloud, tap and shake motion, and runTime picks the
	 * animation frames. Shape fills must come before batcher.begin, because the two renderers are
	 * not open at the same time.
	 */
	public void render(float delta, float runTime) {

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// create Background Sky Color
		shapeRenderer.begin(ShapeType.Filled);
		// The same background index also picks bg1, bg2 or bg3 below, so the sky color matches the
		// picture.
		if (myWorld.getBackgroundRandom() == 0) {
			shapeRenderer.setColor(12f / 255f, 86f / 255f, 96f / 255f, 1);
		} else if (myWorld.getBackgroundRandom() == 1) {
			shapeRenderer.setColor(228f / 255f, 162f / 255f, 27f / 255f, 1);
		} else {
			shapeRenderer.setColor(76f / 255f, 120f / 255f, 119f / 255f, 1);
		}
		// Starting at x -10 with width 300, the fill spills past both edges of the 136-wide view,
		// so the shake never exposes the cleared black.
		shapeRenderer.rect(-10, 0, 300, 250);

		// create Ground Color
		shapeRenderer.setColor(111f / 255f, 186f / 255f, 45f / 255f, 1); // green
		// The brown color is the one in effect for the ground rectangles, because it is set last.
		shapeRenderer.setColor(153f / 255f, 112f / 255f, 85f / 255f, 1); // Brown

		// Two ground columns, x 0–40 and x 100–140, filled from y 200 down by 52 units.
		shapeRenderer.rect(0, 200, 40, 52);
		shapeRenderer.rect(100, 200, 40, 52);

		shapeRenderer.end();

		batcher.begin();

		// Background
		batcher.disableBlending();

		if (myWorld.getBackgroundRandom() == 0) {
			// With y 205 and height -236 the region covers y from 205 up to -31. The negative
			// height flips it to suit the y-down camera.
			batcher.draw(AssetLoader.bg1, 0, 205, 136, -236);
		} else if (myWorld.getBackgroundRandom() == 1) {
			batcher.draw(AssetLoader.bg2, 0, 205, 136, -236);
		} else {
			batcher.draw(AssetLoader.bg3, 0, 205, 136, -236);
		}

		// Grass
		batcher.draw(grass, 0, 197, 40, 10);
		batcher.draw(grass, 100, 197, 40, 10);

		// Ground
		batcher.draw(AssetLoader.groundTexture, 0, 220, 20, -20);
		batcher.draw(AssetLoader.groundTexture, 20, 220, 20, -20);
		batcher.draw(AssetLoader.groundTexture, 100, 220, 20, -20);
		batcher.draw(AssetLoader.groundTexture, 120, 220, 20, -20);

		batcher.enableBlending();

		// Cloud
		drawCloud(delta);
		
		
		if (myWorld.isRunning()) {
			
			// The timer is divided by 6 to tilt the two pieces as it runs down. At 120 it gives
			// 20, so the angles are 0 and 0; at 60 it gives 10, so 10 and -10; at 0 it gives 20
			// and -20.
			int timber_brok_rotate = myWorld.getCountdownTimer()/6;
			drawFont_Debug();
			drawPipes();
			drawMan(runTime);
			drawScore();
			drawPowerBar();
			drawPigCrying(runTime);
			drawTimbrokRotate(-timber_brok_rotate+20, timber_brok_rotate-20, 0);

			drawCoin(runTime);
			drawIconCoin();

			drawPigCrying(runTime);

		} else if (myWorld.isReady()) {
			drawPipes();
			drawCoin(runTime);
			drawMan(runTime);
			drawScore();
			drawPowerBar();
			drawReady();
			drawTap(delta);			
			drawPigCrying(runTime);
			 // While ready, the pieces sit level at y 190, and resetRumble prepares the shake for
			 // the next game over.
			 drawTimbrokRotate(0, 0, 0);	

			 resetRumble();


		} else if (myWorld.isMenu()) {
			drawMan(runTime);
			drawMenuUI();
			drawPigCrying(runTime);
			drawTimbrokRotate(0, 0, 0);

			drawScore_Coin(runTime);

		} else if (myWorld.isGameOver()) {
			// Rumble runs before anything is drawn in this state, so the whole frame picks up the
			// shifted camera.
			Rumble(cam,delta);
			// With timY 1 the pieces hold at 75 and -75 degrees and slide one unit down on every
			// frame of the game-over screen.
			drawTimbrokRotate(75, -75, 1);

			drawPipes();
			drawMan(runTime);
			drawScore();
			drawPowerBar();
			drawParticle();
			drawGameOverUI();
			drawScoreboard();
			drawRetry();	
			drawFont_Debug();
		} else if (myWorld.isHighScore()) {
			Rumble(cam,delta);
			drawTimbrokRotate(75, -75, 1);

			drawPipes();
			drawMan(runTime);
			drawPowerBar();
			drawParticle();
			drawScoreboard();
			drawHighScoreUI();
			drawRetry();
			drawFont_Debug();			
		}

		batcher.end();

		// SHAPE_Debug
		if (Debug_Shape) {
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			shapeRenderer.begin(ShapeType.Filled);
			drawShape_Debug();
			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
		}
	}

	// ---------------------------------------------------------------------------
	private void drawScore_Coin(float runTime) {
		// On the menu, the best score and the stored coin total come from AssetLoader rather than
		// the current run.
		font.draw(batcher, " BEST SCORE: " + AssetLoader.getHighScore(), 60, 100);
		font.draw(batcher, " X " + AssetLoader.getCoin(), 98, 112);
		// Dividing runTime by 4 plays the coin animation at a quarter of its normal speed. The
		// same division is used for the man and the pig.
		batcher.draw(AssetLoader.coinAnimation.getKeyFrame(runTime / 4), 90, 110, 0, 0, 10, 10, 1, 1, 0);

	}

	private void drawIconCoin() {
		batcher.draw(AssetLoader.coin1, 100, 5, 10, 10);
		// Shows the coins collected in the current run, next to a coin icon at the top right.
		font.draw(batcher, " X " + myWorld.getScore_coin(), 108, 7);

	}

	private void drawCoin(float runTime) {

		for (int i = 0; i <= scroller.getPipes().size - 1; i++) {
			batcher.draw(AssetLoader.coinAnimation.getKeyFrame(runTime / 4), scroller.getCoins().get(i).getX(), scroller.getCoins().get(i).getY(), 0, 0, 20, 20, 1, 1, 0);

		}
	}

	private void drawPigCrying(float runTime) {

		batcher.draw(AssetLoader.pigcryingAnimation.getKeyFrame(runTime / 4), 60, 210, 0, 0, 20, 20, 1, 1, 0);
		// A scale of y -1 flips this 60-by-8 strip vertically under the flipped camera.
		batcher.draw(AssetLoader.timbrok1Sprite, 40, 235, 0, 0, 60, 8, 1, -1, 0);

	}

	/**
	 * The origin (20, 4) is the center of the 40-by-8 piece, so both pieces turn about their
	 * middles. The left one sits at x 30 and the right one at x 70.
	 */
	private void drawTimbrokRotate(int timL, int timR, int timY) {
		tim_brok_L = timL;
		tim_brok_R = timR;
		if(timY==0)
		{
			tim_brok_Y = 190;
		}else{
		tim_brok_Y += timY;
		}

		batcher.draw(AssetLoader.timbrok1Sprite, 30, tim_brok_Y, 20, 4, 40, 8, 1, -1, tim_brok_L);

		batcher.draw(AssetLoader.timbrok1Sprite, 70, tim_brok_Y, 20, 4, 40, 8, 1, -1, tim_brok_R);

	}

	/**
	 * Speeds are in units per second. Cloud 1 moves 10 a second, so it crosses the 136-unit view
	 * in 13.6 seconds and then jumps back to x 0.
	 */
	private void drawCloud(float delta) {
		speedCloud1 += delta * 10;
		speedCloud2 += delta * 5;
		speedCloud3 += delta * 3;

		batcher.draw(AssetLoader.cloud1, speedCloud1, 50, 31, 15);
		batcher.draw(AssetLoader.cloud2, speedCloud2, 70, 31, 15);
		batcher.draw(AssetLoader.cloud1, speedCloud3, 90, 20, 10);

		if (speedCloud1 >= 136) {
			speedCloud1 = 0;
		}
		if (speedCloud2 >= 136) {
			speedCloud2 = 0;
		}
		if (speedCloud3 >= 136) {
			speedCloud3 = 0;
		}

	}

	private void drawHighScoreUI() {
		batcher.draw(highScore, 22, midPointY - 50, 96, 14);
		// The retry buttons stay hidden until Rumble has finished and set RUMBLE_STOP.
		if (RUMBLE_STOP) {
			for (SimpleButton button : gameoverButtons) {
				button.draw(batcher);
			}
		}
	}

	private void drawScoreboard() {
		// Score board
		batcher.draw(scoreboard, 22, midPointY - 30, 97, 37);
		// All five empty stars are drawn first, and the filled stars below are drawn over them.
		batcher.draw(noStar, 25, midPointY - 15, 10, 10);
		batcher.draw(noStar, 37, midPointY - 15, 10, 10);
		batcher.draw(noStar, 49, midPointY - 15, 10, 10);
		batcher.draw(noStar, 61, midPointY - 15, 10, 10);
		batcher.draw(noStar, 73, midPointY - 15, 10, 10);

		// Stars fill from the right slot (x 73) leftward at scores above 2, 17, 50, 80 and 120.
		// For example, a score of 60 fills x 73, 61 and 49, giving three stars.
		if (myWorld.getScore() > 2) {
			batcher.draw(star, 73, midPointY - 15, 10, 10);
		}

		if (myWorld.getScore() > 17) {
			batcher.draw(star, 61, midPointY - 15, 10, 10);
		}

		if (myWorld.getScore() > 50) {
			batcher.draw(star, 49, midPointY - 15, 10, 10);
		}

		if (myWorld.getScore() > 80) {
			batcher.draw(star, 37, midPointY - 15, 10, 10);
		}

		if (myWorld.getScore() > 120) {
			batcher.draw(star, 25, midPointY - 15, 10, 10);
		}

		// Each digit moves the text 2 units left, which roughly right-aligns it. A score of 123
		// has 3 digits and is drawn at x 98.
		int length = ("" + myWorld.getScore()).length();
		AssetLoader.whiteFont.draw(batcher, "" + myWorld.getScore(), 104 - (2 * length), midPointY - 20);

		int length2 = ("" + AssetLoader.getHighScore()).length();
		// The best score shifts 2.5 units per digit, so 45 is drawn at x 99.
		AssetLoader.whiteFont.draw(batcher, "" + AssetLoader.getHighScore(), 104 - (2.5f * length2), midPointY - 3);

	}

	private void drawRetry() {
	}

	private void drawReady() {
		batcher.draw(AssetLoader.ready, 36, midPointY - 50, 68, 14);
	}

	private void drawTap(float delta) {
		// The arrows move outward at 20 units a second and snap back after 5 units, so the motion
		// repeats every quarter second.
		speedTapL += delta * 20;
		speedTapR += delta * 20;

		batcher.draw(AssetLoader.tapL, 10 - speedTapL, midPointY + 20, 30, 14);
		batcher.draw(AssetLoader.tapR, 95 + speedTapR, midPointY + 20, 30, 14);

		if (speedTapL >= 5) {
			speedTapL = 0;
		}

		if (speedTapR >= 5) {
			speedTapR = 0;
		}

	}

	private void drawGameOverUI() {

		batcher.draw(AssetLoader.gameOver, 24, midPointY - 50, 92, 14);
		if (RUMBLE_STOP) {
			for (SimpleButton button : gameoverButtons) {
				button.draw(batcher);
			}
		}

	}

	private void drawParticle() {

		// The dust effect is moved to the man on every frame, offset by (10, 20), before it is
		// drawn.
		myWorld.getDustParticles().setPosition(man.getX() + 10, man.getY() + 20);
		myWorld.getDustParticles().draw(batcher);
	}

	private void drawPowerBar() {
		batcher.draw(AssetLoader.spritePowerLevelBG, 38, 34, 58, 16);
		batcher.disableBlending();

		// The red fill is half the countdown value wide, so a countdown of 100 gives a bar 50
		// units wide inside the 58-wide frame.
		batcher.draw(AssetLoader.spritePowerLevelRed, 42, 37, myWorld.getCountdownTimer()/2, 10);

		batcher.enableBlending();

	}

	private void drawScore() {
		font_score.draw(batcher, "" + myWorld.getScore(), 62, 10);
	}

	private void drawFont_Debug() {
		if (Debug_font) {
			// Reads pipes 0 to 10 directly, so it needs at least eleven pipes whenever Debug_font
			// is on.
			font.draw(batcher, "0: " + scroller.getPipes().get(0).getY(), 80, 10);
			font.draw(batcher, "1: " + scroller.getPipes().get(1).getY(), 80, 20);
			font.draw(batcher, "2: " + scroller.getPipes().get(2).getY(), 80, 30);
			font.draw(batcher, "3: " + scroller.getPipes().get(3).getY(), 80, 40);
			font.draw(batcher, "4: " + scroller.getPipes().get(4).getY(), 80, 50);
			font.draw(batcher, "5: " + scroller.getPipes().get(5).getY(), 80, 60);
			font.draw(batcher, "6: " + scroller.getPipes().get(6).getY(), 80, 70);
			font.draw(batcher, "7: " + scroller.getPipes().get(7).getY(), 80, 80);
			font.draw(batcher, "8: " + scroller.getPipes().get(8).getY(), 80, 90);
			font.draw(batcher, "9: " + scroller.getPipes().get(9).getY(), 80, 100);
			font.draw(batcher, "10: " + scroller.getPipes().get(10).getY(), 80, 110);

			font.draw(batcher, "MAN_HIT: " + myWorld.MAN_HIT, 10, 10);

			for (int i = 0; i <= scroller.getPipes().size - 1; i++) {
				font.draw(batcher, "" + i, 7 + scroller.getPipes().get(i).getX(), scroller.getPipes().get(i).getY() + 3);

			}
		}

	}

	/**
	 * isSide selects x scale 1 or -1, mirroring the sprite about its center. The world's MAN_DEAD
	 * flag wins over MAN_HIT.
	 */
	private void drawMan(float runTime) {

		if (man.isSide()) {

			if(myWorld.MAN_DEAD){
				// The gravestone is drawn with y scale -1 and shifted 8 units left and 10 units
				// down from the man.
				batcher.draw(AssetLoader.spriteRip,man.getX() - 8, man.getY()+10, man.getWidth() / 2.0f,
						man.getHeight() / 2.0f, 30, 27, 1, -1, 0);
			}else if (myWorld.MAN_HIT) {
				
				// The explosion is placed 10 units toward the side the man faces, and is mirrored
				// with him at 493.
				batcher.draw(AssetLoader.SpriteExploses, man.getX() + 10, man.getY(), man.getWidth() / 2.0f,
						man.getHeight() / 2.0f, 40, 24, 1, 1, 0);
				batcher.draw(AssetLoader.man3, man.getX(), man.getY(), man.getWidth() / 2.0f, man.getHeight() / 2.0f,
						man.getWidth() + 15, man.getHeight(), 1, 1, 0);
			} else {
				batcher.draw(AssetLoader.manAnimation.getKeyFrame(runTime / 4), man.getX(), man.getY(),
						man.getWidth() / 2.0f, man.getHeight() / 2.0f, man.getWidth() + 15, man.getHeight(), 1, 1, 0);
			}
		} else {
			
			if(myWorld.MAN_DEAD){
				
				batcher.draw(AssetLoader.spriteRip,man.getX() - 8, man.getY()+10, man.getWidth() / 2.0f,
						man.getHeight() / 2.0f, 30, 27, 1, -1, 0);
				
			}else if (myWorld.MAN_HIT) {
				
				batcher.draw(AssetLoader.SpriteExploses, man.getX() - 10, man.getY(), man.getWidth() / 2.0f,
						man.getHeight() / 2.0f, 40, 24, -1, 1, 0);
				batcher.draw(AssetLoader.man3, man.getX(), man.getY(), man.getWidth() / 2.0f, man.getHeight() / 2.0f,
						man.getWidth() + 15, man.getHeight(), -1, 1, 0);
			} else {
				batcher.draw(AssetLoader.manAnimation.getKeyFrame(runTime / 4), man.getX(), man.getY(),
						man.getWidth() / 2.0f, man.getHeight() / 2.0f, man.getWidth() + 15, man.getHeight(), -1, 1, 0);
			}
		}

	}

	/**
	 * Two passes over the pieces: standing pieces are drawn first, then rotating ones, so a piece
	 * that is turning appears in front.
	 */
	private void drawPipes() {

		// Draw standing pieces

		for (int i = 0; i <= scroller.getPipes().size - 1; i++) {
			if (!scroller.getPipes().get(i).isHitRotate()) {
				// The type string picks the sprite. A standing piece of any other type is not
				// drawn.
				if (scroller.getPipes().get(i).getType() == "treeBody")
					batcher.draw(AssetLoader.treeBodySprite, scroller.getPipes().get(i).getX(), scroller.getPipes().get(i)
							.getY(), scroller.getPipes().get(i).getWidth(), scroller.getPipes().get(i).getHeight());
				else if (scroller.getPipes().get(i).getType() == "treeBody2")
					batcher.draw(AssetLoader.treeBodySprite2, scroller.getPipes().get(i).getX(), scroller.getPipes().get(i)
							.getY(), scroller.getPipes().get(i).getWidth(), scroller.getPipes().get(i).getHeight());

				else if (scroller.getPipes().get(i).getType() == "treeBody3")
					batcher.draw(AssetLoader.treeBodySprite3, scroller.getPipes().get(i).getX(), scroller.getPipes().get(i)
							.getY(), scroller.getPipes().get(i).getWidth(), scroller.getPipes().get(i).getHeight());

				else if (scroller.getPipes().get(i).getType() == "branchLeft")
					batcher.draw(AssetLoader.treeBranchLeftSprite, scroller.getPipes().get(i).getX(), scroller.getPipes()
							.get(i).getY(), scroller.getPipes().get(i).getWidth(), scroller.getPipes().get(i).getHeight());
				else if (scroller.getPipes().get(i).getType() == "branchRight")
					batcher.draw(AssetLoader.treeBranchRightSprite, scroller.getPipes().get(i).getX(), scroller.getPipes()
							.get(i).getY(), scroller.getPipes().get(i).getWidth(), scroller.getPipes().get(i).getHeight());
			}
		}

		// Draw rotating pieces

		for (int i = 0; i <= scroller.getPipes().size - 1; i++) {
			// Rotating pieces turn about their top-left corner (origin 0, 0) by getRadiusRotate
			// degrees.
			if (scroller.getPipes().get(i).isHitRotate()) {
				if (scroller.getPipes().get(i).getType() == "treeBody")
					batcher.draw(AssetLoader.treeBodySprite, scroller.getPipes().get(i).getX(), scroller.getPipes().get(i)
							.getY(), 0, 0, scroller.getPipes().get(i).getWidth(), scroller.getPipes().get(i).getHeight(),
							1, 1, scroller.getPipes().get(i).getRadiusRotate());
				else if (scroller.getPipes().get(i).getType() == "treeBody2")
					batcher.draw(AssetLoader.treeBodySprite2, scroller.getPipes().get(i).getX(), scroller.getPipes().get(i)
							.getY(), 0, 0, scroller.getPipes().get(i).getWidth(), scroller.getPipes().get(i).getHeight(),
							1, 1, scroller.getPipes().get(i).getRadiusRotate());
				else if (scroller.getPipes().get(i).getType() == "treeBody3")
					batcher.draw(AssetLoader.treeBodySprite3, scroller.getPipes().get(i).getX(), scroller.getPipes().get(i)
							.getY(), 0, 0, scroller.getPipes().get(i).getWidth(), scroller.getPipes().get(i).getHeight(),
							1, 1, scroller.getPipes().get(i).getRadiusRotate());
				else if (scroller.getPipes().get(i).isSide()) {
					batcher.draw(AssetLoader.treeBranchRightSprite, scroller.getPipes().get(i).getX(), scroller.getPipes()
							.get(i).getY(), 0, 0, scroller.getPipes().get(i).getWidth(),
							scroller.getPipes().get(i).getHeight(), 1, 1, scroller.getPipes().get(i).getRadiusRotate());
				} else
					batcher.draw(AssetLoader.treeBranchLeftSprite, scroller.getPipes().get(i).getX(), scroller.getPipes()
							.get(i).getY(), 0, 0, scroller.getPipes().get(i).getWidth(),
							scroller.getPipes().get(i).getHeight(), 1, 1, -scroller.getPipes().get(i).getRadiusRotate());

			}
		}

	}

	private void drawShape_Debug() {

		// Shape Debug here
		shapeRenderer.setColor(Color.RED);
		// A red line across the full width at y 245 is the first debug shape drawn.
		shapeRenderer.line(0, 245, 136, 245);


		shapeRenderer.setColor(Color.RED); // กำแพง
		// The world's left and right reset-line rectangles are outlined in red.
		shapeRenderer.rect(myWorld.getRectResetLineL().getX(), myWorld.getRectResetLineL().getY(), myWorld.getRectResetLineL().getWidth(), myWorld.getRectResetLineL()
				.getHeight());
		shapeRenderer.rect(myWorld.getRectResetLineR().getX(), myWorld.getRectResetLineR().getY(), myWorld.getRectResetLineR().getWidth(), myWorld.getRectResetLineR()
				.getHeight());

		// man_head
		if (myWorld.MAN_DEAD) { // ชน

			shapeRenderer.setColor(Color.RED);
			shapeRenderer.rect(man.getRect().x, man.getRect().y, man.getRect().width, man.getRect().height);

		} else { // พ้น
			shapeRenderer.setColor(Color.GREEN);
			shapeRenderer.rect(man.getRect().x, man.getRect().y, man.getRect().width, man.getRect().height);

		}

		// pointer
		shapeRenderer.setColor(Color.MAGENTA);
		shapeRenderer.rect(45, 170, 2, 2);

		// pipe
		for (int i = 0; i <= scroller.getPipes().size - 1; i++) {

			shapeRenderer.setColor(.00f, 40f, 54f, .5f);
			shapeRenderer.rect(scroller.getPipes().get(i).getRect().x, scroller.getPipes().get(i).getRect().y, scroller.getPipes().get(i)
					.getRect().width, scroller.getPipes().get(i).getRect().height);

			// rotate
			if (scroller.getPipes().get(i).isHitRotate()) {
				shapeRenderer.setColor(Color.WHITE);
				// A white bar under the man appears for as long as any piece is rotating.
				shapeRenderer.rect(58, 208, 20, 2);
			}

		}

		// coin
		for (int i = 0; i <= scroller.getCoins().size - 1; i++) {

			// Each coin's hit box is shown in half-transparent blue.
			shapeRenderer.setColor(0, 0, 1, .5f);
			shapeRenderer.rect(scroller.getCoins().get(i).getRect().x, scroller.getCoins().get(i).getRect().y, scroller.getCoins().get(i)
					.getRect().width, scroller.getCoins().get(i).getRect().height);

		}

		shapeRenderer.setColor(Color.GREEN); ///// pointer
		shapeRenderer.rect(myWorld.getRectPointer().x, myWorld.getRectPointer().y, myWorld.getRectPointer().width, myWorld.getRectPointer().height);

	}
	
	   /**
	    * The amplitude falls linearly to zero over the shake. With time 0.5 and power 1.5, at 0.25
	    * seconds current_power is 0.75, so each axis moves by a random amount in [-0.75, 0.75].
	    * Offsets add up from frame to frame. When time runs out, the camera snaps back to the view
	    * center (68 is half of 136) and RUMBLE_STOP lets the buttons draw.
	    */
	   void Rumble(OrthographicCamera camera,float delta) {
	      
	   
	    // Sets the batch matrix again because the camera moves during the shake.
	    batcher.setProjectionMatrix(cam.combined);
		
	      Random random = new Random();
	       if (current_time <= time) {
	          current_power = power * ((time - current_time) / time);
	          x = (random.nextFloat() - 0.5f) * 2 * current_power;
	          y = (random.nextFloat() - 0.5f) * 2 * current_power;
	          camera.translate(-x, -y);

	          current_time += delta;
	       }
	       else{
	    	   RUMBLE_STOP = true;
				 camera.position.x = 68;
			     camera.position.y = gameHeight/2;
	       }
	       // update recomputes the camera's combined matrix after the translation or the
	       // recentering.
	       camera.update();
	  	 
	    }
	   
	   /**
	    * Restores a 0.5-second shake at power 1.5 from the VAL constants, zeroes the elapsed time
	    * and hides the buttons until the next shake finishes.
	    */
	   void resetRumble (){
		   time = VAL_TIME;
			power = VAL_POWER;	
			 current_time = 0.0f;
			 current_power = 0.0f;
			RUMBLE_STOP = false;
	   }
}
