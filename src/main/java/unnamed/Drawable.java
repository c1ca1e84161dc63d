package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Anything that paints itself onto a Graphics.
 */
public interface Drawable {
    /**
     * Implementations paint onto g; the caller supplies g and keeps it.
     */
    void draw(Graphics g);
}
