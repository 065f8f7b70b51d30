package com.cymetia.herostone;

import com.badlogic.gdx.Game;
import com.cymetia.herostone.GameHelpers.ActionResolver;
import com.cymetia.herostone.GameHelpers.AssetLoader;
import com.cymetia.herostone.Screens.GameScreen;

/**
 * The game: loads the assets and shows the game screen. The platform hands in its ActionResolver.
 */
public class HeroStone extends Game {

    public ActionResolver actionResolver;

    public HeroStone(ActionResolver actionResolver) {
        this.actionResolver = actionResolver;
    }

    @Override
    public void create() {
        AssetLoader.load();
        setScreen(new GameScreen(this));
    }

    @Override
    public void dispose() {
        super.dispose();
        AssetLoader.dispose();
    }
}
