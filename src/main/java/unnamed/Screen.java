/*
 * Contract for the screens the canvas shows; onKeyPress returns the screen to show next, or itself
 * to stay.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public interface Screen {
    void activate();

    Screen onKeyPress(int i, int i2);

    void deactivate();

    void draw(Graphics graphics);

    void onKeyReleased(int i, int i2);
}
