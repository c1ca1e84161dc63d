package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * ImageLoader loads series of image frames and reports its
 * progress to a listener, so it can be run in a background thread.
 *
 * This utility also attempts to reduce the expense of reloading
 * mutliple copies of the same image by caching them in a hash
 * table keyed by resource path. Care must be taken to ensure this cache
 * is valid at the time of use.
 */
public final class ImageLoader implements Runnable {
    /**
     * Tasks load in insertion order; getTask indices follow that order.
     */
    private Vector tasks = new Vector();
    private LoadProgress progress = new LoadProgress();

    public GameListener listener;

    /**
     * Cache is only non-null when the loader Vector is being processed.
     */
    private Hashtable imageCache;

    public ImageLoader() { }

    /**
     * Contribute an animation task.
     */
    public final void addTask(GunAsset task) {
        tasks.addElement(task);
    }

    /**
     * Returns the task at the given index.
     */
    public final GunAsset getTask(int i) {
        return (GunAsset)tasks.elementAt(i);
    }

    /**
     * Load to the cache and return the loaded image, or null if it cannot be loaded.
     */
    public final Image loadImage(String url) {
        // Works only inside run, where the cache exists; called at other times, imageCache is
        // null.
        if (!imageCache.containsKey(url)) {
            try {
                imageCache.put(url, Image.createImage(url));
            }
            catch(IOException e) {
                // A missing image becomes a null frame instead of ending the whole load.
                return null;
            }
        }
        return (Image)imageCache.get(url);
    }

    /**
     * Load a series of image frames given a path and range settings.
     * Frame numbers are zero-padded to the task's digit count.
     */
    public final void loadFrames(GunAsset task) {
        // Clears old frames, so a task loaded twice holds only the latest set.
        task.frames.removeAllElements();
        // With 4 digits, frame 7 becomes "0007" and the path gets
        // "0007.png".
        char[] zeroes = new char[task.digits];
        for (int i=0;i<zeroes.length;i++)
            zeroes[i] = '0';
        // Loads frames firstFrame up to endFrame minus 1, so 1 and 5 give four frames.
        for (int i=task.firstFrame;i<task.endFrame;i++) {
            String number = String.valueOf(i);
            task.frames.addElement(
                    loadImage(
                            task.path
                                    + String.valueOf(zeroes,0,zeroes.length - number.length())
                                    + number
                                    + ".png"
                    ));
        }
    }

    /**
     * Process the loader vector.
     */
    public final void run() {
        // A fresh cache for each run, so paths shared by tasks load once per run.
        imageCache = new Hashtable();
        Enumeration en = tasks.elements();
        progress.start = 0;
        progress.end = tasks.size();
        while (en.hasMoreElements()) {
            loadFrames((GunAsset)en.nextElement());
            // Never reset, so a second run keeps counting past end.
            progress.current++;
            if (listener!=null) {
                // Callbacks run while holding the listener's lock, so the listener's other code
                // can synchronize on the same object.
                synchronized (listener) {
                    listener.onEvent(progress);
                }
            }
        }
        if (listener!=null) {
            synchronized (listener) {
                listener.onFinish();
            }
        }
        // Dropping the cache after the load frees the images it held.
        imageCache = null;
    }
}
