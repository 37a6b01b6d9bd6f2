// Stand-in for the matti library.
package matti.solid;

import java.awt.Graphics2D;
import java.awt.Polygon;

import matti.geom.PixelPoint;
import matti.gui.GuiColor;

/**
 * Convex polygon with its own vertices and edges (edge i from vertex i to i + 1).
 */
public class Face {
    private final Vertex[] vertices;
    private final Edge[] edges;
    private boolean transparent;
    private GuiColor fillColor;

    Face(final Vertex[] vertices) {
        this.vertices = vertices;
        edges = new Edge[vertices.length];
        for (int i = 0; i < vertices.length; ++i) {
            edges[i] = new Edge(vertices[i], vertices[(i + 1) % vertices.length]);
        }
    }

    public int vertexCount() {
        return vertices.length;
    }

    public int edgeCount() {
        return edges.length;
    }

    public Vertex getVertex(final int index) {
        return vertices[index];
    }

    public Edge getEdge(final int index) {
        return edges[index];
    }

    public boolean contains(final PixelPoint point) {
        return outline().contains(point.x, point.y);
    }

    public void setTransparent(final boolean transparent) {
        this.transparent = transparent;
    }

    public void setFillColor(final GuiColor fillColor) {
        this.fillColor = fillColor;
    }

    double depth() {
        double sum = 0;
        for (final Vertex vertex : vertices) {
            sum += vertex.depth();
        }
        return sum / vertices.length;
    }

    void draw(final Graphics2D g) {
        if (!transparent) {
            g.setColor(fillColor);
            g.fillPolygon(outline());
        }
        for (final Edge edge : edges) {
            edge.draw(g);
        }
        for (final Vertex vertex : vertices) {
            vertex.draw(g);
        }
    }

    private Polygon outline() {
        final Polygon outline = new Polygon();
        for (final Vertex vertex : vertices) {
            final PixelPoint at = vertex.getScreenPoint();
            outline.addPoint(at.x, at.y);
        }
        return outline;
    }
}
