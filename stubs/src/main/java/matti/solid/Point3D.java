// Stand-in for the matti library.
package matti.solid;

public class Point3D {
    public final double x;
    public final double y;
    public final double z;

    public Point3D(final double x, final double y, final double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double distance(final Point3D other) {
        return Math.sqrt(Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2));
    }
}
