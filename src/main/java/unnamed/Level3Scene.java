/*
 * Sets up the third battle level with a castle background overlay, the same hit marker image and
 * five figures. Each figure is described by run and death frame assets, box lists and a marker
 * position. Its text lines mix blank rows with text. Unlike the level before it, nextLevel gives
 * no further scene.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class Level3Scene extends Battlefield {

    public Level3Scene (Canvas canvas, Position config) {
        super (canvas, config);
        // The overlay spans the full canvas, sized from the canvas at construction time.
        overlay = new TextOverlay("/level3/castle.png",
                new Rect(0,0,canvas.getWidth(), canvas.getHeight()));
        try {
            // An IOException here is only printed, leaving hitMarker unassigned by this
            // constructor, while createSpecs needs its size.
            hitMarker = Image.createImage("/Guns/firesoldier.png");
        } catch(IOException e) {
            e.printStackTrace();
        }
    }

    public final SpriteData[] createSpecs() {
        // Integer halves of the marker size: a 15-pixel-high marker gives 7. The position
        // arguments below subtract these so that the marker is centred on the listed point.
        int xAdjust = hitMarker.getWidth()/2;
        int yAdjust = hitMarker.getHeight()/2;

        // Each box list has one entry per frame between an asset's two numbers, the second
        // excluded. The soldier's run numbers 1 and 3 give only two frames and two boxes, and its
        // death numbers 1 and 5 give four.
        Vector specs = new Vector();

        // soldat
        specs.addElement(new SpriteData(
          new GunAsset("/level3/Level3Iraq/Level3IraqRun/Level3IraqRun", 1, 3, 4),
          new GunAsset("/level3/Level3Iraq/Level3IraqRun/Level3IraqRun", 2, 3, 4),
          new GunAsset("/level3/Level3Iraq/Level3IraqDeath/Level3IraqDeath", 1, 5, 4),
          new GunAsset("/level3/Level3Iraq/Level3IraqDeath/Level3IraqDeath", 4, 5, 4),
          new int[][] {{136,128,0,0},{60,119,0,0}},
          new int[][] {{60,119,0,0}},
          new int[][] {{54,118,0,0},{18,146,0,0},{18,146,0,0},{18,146,0,0}},
          null,74 - xAdjust,136 - yAdjust
        ));
        // Nine run boxes for numbers 1 to 10 and ten death boxes for 1 to 11. The single box again
        // repeats the last run box.
        specs.addElement(
                new SpriteData(
                        new GunAsset("/level3/Level3Thug/Level3ThugRun/Level3ThugRun",1,10,4),
                        new GunAsset("/level3/Level3Thug/Level3ThugRun/Level3ThugRun",9,10,4),
                        new GunAsset("/level3/Level3Thug/LevelThugDeath/Level3ThugDeath",1,11,4),
                        new GunAsset("/level3/Level3Thug/LevelThugDeath/Level3ThugDeath",10,11,4),
                    new int[][] {{153,28,0,0},{147,30,0,0},{146,29,0,0},{141,25,0,0},{133,28,0,0},{128,30,0,0},{126,26,0,0},{120,22,0,0},{132,33,0,0}},
                    new int[][] {{132,33,0,0}},
                    new int[][] {{118,26,0,0},{119,25,0,0},{117,26,0,0},{115,26,0,0},{113,30,0,0},{114,54,0,0},{121,87,0,0},{118,119,0,0},{110,158,0,0},{107,166,0,0}},
                    null, 131 - xAdjust, 41 - yAdjust));
        // Run frames 1 to 13 match the thirteen boxes listed.
        specs.addElement(
                new SpriteData(
                        new GunAsset("/level3/Soviet1/soviet1run/soviet1run",1,14,4),
                        new GunAsset("/level3/Soviet1/soviet1run/soviet1run",13,14,4),
                        new GunAsset("/level3/Soviet1/soviet1death/soviet1death",1,6,4),
                        new GunAsset("/level3/Soviet1/soviet1death/soviet1death",5,6,4),
                    new int[][] {{54,139,0,0},{57,147,0,0},{57,144,0,0},{58,139,0,0},{57,142,0,0},{57,143,0,0},{57,143,0,0},{57,144,0,0},{57,144,0,0},{58,146,0,0},{51,148,0,0},{52,148,0,0},{62,158,0,0}},
                    new int[][] {{62,158,0,0}},
                    new int[][] {{49,140,0,0},{50,140,0,0},{52,143,0,0},{59,147,0,0},{71,155,0,0}}, null, 69 - xAdjust, 171 - yAdjust));
        // This run starts at frame 2, not 1, so numbers 2 and 10 give eight frames and eight
        // boxes. Starting at 1 would need a ninth box.
        specs.addElement(
                new SpriteData(
                        new GunAsset("/level3/Soviet2/Soviet2Run/soviet2Run",2,10,4),
                        new GunAsset("/level3/Soviet2/Soviet2Run/soviet2Run",9,10,4),
                        new GunAsset("/level3/Soviet2/Soviet2Death/soviet2DEath",1,5,4),
                        new GunAsset("/level3/Soviet2/Soviet2Death/soviet2DEath",4,5,4),
                    new int[][] {{71,139,0,0},{75,140,0,0},{79,145,0,0},{85,145,0,0},{98,142,0,0},{106,148,0,0},{113,153,0,0},{123,162,0,0}},
                    new int[][] {{123,162,0,0}},
                    new int[][] {{115,155,0,0},{112,163,0,0},{113,169,0,0},{106,175,0,0}},
                    null, 126 - xAdjust, 175 - yAdjust));
        // Death numbers 1 and 15 give the longest list, fourteen boxes. Several of its x values
        // are -7, left of the canvas origin.
        specs.addElement(
                new SpriteData(
                        new GunAsset("/level3/SovietDoor/SovietDoorRun/sovietDoorRun",1,7,4),
                        new GunAsset("/level3/SovietDoor/SovietDoorRun/sovietDoorRun",6,7,4),
                        new GunAsset("/level3/SovietDoor/SovietDoorDeath/sovietDoorRunDeath",1,15,4),
                        new GunAsset("/level3/SovietDoor/SovietDoorDeath/sovietDoorRunDeath",14,15,4),
                    new int[][] {{30,86,0,0},{30,86,0,0},{30,86,0,0},{30,76,0,0},{30,86,0,0},{37,94,0,0}},
                    new int[][] {{37,94,0,0}},
                    new int[][] {{22,63,0,0},{22,64,0,0},{22,64,0,0},{22,64,0,0},{22,64,0,0},{6,67,0,0},{-7,79,0,0},{-7,75,0,0},{6,75,0,0},{0,80,0,0},{-7,89,0,0},{-7,80,0,0},{-7,89,0,0},{6,64,0,0}},
                    null, 54 - xAdjust, 102 - yAdjust));
        
        // make array
        SpriteData[] array = new SpriteData[specs.size()];
        // The array keeps the order the figures were added.
        specs.copyInto(array);

        return array;
    }

    public final String[] getMenuLines() {
        // Twelve entries; each single-space entry is an empty row that keeps the text lines at
        // their places in the list.
        Vector vector = new Vector();
        vector.addElement("Карта:Assault :-))))");
        vector.addElement("Few rebel groups are trying");
        vector.addElement(" ");
        vector.addElement("Eastern Europe.");
        vector.addElement("Менты-удерживать позицию");
        vector.addElement(" ");
        vector.addElement(" ");
        vector.addElement("Посетите сайт games.example");
        vector.addElement(" ");
        vector.addElement(" ");
        vector.addElement(" ");
        vector.addElement(" ");
        String[] array = new String[vector.size()];
        vector.copyInto(array);
        return array;
    }

    /**
     * Returns null instead of a scene, so any caller of nextLevel must treat null as there being
     * no following level.
     */
    public final Battlefield nextLevel() {
        return null;
    }
}
