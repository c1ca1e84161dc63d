/*
 * Builds the main menu from four anonymous MenuItem entries and lays them out once. Selecting an
 * item returns the next Screen. The first item leads to DifficultyMenu, the second and third to
 * text screens, and the last shuts the MIDlet down through the shared instance. The static helpers
 * give the anonymous classes the menu's canvas.
 */
package unnamed;

import SWAT.MainMIDlet;

import javax.microedition.lcdui.Canvas;

public final class MainMenu extends Menu
{
  public MainMenu(Canvas canvas, String backgroundImage)
  {
    super(canvas, backgroundImage);
    // Leads to DifficultyMenu, whose items then build the level.
    addItem(new MenuItem("Новая игра", true) {
      private final MainMenu mainMenu = MainMenu.this;

      public final Screen onSelect()
      {
        return new DifficultyMenu(MainMenu.getCanvasForNewGame(mainMenu), "/env/logo.png");
      }
    });
    addItem(new MenuItem("Управление", false) {
      private final MainMenu mainMenu = MainMenu.this;

      public final Screen onSelect()
      {
        // The second and third items each build a new CreditsScreen on every selection and fill
        // its public lines vector with their text.
        CreditsScreen creditsscreen = new CreditsScreen(MainMenu.getCanvasForOptions(mainMenu));
        creditsscreen.lines.addElement("Управление игры");
        creditsscreen.lines.addElement("");
        creditsscreen.lines.addElement("клю\u0447   бой");
        creditsscreen.lines.addElement("1, 3     - Стреля\u0442ь");
        creditsscreen.lines.addElement("7, 9     - Новая карта");
        creditsscreen.lines.addElement("Джойстиком направляйте на мишень");
        // Called only after all lines are added, just as the menus call layout after adding their
        // items.
        creditsscreen.layout();
        return creditsscreen;
      }
    });
    addItem(new MenuItem("Разробо\u0442\u0447ик", false) {
      private final MainMenu mainMenu = MainMenu.this;

      public final Screen onSelect()
      {
        CreditsScreen creditsscreen = new CreditsScreen(MainMenu.getCanvasForCredits(mainMenu));
        creditsscreen.lines.addElement("1st operation: Condition Zero");
        creditsscreen.lines.addElement("больше игр на");
        creditsscreen.lines.addElement("сайте GAMEPORTAL.EXAMPLE");
        creditsscreen.lines.addElement("2006г.");
        creditsscreen.lines.addElement("Все права защищены");
        creditsscreen.lines.addElement("перевод от NORDLINE");
        creditsscreen.layout();
        return creditsscreen;
      }
    });

    addItem(new MenuItem("Выхо\u0434", false) {
      private final MainMenu mainMenu = MainMenu.this;

      public final Screen onSelect()
      {
        // destroyApp stops the current screen through the canvas, then notifyDestroyed reports to
        // the platform that the MIDlet has ended. onSelect must still return a Screen, so it
        // returns a new main menu.
        MainMIDlet.getInstance().destroyApp(true);
        MainMIDlet.getInstance().notifyDestroyed();
        return new MainMenu(MainMenu.getCanvasForExit(mainMenu), "/env/logo.png");
      }
    });
    layout();
  }

  /**
   * The four helpers are identical, and each returns the menu's canvas field.
   */
  public static final Canvas getCanvasForNewGame(MainMenu mainmenu)
  {
    return mainmenu.canvas;
  }

  public static final Canvas getCanvasForOptions(MainMenu mainmenu)
  {
    return mainmenu.canvas;
  }

  public static final Canvas getCanvasForCredits(MainMenu mainmenu)
  {
    return mainmenu.canvas;
  }

  public static final Canvas getCanvasForExit(MainMenu mainmenu)
  {
    return mainmenu.canvas;
  }
}
