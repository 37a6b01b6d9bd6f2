// Stand-in for the matti library.
package matti.solid;

import matti.geom.PixelPoint;
import matti.geom.Point;
import matti.gui.MApplet;
import matti.gui.PlotArea;

/**
 * Shows solids turned by a rotation that starts tilted; a press passed to mousePressed starts a turn.
 */
public class SolidView extends PlotArea {
    /** Rows of the rotation: view x (right), y (up) and z (toward the viewer). */
    private final double[][] rotation = {{1, 0, 0}, {0, 1, 0}, {0, 0, 1}};
    private Point dragFrom;

    public SolidView(final MApplet parent) {
        super(parent);
        turn(0, 2, -0.28);
        turn(1, 2, -0.41);
    }

    /**
     * 0 to 100; every 25 doubles the size.
     */
    public void setZoom(final double zoom) {
        pixelSize = 1 / (45 * Math.pow(2, (zoom - 50) / 25));
    }

    @Override
    public void mousePressed(final Point point) {
        dragFrom = point;
    }

    @Override
    public void mouseDragged(final Point point) {
        if (dragFrom != null) {
            turn(0, 2, (point.x - dragFrom.x) / pixelSize / 100);
            turn(1, 2, (point.y - dragFrom.y) / pixelSize / 100);
            dragFrom = point;
            repaintLater();
        }
    }

    @Override
    public void mouseReleased(final Point point) {
        dragFrom = null;
    }

    PixelPoint project(final Point3D point) {
        return toPixel(new Point(rotated(0, point), rotated(1, point)));
    }

    double depth(final Point3D point) {
        return rotated(2, point);
    }

    private double rotated(final int axis, final Point3D point) {
        final double[] row = rotation[axis];
        return row[0] * point.x + row[1] * point.y + row[2] * point.z;
    }

    /**
     * Turns view axis a toward view axis b by the angle.
     */
    private void turn(final int a, final int b, final double angle) {
        final double cos = Math.cos(angle);
        final double sin = Math.sin(angle);
        for (int i = 0; i < 3; ++i) {
            final double fromA = rotation[a][i];
            final double fromB = rotation[b][i];
            rotation[a][i] = fromA * cos + fromB * sin;
            rotation[b][i] = fromB * cos - fromA * sin;
        }
    }
}
