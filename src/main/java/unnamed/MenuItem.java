/*
 * Base for a menu entry that draws its text and, when highlighted, a rounded bar behind it sized
 * to the text; subclasses supply the screen that selecting it leads to.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public abstract class MenuItem {
    public int textWidth;
    public boolean highlighted;
    public String text;
    public Point position;

    public MenuItem(String title, boolean selected) {
        this.position = new Point(0, 0);
        this.highlighted = false;
        this.text = title;
        this.highlighted = selected;
    }

    public final void measure(Font font) {
        this.textWidth = font.stringWidth(this.text);
    }

    public abstract Screen onSelect();

    public final void draw(Graphics g) {
        // The text is measured on every draw with the current font, so the bar matches whatever
        // font the caller set.
        measure(g.getFont());
        if (this.highlighted) {
            g.setColor(16512);
            g.fillRoundRect(this.position.x, this.position.y, this.textWidth, g.getFont().getHeight(), 10, 10);
        }
        g.setColor(16777215);
        g.drawString(this.text, this.position.x, this.position.y, 0);
    }
}
