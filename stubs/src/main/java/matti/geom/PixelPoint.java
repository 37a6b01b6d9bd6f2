// Stand-in for the matti library.
package matti.geom;

public class PixelPoint {
    public final int x;
    public final int y;

    public PixelPoint(final int x, final int y) {
        this.x = x;
        this.y = y;
    }

    public double distance(final PixelPoint other) {
        return Math.hypot(x - other.x, y - other.y);
    }
}
