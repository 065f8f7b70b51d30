/*
 * Builds one world, one input handler and one renderer, sized so the world is 136 units wide, and
 * keeps them for the screen's life. Each frame adds the frame time to a running clock, advances
 * the world, then draws it with both the frame time and that clock. The world is the state the
 * input handler and the renderer share.
 */
package com.cymetia.herostone.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.cymetia.herostone.GameHelpers.InputHandler;
import com.cymetia.herostone.GameWorld.GameRenderer;
import com.cymetia.herostone.GameWorld.GameWorld;
import com.cymetia.herostone.HeroStone;

/**
 * The one screen: a world 136 units wide, as tall as the window's shape makes it. The input
 * handler is installed before the renderer, whose constructor reads it.
 */
public class GameScreen implements Screen {

    private GameWorld world;
    private GameRenderer renderer;
    /**
     * Seconds since the screen was built; it is never reset here, so it keeps growing across runs
     * and is only passed to the renderer.
     */
    private float runTime = 0;

    public GameScreen(HeroStone game) {
        float screenWidth = Gdx.graphics.getWidth();
        float screenHeight = Gdx.graphics.getHeight();
        float gameWidth = 136;
        // Keeps the window's shape: a 272 x 500 window gives a scale of 2, a height of 250 and a
        // midPointY of 125.
        float gameHeight = screenHeight / (screenWidth / gameWidth);
        int midPointY = (int) (gameHeight / 2);

        world = new GameWorld(midPointY, gameHeight, game);
        // Both factors come out equal, since screenHeight / gameHeight reduces to screenWidth /
        // gameWidth, so a touch's pixels divide by the same number on each axis.
        Gdx.input.setInputProcessor(new InputHandler(world, screenWidth / gameWidth, screenHeight / gameHeight));
        renderer = new GameRenderer(world, (int) gameHeight, midPointY);
    }

    @Override
    public void render(float delta) {
        runTime += delta;
        // The world moves before the renderer draws, so each frame shows the state after this
        // frame's update.
        world.update(delta);
        renderer.render(delta, runTime);
    }

    /**
     * The game size is fixed in the constructor; a resized window keeps the old sizes.
     */
    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

}
