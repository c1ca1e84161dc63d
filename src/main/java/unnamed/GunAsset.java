package unnamed;

import java.util.Vector;

public final class GunAsset {
    public String path;
    public int speed;
    public int count;
    public Vector frames = new Vector();
    public int type;

    public GunAsset() {
    }

    /**
     * reload is stored as speed and capacity as count.
     */
    public GunAsset(String path, int type, int reload, int capacity) {
        this.type = type;
        this.speed = reload;
        this.count = capacity;
        this.path = path;
    }
}
