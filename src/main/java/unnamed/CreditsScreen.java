package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Screen that shows centered lines of text; any key leads to the main menu.
 */
public class CreditsScreen implements Screen {
    /**
     * Content is just a list of text lines. No further formatting.
     */
    public Vector lines;

    /**
     * Needed to build the main menu on any key press.
     */
    public Canvas canvas;
    public Font font;
    public int textColor =0xffffff;
    public int backgroundColor =0x004080;

    /**
     * Set only by layout; draw uses 0,0 until layout has run.
     */
    private int textX,textY;

    /**
     * Display area.
     */
    private Rect bounds;



    public CreditsScreen(Canvas canvas) {
        this.bounds = new Rect(0,0,canvas.getWidth(), canvas.getHeight());
        this.lines = new Vector();
        this.font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        this.canvas = canvas;
    }

    /**
     * Centers the text on the bounds. If the bounds rectangle changes, layout should be called to recompute.
     */
    public final void layout() {
        // find biggest line
        Enumeration en = lines.elements();
        // A line wider than bounds gives a negative textX, and drawing starts left of the edge.
        int maxWidth = 0;
        while (en.hasMoreElements()) {
            String line = (String)en.nextElement();
            if (maxWidth < font.stringWidth(line))
                maxWidth = font.stringWidth(line);
        }

        // center biggest line of text on bounds
        this.textX = (bounds.width - maxWidth)/2;
        // Five lines of 12-pixel font on a 200-pixel height give textY = (200-60)/2 = 70.
        this.textY = (bounds.height - font.getHeight()* lines.size())/2;
    }

    public Screen onKeyPress(int code, int gameAction) {
        // Any key leaves credits, each time with a new MainMenu.
        return new MainMenu(canvas,"/env/logo.png");
    }

    public final void onKeyReleased(int code, int gameAction) {
        // nothing
    }

    public final void draw(Graphics g) {
        // The Graphics colour and font are put back at the end, so later drawing on g is
        // unaffected.
        int saveColor = g.getColor();
        Font saveFont = g.getFont();
        g.setColor(backgroundColor);
        g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);

        // dump lines of text with standard gap
        Enumeration en = lines.elements();
        int i=0;
        g.setFont(font);
        g.setColor(textColor);
        while (en.hasMoreElements()) {
            g.drawString(
                (String)en.nextElement(),
                textX, (textY + i*g.getFont().getHeight()), Graphics.LEFT | Graphics.TOP
            );
            i++;
        }

        g.setColor(saveColor);
        g.setFont(saveFont);
    }

    public final void activate() { }
    public final void deactivate() { }
}
