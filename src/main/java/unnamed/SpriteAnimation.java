package unnamed;

import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * SpriteAnimation cycles through a sequence of image frames, each
 * optionally paired with a box whose first two values give the
 * drawing position of that frame.
 *
 * As a TimerTask it advances one frame per run and repaints the
 * area of the canvas it occupies.
 */
public final class SpriteAnimation extends TimerTask implements Drawable {
    // animation state
    volatile public boolean paused=false;
    /**
     * Read by draw from another thread, which copies it once so a single draw uses one frame
     * index.
     */
    public int frame=0;
    public Image[] frames;
    public int[][] hitBoxes;

    // position relative to canvas
    private Canvas canvas;   // canvas we can repaint
    /**
     * Used only when a frame has no box, and as the repaint clip origin.
     */
    private int x;           // view position
    private int y;
    /**
     * Taken from the first frame, so every frame is treated as this size.
     */
    private int width;       // image dimensions in frame set
    private int height;

    /**
     * Constructor is passed a sequence of Image frames and a corresponding sequence
     * of hitBoxes. There must be at least as many hitBoxes as frames. With no frames
     * the size stays zero and the animation neither draws nor advances.
     */
    public SpriteAnimation (Canvas canvas, Image[] frames, int[][] hitBoxes) {
        // A null canvas is allowed; advance then only steps the frame.
        this.canvas = canvas;
        this.frames = frames;
        this.hitBoxes = hitBoxes;

        // With either array null this check is skipped, and draw then ignores the boxes.
        if (frames != null && hitBoxes != null)
            if (hitBoxes.length < frames.length)
                throw new IllegalArgumentException();

        if (frames != null && frames.length>0) {
            width = frames[0].getWidth();
            height = frames[0].getHeight();
        }

    }

    /**
     * Advance to the next frame, rolling over back to zero when the last frame is reached.
     * If requested and the canvas is shown, repaints the sprite area immediately.
     */
    public final void advance(boolean synch) {
        // Wraps to 0 past the last frame: with 4 frames the index runs 0,1,2,3,0.
        // One write, so draw on the paint thread never reads an index past the frames.
        frame = frame+1<frames.length ? frame+1 : 0;

        if (synch && canvas!=null && canvas.isShown()) {
            // Repaints only the sprite rectangle at x,y, even when draw placed the frame at a box
            // position.
            canvas.repaint(x,y,width,height); // minimal clip area to repaint canvas
            canvas.serviceRepaints();
        }
    }

    /**
     * Draws the current frame. If the frame has a box, the frame is drawn at the
     * box's first position; otherwise it is drawn at the sprite position.
     */
    public final void draw(Graphics g) {
        // Zero size means no frames were given, so there is nothing to index.
        if (width==0 || height==0)
            return;
        int frameNum = frame; // lock in the frame
        if (hitBoxes!=null && hitBoxes[frameNum]!=null) {
            int[] hitBox = hitBoxes[frameNum];
            // only draws at the first box's position
            // Runs once per group of four values, a short last group once it holds the position pair.
            for (int i=0;i+2<=hitBox.length;i+=4) {
                g.drawImage(frames[frameNum], hitBox[0], hitBox[1], g.LEFT|g.TOP);
            }
        }
        else
            g.drawImage(frames[frameNum], x, y, g.LEFT|g.TOP);
    }

    public final void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Timer callback: does nothing while paused or frameless, otherwise advances and repaints.
     */
    public final void run() {
        if (width==0 || height==0)
            return;
        if (paused==true)
            return;
        advance(true);
    }
}
