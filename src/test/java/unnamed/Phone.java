package unnamed;

import static org.junit.Assert.assertTrue;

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
    public static final int KEY_FIRE = 53;

    public final Vector strings = new Vector();
    public final Vector images = new Vector();
    public final Vector bars = new Vector();
    private Font font = Font.getDefaultFont();

    public static synchronized MainCanvas start() {
        if (MainMIDlet.getInstance() == null) {
            // startApp shows the splash and returns only after it, so the host starts on a thread
            new Thread(() -> Headless.main(new String[] {"--usesystemclassloader", "SWAT.MainMIDlet"})).start();
        }
        await("the MIDlet starts", () -> MainMIDlet.getInstance() != null && canvas().current != null);
        return canvas();
    }

    public static MainCanvas canvas() {
        return MainMIDlet.getInstance().getCanvas();
    }

    public static Screen screen() {
        return canvas().current;
    }

    /** The key code the device gives a game action, such as Canvas.UP. */
    public static int key(int gameAction) {
        return canvas().getKeyCode(gameAction);
    }

    public static void press(int keyCode) {
        canvas().keyPressed(keyCode);
        canvas().keyReleased(keyCode);
    }

    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting until " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** From the main menu: "Новая игра", "Легкий", then waits for the game to start. */
    public static GameplayScreen newGame() {
        start();
        await("the main menu", () -> screen() instanceof MainMenu);
        press(KEY_FIRE);
        press(KEY_FIRE);
        await("the game starts", () -> screen() instanceof GameplayScreen);
        return (GameplayScreen) screen();
    }

    /** What the current screen draws now. */
    public static Phone look() {
        Phone g = new Phone();
        screen().draw(g);
        return g;
    }

    public boolean shows(String text) {
        return strings.contains(text);
    }

    public void drawString(String s, int x, int y, int anchor) {
        strings.addElement(s);
    }

    public void drawImage(Image image, int x, int y, int anchor) {
        images.addElement(new int[] {x, y, image.getWidth(), image.getHeight()});
    }

    public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        bars.addElement(new Integer(width));
    }

    public void fillRect(int x, int y, int width, int height) {
    }

    public void setColor(int rgb) {
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public Font getFont() {
        return font;
    }
}
