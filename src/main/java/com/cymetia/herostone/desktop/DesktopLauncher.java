package com.cymetia.herostone.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.cymetia.herostone.HeroStone;

/**
 * Starts the game in a portrait window: 272 x 500 pixels make the world 136 x 250 units. Closing
 * the window disposes the game and ends the program normally (forceExit would exit with 255).
 */
public class DesktopLauncher {
    public static void main(String[] arg) {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.title = "HeroStone";
        config.width = 272;
        config.height = 500;
        config.forceExit = false;
        new LwjglApplication(new HeroStone(new DesktopActionResolver()), config);
    }
}
