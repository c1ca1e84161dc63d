/*
 * Game-over screen: a credits screen showing one line in a large bold font; layout runs after the
 * line and font are set, so it measures the final text.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

public final class GameOverScreen extends CreditsScreen {
    public GameOverScreen(Canvas context) {
        super(context);
        this.lines.addElement("Игра Окончена");
        this.font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
        layout();
    }
}
