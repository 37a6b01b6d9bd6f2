// Stand-in for the matti library.
package matti.geom;

import java.awt.geom.Line2D;

public class Segment {
    private final Point start;
    private final Point end;

    public Segment(final Point start, final Point end) {
        this.start = start;
        this.end = end;
    }

    public boolean isNear(final Point point, final double tolerance) {
        return Line2D.ptSegDist(start.x, start.y, end.x, end.y, point.x, point.y) <= tolerance;
    }
}
