/*
 * Checks the splash screen and the main menu: the splash shows first and lasts over 3.5 s, the
 * highlight is measured in the menu's own font, up, down, 2 and 8 move it with wrapping, and the
 * menu items open the controls and developer text screens and the difficulty menu, each of which
 * leads back to the main menu.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {
    /**
     * How long start() took, which covers the splash until the main menu appears.
     */
    private static long splashMillis;

    @BeforeClass
    public static void startMidlet() {
        long started = System.currentTimeMillis();
        start();
        splashMillis = System.currentTimeMillis() - started;
    }

    @Before
    public void atMainMenu() {
        // Each test starts at the main menu with the first item highlighted.
        SWAT.MainMIDlet.getInstance().setMenu();
    }

    @Test
    public void splashShowsThenMainMenuByItself() {
        // first is the screen that Phone.start recorded before the main menu.
        assertTrue(first instanceof SplashScreen);
        assertTrue("splash lasted " + splashMillis + " ms", splashMillis > 3500);
        Phone shown = new Phone();
        // The recorder is given a different font, so the bar width below can only match if the
        // menu measured with its own font.
        shown.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE));
        screen().draw(shown);
        assertTrue(shown.shows("Новая игра"));
        // the highlight is as wide as the item in the font the menu was laid out in
        Font menuFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // The first bar drawn is the highlight behind item 0.
        assertEquals(new Integer(menuFont.stringWidth("Новая игра")), shown.bars.firstElement());
    }

    @Test
    public void upDownAnd2And8MoveTheHighlightWrapping() {
        Menu menu = (Menu) screen();
        assertEquals(0, menu.getSelectedIndex());
        press(key(Canvas.UP));
        // The menu has four items, so up from index 0 wraps to 3.
        assertEquals(3, menu.getSelectedIndex());
        press(key(Canvas.DOWN));
        assertEquals(0, menu.getSelectedIndex());
        press(Canvas.KEY_NUM8);
        assertEquals(1, menu.getSelectedIndex());
        press(Canvas.KEY_NUM2);
        assertEquals(0, menu.getSelectedIndex());
        press(Canvas.KEY_NUM2);
        // 2 moves up like UP, so from 0 it wraps to 3 as well.
        assertEquals(3, menu.getSelectedIndex());
        assertEquals(menu, screen());
    }

    @Test
    public void controlsAndDeveloperOpenTextScreensAndAnyKeyGoesBack() {
        // Item 1 opens the controls text, which is shown by a CreditsScreen.
        press(key(Canvas.DOWN));
        press(key(Canvas.FIRE));
        assertTrue(screen() instanceof CreditsScreen);
        assertTrue(look().shows("Управление игры"));
        // Any key, here 1 and later LEFT, leaves a text screen.
        press(Canvas.KEY_NUM1);
        assertTrue(screen() instanceof MainMenu);

        // Two presses of 8 from index 0 select item 2, the developer text.
        press(Canvas.KEY_NUM8);
        press(Canvas.KEY_NUM8);
        press(KEY_FIRE);
        assertTrue(look().shows("Все права защищены"));
        press(key(Canvas.LEFT));
        assertTrue(screen() instanceof MainMenu);
    }

    @Test
    public void newGameOpensDifficultyMenuWhoseLastItemGoesBack() {
        press(KEY_FIRE);
        assertTrue(screen() instanceof DifficultyMenu);
        assertTrue(look().shows("Сложный"));
        // In the difficulty menu, up from its first item wraps to its last item, which returns to
        // the main menu.
        press(key(Canvas.UP));
        press(KEY_FIRE);
        assertTrue(screen() instanceof MainMenu);
    }
}
