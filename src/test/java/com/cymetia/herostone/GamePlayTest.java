/*
 * Plays the real game through GameHarness and checks the world's state, the sprite batch's draw
 * calls, the mocked sounds and the stored preferences. JUnit makes a new instance for each test
 * method, so each test gets a new harness on cleared preferences. Chops use x 50 for the left and
 * 200 for the right, either side of the 136-pixel split. The play, retry and sound buttons are
 * touched at window pixels that halve to points inside where they are drawn.
 */
package com.cymetia.herostone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cymetia.herostone.GameHelpers.AssetLoader;
import com.cymetia.herostone.GameHelpers.InputHandler;
import com.cymetia.herostone.GameObject.Actor;
import com.cymetia.herostone.GameObject.Coin;
import com.cymetia.herostone.GameObject.Pipe;
import com.cymetia.herostone.GameObject.ScrollHandler;
import com.cymetia.herostone.GameWorld.GameRenderer;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** One test for each thing the game does, played through window touches and screen frames. */
public class GamePlayTest {

    private final GameHarness h = new GameHarness();

    private Pipe piece(int i) {
        return h.world.getScroller().getPipes().get(i);
    }

    /** Chops n times on the left, a frame after each chop so the stack steps down. */
    private void chopLeft(int n) {
        for (int i = 0; i < n; i++) {
            h.touch(50, 300);
            h.frames(1);
        }
    }

    /**
     * The height parameter is named h2 so it does not hide the harness field h.
     */
    private void drawn(TextureRegion region, float x, float y, float w, float h2) {
        verify(h.batch, atLeastOnce()).draw(region, x, y, w, h2);
    }

    @Test
    public void startShowsTheMenu() {
        assertTrue(Gdx.input.getInputProcessor() instanceof InputHandler);
        assertTrue(h.world.isMenu());
        h.frames(1);
        // The logo is drawn at game x 12, y 75; its size is left unchecked.
        verify(h.batch).draw(eq(AssetLoader.ssLogo), eq(12f), eq(75f), anyFloat(), anyFloat());
        drawn(AssetLoader.playButtonUp, 54, 175, 29, 16);
        verify(h.batch).draw(AssetLoader.sound_on, 10, 210, 20, 20);
        verify(h.batch).draw(eq(AssetLoader.pigcryingAnimation.getKeyFrame(1 / 240f)), eq(60f), eq(210f),
                anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat());
    }

    @Test
    public void soundButtonTurnsSoundOffInTheMenu() {
        // Pixel (40, 440) is game (20, 220), inside the sound icon drawn at 10, 210, size 20 x 20.
        h.touch(40, 440);
        assertFalse(h.world.SOUND_ON);
        h.frames(1);
        verify(h.batch).draw(AssetLoader.sound_off, 10, 210, 20, 20);
        h.startRun();
        chopLeft(3);
        h.drain();
        assertTrue(h.world.isHighScore());
        // With sound off, a whole run that ends in a new best plays no sound at all.
        verifyNoInteractions(AssetLoader.hit, AssetLoader.fallingHead, AssetLoader.dead, AssetLoader.coinSound);
        // Pixel (138, 284) is game (69, 142), inside the retry button drawn at 36, 135, size 66 x
        // 14.
        h.touch(138, 284);
        h.frames(1);
        h.touch(40, 440);
        // After retry the world is READY, so this touch only starts a run and leaves the sound
        // off.
        assertFalse("the button works in the menu only", h.world.SOUND_ON);
    }

    @Test
    public void playButtonGivesReady() {
        h.touch(136, 366);
        assertTrue(h.world.isReady());
        h.frames(1);
        verify(h.batch).draw(AssetLoader.ready, 36, 75, 68, 14);
        verify(h.batch).draw(AssetLoader.spritePowerLevelBG, 38, 34, 58, 16);
    }

    @Test
    public void anyTouchInReadyStartsTheRun() {
        h.touch(136, 366);
        h.frames(1);
        h.touch(250, 20);
        assertTrue(h.world.isRunning());
    }

