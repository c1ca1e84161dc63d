/*
 * Loading and briefing screen for a level: it queues the battlefield's enemy animations and three
 * gun animations on the loader, and shows the level's menu lines over the progress bar. When
 * loading ends it simulates key 5, so BaseScreen hands over to createGame at once. createGame
 * rebuilds the enemy specs from the loaded tasks, equips the player with three weapons and returns
 * the gameplay screen.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class MenuScreen extends BaseScreen {
    private int[] spawnParams;
    private String[] lines;
    private Vector boxLists;
    private int assetCount;
    private Font font;
    private int textX;
    private int textY;
    private Battlefield battlefield;

    public MenuScreen(Canvas context, Battlefield world) {
        super(context);
        // battlefield is assigned before startLoading because loadAssets reads it, and bounds is
        // set for the centring and drawing.
        this.battlefield = world;
        this.bounds = new Rect(0, 0, context.getWidth(), context.getHeight());
        startLoading();
        this.lines = world.getMenuLines();
        this.font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        layoutText();
    }

    /**
     * Centres the text block: on a 176-pixel-wide screen with a widest line of 100 pixels, textX
     * is 38; textY centres font height times line count.
     */
    public void layoutText() {
        int width = 0;
        int i = 0;
        while (i < this.lines.length) {
            if (width < this.font.stringWidth(this.lines[i])) {
                width = this.font.stringWidth(this.lines[i]);
            }
            i++;
        }
        this.textX = (this.bounds.width - width) / 2;
        this.textY = (this.bounds.height - (this.font.getHeight() * this.lines.length)) / 2;
    }

    public void onFinish() {
        super.onFinish();
        ((MainCanvas) this.canvas).simulateKey(Canvas.KEY_NUM5);
    }

    public void loadAssets() {
        this.boxLists = new Vector();
        SpriteData[] specs = this.battlefield.createSpecs();
        // Two entries per enemy: offsetX, then offsetY.
        this.spawnParams = new int[(specs.length * 2)];
        int paramIdx = 0;
        int i = 0;
        while (i < specs.length) {
            // Four animations per enemy, queued in this order: run, hold, death, shot;
            // createGame reads them back in the same order.
            this.loader.addTask(specs[i].runAnim);
            this.loader.addTask(specs[i].holdAnim);
            this.loader.addTask(specs[i].deathAnim);
            this.loader.addTask(specs[i].shotAnim);
            this.boxLists.addElement(specs[i].runBoxes);
            this.boxLists.addElement(specs[i].holdBoxes);
            this.boxLists.addElement(specs[i].deathBoxes);
            this.boxLists.addElement(specs[i].shotBoxes);
            this.spawnParams[paramIdx++] = specs[i].offsetX;
            this.spawnParams[paramIdx++] = specs[i].offsetY;
            i++;
        }
        // Four tasks per enemy, so the gun tasks start at index assetCount; with three specs they
        // sit at 12, 13 and 14.
        this.assetCount = specs.length * 4;
        this.loader.addTask(new GunAsset("/Guns/coltshoot/coltShoot", 1, 2, 4));
        this.loader.addTask(new GunAsset("/Guns/mpshoot/Mp5shoot1", 0, 1, 4));
        this.loader.addTask(new GunAsset("/Guns/akshoot/akshoot", 0, 1, 4));
    }

    public void draw(Graphics g) {
        super.draw(g);
        g.setFont(this.font);
        g.setColor(65280);
        // The first line is drawn in its own colour as a heading; the rest follow one font height
        // apart.
        g.drawString(this.lines[0], this.textX, this.textY, 0);
        g.setColor(16777215);
        int i = 1;
        while (i < this.lines.length) {
            g.drawString(this.lines[i], this.textX, this.textY + (g.getFont().getHeight() * i), 0);
            i++;
        }
    }

    public Screen createGame() {
        Weapon weapon;
        int numEnemies = this.assetCount / 4;
        SpriteData[] specs = new SpriteData[numEnemies];
        int loadIdx = 0;
        int boxIdx = 0;
        int spawnIdx = 0;
        int i = 0;
        while (i < numEnemies) {
            // Java evaluates arguments left to right, so each run of loadIdx++ and boxIdx++ reads
            // enemy i's four tasks and boxes in the order they were queued.
            specs[i] = new SpriteData(this.loader.getTask(loadIdx++), this.loader.getTask(loadIdx++), this.loader.getTask(loadIdx++), this.loader.getTask(loadIdx++), (int[][]) this.boxLists.elementAt(boxIdx++), (int[][]) this.boxLists.elementAt(boxIdx++), (int[][]) this.boxLists.elementAt(boxIdx++), (int[][]) this.boxLists.elementAt(boxIdx++), this.spawnParams[spawnIdx++], this.spawnParams[spawnIdx++]);
            i++;
        }
        this.battlefield.setSpawns(specs);
        GameplayScreen game = new GameplayScreen(this.canvas, this.battlefield, this.bounds);
        // Damage 34, kind 1, magazine of 12, 240 shells in total.
        Weapon gun1 = new Weapon(this.canvas, this.loader.getTask(this.assetCount), 34, 1, 12, 240);
        gun1.x = 45;
        gun1.hudX = 66;
        gun1.hudY = 107;
        gun1.y = 79;
        gun1.fireTicks = 2;
        // Each weapon starts with a full magazine.
        gun1.shellsLeft = gun1.capacity;
        game.player.addWeapon(gun1);
        // Magazine of 30 with 120 in reserve; the third gun has 30 with 90.
        weapon = new Weapon(this.canvas, this.loader.getTask(this.assetCount + 1), 34, 2, 30, 120);
        weapon.x = 63;
        weapon.y = 101;
        weapon.hudX = 37;
        weapon.hudY = 117;
        weapon.fireTicks = 2;
        weapon.shellsLeft = weapon.capacity;
        game.player.addWeapon(weapon);
        weapon = new Weapon(this.canvas, this.loader.getTask(this.assetCount + 2), 34, 2, 30, 90);
        weapon.x = 33;
        weapon.y = 82;
        weapon.hudX = 46;
        weapon.hudY = 102;
        weapon.fireTicks = 2;
        weapon.shellsLeft = weapon.capacity;
        game.player.addWeapon(weapon);
        // The crosshair sprite starts 31 pixels left of and 10 pixels above the canvas centre.
        game.player.loadSprite("/Guns/target.png", new Rect(this.canvas.getWidth() / 2 - 31, this.canvas.getHeight() / 2 - 10, 0, 0));
        game.startPlayerTimer();
        game.player.reload();
        // The player timer starts only after the weapons are added, and the HUD shell counters
        // come from the current weapon after the reload.
        this.battlefield.setShells(game.player.currentWeapon().shellsMax, game.player.currentWeapon().shellsLeft);
        return game;
    }
}
