/*
 * Entry point of the MIDlet. The constructor publishes itself in the static _midlet field, creates
 * the single MainCanvas, puts a splash screen on it and makes it the current display. The setters
 * swap the canvas's screen after deactivating the current one, and the lifecycle callbacks start,
 * refresh or stop that screen. Other classes reach these through getInstance.
 */
package SWAT;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameOverScreen;
import unnamed.MainCanvas;
import unnamed.MainMenu;
import unnamed.SplashScreen;

public class MainMIDlet extends MIDlet {
    public static  MainMIDlet _midlet;
    private  MainCanvas canvas;

    public synchronized static MainMIDlet getInstance() {
        return _midlet;
    }
    public  synchronized MainCanvas getCanvas(){
        return canvas;
    }

    public synchronized void setMenu() {
        deactivateCurrent();
        canvas.setScreen(new MainMenu(canvas, "/env/logo.png"));
    }
    public synchronized void setGameOver(){
        deactivateCurrent();
        canvas.setScreen(new GameOverScreen(canvas));
    }
    /**
     * Runs only from the synchronized setters, so it holds their lock, and it needs canvas, which
     * the constructor sets.
     */
    private void deactivateCurrent() {
        if (canvas.current != null) {
            canvas.current.deactivate();
        }
    }
    public synchronized void setWinner(){
        deactivateCurrent();
        canvas.setScreen(new GameOverScreen (canvas));
    }
    public synchronized Display getDisplay() {
        return Display.getDisplay(this);
    }
    public MainMIDlet() {
        // Set before the canvas exists, so getInstance returns this instance even while MainCanvas
        // and the splash screen are being built.
        _midlet=this;
        canvas = new MainCanvas();
        canvas.setScreen(new SplashScreen(canvas, "/env/reklama.png", "/env/logo.png"));
        getDisplay().setCurrent(canvas);
    }
    public void startApp() {
        if (getCanvas() != null) {
            getCanvas().startCurrent();
        }
    }

    public void pauseApp() {
        if (getCanvas() != null) {
            getCanvas().refresh();
        }
    }
    public void destroyApp(boolean unconditional) {
        if (getCanvas() != null) {
            getCanvas().stopCurrent();
        }
    }
}
