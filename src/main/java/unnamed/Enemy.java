package unnamed;

import java.util.Random;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Runs as a timer task. Each tick moves it through run (0), hold (1) and death (2). Slot 3, the
 * shot state, is stored but run() never moves into it.
 */
public final class Enemy extends TimerTask
{
  private Canvas canvas;
  private int stateIndex;
  private LayerGroup states[];
  private static Random random = new Random();
  public SceneListener listener;
  public int kills = 0;
  private boolean dead;
  public int x;
  public int y;
  public int health;

  private static final int offsets[][] =
      {
          { -1, -1 }, { 1, 1 }, { 1, 0 },
          { 0, 1 }, { -1, 0 }, { 0, -1 }, { -1, 1 },
          { 1, -1 }, { 0, 0 }, { -2, -2 }, { 2, 2 },
          { 2, -2 }, { -2, 2 } };

  public Enemy(Canvas canvas)
  {
    stateIndex = 0;
    states = new LayerGroup[4];
    health = 100;
    dead = false;
    this.canvas = canvas;
  }

  /**
   * Returns null for a missing animation. Frames are copied from the asset's Vector into an array.
   */
  public final LayerGroup buildState(GunAsset asset, int hitBoxes[][])
  {
    if(asset == null)
      return null;
    Image frames[] = new Image[asset.frames.size()];
    asset.frames.copyInto(frames);
    LayerGroup group = new LayerGroup(canvas);
    group.layers.addElement(new SpriteAnimation(canvas, frames, hitBoxes));
    return group;
  }

  public final void setAnimations(GunAsset runAnim, int runBoxes[][], GunAsset holdAnim, int holdBoxes[][], GunAsset deathAnim, int deathBoxes[][], GunAsset shotAnim, int shotBoxes[][])
  {
    setRunState(buildState(runAnim, runBoxes));
    setHoldState(buildState(holdAnim, holdBoxes));
    setDeathState(buildState(deathAnim, deathBoxes));
    setShotState(buildState(shotAnim, shotBoxes));
    // Starts again from the run state whenever new animations are applied.
    stateIndex = 0;
  }

  public final void applySpriteData(SpriteData data)
  {
    x = data.offsetX;
    y = data.offsetY;
    setAnimations(data.runAnim, data.runBoxes, data.holdAnim, data.holdBoxes, data.deathAnim, data.deathBoxes, data.shotAnim, data.shotBoxes);
  }

  public final LayerGroup currentState()
  {
    return states[stateIndex];
  }

  public final LayerGroup getRunState()
  {
    return states[0];
  }

  public final void setRunState(LayerGroup group)
  {
    states[0] = group;
  }

  public final LayerGroup getDeathState()
  {
    return states[2];
  }

  public final void setDeathState(LayerGroup group)
  {
    states[2] = group;
  }

  public final LayerGroup getHoldState()
  {
    return states[1];
  }

  public final void setHoldState(LayerGroup group)
  {
    states[1] = group;
  }

  public final void setShotState(LayerGroup group)
  {
    states[3] = group;
  }

  /**
   * Ignored once dead. Health goes down only while it is above zero, and dead is set by a later
   * hit that lands when health is already at or below zero. When each hit does 50 damage, the third
   * hit sets dead.
   */
  public final void onHit(int x, int y, int width, int height, int damage)
  {
    if(dead)
      return;
    // Collision uses the current frame's image and the top-left corner from its hit box row.
    SpriteAnimation animation = (SpriteAnimation)currentState().layers.elementAt(0);
    Image image = animation.frames[animation.frame];
    int x1 = animation.hitBoxes[animation.frame][0];
    int y1 = animation.hitBoxes[animation.frame][1];
    int x2 = x1 + image.getWidth();
    int y2 = y1 + image.getHeight();
    // a hit counts when any corner of the shot rectangle lies inside the current frame
    boolean leftInside = x >= x1 && x <= x2;
    boolean rightInside = x + width >= x1 && x + width <= x2;
    boolean topInside = y >= y1 && y <= y2;
    boolean bottomInside = y + height >= y1 && y + height <= y2;
    if(leftInside && topInside || leftInside && bottomInside || rightInside && topInside || rightInside && bottomInside)
      if(health > 0)
      {
        health -= damage;
      }
      else
      if(health <= 0)
        dead = true;
  }

  public final void draw(Graphics g)
  {
    if(currentState() != null)
      currentState().draw(g);
  }

  /**
   * Run moves to hold after its last frame. Hold passes to death once dead is set, and health is
   * reset then. Death reports to the listener at its last frame, goes back to run and counts a
   * kill.
   */
  public final void run()
  {
    LayerGroup group = currentState();
    SpriteAnimation animation = (SpriteAnimation)group.layers.elementAt(0);
    if(group == getRunState())
    {
      if(animation.frame == animation.frames.length - 1)
        stateIndex++;
    }
    else
    if(group == getHoldState())
    {
      // The remainder is in the range -14 to 14, so its absolute value is 0 about 1 time in 29.
      // The value passed to the listener is between 0 and 2.
      if(listener != null && Math.abs(random.nextInt() % 15) == 0)
        listener.onShoot(this, Math.abs(random.nextInt() % 3));
      if(dead)
      {
        stateIndex++;
        dead = false;
        health = 100;
      }
    }
    else
    if(group == getDeathState() && animation.frame == animation.frames.length - 1)
    {
      listener.onFinished(this);
      stateIndex = 0;
      kills++;
    }
    // Advances the animation after any state change. On a switch, the old state's animation is the
    // one advanced.
    animation.run();
  }

}
