/*
 * Holds one gun's placement, HUD position, ammunition counts and damage, plus its animation.
 * loadAsset copies the gun asset's loaded frames into an array and wraps them in one paused
 * animation inside a new layer group, so the weapon is drawn through renderBatch.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class Weapon {
    public int x;
    public int y;

    private Canvas canvas;
    public LayerGroup renderBatch;
    public int fireTicks;
    public int shellsLeft;
    public int capacity;
    public int shellsMax;
    public int kind;
    public int damage;
    public int hudX;
    public int hudY;

    /**
     * shellsMax is the reserve beside the magazine, and capacity is the magazine size.
     */
    public Weapon(Canvas context, GunAsset asset, int damage, int kind, int capacity, int shellsMax) {
        this.canvas = context;
        // loadAsset builds its layer group from canvas, so canvas is assigned first.
        loadAsset(asset);
        this.damage = damage;
        this.shellsMax = shellsMax;
        this.kind = kind;
        this.capacity = capacity;
    }

    public void loadAsset(GunAsset asset) {
        this.renderBatch = new LayerGroup(this.canvas);
        Image[] images = new Image[asset.frames.size()];
        asset.frames.copyInto(images);
        SpriteAnimation animation = new SpriteAnimation(this.canvas, images, null);
        animation.paused = true;
        this.renderBatch.layers.addElement(animation);
    }
}
