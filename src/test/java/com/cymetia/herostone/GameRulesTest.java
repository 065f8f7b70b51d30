/*
 * Checks single rules through the same harness of window touches and 1/60 s frames. A button acts
 * only when both press and release fall inside it, and a chop refills the timer to at most 100.
 * The window's halves at pixel 136 pick the man's side, and only a strictly higher score replaces
 * the stored best. One move shifts the stack by exactly 40, and a knocked piece drifts away from
 * the side it was chopped from.
 */
package com.cymetia.herostone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.cymetia.herostone.GameHelpers.AssetLoader;
import com.cymetia.herostone.GameObject.Pipe;
import com.cymetia.herostone.GameObject.ScrollHandler;

import org.junit.Test;

/** The rules the game play rests on: buttons, timer, sides, records, steps and drift. */
public class GameRulesTest {

    private final GameHarness h = new GameHarness();

    private Pipe piece(int i) {
        return h.world.getScroller().getPipes().get(i);
    }

    @Test
    public void buttonsNeedPressAndReleaseInside() {
        InputProcessor input = Gdx.input.getInputProcessor();
        // A press outside with a release on the button does nothing.
        input.touchDown(10, 10, 0, 0);
        input.touchUp(136, 366, 0, 0);
        assertTrue(h.world.isMenu());
        input.touchDown(136, 366, 0, 0);
        // A release outside un-presses the button, so the release inside that follows does nothing
        // either.
        input.touchUp(10, 10, 0, 0);
        input.touchUp(136, 366, 0, 0);
        assertTrue("a release outside un-presses the button", h.world.isMenu());

        h.startRun();
        h.drain();
        input.touchDown(10, 10, 0, 0);
        input.touchUp(138, 284, 0, 0);
        assertTrue(h.world.isGameOver());
        h.touch(138, 284);
        assertTrue(h.world.isReady());
    }

    @Test
    public void chopRefillIsCappedAt100() {
        h.startRun();
        // 99 plus a chop's 15 would be 114; the cap keeps it at 100.
        assertEquals(99, h.world.getCountdownTimer());
        h.touch(50, 300);
        assertEquals(100, h.world.getCountdownTimer());
    }

    @Test
    public void halfTheWindowWidthSplitsLeftFromRightAndOnlyTheOwnSidesBranchHits() {
        h.startRun();
        // Pixel 135 is left of the split and 136 is right; 136 pixels is game x 68, the world's
        // middle.
        h.touch(135, 300);
        assertTrue(h.world.getMan().isSide());
        assertEquals(28, h.world.getMan().getX(), 0);
        h.frames(5);
        h.touch(136, 300);
        assertFalse(h.world.getMan().isSide());
        h.frames(5);
        // A left branch while the man stands right does no harm; the man later steps left under
        // another left branch and dies.
        piece(3).reset(8, piece(3).getY(), 80, "branchLeft");
        h.touch(136, 300);
        h.frames(5);
        assertTrue("a branch that comes down on the other side misses", h.world.isRunning());
        piece(4).reset(8, piece(4).getY(), 80, "branchLeft");
        h.touch(135, 300);
        h.frames(2);
        assertTrue(h.world.MAN_DEAD);
    }

    @Test
    public void onlyABeatenBestGivesHighScore() {
        // A score equal to the best of 3 does not beat it: the run ends in plain game over and the
        // stored best stays 3.
        AssetLoader.setHighScore(3);
        h.startRun();
        for (int i = 0; i < 3; i++) {
            h.touch(50, 300);
            h.frames(1);
        }
        h.drain();
        assertTrue(h.world.isGameOver());
        assertEquals(3, AssetLoader.getHighScore());
    }

    @Test
    public void oneMoveIsOneStepOf40() {
        ScrollHandler scroller = new ScrollHandler(0);
        Pipe top = scroller.getPipes().get(10);
        float y = top.getY();
        scroller.move();
        // Five updates of 1/60 s after one move are enough to finish the whole step of 40.
        for (int i = 0; i < 5; i++) {
            scroller.update(1 / 60f);
        }
        assertEquals(y + 40, top.getY(), 0);
    }

    @Test
    public void knockedPieceDriftsAwayFromTheMansSide() {
        h.startRun();
        h.touch(50, 300);
        h.frames(5);
        // A chop from the left pushes the knocked piece's x above 48, and a chop from the right
        // pushes it below 48.
        assertTrue(piece(0).getX() > 48);
        h.touch(200, 300);
        h.frames(5);
        assertTrue(piece(1).getX() < 48);
    }
}
