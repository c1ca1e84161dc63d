/*
 * Holds one image loaded from a resource path and draws it at a rectangle's top-left corner.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageSprite
{
  public Image image;
  
  public ImageSprite()
  {
  }

  public ImageSprite(String s)
  {
    // Any failure to load leaves image null, and draw then does nothing.
    try
    {
      image = Image.createImage(s);
    }
    catch(Exception exception) { }
  }

  /**
   * rect.x, rect.y is the top-left corner.
   */
  public final void draw(Graphics g, Rect rect)
  {
    if(image != null)
    {
      g.drawImage(image, rect.x, rect.y, Graphics.TOP | Graphics.LEFT);
    }
  }
}
