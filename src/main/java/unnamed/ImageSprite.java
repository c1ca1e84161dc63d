package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageSprite
{
  public Image image;
  
  public ImageSprite()
  {
  }

  /**
   * A resource that fails to load is swallowed, leaving image null; draw() then paints nothing.
   */
  public ImageSprite(String s)
  {
    try
    {
      image = Image.createImage(s);
    }
    catch(Exception exception) { }
  }

  /**
   * p must be a Rect. Anchor 20 is Graphics.TOP | LEFT (16 + 4), so rect.x, rect.y is the top-left
   * corner.
   */
  public final void draw(Graphics g, Object p)
  {
    if(image != null)
    {
      Rect rect = (Rect)p;
      g.drawImage(image, rect.x, rect.y, 20);
    }
  }
}
