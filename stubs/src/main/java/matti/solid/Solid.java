// Stand-in for the matti library.
package matti.solid;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;

import matti.gui.Drawable;

/**
 * Convex solid made of faces, drawn farthest face first; setSelected is for every edge.
 */
public class Solid implements Drawable {
    private final Face[] faces;

    public Solid(final Face[] faces) {
        this.faces = faces;
    }

    /**
     * The faces, nearest the viewer first.
     */
    public Enumeration<Face> faces() {
        return Collections.enumeration(nearestFirst());
    }

    public void setSelected(final boolean selected) {
        for (final Face face : faces) {
            for (int i = 0; i < face.edgeCount(); ++i) {
                face.getEdge(i).setSelected(selected);
            }
        }
    }

    @Override
    public void draw(final Graphics g) {
        final List<Face> order = nearestFirst();
        Collections.reverse(order);
        for (final Face face : order) {
            face.draw((Graphics2D) g);
        }
    }

    private List<Face> nearestFirst() {
        final List<Face> order = new ArrayList<>(Arrays.asList(faces));
        order.sort(Comparator.comparingDouble(Face::depth).reversed());
        return order;
    }
}
