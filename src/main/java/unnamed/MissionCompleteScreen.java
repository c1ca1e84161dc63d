/*
 * Shows one line in a large bold font. On any key press it returns a MenuScreen wrapping the
 * Battlefield given to the constructor.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

public final class MissionCompleteScreen extends CreditsScreen
{
  private Battlefield parent;

  public MissionCompleteScreen(Canvas canvas, Battlefield battlefield)
  {
    super(canvas);
    parent = battlefield;
    lines.addElement("\u041c\u0438\u0441\u0441\u0438\u044f \u041f\u0440\u043e\u0439\u0434\u0435\u043d\u0430");
    font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
    layout();
  }

  public final Screen onKeyPress(int keyCode, int j)
  {
    return new MenuScreen(super.canvas, parent);
  }
}
