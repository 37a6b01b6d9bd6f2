// Stand-in for the matti library.
package matti.solid;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

import matti.geom.PixelPoint;
import matti.gui.GuiColor;

/**
 * Side of one face, drawn thicker when selected.
 */
public class Edge {
    private final Vertex start;
    private final Vertex end;
    private GuiColor color = GuiColor.PLAIN;
    private boolean selected;

    Edge(final Vertex start, final Vertex end) {
        this.start = start;
        this.end = end;
    }

    public Point3D getStart() {
        return start.getPosition();
    }

    public Point3D getEnd() {
        return end.getPosition();
    }

    public PixelPoint getScreenStart() {
        return start.getScreenPoint();
    }

    public PixelPoint getScreenEnd() {
        return end.getScreenPoint();
    }

    public void setColor(final GuiColor color) {
        this.color = color;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    void draw(final Graphics2D g) {
        g.setColor(color);
        g.setStroke(new BasicStroke(selected ? 3 : 1));
        g.drawLine(getScreenStart().x, getScreenStart().y, getScreenEnd().x, getScreenEnd().y);
    }
}
