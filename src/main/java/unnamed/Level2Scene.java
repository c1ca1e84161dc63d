/*
 * Sets up the second battle level. The constructor sets a full-screen background overlay and loads
 * the hit marker image. createSpecs describes five figures as sprite data, getMenuLines gives the
 * level's text lines, and nextLevel hands over to Level3Scene. Each figure gets a run pair and a
 * death pair of frame assets, then three box lists, a null and a position.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class Level2Scene extends Battlefield {

    public Level2Scene (Canvas canvas, Position config) {
        super(canvas, config);
        // The overlay covers the whole canvas, from 0,0 to the canvas's width and height at
        // construction time.
        overlay = new TextOverlay("/level2/baza.png",
                new Rect(0,0,canvas.getWidth(), canvas.getHeight()));
        try {
            // On an IOException the stack trace is printed and hitMarker is not assigned here, yet
            // createSpecs reads its width and height, so it relies on this load having succeeded.
            hitMarker = Image.createImage("/Guns/firesoldier.png");
        } catch(IOException e) {
            e.printStackTrace();
        }
    }

    public final SpriteData[] createSpecs() {

        // Half the marker's size, rounded down by integer division, so a 21-pixel-wide marker
        // gives 10. Each figure's last two arguments subtract these, turning a point such as
        // 145,152 into a top-left corner that centres the marker on that point.
        int xAdjust = hitMarker.getWidth()/2;
        int yAdjust = hitMarker.getHeight()/2;

        // Box counts follow the asset numbers, with the second number excluded. Run numbers 1 and
        // 5 give frames 1 to 4 and four boxes. The one-frame asset 4 and 5 pairs with a single box
        // equal to the last run box. Keep boxes and numbers in step when changing either.
        Vector specs = new Vector();
        // soldiers
        specs.addElement(new SpriteData(
                new GunAsset("/level2/IRAQ/IraqMove/Level2IraqMove",1,5,4), new GunAsset("/level2/IRAQ/IraqMove/Level2IraqMove",4,5,4),
                new GunAsset("/level2/IRAQ/IraqDeath/Level2IraqDeath",1,6,4), new GunAsset("/level2/IRAQ/IraqDeath/Level2IraqDeath",5,6,4),
                new int[][] {{153,140,180,200},{147,126,180,205},{134,131,180,205},{140,147,175,206}},
                new int[][] {{140,147,175,206}},
                new int[][] {{113,129,175,206},{103,130,175,206},{96,142,175,206},{95,149,175,206},{95,149,175,206}},
                null,145 - xAdjust,152 - yAdjust));

        // good guy
        specs.addElement(new SpriteData(

                new GunAsset("/level2/Swat/swatRun/level2SwatRun",1,8,4), new GunAsset("/level2/Swat/swatRun/level2SwatRun",7,8,4),
                new GunAsset("/level2/Swat/swatDeath/Level2swatDeath",1,5,4), new GunAsset("/level2/Swat/swatDeath/Level2swatDeath",4,5,4),
                new int[][] {{1,119,0,0},{0,120,0,0},{4,123,0,0},{8,131,0,0},{7,136,0,0},{6,141,0,0},{12,161,0,0}},
                new int[][] {{9,161,0,0}},
                new int[][] {{9,141,0,0},{7,137,0,0},{16,154,0,0},{15,169,0,0}},
                null,23 - xAdjust,167 - yAdjust));

        // bad mans
        specs.addElement(new SpriteData(
                new GunAsset("/level2/Thug1/Thug1Run/Thug1Run",1,14,4), new GunAsset("/level2/Thug1/Thug1Run/Thug1Run",13,14,4),
                new GunAsset("/level2/Thug1/Thug1Death/Thug1Death",1,11,4), new GunAsset("/level2/Thug1/Thug1Death/Thug1Death",10,11,4),
                new int[][] {{37,27,0,0},{48,38,0,0},{40,40,0,0},{41,57,0,0},{48,59,0,0},{51,57,0,0},{48,57,0,0},{55,57,0,0},{65,57,0,0},{70,57,0,0},{76,55,0,0},{85,47,0,0},{108,64,0,0}},
                new int[][] {{108,64,0,0}},new int[][] {{93,57,0,0},{93,56,0,0},{93,55,0,0},{92,57,0,0},{92,59,0,0},{81,68,0,0},{79,74,0,0},{70,113,0,0},{77,130,0,0},{73,147,0,0}},
                null, 106 - xAdjust, 72 - yAdjust));
        // Same pattern: numbers 1 to 10 give nine run boxes, 9 to 10 gives the single box
        // repeating the last run box, and death numbers 1 to 5 give four death boxes.
        specs.addElement(new SpriteData(
                new GunAsset("/level2/Thug2/Thug2Move/level2thug2move",1,10,4), new GunAsset("/level2/Thug2/Thug2Move/level2thug2move",9,10,4),
                new GunAsset("/level2/Thug2/Thug2death/Thug2death",1,5,4), new GunAsset("/level2/Thug2/Thug2death/Thug2death",4,5,4),
                new int[][] {{39,25,0,0},{39,27,0,0},{39,41,0,0},{37,46,0,0},{38,49,0,0},{38,45,0,0},{37,46,0,0},{33,55,0,0},{47,67,0,0}},
                new int[][] {{47,67,0,0}},
                new int[][] {{20,52,0,0},{16,54,0,0},{16,64,0,0},{16,71,0,0}},
                null,50 - xAdjust,69 - yAdjust));
        // Run frames 1 to 10 match the ten boxes listed.
        specs.addElement(new SpriteData(
                new GunAsset("/level2/THUG/ThugRun/ThugRUN1",1,11,4), new GunAsset("/level2/THUG/ThugRun/ThugRUN1",10,11,4),
                new GunAsset("/level2/THUG/THUGDEATH/Thugdeath",1,6,4), new GunAsset("/level2/THUG/THUGDEATH/Thugdeath",5,6,4),
                new int[][] {{4,121,0,0},{3,123,0,0},{13,129,0,0},{25,128,0,0},{32,126,0,0},{50,127,0,0},{68,134,0,0},{69,132,0,0},{72,137,0,0},{86,146,0,0}},
                new int[][] {{86,146,0,0}},
                new int[][] {{75,137,0,0},{73,128,0,0},{70,136,0,0},{56,144,0,0},{53,153,0,0}},
                null,106 - xAdjust,152 - yAdjust));


        // make array
        SpriteData[] array = new SpriteData[specs.size()];
        // copyInto keeps insertion order, so each array index matches the order the figures were
        // added above.
        specs.copyInto(array);

        return array;
    }

    public final String[] getMenuLines() {
        // The single-space entries show as empty rows. With four before and six after, the one
        // text line is fifth of eleven; adding or removing spaces moves it.
        Vector vector = new Vector();
        vector.addElement(" ");
        vector.addElement(" ");
        vector.addElement(" ");
        vector.addElement(" ");
        vector.addElement("менты:Удерживать позицию");
        vector.addElement(" ");
        vector.addElement(" ");
        vector.addElement(" ");
        vector.addElement(" ");
        vector.addElement(" ");
        vector.addElement(" ");
        String[] array = new String[vector.size()];
        vector.copyInto(array);
        return array;
    }

    public final Battlefield nextLevel() {
        // Passes the same canvas and config on, so the next level is built from the same settings
        // as this one.
        return new Level3Scene(canvas,config);
    }
}
