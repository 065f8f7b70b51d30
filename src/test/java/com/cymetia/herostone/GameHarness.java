/*
 * Boots a headless libGDX application once per JVM, with a mocked GL whose shader and program
 * queries report success, a fixed 272 x 500 window and an input that remembers its processor. Each
 * harness then builds a fresh HeroStone on cleared preferences and reads GameScreen's and
 * GameRenderer's private fields by reflection to expose the world and renderer. It also swaps in a
 * mocked sprite batch and mocked sounds so draws and plays can be verified. Tests drive it with
 * touch, a press and release at one pixel, and frames, which renders the screen in steps of a
 * sixtieth of a second.
 */
package com.cymetia.herostone;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cymetia.herostone.GameHelpers.ActionResolver;
import com.cymetia.herostone.GameHelpers.AssetLoader;
import com.cymetia.herostone.GameWorld.GameRenderer;
import com.cymetia.herostone.GameWorld.GameWorld;
import com.cymetia.herostone.Screens.GameScreen;

import java.lang.reflect.Field;
import java.nio.IntBuffer;

/**
 * Runs the real game in a headless libGDX application, with a mocked GL, a 272 x 500 window and
 * an input that keeps its processor. Touches go in as window pixels, frames through the screen.
 */
public class GameHarness {

    /**
     * Static, so the application and the Gdx globals are set up once and shared by every harness
     * in the JVM.
     */
    private static boolean booted = false;

    public final ActionResolver resolver = mock(ActionResolver.class);
    public final HeroStone game = new HeroStone(resolver);
    public GameWorld world;
    public GameRenderer renderer;
    public SpriteBatch batch;

    private static void boot() {
        if (booted) return;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A negative interval turns off the headless render loop; frames only happen when frames
        // calls the screen's render.
        config.renderInterval = -1;
        // The empty adapter only brings up Gdx.app, files and preferences; the real game is
        // created by hand in the constructor.
        new HeadlessApplication(new ApplicationAdapter() {}, config);
        // The GL mock returns handle 1 for new shaders, programs and textures, so creating them
        // sees a nonzero id.
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        when(gl.glGenTexture()).thenReturn(1);
        // Shaders read as compiled and programs as linked, while every other queried parameter,
        // such as a log length, reads 0.
        doAnswer(inv -> status(inv.getArgument(1), GL20.GL_COMPILE_STATUS, inv.getArgument(2)))
                .when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        doAnswer(inv -> status(inv.getArgument(1), GL20.GL_LINK_STATUS, inv.getArgument(2)))
                .when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        // 272 x 500 pixels make the world 136 x 250 units, two pixels to a unit on each axis.
        Gdx.graphics = new MockGraphics() {
            @Override public int getWidth() { return 272; }
            @Override public int getHeight() { return 500; }
        };
        // The overrides keep the processor so touch can reach the InputHandler that GameScreen
        // installs.
        Gdx.input = new MockInput() {
            private InputProcessor processor;
            @Override public void setInputProcessor(InputProcessor p) { processor = p; }
            @Override public InputProcessor getInputProcessor() { return processor; }
        };
        booted = true;
    }

    /**
     * Writes 1 into the buffer's first slot only when the queried parameter is the one wanted,
     * otherwise 0; returning null suits the void GL calls.
     */
    private static Object status(int pname, int wanted, IntBuffer out) {
        out.put(0, pname == wanted ? 1 : 0);
        return null;
    }

    /** Starts the game on empty preferences, with mocked sounds and a mocked sprite batch. */
    public GameHarness() {
        boot();
        // Cleared and flushed before create, so a best score or coins stored by an earlier test or
        // run never carry over.
        prefs().clear();
        prefs().flush();
        game.create();
        // The names must match GameScreen's private fields; a renamed field fails every test with
        // an AssertionError.
        world = (GameWorld) field(GameScreen.class, game.getScreen(), "world");
        renderer = (GameRenderer) field(GameScreen.class, game.getScreen(), "renderer");
        batch = mock(SpriteBatch.class);
        // Swapped in after the renderer has built its own batch, so every later draw call is
        // recorded for verify.
        setField(GameRenderer.class, renderer, "batcher", batch);
        // Sounds are replaced after load so tests can check play and dispose calls.
        AssetLoader.hit = mock(Sound.class);
        AssetLoader.fallingHead = mock(Sound.class);
        AssetLoader.dead = mock(Sound.class);
        AssetLoader.coinSound = mock(Sound.class);
    }

    public static Preferences prefs() {
        return Gdx.app.getPreferences("HeroStone");
    }

    /**
     * Coordinates are window pixels, two per game unit; press and release land on the same pixel,
     * which buttons need.
     */
    public void touch(int x, int y) {
        Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
        Gdx.input.getInputProcessor().touchUp(x, y, 0, 0);
    }

    /**
     * Each frame is 1/60 s, so n frames add n/60 s to the screen's clock.
     */
    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            game.getScreen().render(1 / 60f);
        }
    }

    /** MENU -> READY -> RUNNING, as a player does it. */
    public void startRun() {
        // Pixel (136, 366) is game (68, 183), inside the play button drawn at 54, 175, size 29 x
        // 16; in READY the touch at (136, 100) is any touch.
        touch(136, 366);
        frames(1);
        touch(136, 100);
        frames(1);
    }

    /** Ends the run the way the power bar does. */
    public void drain() {
        // The timer drops by one a frame and is capped at 100, so 120 frames empty it from any
        // level.
        frames(120);
    }

    /**
     * Any reflection failure becomes an AssertionError, so a bad field name fails the test instead
     * of being caught.
     */
    public static Object field(Class<?> type, Object target, String name) {
        try {
            return declared(type, name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void setField(Class<?> type, Object target, String name, Object value) {
        try {
            declared(type, name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * getDeclaredField sees only fields declared on that exact class, not inherited ones, so
     * callers pass the declaring class.
     */
    private static Field declared(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
