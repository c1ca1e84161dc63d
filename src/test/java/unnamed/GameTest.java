/*
 * Plays whole games through the Phone helper: each test reaches a fresh main menu, presses or
 * holds keys on the canvas, waits for the game's ticks and then checks both game state and what
 * the screens draw. The tests cover loading, crosshair and gun movement, shooting, reloading,
 * weapon switching, enemy fire and level progression. They share the one MIDlet that Phone starts
 * for each JVM, so every test first resets to the main menu.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import SWAT.MainMIDlet;

public class GameTest {
    @Before
    public void atMainMenu() {
        // start() does nothing once the MIDlet runs, so setMenu is what returns each test to the
        // main menu.
        start();
        MainMIDlet.getInstance().setMenu();
    }

    @Test
    public void loadingShowsTheLevelLinesAndProgressThenTheGameStarts() throws Exception {
        // Opens the difficulty menu; the second fire below picks the first difficulty.
        press(KEY_FIRE);
        // A one-element array, so the lambda can hand its result back.
        Screen[] loading = new Screen[1];
        // Polls the screen until gameplay and keeps the last MenuScreen it saw, which is then
        // treated as the loading screen; it starts before the second press so a short-lived screen
        // is not missed.
        Thread watcher = new Thread(() -> {
            for (Screen now = screen(); !(now instanceof GameplayScreen); now = screen()) {
                if (now instanceof MenuScreen) {
                    loading[0] = now;
                }
            }
        });
        watcher.start();
        press(KEY_FIRE);
        // If the join times out, the cast on the next line fails the test.
        watcher.join(20000);
        GameplayScreen game = (GameplayScreen) screen();
        Phone shown = new Phone();
        // Redraws the captured loading screen onto a recorder to read its lines and bars.
        loading[0].draw(shown);
        for (int i = 0; i < game.world.getMenuLines().length; i++) {
            assertTrue(shown.shows(game.world.getMenuLines()[i]));
        }
        // The last rounded bar the loading screen draws is 150 wide.
        assertEquals(new Integer(150), shown.bars.lastElement());
        // A new game starts with no kills out of 30, full health, and the colt holding 12 shells
        // in its magazine with 240 in reserve.
        Phone hud = look();
        assertTrue(hud.strings.toString(), hud.shows("Soldiers: 0/30"));
        assertTrue(hud.shows("Health: 100%"));
        assertTrue(hud.shows("Shells: 12/240"));
    }

    @Test
    public void heldArrowKeysMoveTheCrosshairSevenPixelsATickAndTheGunWithIt() {
        GameplayScreen game = newGame();
        Player player = game.player;
        Weapon gun = player.currentWeapon();
        Image gunImage = ((SpriteAnimation) gun.renderBatch.layers.elementAt(0)).frames[0];
        int x = player.sprite.getX();
        int y = player.sprite.getY();
        // The key stays down until the crosshair has moved at least two 7 px steps, and it may go
        // further.
        hold(key(Canvas.RIGHT), "two steps right", () -> player.sprite.getX() >= x + 14);
        // Two ticks let the drawing catch up with the move.
        ticks(game, 2);
        int dx = player.sprite.getX() - x;
        // Whole steps only, so the distance moved is a multiple of 7.
        assertEquals(0, dx % 7);
        // Player.move adds every crosshair move to offset.
        assertEquals(dx, player.offset.x);
        assertEquals(y, player.sprite.getY());
        // offset.y is still 0 here, so the gun sits at hudY.
        assertTrue(look().drew(gunImage, gun.hudX + dx, gun.hudY));

        hold(key(Canvas.DOWN), "a step down", () -> player.sprite.getY() > y);
        ticks(game, 2);
        int dy = player.sprite.getY() - y;
        assertEquals(0, dy % 7);
        // A positive offset.y moves the gun down by the same amount.
        assertTrue(look().drew(gunImage, gun.hudX + dx, gun.hudY + dy));

        // aimed above the start, the gun stays at its own height
        hold(key(Canvas.UP), "steps up", () -> player.sprite.getY() < y);
        ticks(game, 2);
        // offset.y is now negative, but Player.draw clamps it with Math.max(offset.y, 0).
        assertEquals(player.sprite.getY() - y, player.offset.y);
        assertTrue(look().drew(gunImage, gun.hudX + dx, gun.hudY));
    }

    /**
     * Moves the crosshair to within 7 px of x and then of y, choosing each direction once from
     * where it starts. For example, from x 50 toward 80 it steps through 57, 64 and 71 to 78, then
     * stops because 78 is 2 away.
     */
    private static void aim(Player player, int x, int y) {
        int right = key(Canvas.RIGHT), left = key(Canvas.LEFT), down = key(Canvas.DOWN), up = key(Canvas.UP);
        hold(player.sprite.getX() < x ? right : left, "aimed across", () -> Math.abs(player.sprite.getX() - x) < 7);
        hold(player.sprite.getY() < y ? down : up, "aimed up or down", () -> Math.abs(player.sprite.getY() - y) < 7);
    }

    @Test
    public void shotsFlashSpendShellsAndHitTheEnemyUnderTheCrosshairUntilItDies() {
        GameplayScreen game = newGame();
        Player player = game.player;
        Weapon colt = player.currentWeapon();
        // Waits for an enemy in its hold state.
        Enemy enemy = movingEnemy(game);
        SpriteAnimation moving = (SpriteAnimation) enemy.currentState().layers.elementAt(0);
        // Aims at the first two values of the box for the enemy's first frame.
        aim(player, moving.hitBoxes[0][0], moving.hitBoxes[0][1]);
        ticks(game, 2);
        for (int shot = 1; shot <= 4; shot++) {
            // the flash shows for one tick, so it is looked for while the key is down
            hold(Canvas.KEY_NUM1, "the shot's flash", () -> look().drew(null, colt.x + player.offset.x, colt.y + Math.max(player.offset.y, 0)));
            // The magazine starts at 12, so shot n leaves 12 - n.
            int shells = 12 - shot;
            await("a shell is spent", () -> colt.shellsLeft == shells);
            ticks(game, 1);
            // 34 a hit on the easy level; the hit after health runs out kills
            assertEquals(shot < 4 ? 100 - 34 * shot : 100, enemy.health);
        }
        await("the enemy's death plays", () -> enemy.kills == 1);
        // a shot hits every enemy under the crosshair, so a second one standing there may die too
        int count = game.world.createSpecs().length;
        // The HUD's count is the sum of kills over every soldier, because one shot can kill more
        // than one.
        await("the HUD counts the kills", () -> {
            int killed = 0;
            for (int i = 0; i < count; i++) {
                killed += game.world.getSoldier(i).kills;
            }
            return look().shows("Soldiers: " + killed + "/30");
        });
        // Four shots from 12 leave 8, and the reserve stays at 240.
        assertTrue(look().shows("Shells: 8/240"));

        // With an empty magazine, holding KEY_NUM3 for four ticks leaves firing false and spends
        // nothing.
        colt.shellsLeft = 0;
        canvas().keyPressed(Canvas.KEY_NUM3);
        ticks(game, 4);
        canvas().keyReleased(Canvas.KEY_NUM3);
        assertFalse(game.firing);
        assertEquals(0, colt.shellsLeft);
    }

    @Test
    public void reloadFillsTheMagazineFromTheReserveAfterTenTicks() {
        GameplayScreen game = newGame();
        Weapon colt = game.player.currentWeapon();
        // With a full magazine, KEY_NUM4 shows no RELOAD.
        canvas().keyPressed(Canvas.KEY_NUM4);
        ticks(game, 2);
        canvas().keyReleased(Canvas.KEY_NUM4);
        assertFalse(look().shows("RELOAD"));

        colt.shellsLeft = 5;
        // KEY_NUM6 also starts a reload.
        hold(Canvas.KEY_NUM6, "RELOAD shows", () -> look().shows("RELOAD"));
        long started = System.currentTimeMillis();
        await("the reload ends", () -> !look().shows("RELOAD"));
        // Ten 110 ms ticks take 1100 ms; the 900 ms bound leaves slack for when the wait begins.
        assertTrue(System.currentTimeMillis() - started > 900);
        assertEquals(12, colt.shellsLeft);
        // Filling the 7-shell gap from 5 leaves 240 - 7 = 233 in reserve.
        assertEquals(233, colt.shellsMax);
        assertTrue(look().shows("Shells: 12/233"));

        // a reserve smaller than the gap gives what it has
        colt.shellsLeft = 1;
        colt.shellsMax = 3;
        hold(Canvas.KEY_NUM4, "RELOAD shows", () -> look().shows("RELOAD"));
        await("the reload ends", () -> !look().shows("RELOAD"));
        assertEquals(4, colt.shellsLeft);
        assertEquals(0, colt.shellsMax);
    }

    @Test
    public void sevenAndNineSelectTheNextWeaponInTurnButNotWhileReloading() {
        GameplayScreen game = newGame();
        Player player = game.player;
        Weapon colt = player.currentWeapon();
        // Both 7 and 9 advance in the same order, colt, MP5, AK, and wrap back to the colt as
        // Player.nextWeapon does modulo the weapon count.
        hold(Canvas.KEY_NUM7, "the MP5", () -> player.currentWeapon() != colt);
        Weapon mp5 = player.currentWeapon();
        ticks(game, 1);
        assertTrue(look().shows("Shells: 30/120"));
        hold(Canvas.KEY_NUM9, "the AK", () -> player.currentWeapon() != mp5);
        ticks(game, 1);
        assertTrue(look().shows("Shells: 30/90"));
        hold(Canvas.KEY_NUM7, "the colt again", () -> player.currentWeapon() == colt);
        ticks(game, 1);
        assertTrue(look().shows("Shells: 12/240"));

        // An empty colt plus KEY_NUM4 puts a reload in progress, during which KEY_NUM7 held for
        // two ticks must not switch weapons.
        colt.shellsLeft = 0;
        hold(Canvas.KEY_NUM4, "RELOAD shows", () -> look().shows("RELOAD"));
        canvas().keyPressed(Canvas.KEY_NUM7);
        ticks(game, 2);
        canvas().keyReleased(Canvas.KEY_NUM7);
        assertEquals(colt, player.currentWeapon());
    }

    /**
     * Counts every image the world draws, except the hit marker and the overlay label's image, as
     * an enemy.
     */
    private static int enemiesShown(Battlefield world) {
        Phone shown = new Phone();
        world.render(shown);
        int enemies = 0;
        for (int i = 0; i < shown.images.size(); i++) {
            Object image = shown.images.elementAt(i);
            if (image != world.hitMarker && image != ((TextOverlay) world.overlay).label.image) {
                enemies++;
            }
        }
        return enemies;
    }

    @Test
    public void atMostTwoEnemiesShootThePlayerUntilTheGameIsOver() {
        GameplayScreen game = newGame();
        Battlefield world = game.world;
        // Each poll asserts no more than two enemies are drawn, and the wait ends once two are
        // drawn and health is below 100%.
        await("two enemies at once, who hit the player", () -> {
            int enemies = enemiesShown(world);
            assertTrue(enemies <= 2);
            return enemies == 2 && !look().shows("Health: 100%");
        });

        // a shot the enemy fires flashes the hit marker over it
        Enemy shooter = movingEnemy(game);
        // A shot of 1 from an enemy is enough to draw the hit marker at that enemy's x and y.
        world.onShoot(shooter, 1);
        Phone shown = new Phone();
        world.render(shown);
        assertTrue(shown.drew(world.hitMarker, shooter.x, shooter.y));

        // A shot of 100 ends the game from the health the player has left.
        world.onShoot(shooter, 100);
        assertTrue(screen() instanceof GameOverScreen);
        assertTrue(look().shows("Игра Окончена"));
        // KEY_NUM0 on the game-over screen returns to the main menu.
        press(Canvas.KEY_NUM0);
        assertTrue(screen() instanceof MainMenu);
    }

    /** Each frame of an enemy's run and death has its own box. */
    private static void assertEveryFrameHasItsBox(GameplayScreen game) {
        int count = game.world.createSpecs().length;
        for (int i = 0; i < count; i++) {
            Enemy enemy = game.world.getSoldier(i);
            SpriteAnimation run = (SpriteAnimation) enemy.getRunState().layers.elementAt(0);
            SpriteAnimation death = (SpriteAnimation) enemy.getDeathState().layers.elementAt(0);
            assertEquals("enemy " + i, run.hitBoxes.length, run.frames.length);
            assertEquals("enemy " + i, death.hitBoxes.length, death.frames.length);
        }
    }

    /**
     * Reports 29 finished kills of soldier 0 straight to the world, checks that the HUD reads
     * 29/30 and that the game goes on, then reports the 30th kill, which ends the level.
     */
    private static void killThirty(GameplayScreen game) {
        assertEveryFrameHasItsBox(game);
        for (int kill = 1; kill <= 29; kill++) {
            game.world.onFinished(game.world.getSoldier(0));
        }
        assertTrue(look().shows("Soldiers: 29/30"));
        assertEquals(game, screen());
        game.world.onFinished(game.world.getSoldier(0));
    }

    @Test
    public void thirtyKillsClearEachLevelAndTheThirdWins() {
        GameplayScreen game = newGame();
        // Level 1's world is a LevelScreen, level 2's a Level2Scene and level 3's a Level3Scene.
        assertTrue(game.world instanceof LevelScreen);
        killThirty(game);
        assertTrue(screen() instanceof MissionCompleteScreen);
        assertTrue(look().shows("Миссия Пройдена"));
        // KEY_NUM0 on the mission-complete screen loads the next level.
        press(Canvas.KEY_NUM0);
        await("level 2", () -> screen() instanceof GameplayScreen);
        game = (GameplayScreen) screen();
        assertTrue(game.world instanceof Level2Scene);
        killThirty(game);
        press(Canvas.KEY_NUM0);
        await("level 3", () -> screen() instanceof GameplayScreen);
        game = (GameplayScreen) screen();
        assertTrue(game.world instanceof Level3Scene);
        killThirty(game);
        // Thirty kills on the third level lead to the victory screen instead.
        assertTrue(screen() instanceof VictoryScreen);
        assertTrue(look().shows("Вы выиграли"));
        press(Canvas.KEY_NUM0);
        assertTrue(screen() instanceof MainMenu);
    }
}
