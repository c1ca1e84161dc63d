package unnamed;

/**
 * Reports an enemy's shot at the player and the end of its death.
 */
public interface SceneListener {
    public void onShoot(Enemy enemy, int damage);
    public void onFinished(Enemy enemy);
}
