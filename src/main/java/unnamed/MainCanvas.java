/*
 * Full-screen canvas that holds the current screen and forwards painting and keys to it. A key
 * press asks the screen for its successor; when a different one comes back, the old screen is
 * deactivated and the new one is set, activated and repainted. simulateKey feeds a code through
 * the same path, which screens use to switch without user input.
 */
package unnamed;

import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;

public final class MainCanvas extends FullCanvas {
    public Screen current;

    public void setScreen(Screen s) {
        this.current = s;
        this.repaint();
    }

    public void paint(Graphics g) {
        if (this.current != null) {
            this.current.draw(g);
        }
    }

    public void stopCurrent() {
        if (this.current != null) {
            this.current.deactivate();
        }
    }

    public void startCurrent() {
        if (this.current != null) {
            this.current.activate();
        }
        this.repaint();
    }

    public void refresh() {
        this.repaint();
    }

    public void simulateKey(int keyCode) {
        keyPressed(keyCode);
    }

    public void keyPressed(int keyCode) {
        if (this.current != null) {
            Screen s = this.current.onKeyPress(getGameAction(keyCode), keyCode);
            if (s != this.current) {
                this.current.deactivate();
                setScreen(s);
                startCurrent();
            }
        }
        super.keyPressed(keyCode);
        this.repaint();
    }

    public void keyRepeated(int keyCode) {
        super.keyRepeated(keyCode);
    }

    public void keyReleased(int keyCode) {
        if (this.current != null) {
            this.current.onKeyReleased(getGameAction(keyCode), keyCode);
        }
    }
}
