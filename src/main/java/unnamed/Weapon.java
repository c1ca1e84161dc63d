package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class Weapon {
    public int x;
    public int y;

    private Canvas canvas;
    public LayerGroup renderBatch;
    public int reloadTicks;
    public int shellsLeft;
    public int capacity;
    public int shellsMax;
    public int kind;
    public int frameIndex;
    public int hudX;
    public int hudY;

    /**
     * maxCount becomes shellsMax and capacity is the magazine size.
     */
    public Weapon(Canvas context, GunAsset elements, int frameIdx, int gunNum, int capacity, int maxCount) {
        this.canvas = context;
        loadAsset(elements);
        this.frameIndex = frameIdx;
        this.shellsMax = maxCount;
        this.kind = gunNum;
        this.capacity = capacity;
    }

    public void loadAsset(GunAsset elements) {
        this.renderBatch = new LayerGroup(this.canvas);
        Image[] images = new Image[elements.frames.size()];
        elements.frames.copyInto(images);
        // One paused layer holding every frame of the gun asset, with no boxes.
        SpriteAnimation stub = new SpriteAnimation(this.canvas, images, (int[][]) null);
        stub.paused = true;
        this.renderBatch.layers.addElement(stub);
    }
}
