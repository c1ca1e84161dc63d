package unnamed;

/**
 * Plain holder for an enemy type's animations and hit boxes. The arrays are stored by reference,
 * not copied.
 */
public final class SpriteData
{
  public GunAsset standAnim;
  public GunAsset moveAnim;
  public GunAsset deathAnim;
  public GunAsset shotAnim;
  public int standBoxes[][];
  public int moveBoxes[][];
  public int deathBoxes[][];
  public int shotBoxes[][];
  /**
   * Spawn position that Enemy.applySpriteData copies straight into x and y.
   */
  public int offsetX;
  public int offsetY;

  public SpriteData()
  {
  }

  /**
   * Any animation may be null. Enemy.buildState then yields no state for it.
   */
  public SpriteData(GunAsset standAnim, GunAsset moveAnim, GunAsset deathAnim, GunAsset shotAnim, int[][] standBoxes, int[][] moveBoxes, int[][] deathBoxes, int[][] shotBoxes, int offsetX, int offsetY)
  {
    this.standAnim = standAnim;
    this.moveAnim = moveAnim;
    this.deathAnim = deathAnim;
    this.shotAnim = shotAnim;
    this.moveBoxes = moveBoxes;
    this.deathBoxes = deathBoxes;
    this.standBoxes = standBoxes;
    this.shotBoxes = shotBoxes;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }
}
