/*
 * Runs the game's state machine and rules for a tap-left or tap-right game. Each frame, update
 * advances the timers, dispatches on the current GameState, then updates the actor and the
 * scroller. While running, a pipe hitting the actor or an empty countdown ends the run, coin hits
 * add to the coin tally, and death saves coins and any new high score through AssetLoader. Touches
 * toggle sound on the menu; while running, they refill the countdown, score a point, turn the
 * actor toward the touched side and break the low pipes.
 */
package com.cymetia.herostone.GameWorld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.cymetia.herostone.GameHelpers.AssetLoader;
import com.cymetia.herostone.GameObject.Actor;
import com.cymetia.herostone.GameObject.ScrollHandler;
import com.cymetia.herostone.HeroStone;

import java.util.Random;

public class GameWorld {

    /**
     * Toggled by the sound button on the menu, and every sound this class plays checks it first.
     */
    public boolean SOUND_ON = true;
    int backgroundRandom = 0;
    /**
     * True when the last running touch fell on the left half of the screen; it is passed to the
     * actor and to broken pipes and coins as the direction.
     */
    private boolean side = true;
    private int midPointY;
    private int midPointW;
    private Actor man;
    private ScrollHandler scroller;

    public boolean Line_Cut = false;
    public boolean move_ready = false;
    public boolean MAN_DEAD = false;
    public boolean MAN_HIT = false;
    private Rectangle soundButton;

    OrthographicCamera guiCam;

    private Rectangle rectResetLineL;
    private Rectangle rectResetLineR;
    private Rectangle rectPointer;

    private float runTime = 0;
    /**
     * Held at 100 in MENU and READY, refilled by touches while running, and the run ends once it
     * reaches 0.
     */
    private int countdownTimer = 100;
    private int score = 0;
    private int score_coin = 0;

    private Vector3 worldCoordinates;
    public float touch_X, touch_Y;
    /**
     * Set on death so touch input is ignored until updateReady clears it.
     */
    private boolean STOP = false;
    int RAND_INTERSTITIALD_1in2 = 0;


    HeroStone game;
    float gameHeight;

    /**
     * Only x is used, as a frame counter for how long MAN_HIT stays set.
     */
    protected Vector2 hitFrames;
    protected Vector2 test_velocity;

    public enum GameState {
        MENU, READY, RUNNING, GAMEOVER, HIGHSCORE
    }

    private ParticleEffect dustParticles;

    private GameState currentState;

    public GameWorld(int midPointY, float _gameHeight, HeroStone _g) {
        game = _g;
        currentState = GameState.MENU;
        gameHeight = _gameHeight;
        // The camera is 138 units wide and centred at 69, so unprojected touches land in world x
        // from 0 to 138 and y from 0 to gameHeight.
        guiCam = new OrthographicCamera(138, _gameHeight);
        guiCam.position.set(69, gameHeight / 2, 0);
        guiCam.update();

        this.midPointY = midPointY;
        man = new Actor(28, 160, 20, 30);
        scroller = new ScrollHandler(midPointY + 66);
        soundButton = new Rectangle(10, gameHeight - 40, 20, 20);
        rectResetLineL = new Rectangle(5, 120, 10, 95);
        rectResetLineR = new Rectangle(120, 120, 10, 95);
        rectPointer = new Rectangle(0, 0, 20, 20);
        hitFrames = new Vector2(10, 200);
        test_velocity = new Vector2(0, 50);

        dustParticles = AssetLoader.dustParticles;

        randomBackGround();

    }

    public void update(float delta) {
        runTime += delta;
        // The compound assignment narrows to int, so a delta of 0.016 takes 100 to 99: the timer
        // drops by one per frame while delta is below 1.
        countdownTimer -= delta;
        // MENU and READY share one handler, and the actor and scroller are updated after the
        // switch in every state.
        switch (currentState) {
            case READY:
            case MENU:
                updateReady(delta);
                break;
            case RUNNING:
                updateRunning(delta);
                break;
            case GAMEOVER:
                updateGameOver(delta);
                break;
            case HIGHSCORE:
                updateHighScore(delta);
                break;
        }
        man.update(delta);
        scroller.update(delta);
    }

    /**
     * Runs every frame before a run starts, so the timer, the dust effect and pipe and coin motion
     * stay at their start values until start() is called.
     */
    private void updateReady(float delta) {
        MAN_DEAD = false;
        STOP = false;
        man.updateReady(runTime);
        scroller.updateReady(delta);
        countdownTimer = 100;
        dustParticles.reset();
        // Coins are read with the pipe index, so the coin list must be at least as long as the
        // pipe list.
        for (int i = 0; i <= scroller.getPipes().size - 1; i++) {
            scroller.getPipes().get(i).setDirectionX(0);
            scroller.getPipes().get(i).setDirectionY(0);
            scroller.getPipes().get(i).setHitRotate(false);

            scroller.getCoins().get(i).setDirectionX(0);
            scroller.getCoins().get(i).setDirectionY(0);
            scroller.getCoins().get(i).setHitRotate(false);

        }
    }

