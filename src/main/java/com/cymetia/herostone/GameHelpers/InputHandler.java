/*
 * Turns touch events into game-state changes. It converts screen coordinates to game coordinates
 * with fixed scale factors, forwards every press to the world, and drives the play and retry
 * buttons according to the world's current state. A press only marks a button as down. Releasing
 * on that button then moves the world to ready from the menu, or restarts it after game over or
 * high score. Keyboard, drag, mouse-move and scroll events are ignored and reported as unhandled.
 */
package com.cymetia.herostone.GameHelpers;

import com.badlogic.gdx.InputProcessor;
import com.cymetia.herostone.GameWorld.GameWorld;
import com.cymetia.herostone.ui.SimpleButton;

import java.util.ArrayList;
import java.util.List;

public class InputHandler implements InputProcessor {

    private GameWorld myWorld;
    private float scaleFactorX;
    private float scaleFactorY;

    private List<SimpleButton> menuButtons;
    private SimpleButton playButton;

    private List<SimpleButton> gameoverButtons;
    private SimpleButton retryButton;

    private SimpleButton testButton;

    public InputHandler(GameWorld myWorld, float scaleFactorX,
            float scaleFactorY) {
        this.myWorld = myWorld;

        // Read once, so the button positions stay fixed for this handler's lifetime.
        int midPointY = myWorld.getMidPointY();

        this.scaleFactorX = scaleFactorX;
        this.scaleFactorY = scaleFactorY;

        menuButtons = new ArrayList<SimpleButton>();
        // Integer division gives x = 68 - 29/2 = 68 - 14 = 54.
        playButton = new SimpleButton(68 - (AssetLoader.playButtonUp.getRegionWidth() / 2),
                midPointY + 50, 29, 16, AssetLoader.playButtonUp,
                AssetLoader.playButtonDown);
        menuButtons.add(playButton);

        gameoverButtons = new ArrayList<SimpleButton>();
        retryButton = new SimpleButton(36, midPointY + 10, 66, 14,
                AssetLoader.retryButtonUp, AssetLoader.retryButtonDown);
        gameoverButtons.add(retryButton);

    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {

        // Every press is forwarded in raw screen coordinates before scaling, whatever the world's
        // state.
        myWorld.MyTouch(screenX, screenY);

        int scaledX = scaleX(screenX);
        int scaledY = scaleY(screenY);

        if (myWorld.isMenu()) {
            playButton.isTouchDown(scaledX, scaledY);

        } else if (myWorld.isReady()) {
            // In the ready state any touch starts play. No button is involved.
            myWorld.start();

        }

        if (myWorld.isGameOver() || myWorld.isHighScore()) {
            retryButton.isTouchDown(scaledX, scaledY);

        }
        if (myWorld.isGameOver()) {

        } else if (myWorld.isHighScore()) {

        }


        // Always true, so every touch-down is consumed.
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {

        boolean handled = false;

        int scaledX = scaleX(screenX);
        int scaledY = scaleY(screenY);

        if (myWorld.isMenu()) {
            handled = playButton.isTouchUp(scaledX, scaledY);
            if (handled) {
                myWorld.ready();
                // Returning here skips the retry check for this same release.
                return true;
            }

        }

        if (myWorld.isGameOver() || myWorld.isHighScore()) {
            handled = retryButton.isTouchUp(scaledX, scaledY);
            if (handled) {
                myWorld.restart();

            }

        }
        return handled;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    private int scaleX(int screenX) {
        // The cast truncates. With a scale of 2.5, screen x 137 gives 54.8, which becomes 54.
        return (int) (screenX / scaleFactorX);
    }

    private int scaleY(int screenY) {
        return (int) (screenY / scaleFactorY);
    }

    public List<SimpleButton> getMenuButtons() {
        return menuButtons;
    }

    public List<SimpleButton> getGameoverButtons() {
        return gameoverButtons;
    }

}
