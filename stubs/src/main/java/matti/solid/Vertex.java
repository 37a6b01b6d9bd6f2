// Stand-in for the matti library.
package matti.solid;

import java.awt.Graphics;

import matti.geom.PixelPoint;
import matti.gui.GuiColor;

/**
 * Corner of one face, drawn as a filled marker when the marker size is above zero.
 */
public class Vertex {
    private final Point3D position;
    private final SolidView view;
    private GuiColor color = GuiColor.PLAIN;
    private int markerSize;

    Vertex(final Point3D position, final SolidView view) {
        this.position = position;
        this.view = view;
    }

    public Point3D getPosition() {
        return position;
    }

    public PixelPoint getScreenPoint() {
        return view.project(position);
    }

    public void setColor(final GuiColor color) {
        this.color = color;
    }

    public void setMarkerSize(final int markerSize) {
        this.markerSize = markerSize;
    }

    double depth() {
        return view.depth(position);
    }

    void draw(final Graphics g) {
        final PixelPoint at = getScreenPoint();
        g.setColor(color);
        g.fillOval(at.x - markerSize / 2, at.y - markerSize / 2, markerSize, markerSize);
    }
}