    @Test
    public void chopKnocksTheBottomPieceAndStepsTheStack() {
        h.startRun();
        h.frames(30);
        // After 30 frames the timer is 69; the chop adds 15 to give 84, below the cap.
        int timer = h.world.getCountdownTimer();
        float next = piece(1).getY();
        h.touch(200, 300);
        Actor man = h.world.getMan();
        assertFalse(man.isSide());
        // 88 is the mirrored spot: with the left x of 28 from GameRulesTest, 136 − 28 − width is
        // 88 for a man 20 wide.
        assertEquals(88, man.getX(), 0);
        assertEquals(1, h.world.getScore());
        assertEquals(timer + 15, h.world.getCountdownTimer());
        assertTrue(piece(0).isHitRotate());
        verify(AssetLoader.hit).play();
        h.frames(1);
        // One frame after a chop piece 1's y has grown by a whole step of 40, which puts it where
        // piece 0 stood.
        assertEquals(next + 40, piece(1).getY(), 0);
        verify(AssetLoader.fallingHead, never()).play();

        // Piece 1 is now the next piece knocked; as a left branch chopped while the man stands
        // right, it must play fallingHead and not end the run.
        piece(1).reset(8, piece(1).getY(), 80, "branchLeft");
        h.touch(200, 300);
        assertTrue(piece(1).isHitRotate());
        verify(AssetLoader.fallingHead).play();
        h.frames(2);
        assertTrue(h.world.isRunning());
    }

    @Test
    public void emptyPowerBarEndsTheRun() {
        h.startRun();
        // RUNNING starts with the timer at 99 and it loses one a frame: after 98 frames it is 1,
        // and the 99th frame ends the run.
        h.frames(98);
        assertTrue(h.world.isRunning());
        assertEquals(1, h.world.getCountdownTimer());
        h.frames(1);
        assertTrue(h.world.isGameOver());
        h.frames(10);
        // The timer stops at 0 instead of going negative.
        assertEquals(0, h.world.getCountdownTimer());
    }

    @Test
    public void branchOnTheMansSideEndsTheRun() {
        h.startRun();
        // A left branch dropped onto the bottom row while the man is on his start side, the left,
        // ends the run within two frames without any chop.
        piece(0).reset(8, 155, 80, "branchLeft");
        h.frames(2);
        assertTrue(h.world.isGameOver());
        assertTrue(h.world.MAN_DEAD);
        verify(AssetLoader.dead).play();
        assertEquals(10, piece(5).getDirectionY());
        h.frames(1);
        verify(h.batch, atLeastOnce()).draw(eq(AssetLoader.spriteRip), anyFloat(), anyFloat(), anyFloat(),
                anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat());
        assertFalse(h.world.getDustParticles().isComplete());
        OrthographicCamera cam = (OrthographicCamera) GameHarness.field(GameRenderer.class, h.renderer, "cam");
        // After the death the camera's x is no longer 68, the middle of the 136-wide world.
        assertNotEquals(68, cam.position.x, 0);
    }

    @Test
    public void coinOnTheMansSideIsCollectedAndBankedOnce() {
        h.startRun();
        Coin coin = h.world.getScroller().getCoins().get(0);
        // A coin on the bottom row at x 25, on the man's side, is taken within two frames and
        // moved to x -50, outside the world.
        coin.reset(25, 155, 40, "");
        h.frames(2);
        assertEquals(1, h.world.getScore_coin());
        verify(AssetLoader.coinSound).play();
        assertEquals(-50, coin.getX(), 0);
        h.drain();
        h.frames(20);
        // After the run's end and 20 more frames the stored total is 1, so the coin is added only
        // once, not once a frame.
        assertEquals(1, AssetLoader.getCoin());
    }

    @Test
    public void passedPiecesComeBackOnTopInRingOrder() {
        // A scroller built on its own, without the world, whose 11 pieces and coins form a ring.
        ScrollHandler scroller = new ScrollHandler(0);
        Set<String> types = new HashSet<String>();
        Set<Float> coinSpots = new HashSet<Float>();
        for (int step = 0; step < 300; step++) {
            float[] before = new float[11];
            for (int i = 0; i < 11; i++) {
                before[i] = scroller.getPipes().get(i).getY();
            }
            scroller.move();
            scroller.update(1 / 60f);
            for (int i = 0; i < 11; i++) {
                Pipe p = scroller.getPipes().get(i);
                // A piece that moved down by exactly one step was not recycled this step; any
                // other was.
                if (p.getY() == before[i] + 40) {
                    continue;
                }
                // A recycled piece lands 40 less than its ring predecessor, index (i + 10) % 11,
                // so piece 0 follows piece 10.
                assertEquals(scroller.getPipes().get((i + 10) % 11).getY() - 40, p.getY(), 0);
                types.add(p.getType());
                // Each piece that is not a branch carries the coin of the same index at its own y.
                if (!p.getType().startsWith("branch")) {
                    Coin c = scroller.getCoins().get(i);
                    assertEquals(p.getY(), c.getY(), 0);
                    coinSpots.add(c.getX());
                }
            }
        }
        assertTrue(types.contains("branchLeft") && types.contains("branchRight") && types.contains("treeBody"));
        // Over 300 steps all three piece types and coin x positions 25, 100 and -45 must appear.
        assertTrue(coinSpots.contains(25f) && coinSpots.contains(100f) && coinSpots.contains(-45f));
    }

