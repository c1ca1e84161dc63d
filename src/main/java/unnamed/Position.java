/*
 * A mutable x,y pair; the constructor always overwrites the defaults 10 and 30.
 */
package unnamed;

public final class Position {
    public int x=10;
    public int y=30;
    public Position(int x,int y) {
        this.x = x;
        this.y = y;
    }
}
