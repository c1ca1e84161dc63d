/*
 * Starts the MIDlet, moves the highlight up from the first main-menu item so that it wraps to the
 * last item, fires it, and checks that the MIDlet is no longer the current one.
 */
package unnamed;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static unnamed.Phone.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

import SWAT.MainMIDlet;

public class ExitTest {
    @Test
    public void exitEndsTheMidlet() {
        start();
        assertSame(MainMIDlet.getInstance(), MIDletBridge.getCurrentMIDlet());
        press(key(Canvas.UP));
        press(KEY_FIRE);
        assertNotSame(MainMIDlet.getInstance(), MIDletBridge.getCurrentMIDlet());
    }
}
