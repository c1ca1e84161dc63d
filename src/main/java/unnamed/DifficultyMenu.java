/*
 * Builds the difficulty menu from four anonymous MenuItem entries and lays them out once, after
 * all are added. Selecting an item returns the next Screen instead of switching screens itself.
 * Three items start a level and the fourth returns to the main menu. The static helpers hand the
 * menu's canvas to the anonymous classes.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

public final class DifficultyMenu extends Menu
{
  public DifficultyMenu(Canvas canvas, String backgroundImage)
  {
    super(canvas, backgroundImage);
    addItem(new MenuItem("Легкий", true) {
      // This Position is the only thing that differs between the three level items, and it is
      // passed to LevelScreen as its config.
      private final Position level = new Position(0, 35);

      public final Screen onSelect()
      {
        // Each selection builds a new LevelScreen and wraps it in a MenuScreen, so every pick
        // starts from fresh level state.
        return new MenuScreen(DifficultyMenu.getCanvasForEasy(DifficultyMenu.this), new LevelScreen(DifficultyMenu.getCanvasForMedium(DifficultyMenu.this), level));
      }
    });
    addItem(new MenuItem("Средний", false) {
      private final Position level = new Position(5, 30);

      public final Screen onSelect()
      {
        return new MenuScreen(DifficultyMenu.getCanvasForEasy(DifficultyMenu.this), new LevelScreen(DifficultyMenu.getCanvasForMedium(DifficultyMenu.this), level));
      }
    });
    addItem(new MenuItem("Сложный", false) {
      private final Position level = new Position(15, 20);

      public final Screen onSelect()
      {
        return new MenuScreen(DifficultyMenu.getCanvasForEasy(DifficultyMenu.this), new LevelScreen(DifficultyMenu.getCanvasForMedium(DifficultyMenu.this), level));
      }
    });
    addItem(new MenuItem("В меню", false) {
      private final DifficultyMenu difficultyMenu = DifficultyMenu.this;

      public final Screen onSelect()
      {
        return new MainMenu(DifficultyMenu.getCanvasForHard(difficultyMenu), "/env/logo.png");
      }
    });
    layout();
  }

  /**
   * All three helpers return the same canvas field, so it makes no difference which one an item
   * calls.
   */
  public static final Canvas getCanvasForEasy(DifficultyMenu difficultymenu)
  {
    return difficultymenu.canvas;
  }

  public static final Canvas getCanvasForMedium(DifficultyMenu difficultymenu)
  {
    return difficultymenu.canvas;
  }

  public static final Canvas getCanvasForHard(DifficultyMenu difficultymenu)
  {
    return difficultymenu.canvas;
  }
}