    @Test
    public void gameOverShowsTheRunsScoreStarsAndThenRetry() {
        // With a stored best of 10, a score of 5 gives no high score.
        AssetLoader.setHighScore(10);
        h.startRun();
        chopLeft(5);
        h.drain();
        assertTrue(h.world.isGameOver());
        h.frames(5);
        assertEquals(5, h.world.getScore());
        drawn(AssetLoader.gameOver, 24, 75, 92, 14);
        drawn(AssetLoader.scoreboard, 22, 95, 97, 37);
        drawn(AssetLoader.star, 73, 110, 10, 10);
        // The star at 73 is drawn and the one at 61 is not.
        verify(h.batch, never()).draw(AssetLoader.star, 61, 110, 10, 10);
        // The retry button is missing in the first frames of the game over screen and is drawn 30
        // frames later.
        verify(h.batch, never()).draw(AssetLoader.retryButtonUp, 36, 135, 66, 14);
        h.frames(30);
        drawn(AssetLoader.retryButtonUp, 36, 135, 66, 14);
    }

    @Test
    public void beatingTheBestGivesHighScoreAndStoresIt() {
        // Cleared preferences start the best at 0, so 3 chops beat it, store 3 and show the high
        // score banner.
        h.startRun();
        chopLeft(3);
        h.drain();
        assertTrue(h.world.isHighScore());
        assertEquals(3, AssetLoader.getHighScore());
        h.frames(1);
        drawn(AssetLoader.highScore, 22, 75, 96, 14);
    }

    @Test
    public void retryRebuildsTheStackAndGivesReady() {
        h.startRun();
        h.touch(200, 300);
        h.drain();
        // Retry puts all 11 pieces back at 155 − 40 × i, for example piece 10 at -245, and zeroes
        // both scores.
        h.touch(138, 284);
        assertTrue(h.world.isReady());
        assertEquals(0, h.world.getScore());
        assertEquals(0, h.world.getScore_coin());
        for (int i = 0; i < 11; i++) {
            assertEquals(155 - 40 * i, piece(i).getY(), 0);
        }
        h.frames(1);
        assertFalse(piece(0).isHitRotate());
        // The man's side is checked only after a frame has run in READY.
        assertTrue("the man is back on his start side", h.world.getMan().isSide());
    }

    @Test
    public void aboutOneDeathInTwoLoadsAnInterstitial() {
        h.startRun();
        int deaths = 40;
        for (int d = 0; d < deaths; d++) {
            piece(0).reset(8, 155, 80, "branchLeft");
            h.frames(2);
            assertTrue(h.world.isGameOver());
            h.touch(138, 284);
            h.frames(1);
            h.touch(138, 100);
            h.frames(1);
        }
        // The count covers every call made on the resolver mock, not just interstitial loads.
        int ads = mockingDetails(h.resolver).getInvocations().size();
        // The load is random, so the test only asks for between 6 and 34 calls from 40 deaths.
        assertTrue("ads: " + ads, ads > 5 && ads < deaths - 5);
    }

    @Test
    public void bestScoreAndCoinsAreOnDisk() {
        h.startRun();
        h.world.getScroller().getCoins().get(0).reset(25, 155, 40, "");
        h.frames(2);
        chopLeft(2);
        h.drain();
        h.game.dispose();
        // A fresh object reads the file under .prefs/, so these values must have reached the disk
        // by dispose; the keys are spelled as the game stores them.
        Preferences stored = new HeadlessPreferences("HeroStone", ".prefs/");
        assertEquals(2, stored.getInteger("hightScore"));
        assertEquals(1, stored.getInteger("coin"));
    }

    @Test
    public void closingDisposesTheAssets() {
        // The mock is kept before dispose so its calls can still be checked after the game closes.
        Sound hit = AssetLoader.hit;
        h.game.dispose();
        // libGDX sets a texture's handle to 0 when it is disposed.
        assertEquals(0, AssetLoader.texture.getTextureObjectHandle());
        verify(hit, times(1)).dispose();
    }
}
