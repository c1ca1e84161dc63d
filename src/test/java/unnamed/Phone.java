package unnamed;

import static org.junit.Assert.fail;

import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

import SWAT.MainMIDlet;

/**
 * Test helper: runs the MIDlet in MicroEmulator's headless host (one per JVM), presses keys on its
 * canvas and records what a screen draws.
 */
public final class Phone extends Graphics {
    /**
     * Fire here is the numeric 5 key. MenuTest also fires with the device's FIRE game-action key.
     */
    public static final int KEY_FIRE = Canvas.KEY_NUM5;

    public final Vector strings = new Vector();
    public final Vector images = new Vector();
    public final Vector points = new Vector();
    public final Vector bars = new Vector();
    private Font font = Font.getDefaultFont();

    /** The first screen the MIDlet showed. */
    public static Screen first;

    /** Starts the MIDlet once and waits for its main menu, after the splash. */
    public static synchronized void start() {
        // The method is synchronized and checks for an existing instance, so the host starts only
        // once. Later calls return at once without waiting for the menu.
        if (MainMIDlet.getInstance() == null) {
            // startApp shows the splash and returns only after it, so the host starts on a thread
            new Thread(() -> Headless.main(new String[] {"--usesystemclassloader", "SWAT.MainMIDlet"})).start();
            // The wait checks all three, because canvas() and screen() dereference the instance
            // and the canvas.
            await("the MIDlet starts", () -> MainMIDlet.getInstance() != null && canvas() != null && screen() != null);
            first = screen();
            await("the main menu", () -> screen() instanceof MainMenu);
        }
    }

    public static MainCanvas canvas() {
        return MainMIDlet.getInstance().getCanvas();
    }

    public static Screen screen() {
        return canvas().current;
    }

    /** The key code the device gives a game action, such as Canvas.UP. */
    public static int key(int gameAction) {
        // Key codes differ from device to device, so each game action is looked up on the canvas.
        return canvas().getKeyCode(gameAction);
    }

    public static void press(int keyCode) {
        // Press and release happen with no pause between them. To hold a key across ticks, use
        // hold.
        canvas().keyPressed(keyCode);
        canvas().keyReleased(keyCode);
    }

    /** Holds a key down until the condition holds, as a player holds it for some ticks. */
    public static void hold(int keyCode, String what, BooleanSupplier condition) {
        canvas().keyPressed(keyCode);
        await(what, condition);
        canvas().keyReleased(keyCode);
    }

    /** Waits for the given number of the game's 110 ms ticks. */
    public static void ticks(GameplayScreen game, int count) {
        for (int i = 0; i < count; i++) {
            // The value changes once per run, so each pass of the loop waits for exactly one tick.
            long tick = game.scheduledExecutionTime();
            await("the next tick", () -> game.scheduledExecutionTime() != tick);
        }
    }

    public static void await(String what, BooleanSupplier condition) {
        // The deadline is 20 s. fail throws an AssertionError, which ends the loop.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting until " + what + ", on " + screen());
            }
            try {
                // Polling every 10 ms is well inside a 110 ms tick.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** From a new main menu: "Новая игра", "Легкий", then waits for the game to start. */
    public static GameplayScreen newGame() {
        start();
        // Back at a fresh main menu, the first fire picks "Новая игра" and the second picks
        // "Легкий".
        MainMIDlet.getInstance().setMenu();
        press(KEY_FIRE);
        press(KEY_FIRE);
        await("the game starts", () -> screen() instanceof GameplayScreen);
        return (GameplayScreen) screen();
    }

    /** An active enemy: only those leave their first, running animation. */
    public static Enemy movingEnemy(GameplayScreen game) {
        int count = game.world.createSpecs().length;
        Enemy[] moving = new Enemy[1];
        await("an enemy moves", () -> {
            for (int i = 0; i < count; i++) {
                Enemy enemy = game.world.getSoldier(i);
                // Keeps the last enemy, by index, whose current state is its hold state.
                if (enemy.currentState() == enemy.getHoldState()) {
                    moving[0] = enemy;
                }
            }
            return moving[0] != null;
        });
        return moving[0];
    }

    /** What the current screen draws now. */
    public static Phone look() {
        Phone g = new Phone();
        // A new recorder is used each time, so only this draw is counted.
        screen().draw(g);
        return g;
    }

    public boolean shows(String text) {
        // Only an exact match of a whole drawn string counts.
        return strings.contains(text);
    }

    public void drawString(String s, int x, int y, int anchor) {
        // Position and anchor are not recorded.
        strings.addElement(s);
    }

    /** Whether the image, or with null any image, was drawn with its top-left at x, y. */
    public boolean drew(Image image, int x, int y) {
        for (int i = 0; i < images.size(); i++) {
            int[] at = (int[]) points.elementAt(i);
            // images and points are appended together, so index i pairs an image with its point.
            // The anchor is ignored, so x and y are the coordinates as passed.
            if ((image == null || images.elementAt(i) == image) && at[0] == x && at[1] == y) {
                return true;
            }
        }
        return false;
    }

    public void drawImage(Image image, int x, int y, int anchor) {
        images.addElement(image);
        points.addElement(new int[] {x, y});
    }

    public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        // Only the width is kept; for example, the progress bar and the menu highlight.
        bars.addElement(new Integer(width));
    }

    public void fillRect(int x, int y, int width, int height) {
    }

    public void setColor(int rgb) {
    }

    /**
     * Always 0, whatever color was set.
     */
    public int getColor() {
        return 0;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public Font getFont() {
        return font;
    }
}
