/*
 * Defines the first level on top of Battlefield. The constructor sets a background overlay that
 * fills the canvas and loads the hit marker image. createSpecs reads that image's size and returns
 * six enemy types as SpriteData, each with run, hold and death animations, a hit-box table for
 * each and a start point. getMenuLines supplies the level's text, and nextLevel builds Level2Scene
 * from the same canvas and config.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class LevelScreen extends Battlefield
{
  public LevelScreen(Canvas canvas, Position config)
  {
    super(canvas, config);
    overlay = new TextOverlay("/level1/fon.png", new Rect(0, 0, canvas.getWidth(), canvas.getHeight()));
    try
    {
      // If this load throws, only the stack trace is printed. createSpecs divides this image's
      // width and height, so it depends on this load having worked.
      hitMarker = Image.createImage("/Guns/firesoldier.png");
    }
    catch(IOException ioexception)
    {
      ioexception.printStackTrace();
    }
  }

  public final SpriteData[] createSpecs()
  {
    // Half the marker size is subtracted from every start point below, which moves each one up and
    // left by half a marker. With a 20 by 10 marker, the first type's 102, 135 becomes 92, 130.
    int x = hitMarker.getWidth() / 2;
    int y = hitMarker.getHeight() / 2;
    Vector specs   =  new Vector();


    // One row per run frame: {left, top, right, bottom}. Enemy.onHit reads only the first two
    // values, as the frame's top-left corner, and takes the far corner from the image size.
    int runBoxes1[][]=
        { { 33, 115, 47, 152 + 1 }, { 39, 118 + 2, 52 + 1, 150 + 2 }, { 43 + 2, 115 + 2, 60 + 2, 150 + 2 }, { 48, 118 + 2, 72 + 1, 150 + 2 }, { 59 + 2, 117 + 2, 78 + 2, 148 + 2 }, { 71 + 2, 116 + 2, 85 + 2, 148 + 2 }, { 80 + 2, 118 + 2, 93 + 2, 152 + 2 }, { 91, 118 + 2, 102 + 3, 150 + 2 }, { 99, 129, 105, 150 + 2} };

    // A single row that repeats the last run box, so the hit area does not jump when the enemy
    // stops running and holds.
    int holdBoxes1[][]=
        { { 99, 129, 105, 150 + 2} };

    // Seven rows for the death frames. Each +2 shifts a value by two pixels, so the first row
    // starts at 84, 125.
    int deathBoxes1[][]=
        { { 82 + 2, 123 + 2, 104 + 2, 152 + 2 }, { 82 + 2, 123 + 2, 104 + 2, 152 + 2 }, { 82 + 2, 124 + 2, 104 + 2, 152 + 2 }, { 83 + 2, 124 + 2, 104 + 2, 153 + 2 }, { 86 + 2, 124 + 2, 105 + 2, 152 + 2 }, { 85 + 2, 127 + 2, 106 + 2, 152 + 2 }, { 80 + 2, 142 + 2, 108 + 2, 155 + 2 } };

    // Each SpriteData is one enemy type. Its run, hold and death boxes line up with the frames
    // of the matching animation, and the shot boxes are left null.
    specs.addElement(
        new SpriteData(
            new GunAsset("/level1/SWAT/Run/run", 1, 10, 4),
            new GunAsset("/level1/SWAT/Run/run", 9, 10, 4),
            new GunAsset("/level1/SWAT/death/death", 3, 10, 4),
            new GunAsset("/level1/SWAT/death/death", 9, 10, 4),
            runBoxes1, holdBoxes1, deathBoxes1, null,
            102 - x, 135 - y));
//2


    int runBoxes2[][]=
        { { 25, 116, 54, 162 }, { 32, 123, 61, 166 }, { 39, 124, 68, 166 }, { 44, 122, 70, 169 }, { 46, 128, 72, 174 }, { 45, 125, 82, 175 }, { 46, 125, 86, 176 }, { 46, 127, 87, 176 }, { 46, 127, 86, 185 }, { 45, 129, 82, 185 }, { 44, 134, 90, 198 }, { 38, 133, 87, 200 }, { 26, 130, 67, 197 }, { 14, 134, 72, 195 }, { 13, 136, 71, 193 } };

    // Unlike the other types, this hold box is not a copy of the last run box.
    int holdBoxes2[][]=
        { { 15, 142, 70, 191 } };

    // Nine death rows against fifteen run rows. onHit indexes each table by its own animation's
    // frame number, so the tables need not be the same length.
    int deathBoxes2[][] =
        { { 15, 132, 76, 191 }, { 9, 127, 60, 170 }, { 23, 127, 70, 170 }, { 25, 130, 70, 190 }, { 45, 140, 98, 198 }, { 45, 150, 94, 198 }, { 45, 160, 97, 200 }, { 45, 160, 96, 199 }, { 45, 165, 96, 203 } };

    // The second type takes its hold animation from a separate move sequence, while the first type
    // takes it from the run sequence. Its start point is 20, 148 before the half-marker shift.
    specs.addElement(
        new SpriteData(
            new GunAsset("/level1/SWAT1/run/swatrun", 1, 16, 4),
            new GunAsset("/level1/SWAT1/move/SwatMove", 4, 5, 4),
            new GunAsset("/level1/SWAT1/Death/SwatDeath", 1, 10, 4),
            new GunAsset("/level1/SWAT1/Death/SwatDeath", 9, 10, 4),
            runBoxes2, holdBoxes2, deathBoxes2, null,
            20 - x, 148 - y));


    //3
    int runBoxes3[][]
        =
        { { 133, 125, 175, 178 }, { 137, 123, 175, 185 }, { 113, 116, 175, 181 }, { 90, 120, 164, 176 }, { 70, 127, 138, 175 }, { 60, 121, 123, 174 }, { 55, 132, 120, 184 }, { 53, 141, 102, 189 }, { 40, 147, 96, 192 }, { 35, 143, 86, 187 }, { 25, 133, 70, 185 }, { 8, 128, 62, 194 }, { 26, 137, 60, 198 } };

    // Copies the last run row, as holdBoxes1 does.
    int holdBoxes3[][]=
        { { 26, 137, 60, 198 } };

    // Five rows, one for each death frame that onHit can look up.
    int deathBoxes3[][] =
        { { 15, 114, 50, 161 }, { 12, 116, 52, 161 }, { 20, 130, 56, 186 }, { 41, 152, 85, 188 }, { 44, 158, 85, 194 } };

    // Third type: run and hold come from one sequence, and the start point is 36, 141 before the
    // shift.
    specs.addElement(
        new SpriteData(
            new GunAsset("/level1/IRAQ/IraqRun/IraqRun", 1, 14, 4),
            new GunAsset("/level1/IRAQ/IraqRun/IraqRun", 13, 14, 4),
            new GunAsset("/level1/IRAQ/IraqDeath/iraqDeath", 1, 6, 4),
            new GunAsset("/level1/IRAQ/IraqDeath/iraqDeath", 5, 6, 4),
            runBoxes3, holdBoxes3, deathBoxes3, null,
            36 - x, 141 - y));


//4

    int runBoxes4[][]=
        { { -8, 61, 10, 87 }, { -5, 60, 15, 85 }, { -1, 60, 20, 87 }, { 0, 58, 25, 86 }, { 2, 61, 30, 86 }, { 4, 62, 29, 84 }, { 11, 69, 34, 88 } };

    // runBoxes4 has negative left values such as -8. onHit compares them like any other int, so a
    // box may begin left of x = 0.
    int holdBoxes4[][]=
        { { 11, 69, 34, 88 } };

    // Only two death rows, and the second also starts at a negative x of -2.
    int deathBoxes4[][]=
        { { 0, 63, 28, 84 }, { -2, 63, 29, 85 } };

    // Fourth type, with a start point of 19, 76 before the half-marker shift.
    specs.addElement(
        new SpriteData(
            new GunAsset("/level1/SWAToknoLeft/move/SwatOknoLeftMove", 1, 8, 4),
            new GunAsset("/level1/SWAToknoLeft/move/SwatOknoLeftMove", 7, 8, 4),
            new GunAsset("/level1/SWAToknoLeft/death/SwatOknoLeftDeath", 1, 3, 4),
            new GunAsset("/level1/SWAToknoLeft/death/SwatOknoLeftDeath", 2, 3, 4),
            runBoxes4, holdBoxes4, deathBoxes4, null,
            19 - x, 76 - y));


    //5
    int runBoxes5[][]
        =
        { { 158, 109, 180, 137 }, { 154, 111, 178, 135 }, { 152, 111, 175, 135 }, { 148, 111, 175, 134 }, { 147, 111, 173, 139 } };

    // Repeats the last runBoxes5 row.
    int holdBoxes5[][]=
        { { 147, 111, 173, 139 } };

    int deathBoxes5[][]=
        { { 147, 116, 174, 141 }, { 147, 115, 174, 140 } };

    // Fifth type, with a start point of 158, 129 before the shift.
    specs.addElement(
        new SpriteData(
            new GunAsset("/level1/SWAToknoRight/move/SwatOknoRightMove", 1, 6, 4),
            new GunAsset("/level1/SWAToknoRight/move/SwatOknoRightMove", 5, 6, 4),
            new GunAsset("/level1/SWAToknoRight/death/SwatOknoRightDeath", 1, 3, 4),
            new GunAsset("/level1/SWAToknoRight/death/SwatOknoRightDeath", 2, 3, 4),
            runBoxes5, holdBoxes5, deathBoxes5, null,
            158 - x, 129 - y));

    //6
    int runBoxes6[][]=
        { { 97, 22, 120, 44 }, { 102, 20, 119, 42 } };

    // The sixth type has only two run frames, and this hold row repeats the second.
    int holdBoxes6[][]
        =
        { { 102, 20, 119, 42 } };

    int deathBoxes6[][]=
        { { 98, 19, 124, 44 }, { 96, 17, 119, 42 } };

    // Sixth type, with a start point of 104, 29 before the shift. This is the smallest y of the
    // six, so it is placed highest.
    specs.addElement(
        new SpriteData(
            new GunAsset("/level1/SniperKrisha/move/move", 1, 3, 4),
            new GunAsset("/level1/SniperKrisha/move/move", 2, 3, 4),
            new GunAsset("/level1/SniperKrisha/death/sniperKrishaDeath", 1, 3, 4),
            new GunAsset("/level1/SniperKrisha/death/sniperKrishaDeath", 2, 3, 4),
            runBoxes6, holdBoxes6, deathBoxes6, null,
            104 - x, 29 - y));


    // Vector keeps insertion order, so indexes 0 to 5 follow the order in which the types are
    // added above.
    SpriteData specArray[] = new SpriteData[specs.size()];
    specs.copyInto(specArray);
    return specArray;
  }

  /**
   * Returns four text lines and five single-space entries in the order added. The spaces sit
   * between the text lines.
   */
  public final String[] getMenuLines()
  {
    Vector vector = new Vector();
    vector.addElement("\u041a\u0430\u0440\u0442\u0430:Dust");
    vector.addElement("\u0422\u0435\u0440\u0440\u043e\u0440\u044b \u043f\u0440\u043e\u0442\u0438\u0432 \u043c\u0435\u043d\u0442\u043e\u0432:-)");
    vector.addElement(" ");
    vector.addElement(" ");
    vector.addElement("\u041c\u0443\u0441\u043e\u0440\u0430:\u043f\u0440\u043e\u043f\u0443\u0441\u0442\u0438\u0442\u044c");
    vector.addElement(" ");
    vector.addElement(" ");
    vector.addElement("\u0422\u0435\u0440\u0440\u043e\u0440\u0438\u0441\u0442\u044b:\u0437\u0430\u0445\u0432\u0430\u0442 \u043f\u043e\u0437\u0438\u0446\u0438\u0438");
    vector.addElement(" ");
    String lines[] = new String[vector.size()];
    vector.copyInto(lines);
    return lines;
  }

  public final Battlefield nextLevel()
  {
    // Builds the next level from the inherited canvas and config fields, not from new values.
    return new Level2Scene(super.canvas, super.config);
  }
}
