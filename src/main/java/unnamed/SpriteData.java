/*
 * Plain holder for one enemy type: four animations, a hit-box table for each and a start offset.
 * Enemy.applySpriteData copies offsetX and offsetY into the enemy's x and y and builds one state
 * per animation. A null animation leaves that state empty.
 */
package unnamed;

public final class SpriteData
{
  public GunAsset runAnim;
  public GunAsset holdAnim;
  public GunAsset deathAnim;
  public GunAsset shotAnim;
  public int runBoxes[][];
  public int holdBoxes[][];
  public int deathBoxes[][];
  public int shotBoxes[][];
  public int offsetX;
  public int offsetY;

  public SpriteData()
  {
  }

  public SpriteData(GunAsset runAnim, GunAsset holdAnim, GunAsset deathAnim, GunAsset shotAnim, int[][] runBoxes, int[][] holdBoxes, int[][] deathBoxes, int[][] shotBoxes, int offsetX, int offsetY)
  {
    this.runAnim = runAnim;
    this.holdAnim = holdAnim;
    this.deathAnim = deathAnim;
    this.shotAnim = shotAnim;
    this.holdBoxes = holdBoxes;
    this.deathBoxes = deathBoxes;
    this.runBoxes = runBoxes;
    this.shotBoxes = shotBoxes;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }
}
