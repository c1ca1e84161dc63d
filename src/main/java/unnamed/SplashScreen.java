/*
 * Shows two centred images in turn on a black screen, then switches the canvas to the main menu.
 * activate drives the sequence by blocking its thread, while draw picks the image from the
 * showFirst flag.
 */
package unnamed;

import SWAT.MainMIDlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashScreen implements Screen {
    private Image image1;
    private Image image2;

    private Rect rect1;
    private Rect rect2;

    private Canvas canvas;

    private boolean showFirst = true;

    public Rect bounds;

    public SplashScreen(Canvas canvas,String image1,String image2) {
        Rect r = new Rect(0,0,canvas.getWidth(),canvas.getHeight());
        this.canvas = canvas;
        this.bounds = r;
        try {
            this.image1 = Image.createImage(image1);
            this.image2 = Image.createImage(image2);
        }
        catch(Exception e) { }
        // centerRect calls getWidth on each image, so both images must have loaded.
        this.rect1 = centerRect(this.image1, bounds);
        this.rect2 = centerRect(this.image2, bounds);
    }

    /**
     * Offsets use only the bounds' size, not its x and y. A 240-wide bounds and a 100-wide image
     * give dx 70.
     */
    public final Rect centerRect(Image image, Rect bounds) {
        int dx = (bounds.width - image.getWidth())/2;
        int dy = (bounds.height - image.getHeight())/2;
        return new Rect(dx,dy,image.getWidth(),image.getHeight());
    }

    public final Screen onKeyPress(int code, int gameAction) {
        // Returning itself means key presses never leave the splash.
        return this;
    }

    public final void onKeyReleased(int code, int gameAction) {
        // nothing
    }

    public final void draw(Graphics g) {
        g.setColor(0);
        g.fillRect(bounds.x,bounds.y,bounds.width,bounds.height);

        if (showFirst) {
            g.drawImage(image1, rect1.x, rect1.y, Graphics.LEFT | Graphics.TOP);
            return;
        }

        g.drawImage(image2, rect2.x, rect2.y, Graphics.LEFT | Graphics.TOP);
    }

    /**
     * Display image 1 for two seconds, then reveal image two for two seconds, then activating the main menu.
     */
    public final void activate() {
        // Blocks the calling thread for about four seconds. Each repaint before a sleep shows the
        // current image, and the flag flips between them.
        canvas.repaint();
        try { Thread.currentThread().sleep(2000); } catch(Exception e) { }
        showFirst = false;
        canvas.repaint();
        try { Thread.currentThread().sleep(2000); } catch(Exception e) { }
        MainMIDlet.getInstance().getCanvas().setScreen(new MainMenu(canvas,"/env/logo.png"));
        canvas.repaint();
    }

    public final void deactivate() {
    }
}
