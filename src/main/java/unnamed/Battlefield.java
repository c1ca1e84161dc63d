/*
 * Runs one combat level as a timer task over a list of enemies built from sprite specs, of which
 * at most two are active targets at a time. Each tick runs the active enemies and counts down the
 * first target's timer, asking for another target when it expires; a request blocked by the
 * two-target limit waits until a target is removed. Enemies report shots at the player through
 * onShoot and their end through onFinished, which counts kills toward the thirty that complete the
 * level. The HUD and crosshair hits read and change the same health, kill and shell counters.
 */
package unnamed;

import SWAT.MainMIDlet;

import com.nokia.mid.ui.DeviceControl;

import java.util.Enumeration;
import java.util.Random;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class Battlefield extends TimerTask implements SceneListener {
    public Image hitMarker;
    public Canvas canvas;
    public Position config;
    private int killCount = 0;
    private int shellsMax = 0;
    private int shellsLeft = 0;
    private static Random random = new Random();
    /**
     * Set when spawnTarget is refused because two targets are active; onFinished clears it and
     * spawns once a target is removed.
     */
    private boolean respawnPending = false;
    private int health = 100;
    public Drawable overlay;
    private volatile Vector targets = new Vector();
    public GameplayScreen gameplay;
    private Vector soldiers = new Vector();

    public Battlefield(Canvas context, Position config) {
        this.canvas = context;
        this.config = config;
    }

    public Battlefield() {
        this(null, null);
    }

    /**
     * The overlay is drawn first as the background, then each targeted soldier in list order; a
     * target with flash left gets the hit marker over it, and flash drops by one per frame drawn.
     */
    public final void render(Graphics g) {
        if (this.overlay != null) {
            this.overlay.draw(g);
        }
        int i = 0;
        int count = this.targets.size();
        while (i < count) {
            Target target = (Target) this.targets.elementAt(i);
            Enemy soldier = getSoldier(target.index);
            soldier.draw(g);
            if (this.hitMarker != null && target.flash > 0) {
                g.drawImage(this.hitMarker, soldier.x, soldier.y, 0);
                target.flash--;
            }
            i++;
        }
    }

    public final void drawHud(Graphics g) {
        Font hudFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        g.setFont(hudFont);
        g.setColor(16715792);
        String aliveStr = new StringBuffer().append("Soldiers: ").append(String.valueOf(this.killCount)).append("/").append(String.valueOf(30)).toString();
        String healthStr = new StringBuffer().append("Health: ").append(String.valueOf(this.health)).append("%").toString();
        String shellStr = new StringBuffer().append("Shells: ").append(String.valueOf(this.shellsLeft)).append("/").append(String.valueOf(this.shellsMax)).toString();
        // The health and shell lines sit one font height plus 15 pixels above the bottom edge; the
        // kill line is 15 pixels below the top.
        int bottomY = this.canvas.getHeight() - hudFont.getHeight() - 15;
        g.drawString(aliveStr, 0, 15, 0);
        g.drawString(healthStr, this.canvas.getWidth() - hudFont.stringWidth(healthStr), bottomY, 0);
        g.drawString(shellStr, 0, bottomY, 0);
    }

    public final Enemy getSoldier(int idx) {
        return (Enemy) this.soldiers.elementAt(idx);
    }

    public final void onShoot(Enemy src, int damage) {
        // damage is subtracted from health; at zero or below the game ends.
        this.health -= damage;
        // The shooter's slot gets flash 2, which render turns into two frames of the hit marker.
        int idx = this.soldiers.indexOf(src);
        Enumeration enumeration = this.targets.elements();
        while (enumeration.hasMoreElements()) {
            Target target = (Target) enumeration.nextElement();
            if (target.index == idx) {
                target.flash = 2;
            }
        }
        DeviceControl.startVibra(20, 70L);
        if (this.health <= 0) {
            MainMIDlet.getInstance().setGameOver();
        }
    }

    public final void onFinished(Enemy src) {
        this.killCount++;
        // The level completes on the 30th kill, the target the HUD shows.
        if (this.killCount >= 30 && this.gameplay != null) {
            this.gameplay.completeLevel();
        }
        // Only the first target entry for this soldier is removed; the loop breaks right after, so
        // the enumeration is not read past the removal.
        int idx = this.soldiers.indexOf(src);
        Enumeration enumeration = this.targets.elements();
        while (enumeration.hasMoreElements()) {
            Target target = (Target) enumeration.nextElement();
            if (target.index == idx) {
                synchronized (this.targets) {
                    this.targets.removeElement(target);
                }
                if (this.respawnPending) {
                    this.respawnPending = false;
                    spawnTarget();
                }
                break;
            }
        }
    }

    public final void setShells(int maxShells, int currentShells) {
        this.shellsLeft = currentShells;
        this.shellsMax = maxShells;
    }

    public abstract SpriteData[] createSpecs();

    public final void setSpawns(SpriteData[] specs) {
        this.soldiers.removeAllElements();
        int i = 0;
        while (i < specs.length) {
            // Each Enemy's listener is this battlefield, so its shots and end come back to onShoot
            // and onFinished. The spec array must not be empty, since spawnTarget takes a random
            // value modulo the soldier count.
            Enemy soldier = new Enemy(this.canvas);
            soldier.applySpriteData(specs[i]);
            soldier.listener = this;
            this.soldiers.addElement(soldier);
            i++;
        }
        spawnTarget();
    }

    public final void spawnTarget() {
        int numSoldiers = this.soldiers.size();
        int activeTargets = this.targets.size();
        if (activeTargets >= 2) {
            this.respawnPending = true;
            return;
        }

        Target newTarget = new Target();
        boolean found = false;
        int soldierIdx = 0;
        int targetIdx = 0;

        // Retries random indexes until one is not already a target, so the soldier list must hold
        // more entries than there are active targets for this loop to end.
        while (!found) {
            found = true;
            soldierIdx = Math.abs(random.nextInt() % numSoldiers);
            // check this soldier isn't already targeted
            int i = 0;
            while (i < activeTargets) {
                if (((Target) this.targets.elementAt(i)).index == soldierIdx) {
                    found = false;
                }
                i++;
            }
        }

        Enemy chosen = (Enemy) this.soldiers.elementAt(soldierIdx);
        chosen.health = 100;
        newTarget.index = soldierIdx;
        // The timer runs from 10 to config.y + 9 ticks; with config.y 20 that is 10 to 29 ticks,
        // about 1.1 to 3.2 seconds at the 110 ms tick GameplayScreen schedules.
        newTarget.timer = Math.abs(random.nextInt() % this.config.y) + 10;
        this.targets.addElement(newTarget);
    }

    public final void shoot(int x, int y, int width, int height, int damage) {
        // Every active target gets the same crosshair rectangle and decides from it whether it was
        // hit; with config.x 4, a damage of 34 arrives as 30.
        synchronized (this.soldiers) {
            int i = 0;
            while (i < this.targets.size()) {
                Target target = (Target) this.targets.elementAt(i);
                Enemy soldier = getSoldier(target.index);
                // The damage passed on is lowered by config.x.
                soldier.onHit(x, y, width, height, damage - this.config.x);
                i++;
            }
        }
    }

    abstract public String[] getMenuLines();

    public Battlefield nextLevel() {
        return null;
    }

    /**
     * Returns the position of the first target whose timer is still above zero, or -1 when every
     * timer has run out or there are no targets.
     */
    private int findReadyTarget() {
        int i = 0;
        int count = this.targets.size();
        while (i < count) {
            Target target = (Target) this.targets.elementAt(i);
            if (target.timer > 0) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Only the first target still timing counts down each tick. Once every timer has run out, no
     * new target comes until onFinished removes one, except that an empty list spawns at once.
     */
    public final void run() {
        Enumeration enumeration = this.targets.elements();
        while (enumeration.hasMoreElements()) {
            Target target = (Target) enumeration.nextElement();
            getSoldier(target.index).run();
        }
        int readyIdx = findReadyTarget();
        if (readyIdx != -1) {
            Target ready = (Target) this.targets.elementAt(readyIdx);
            ready.timer--;
            if (ready.timer <= 0) {
                spawnTarget();
                return;
            }
            return;
        }
        if (this.targets.size() == 0) {
            spawnTarget();
        }
    }

    // An active soldier slot: soldier index, ticks until a new target is spawned, hit-flash ticks.
    private static final class Target {
        public int index;
        public int timer;
        public int flash = 0;
    }
}
