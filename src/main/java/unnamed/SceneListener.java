package unnamed;

/**
 * Reports an enemy's progress and its finish.
 */
public interface SceneListener {
    public void onProgress(Enemy enemy, int progress);
    public void onFinished(Enemy enemy);
}
