/*
 * Drives a loading screen: startLoading has the subclass queue its assets, then runs the image
 * loader on a new thread with this screen as the loader's listener. Progress arrives through
 * onEvent, which stores the range and repaints, and onFinish marks loading done. Until then key
 * presses keep this screen; the first key press after that returns the screen built by createGame.
 * Subclasses must set bounds before the first draw.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public abstract class BaseScreen implements Screen, Drawable, GameListener {
    public ImageLoader loader;
    public Thread thread;
    public int progressCurrent;
    public int progressStart;
    public Canvas canvas;
    public ImageSprite label;
    public int progressEnd;
    public boolean finished = false;
    public Rect bounds;

    public abstract Screen createGame();

    public abstract void loadAssets();

    public BaseScreen(Canvas context) {
        this.canvas = context;
        this.loader = new ImageLoader();
        this.loader.listener = this;
    }

    /**
     * loadAssets runs first, on the caller's thread, so every task is queued before the loader
     * thread starts.
     */
    public final void startLoading() {
        loadAssets();
        this.thread = new Thread(this.loader);
        this.thread.start();
    }

    public void onFinish() {
        this.finished = true;
        this.canvas.repaint();
    }

    public final void activate() {
    }

    public final Screen onKeyPress(int action, int keyCode) {
        if (this.finished) {
            return createGame();
        }
        return this;
    }

    public final void deactivate() {
    }

    private void drawProgress(Graphics g) {
        g.setColor(16715792);
        int progressX = (this.bounds.width - 150) / 2;
        int progressY = (this.bounds.height - 8) / 2;
        int range = this.progressEnd - this.progressStart;
        // The bar is 150 minus unit times the steps left to end; with start 0, end 10 and current
        // 4, unit is 15 and the bar is 150 - 15*6 = 60 pixels wide. When start equals end nothing
        // is drawn.
        int unit = 150 / (range == 0 ? 1 : range);
        if (range != 0) {
            int loaded = this.progressEnd - this.progressCurrent;
            g.fillRoundRect(progressX, 95 + progressY, 150 - (unit * loaded), 8, 5, 5);
        }
    }

    public void draw(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, this.bounds.width, this.bounds.height);
        if (this.label != null) {
            this.label.draw(g, this.bounds);
        }
        drawProgress(g);
    }

    public final void onKeyReleased(int action, int keyCode) {
    }

    public final void onEvent(LoadProgress progress) {
        this.progressEnd = progress.end;
        this.progressStart = progress.start;
        this.progressCurrent = progress.current;
        this.canvas.repaint();
    }
}
