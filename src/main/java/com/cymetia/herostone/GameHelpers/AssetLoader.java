/*
 * Loads the game's textures, sprites, animations, sounds, fonts and particle effect into static
 * fields, and reads and writes the saved high score and coin count. load() must run before
 * anything reads these fields or calls the score and coin accessors, because every field is null
 * until then. dispose() later releases the native resources. Almost every atlas region and most
 * sprites are flipped vertically, which matches the negative y scale given to the fonts. The
 * Preferences store is opened once in load() and shared by the getters and setters, which use the
 * same keys.
 */
package com.cymetia.herostone.GameHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AssetLoader {

    /**
     * Owning texture handles. Each one created in load() is released in dispose(), while the
     * regions and sprites below only point into them.
     */
    public static Texture texture, texturePowerLevelBG, texturePowerLevelRed, textureTreeBody, textureTreeBody2, textureTreeBody3, textureTreeBranchLeft, textureTreeBranchRight, textureTimbrok1, textureExploses, textureRip,
            textureCloud, logoTexture, bg1, bg2, bg3, groundTexture, sound_on, sound_off,
            pigcryingTexture, manTexture, coinTexture;

    /**
     * Sub-rectangles of the textures above. A region holds no GPU memory of its own, so it is
     * never disposed, but it can only be drawn while its texture is alive.
     */
    public static TextureRegion playButtonUp, playButtonDown,
            retryButtonUp, retryButtonDown, soundOn_ButtonUp, soundOn_ButtonDown, soundOff_ButtonUp, soundOff_ButtonDown, ssLogo, star,
            noStar,
            gameOver, grass, tapL, tapR, scoreboard, ready, retry,
            highScore, bird, birdDown, birdUp,
            man1, man2, man3,
            pigcrying1, pigcrying2, pigcrying3,
            coin1, coin2, coin3,
            cloud1, cloud2;

    public static TextureRegion logo;

    /**
     * Each sprite wraps a whole texture, so its size is the image's full width and height.
     */
    public static Sprite spritePowerLevelRed, spriteRip, spritePowerLevelBG,
            treeRootSprite, treeBodySprite, treeBodySprite2, treeBodySprite3, treeBranchLeftSprite, timbrok1Sprite, timbrok2Sprite, treeBranchRightSprite;
    public static Sprite SpriteExploses;

    /**
     * Built in load() with a fixed frame time and LOOP mode, so playback wraps back to the first
     * frame instead of holding the last one.
     */
    public static Animation coinAnimation, pigcryingAnimation, manAnimation;

    public static ParticleEffect dustParticles;

    public static BitmapFont font, shadow, whiteFont;

    /**
     * Null until load() opens it, so the score and coin accessors fail if they are called earlier.
     */
    private static Preferences prefs;
    /**
     * Short effects loaded fully into memory as Sound objects, and disposed with the textures.
     */
    public static Sound hit, fallingHead, dead, coinSound;

    public static void load() {
        
        logoTexture = new Texture(Gdx.files.internal("data/myLogo.png"));
        // Linear filtering smooths this large image when it is scaled. The region takes a 512x154
        // rectangle from its top-left corner.
        logoTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        logo = new TextureRegion(logoTexture, 0, 0, 512, 154);

        bg1 = new Texture(Gdx.files.internal("data/bg3.png"));
        bg1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        bg2 = new Texture(Gdx.files.internal("data/bg4.png"));
        bg2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        bg3 = new Texture(Gdx.files.internal("data/bg5.png"));
        bg3.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        groundTexture = new Texture(Gdx.files.internal("data/ground1.png"));
        groundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        texture = new Texture(Gdx.files.internal("data/texture3.png"));
        // The shared atlas uses Nearest filtering, so scaled pixel art keeps hard edges instead of
        // blending with neighbouring cells.
        texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        // The up and pressed images are adjacent 29x16 cells. The pressed cell starts at x 29,
        // where the up cell ends.
        playButtonUp = new TextureRegion(texture, 0, 83, 29, 16);
        playButtonDown = new TextureRegion(texture, 29, 83, 29, 16);
        // Vertical flip, applied the same way to nearly every region below.
        playButtonUp.flip(false, true);
        playButtonDown.flip(false, true);

        // Sound on
        sound_on = new Texture(Gdx.files.internal("data/sound_on.png"));
        sound_on.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        //Sound off
        sound_off = new Texture(Gdx.files.internal("data/sound_off.png"));
        sound_off.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

        // Ready?
        ready = new TextureRegion(texture, 59, 83, 34, 7);
        ready.flip(false, true);

        tapL = new TextureRegion(texture, 0, 102, 20, 9);
        tapL.flip(false, true);
        tapR = new TextureRegion(texture, 21, 102, 20, 9);
        tapR.flip(false, true);

        // Same rectangle as retryButtonUp (59,110,33,7). The pressed image sits at y 118, one
        // pixel below the up image's bottom edge at 110+7=117.
        retry = new TextureRegion(texture, 59, 110, 33, 7);
        retry.flip(false, true);

        retryButtonUp = new TextureRegion(texture, 59, 110, 33, 7);
        retryButtonDown = new TextureRegion(texture, 59, 118, 33, 7);
        retryButtonUp.flip(false, true);
        retryButtonDown.flip(false, true);

        // Game Over
        gameOver = new TextureRegion(texture, 59, 92, 46, 7);
        gameOver.flip(false, true);

        // Score card
        scoreboard = new TextureRegion(texture, 111, 83, 97, 37);
        scoreboard.flip(false, true);

        // Stars
        star = new TextureRegion(texture, 152, 70, 10, 10);
        noStar = new TextureRegion(texture, 165, 70, 10, 10);
        star.flip(false, true);
        noStar.flip(false, true);

        // High score
        highScore = new TextureRegion(texture, 59, 101, 48, 7);
        highScore.flip(false, true);

        // Logo
        ssLogo = new TextureRegion(texture, 7, 1, 185, 39);
        ssLogo.flip(false, true);

        // Grass
        grass = new TextureRegion(texture, 0, 43, 143, 11);
        grass.flip(false, true);

        textureTreeBody = new Texture(Gdx.files.internal("data/rock1.png"));
        textureTreeBody.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The rock and rock-branch sprites each get Linear filtering and a vertical flip.
        treeBodySprite = new Sprite(textureTreeBody);
        treeBodySprite.flip(false, true);
        textureTreeBody2 = new Texture(Gdx.files.internal("data/rock2.png"));
        textureTreeBody2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        treeBodySprite2 = new Sprite(textureTreeBody2);
        treeBodySprite2.flip(false, true);
        textureTreeBody3 = new Texture(Gdx.files.internal("data/rock3.png"));
        textureTreeBody3.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        treeBodySprite3 = new Sprite(textureTreeBody3);
        treeBodySprite3.flip(false, true);
        textureTreeBranchLeft = new Texture(Gdx.files.internal("data/rock_Left.png"));
        textureTreeBranchLeft.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        treeBranchLeftSprite = new Sprite(textureTreeBranchLeft);
        treeBranchLeftSprite.flip(false, true);
        textureTreeBranchRight = new Texture(Gdx.files.internal("data/rock_Right.png"));
        textureTreeBranchRight.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        treeBranchRightSprite = new Sprite(textureTreeBranchRight);
        treeBranchRightSprite.flip(false, true);
        textureTimbrok1 = new Texture(Gdx.files.internal("data/tim_brok1.png"));
        textureTimbrok1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Unlike the rock sprites, this sprite is not flipped.
        timbrok1Sprite = new Sprite(textureTimbrok1);

        // No filter is set here, so this texture keeps libGDX's default filtering, and its sprite
        // is not flipped.
        textureExploses = new Texture(Gdx.files.internal("data/exploses_50.png"));
        SpriteExploses = new Sprite(textureExploses);
        
        textureRip = new Texture(Gdx.files.internal("data/rip.png"));
        textureRip.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        spriteRip = new Sprite(textureRip);

        texturePowerLevelRed = new Texture(Gdx.files.internal("data/power_level_red.png"));
        // The power bar images keep the default filter but are flipped like the regions.
        spritePowerLevelRed = new Sprite(texturePowerLevelRed);
        spritePowerLevelRed.flip(false, true);
        texturePowerLevelBG = new Texture(Gdx.files.internal("data/power_level_bar_bg.png"));
        spritePowerLevelBG = new Sprite(texturePowerLevelBG);
        spritePowerLevelBG.flip(false, true);
        
        
        // Actor hero
        manTexture = new Texture(Gdx.files.internal("data/actor_rabbit.png"));
        manTexture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        // The hero sheet is cut into 130x90 frames at x 0, 130 and 260 along the top row.
        man1 = new TextureRegion(manTexture, 0, 0, 130, 90);
        man1.flip(false, true);
        man2 = new TextureRegion(manTexture, 130, 0, 130, 90);
        man2.flip(false, true);
        man3 = new TextureRegion(manTexture, 260, 0, 130, 90);
        man3.flip(false, true);
        // Two frames at 0.06 s each give a loop period of 0.12 s.
        manAnimation = new Animation(0.06f, man1, man2);
        manAnimation.setPlayMode(Animation.PlayMode.LOOP);
        
        // Pig
        pigcryingTexture = new Texture(Gdx.files.internal("data/pig_crying.png"));
        pigcryingTexture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        pigcrying1 = new TextureRegion(pigcryingTexture, 0, 0, 60, 60);
        pigcrying1.flip(false, true);
        pigcrying2 = new TextureRegion(pigcryingTexture, 60, 0, 60, 60);
        pigcrying2.flip(false, true);
        pigcrying3 = new TextureRegion(pigcryingTexture, 120, 0, 60, 60);
        pigcrying3.flip(false, true);

        // Three 60x60 frames at 0.06 s each give a 0.18 s cycle.
        pigcryingAnimation = new Animation(0.06f, pigcrying1, pigcrying2, pigcrying3);
        pigcryingAnimation.setPlayMode(Animation.PlayMode.LOOP);

        // Coin
        coinTexture = new Texture(Gdx.files.internal("data/coin.png"));
        coinTexture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        // The coin uses three 45x45 frames along the top row, stepping 45 pixels each.
        coin1 = new TextureRegion(coinTexture, 0, 0, 45, 45);
        coin1.flip(false, true);
        coin2 = new TextureRegion(coinTexture, 45, 0, 45, 45);
        coin2.flip(false, true);
        coin3 = new TextureRegion(coinTexture, 90, 0, 45, 45);
        coin3.flip(false, true);

        coinAnimation = new Animation(0.06f, coin1, coin2, coin3);
        coinAnimation.setPlayMode(Animation.PlayMode.LOOP);

        // Cloud
        textureCloud = new Texture(Gdx.files.internal("data/cloud.png"));
        textureCloud.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        // Two 55x30 cloud variants sit side by side on one sheet.
        cloud1 = new TextureRegion(textureCloud, 0, 0, 55, 30);
        cloud1.flip(false, true);
        cloud2 = new TextureRegion(textureCloud, 55, 0, 55, 30);
        cloud2.flip(false, true);

        // Sounds
        hit = Gdx.audio.newSound(Gdx.files.internal("data/GymExerciseBallPunch.mp3"));
        fallingHead = Gdx.audio.newSound(Gdx.files.internal("data/FoliageHitHard 01.mp3"));
        dead = Gdx.audio.newSound(Gdx.files.internal("data/dead.wav"));
        coinSound = Gdx.audio.newSound(Gdx.files.internal("data/coin.wav"));

        // Dust particles
        dustParticles = new ParticleEffect();
        // The second argument is the folder where the images named inside the .p file are looked
        // up.
        dustParticles.load(Gdx.files.internal("data/particles/explosion2.p"), Gdx.files.internal("data/particles"));

        font = new BitmapFont(Gdx.files.internal("data/text.fnt"));
        // A 0.25 scale draws glyphs at a quarter size. The negative y component flips them to
        // match the flipped regions.
        font.setScale(.25f, -.25f);
        whiteFont = new BitmapFont(Gdx.files.internal("data/whitetext.fnt"));
        // whiteFont is drawn at a tenth of its size, smaller than font and shadow.
        whiteFont.setScale(.1f, -.1f);
        shadow = new BitmapFont(Gdx.files.internal("data/shadow.fnt"));
        shadow.setScale(.25f, -.25f);

        //Returns (or creates) the preferences store with this name
        prefs = Gdx.app.getPreferences("HeroStone");

        //Add a default high score
        //This is set when no high score has yet been set
        if (!prefs.contains("hightScore")) {

            prefs.putInteger("hightScore", 0);

        }
        
        //Add a default coin amout
        //This is set when no coin has yet been set
        if (!prefs.contains("coin")) {
            prefs.putInteger("coin", 0);
        }

    }

    //Save the high score
    public static void setHighScore(int val) {
        // Logs every save to standard output.
        System.out.println("oooooooooooooooo setHightScore: "+ val +" ooooooooooooooo");
        // Stores val as given, even if it is lower than the saved value. No comparison happens
        // here.
        prefs.putInteger("hightScore", val);
        // flush writes the store to persistent storage so the value survives a restart.
        prefs.flush();
    }

    //Returns the high score
    public static int getHighScore() {
        // Reads the same "hightScore" key written by load() and setHighScore.
        return prefs.getInteger("hightScore");
    }
    
    //Save coin
    public static void setCoin(int val) {
        System.out.println("oooooooooooooooo setCoin: "+ val +" ooooooooooooooo");
        // Replaces the saved total rather than adding to it. To add 5 coins to 20, a caller passes
        // 25.
        prefs.putInteger("coin", val);
        prefs.flush();
    }
    
    //Returns the coin amout
    public static int getCoin() {
        // Reads the same "coin" key that load() sets a default for.
        return prefs.getInteger("coin");
    }
    
    /**
     * Releases the textures, sounds, fonts and particle effect created in load(). Sprites, regions
     * and animations built on those textures must not be drawn afterwards. Call this only after
     * load(), because every field is dereferenced without a null check.
     */
    public static void dispose() {
        // We must dispose of the texture when we are finished.
        logoTexture.dispose();

        // Only owners are released. The sprites, regions and animations built on these textures
        // free nothing themselves and become invalid to draw.
        texture.dispose();
        bg1.dispose();
        bg2.dispose();
        bg3.dispose();
        sound_on.dispose();
        sound_off.dispose();
        manTexture.dispose();
        pigcryingTexture.dispose();
        textureCloud.dispose();
        coinTexture.dispose();
        groundTexture.dispose();

        textureTreeBody.dispose();
        textureTreeBody2.dispose();
        textureTreeBody3.dispose();
        textureTreeBranchLeft.dispose();
        textureTreeBranchRight.dispose();
        textureTimbrok1.dispose();
        textureExploses.dispose();
        textureRip.dispose();
        texturePowerLevelRed.dispose();
        texturePowerLevelBG.dispose();
        // Sounds and the particle effect hold native resources as well, so each one is disposed
        // exactly once here.
        hit.dispose();
        fallingHead.dispose();
        dead.dispose();
        coinSound.dispose();
        dustParticles.dispose();

        // Fonts
        font.dispose();
        shadow.dispose();
        whiteFont.dispose();

    }
}
