/*
 * Runs play as a timer task that shares a 110 ms timer with the battlefield, while the player runs
 * on a second timer started separately. Key presses are only recorded under a lock; each tick
 * applies the recorded key, so a held key repeats once per tick until release. Firing and
 * reloading are countdowns in ticks, and switching, firing and reloading block one another. When
 * the battlefield reports the level done, a simulated key press makes the canvas move to the next
 * screen.
 */
package unnamed;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameplayScreen extends TimerTask implements Screen {
    public Battlefield world;
    private Image fireImage;
    private Canvas canvas;
    private Timer playerTimer;
    private Timer gameTimer;
    public Player player;
    private int reloadTicks = 0;
    private int fireTicks = 0;
    private int keyCode = 0;
    private boolean keyPending = false;
    private int gameAction = 0;
    public boolean firing = false;
    private boolean levelComplete = false;
    private Font reloadFont;

    public GameplayScreen(Canvas targetCanvas, Battlefield battlefield, Rect arenaBounds) {
        reloadFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        try {
            fireImage = Image.createImage("/Guns/fire.png");
        } catch (IOException unused) {
        }
        battlefield.gameplay = this;
        canvas = targetCanvas;
        world = battlefield;
        startTimers();
        player = new Player(canvas);
    }

    public void startTimers() {
        gameTimer = new Timer();
        gameTimer.schedule(world, 0L, 110L);
        gameTimer.schedule(this, 0L, 110L);
    }

    /**
     * Must be called before deactivate, which cancels this timer without a null check.
     */
    public void startPlayerTimer() {
        playerTimer = new Timer();
        playerTimer.schedule(player, 0L, 110L);
    }

    public void activate() {
    }

    public Screen onKeyPress(int action, int keyCode) {
        Battlefield nextLevel;
        // After completion any key leaves play: to a mission-complete screen for the next level,
        // or to the victory screen when nextLevel returns null.
        if (this.levelComplete) {
            this.levelComplete = false;
            nextLevel = this.world.nextLevel();
            if (nextLevel == null) {
                return new VictoryScreen(this.canvas);
            }
            return new MissionCompleteScreen(this.canvas, nextLevel);
        }

        // The lock pairs with the block in run, so the action and key code are always read as a
        // pair.
        synchronized (this) {
            this.gameAction = action;
            this.keyCode = keyCode;
            this.keyPending = true;
        }
        return this;
    }

    public void run() {
        // A reload lasts 10 ticks, about 1.1 seconds; the magazine is refilled and the HUD
        // counters updated only when the countdown ends.
        if (this.reloadTicks > 0) {
            this.reloadTicks--;
            if (this.reloadTicks == 0) {
                this.player.reload();
                this.world.setShells(this.player.currentWeapon().shellsMax, this.player.currentWeapon().shellsLeft);
            }
        }
        if (this.fireTicks > 0) {
            this.fireTicks--;
            // firing flips each tick so the muzzle flash blinks; with fireTicks 2, the key tick
            // shows the flash, the next hides it, and the one after spends the shell and fires.
            this.firing = !this.firing;
            if (this.fireTicks == 0) {
                this.firing = false;
                if (this.player.spendShell()) {
                    // The hit test runs once, when the fire countdown reaches zero, and only if
                    // a shell was spent.
                    this.world.shoot(this.player.sprite.getX(), this.player.sprite.getY(), this.player.sprite.label.image.getWidth(), this.player.sprite.label.image.getHeight(), this.player.currentWeapon().damage);
                    this.world.setShells(this.player.currentWeapon().shellsMax, this.player.currentWeapon().shellsLeft);
                }
            }
        }
        if (this.keyPending) {
            synchronized (this) {
                // Movement reads game actions only for negative key codes, 7 pixels per tick.
                if (this.keyCode < 0) {
                    switch (this.gameAction) {
                        case Canvas.UP:
                            this.player.move(0, -7);
                            break;
                        case Canvas.LEFT:
                            this.player.move(-7, 0);
                            break;
                        case Canvas.RIGHT:
                            this.player.move(7, 0);
                            break;
                        case Canvas.DOWN:
                            this.player.move(0, 7);
                            break;
                    }
                }
                switch (this.keyCode) {
                    case Canvas.KEY_NUM1:
                    case Canvas.KEY_NUM3:
                        // A shot starts only when neither countdown is running and the magazine is
                        // not empty.
                        if (this.reloadTicks == 0 && this.fireTicks == 0 && this.player.currentWeapon().shellsLeft > 0) {
                            this.fireTicks = this.player.currentWeapon().fireTicks;
                            this.firing = true;
                            break;
                        }
                        break;
                    case Canvas.KEY_NUM4:
                    case Canvas.KEY_NUM6:
                        // A reload starts only when the magazine is below capacity and no reload
                        // is running; a firing countdown does not block it.
                        if (this.reloadTicks == 0 && this.player.currentWeapon().shellsLeft < this.player.currentWeapon().capacity) {
                            this.reloadTicks = 10;
                            break;
                        }
                        break;
                    case Canvas.KEY_NUM7:
                    case Canvas.KEY_NUM9:
                        // Keys 7 or 9 switch to the next weapon at once, blocked while reloading or
                        // firing.
                        if (this.reloadTicks == 0 && this.fireTicks == 0) {
                            this.player.nextWeapon();
                            this.world.setShells(this.player.currentWeapon().shellsMax, this.player.currentWeapon().shellsLeft);
                            break;
                        }
                        break;
                }
            }
        }
        this.canvas.repaint();
    }

    public void completeLevel() {
        // Key 5 goes through MainCanvas.keyPressed, which calls onKeyPress here; with
        // levelComplete set, that returns the next screen and the canvas switches to it.
        this.levelComplete = true;
        ((MainCanvas) this.canvas).simulateKey(Canvas.KEY_NUM5);
    }

    public void deactivate() {
        this.playerTimer.cancel();
        this.gameTimer.cancel();
        this.playerTimer = null;
        this.gameTimer = null;
    }

    public void draw(Graphics g) {
        this.world.render(g);
        if (this.firing && this.fireTicks > 0 && this.player.currentWeapon().shellsLeft > 0 && this.reloadTicks == 0) {
            // This test holds exactly when offset.y is zero or more, so the flash moves down with
            // the offset but never above the weapon's y.
            if (this.player.currentWeapon().y + this.player.offset.y >= this.player.currentWeapon().y) {
                g.drawImage(this.fireImage, this.player.currentWeapon().x + this.player.offset.x, this.player.currentWeapon().y + this.player.offset.y, 0);
            } else {
                g.drawImage(this.fireImage, this.player.currentWeapon().x + this.player.offset.x, this.player.currentWeapon().y, 0);
            }
        }
        this.player.draw(g);
        this.world.drawHud(g);
        if (this.reloadTicks > 0) {
            g.setFont(this.reloadFont);
            g.setColor(16711680);
            // The text is centred on the canvas for as long as the reload countdown runs.
            g.drawString("RELOAD", (this.canvas.getWidth() - this.reloadFont.stringWidth("RELOAD")) / 2, (this.canvas.getHeight() - this.reloadFont.getHeight()) / 2, 0);
        }
    }

    public void onKeyReleased(int action, int keyCode) {
        // Releasing any key stops the held key from repeating in run.
        this.keyPending = false;
    }
}
