package com.cymetia.herostone.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.cymetia.herostone.HeroStone;

/**
 * Starts the game in a portrait window: 272 x 500 pixels make the world 136 x 250 units.
 */
public class DesktopLauncher {
    public static void main(String[] arg) {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.title = "HeroStone";
        config.width = 272;
        config.height = 500;
        new LwjglApplication(new HeroStone(new DesktopActionResolver()), config);
    }
}
