/*
 * Draws a stack of sprite animations in list order, later ones on top. When the canvas is not
 * double-buffered, it first draws into its own canvas-sized image and copies that to the screen in
 * one call, so partly drawn frames are not shown.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LayerGroup implements Drawable {
    public Vector layers = new Vector();
    private Image buffer;

    public LayerGroup(Canvas context) {
        if (!context.isDoubleBuffered()) {
            this.buffer = Image.createImage(context.getWidth(), context.getHeight());
        }
    }

    public void draw(Graphics g) {
        SpriteAnimation layer;
        Graphics saved = g;
        if (this.buffer != null) {
            g = this.buffer.getGraphics();
        }
        int i = 0;
        int count = this.layers.size();
        while (i < count) {
            layer = (SpriteAnimation)this.layers.elementAt(i);
            layer.draw(g);
            i++;
        }
        if (g != saved) {
            saved.drawImage(this.buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
    }
}
