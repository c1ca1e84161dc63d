/*
 * Drawable that paints one text sprite within a rectangle; draw does nothing until a label is set,
 * and getX and getY read the rectangle's position, so bounds must be set first.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextOverlay implements Drawable {
    public ImageSprite label;
    public Rect bounds;

    public TextOverlay() {
    }

    public TextOverlay(String text, Rect bounds) {
        this.bounds = bounds;
        setLabel(new ImageSprite(text));
    }

    public void draw(Graphics g) {
        if (this.label != null) {
            this.label.draw(g, this.bounds);
        }
    }

    public void setLabel(ImageSprite label) {
        this.label = label;
    }

    public int getX() {
        return this.bounds.x;
    }

    public int getY() {
        return this.bounds.y;
    }
}
