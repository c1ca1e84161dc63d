/*
 * Victory screen: a credits screen showing two lines with a blank one between them, in a large
 * bold font; layout runs last, so it measures the final lines and font.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

public final class VictoryScreen extends CreditsScreen {
    public VictoryScreen(Canvas context) {
        super(context);
        this.lines.addElement("Поздравляем");
        this.lines.addElement("");
        this.lines.addElement("Вы выиграли");
        this.font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
        layout();
    }
}
