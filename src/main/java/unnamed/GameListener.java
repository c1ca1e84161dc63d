/*
 * Callback interface: onEvent receives LoadProgress updates and onFinish signals the end.
 */
package unnamed;

public interface GameListener
{
  public void onEvent(LoadProgress event);
  public void onFinish();
}
