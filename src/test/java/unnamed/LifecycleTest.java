/*
 * Checks that pausing and restarting the MIDlet keeps the same gameplay screen ticking, and that
 * destroyApp cancels its three timer tasks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.Phone.*;

import org.junit.Test;

import SWAT.MainMIDlet;

public class LifecycleTest {
    @Test
    public void pauseAndStartKeepTheGameGoingAndDestroyStopsItsTimers() throws Exception {
        GameplayScreen game = newGame();
        MainMIDlet midlet = MainMIDlet.getInstance();
        midlet.pauseApp();
        midlet.startApp();
        assertEquals(game, screen());
        ticks(game, 2);

        midlet.destroyApp(true);
        long world = game.world.scheduledExecutionTime();
        long player = game.player.scheduledExecutionTime();
        long screen = game.scheduledExecutionTime();
        // A task that still ran every 110 ms would change its scheduled execution time within 500
        // ms.
        Thread.sleep(500);
        assertEquals(world, game.world.scheduledExecutionTime());
        assertEquals(player, game.player.scheduledExecutionTime());
        assertEquals(screen, game.scheduledExecutionTime());
    }
}
