package unnamed;

import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The player's crosshair and guns. As a timer task it steps the current gun's animation.
 */
public final class Player extends TimerTask {
    public TextOverlay sprite;
    /**
     * Sum of all crosshair moves; the gun and its flash follow it.
     */
    public Point offset = new Point(0, 0);
    private Vector weapons = new Vector();
    private int selected = 0;

    /**
     * The canvas is not kept. sprite stays null until loadSprite runs, so move and draw must come
     * after it.
     */
    public Player(Canvas canvas) {
    }

    /**
     * The crosshair image is placed at rect.x, rect.y.
     */
    public void loadSprite(String path, Rect rect) {
        this.sprite = new TextOverlay(path, rect);
    }

    public void move(int dx, int dy) {
        // The sprite and offset shift by the same amount, so offset equals the crosshair's
        // distance from where loadSprite placed it.
        this.sprite.bounds.x += dx;
        this.sprite.bounds.y += dy;
        this.offset.x += dx;
        this.offset.y += dy;
    }

    public void addWeapon(Weapon weapon) {
        this.weapons.addElement(weapon);
    }

    public Weapon currentWeapon() {
        // elementAt throws when no weapon has been added.
        return (Weapon) this.weapons.elementAt(this.selected);
    }

    /**
     * Spends one shell of the magazine; false when it is empty.
     */
    public boolean spendShell() {
        Weapon weapon = currentWeapon();
        if (weapon.shellsLeft <= 0) {
            return false;
        }
        weapon.shellsLeft--;
        return true;
    }

    /**
     * Fills the magazine up to its capacity from the reserve.
     */
    public void reload() {
        Weapon weapon = currentWeapon();
        // The shells added are the room left in the magazine, capped by the reserve. With capacity
        // 12, 5 left and a reserve of 240, 7 move over, leaving 12/233. With 1 left and a reserve
        // of 3, all 3 move, leaving 4/0.
        int shells = Math.min(weapon.capacity - weapon.shellsLeft, weapon.shellsMax);
        weapon.shellsLeft += shells;
        weapon.shellsMax -= shells;
    }

    /**
     * Selects the next weapon, wrapping round after the last.
     */
    public void nextWeapon() {
        // With no weapons this throws ArithmeticException, since it divides by zero.
        this.selected = (this.selected + 1) % this.weapons.size();
    }

    public void draw(Graphics g) {
        Weapon weapon = currentWeapon();
        // Moved like the muzzle flash: never above hudY when the offset points up.
        currentLayer().setPosition(weapon.hudX + this.offset.x, weapon.hudY + Math.max(this.offset.y, 0));
        weapon.renderBatch.draw(g);
        this.sprite.draw(g);
    }

    public void run() {
        // Only the selected gun's layer advances, so after a switch the new gun animates.
        currentLayer().advance(false);
    }

    /**
     * The one animation layer Weapon builds for its gun.
     */
    private SpriteAnimation currentLayer() {
        return (SpriteAnimation) currentWeapon().renderBatch.layers.elementAt(0);
    }
}
