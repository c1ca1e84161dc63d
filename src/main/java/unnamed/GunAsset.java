package unnamed;

import java.util.Vector;

public final class GunAsset {
    public String path;
    public int endFrame;
    public int digits;
    public Vector frames = new Vector();
    public int firstFrame;

    public GunAsset() {
    }

    /**
     * Frames firstFrame up to endFrame - 1, numbered with the given count of digits.
     */
    public GunAsset(String path, int firstFrame, int endFrame, int digits) {
        this.firstFrame = firstFrame;
        this.endFrame = endFrame;
        this.digits = digits;
        this.path = path;
    }
}