    private void updateRunning(float delta) {
        for (int i = 0; i <= scroller.getPipes().size - 1; i++) {
            // Either a pipe collision or an empty timer ends the run; that pipe and its coin get
            // downward direction 10 and the dust effect starts.
            if (scroller.getPipes().get(i).CheckCollision(man) || countdownTimer <= 0) {
                scroller.getPipes().get(i).setDirectionY(10);
                scroller.getCoins().get(i).setDirectionY(10);
                MAN_DEAD = true;
                STOP = true;
                countdownTimer = 0;
                dustParticles.start();
                currentState = GameState.GAMEOVER;
            }

            if (scroller.getCoins().get(i).CheckCollision(man)) {
                if (SOUND_ON) {
                    AssetLoader.coinSound.play();
                }
                System.out.println("999999999999999999999999999999999999999999");
                score_coin++;
                scroller.getCoins().get(i).broken(side);
            }
        }

        // This runs in the frame that switched to GAMEOVER, so coins are banked once.
        if (MAN_DEAD) {
            if (SOUND_ON) {
                System.out.println("sounbd_on ------------------------------");
                AssetLoader.dead.play();
            }
            AssetLoader.setCoin(score_coin + AssetLoader.getCoin());
            if (score > AssetLoader.getHighScore()) {
                AssetLoader.setHighScore(score);
                // HIGHSCORE replaces GAMEOVER; the score stays readable until restart().
                currentState = GameState.HIGHSCORE;
            }
            // nextInt(2) yields 0 or 1, so an interstitial ad is loaded on about half of all
            // deaths.
            RAND_INTERSTITIALD_1in2 = new Random().nextInt(2);
            if (RAND_INTERSTITIALD_1in2 == 1)
                game.actionResolver.loadInterstitialAd();
        }
        // hitFrames.x starts at 10, so the first hit clears after one running frame; later hits
        // count up from 0 and last ten frames.
        if (MAN_HIT) {
            hitFrames.x += 1;
            if (hitFrames.x >= 10) {
                MAN_HIT = false;
                hitFrames.x = 0;
            }
        }
    }

    private void updateGameOver(float delta) {
        dustParticles.update(delta);
    }

    private void updateHighScore(float delta) {
        dustParticles.update(delta);
    }

    /**
     * Picks a background index of 0, 1 or 2 for the renderer.
     */
    public void randomBackGround() {
        backgroundRandom = new Random().nextInt(3);
    }


    public void MyTouch(int screenX, int screenY) {

        System.out.println("myTouch ============================");

        if (currentState == GameState.MENU) {

            worldCoordinates = new Vector3(screenX, screenY, 0);
            guiCam.unproject(worldCoordinates);

            touch_X = worldCoordinates.x;
            // The unprojected y is flipped against gameHeight before the sound button test.
            touch_Y = gameHeight - worldCoordinates.y;

            if (soundButton.contains(touch_X, touch_Y)) {
                if (SOUND_ON) {
                    SOUND_ON = false;
                } else {
                    SOUND_ON = true;
                }

            }
        }
        System.out.println("worldCoordinates x: " + worldCoordinates.x + " y: " + worldCoordinates.y);

        // Only a RUNNING state with STOP clear gets past these checks to the scoring code.
        if (STOP || currentState == GameState.GAMEOVER)
            return;


        if (currentState != GameState.RUNNING) {
            return;
        }
        // Each touch adds 15 to the timer, capped at 100: a timer of 92 becomes 107 and is clamped
        // to 100.
        countdownTimer += 15;
        if (countdownTimer >= 100)
            countdownTimer = 100;
        score++;
        if (SOUND_ON) {
            AssetLoader.hit.play();
        }
        // The side is chosen from raw screen pixels against half the screen width, not from world
        // coordinates.
        midPointW = Gdx.graphics.getWidth() / 2;
        MAN_HIT = true;
        MAN_DEAD = false;
        if (screenX < midPointW) {
            side = true;
            man.sideChange(side);
        } else {
            side = false;
            man.sideChange(side);
        }
        scroller.isStop = false;
        for (int i = 0; i <= scroller.getPipes().size - 1; i++) {
            // Only pipes at y 150 or above that are not already rotating are broken toward the
            // touched side, and the scroller moves once for each such pipe.
            if (scroller.getPipes().get(i).getY() >= 150 && !scroller.getPipes().get(i).isHitRotate()) {
                scroller.getPipes().get(i).broken(side);
                scroller.move();
                if (scroller.getPipes().get(i).getType() == "branchRight" || scroller.getPipes().get(i).getType() == "branchLeft") {
                    if (SOUND_ON) {
                        AssetLoader.fallingHead.play();
                    }
                }
            }
            scroller.getPipes().get(i).isMove();
        }
    }


    public void addScore(int increment) {
        score += increment;
    }

    public void start() {
        currentState = GameState.RUNNING;
    }

    public void ready() {
        currentState = GameState.READY;
    }

    /**
     * Clears the score and coin tally, resets the scroller and returns to READY rather than MENU,
     * with a new background.
     */
    public void restart() {
        score = 0;
        score_coin = 0;
        scroller.onRestart();
        MAN_HIT = false;
        currentState = GameState.READY;
        randomBackGround();
    }

    public int getMidPointY() {
        return midPointY;
    }

    public ScrollHandler getScroller() {
        return scroller;
    }

    public Actor getMan() {
        return man;
    }

    public Rectangle getRectResetLineL() {
        return rectResetLineL;
    }

    public Rectangle getRectResetLineR() {
        return rectResetLineR;
    }

    public Rectangle getRectPointer() {
        return rectPointer;
    }

    public int getScore() {
        return score;
    }

    public int getScore_coin() {
        return score_coin;
    }

    public boolean isReady() {
        return currentState == GameState.READY;
    }

    public boolean isGameOver() {
        return currentState == GameState.GAMEOVER;
    }

    public boolean isHighScore() {
        return currentState == GameState.HIGHSCORE;
    }

    public boolean isMenu() {
        return currentState == GameState.MENU;
    }

    public boolean isRunning() {
        return currentState == GameState.RUNNING;
    }

    public int getCountdownTimer() {
        return countdownTimer;
    }

    public ParticleEffect getDustParticles() {
        return dustParticles;
    }

    public GameState getCurrentState() {
        return currentState;
    }

    public Rectangle getSoundButton() {
        return soundButton;
    }

    public int getBackgroundRandom() {
        return backgroundRandom;
    }
}
