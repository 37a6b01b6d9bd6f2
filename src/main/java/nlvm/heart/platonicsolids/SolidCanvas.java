/*
 * Displays one Platonic solid and lets the user pick its vertices, edges and faces, counting each
 * geometric part once. A mouse press runs hitTest to find the part under the pointer, then
 * handlePick marks or clears it, copies the change to every face sharing that vertex or edge by
 * matching positions, and records it in one of three selection lists. After each press, the list
 * sizes and the remaining uncounted parts go to the applet's counts panel. nextShape cycles
 * through five solids and needs shapeLabel, so its first call comes from setupComponent.
 */
package nlvm.heart.platonicsolids;

import java.awt.Font;
import java.util.Enumeration;

import matti.geom.PixelPoint;
import matti.geom.Point;
import matti.geom.Segment;
import matti.gui.Border;
import matti.gui.GuiColor;
import matti.gui.GuiFont;
import matti.gui.label.Label;
import matti.solid.Edge;
import matti.solid.Face;
import matti.solid.Point3D;
import matti.solid.Solid;
import matti.solid.SolidFactory;
import matti.solid.SolidView;
import matti.solid.Vertex;
import matti.util.ObjectList;

public class SolidCanvas extends SolidView {
    private PlatonicSolidsApplet applet;

    private Solid solid;
    private GuiColor highlightColor;
    /**
     * Fill for unselected faces; highlightColor, taken from the palette, fills selected faces.
     */
    private GuiColor defaultColor = new GuiColor(100, 191, 255);
    /**
     * Canvas-wide transparency that refresh applies to every face and deselecting restores on a
     * single face.
     */
    private boolean transparent = false;
    /**
     * Index of the solid the next nextShape call builds, cycling 0 to 4.
     */
    private int shapeIndex = 0;

    /**
     * null if none selected.
     */
    private Face pickedFace = null;
    private Edge pickedEdge = null;
    private Vertex pickedVertex = null;

    /**
     * Each list holds one entry per geometric part, even when the same edge or vertex exists on
     * several faces.
     */
    private ObjectList selectedEdges = new ObjectList();
    private ObjectList selectedVertices = new ObjectList();
    private ObjectList selectedFaces = new ObjectList();

    /**
     * Vertex, edge and face total of the current solid, set by nextShape and used to derive the
     * uncounted number.
     */
    private int totalParts;
    private int uncountedCount;

    private Label shapeLabel;

    /**
     * Performs a hit-test make sure that at a maximum, either the face, edge,
     * or vertex fields are set.
     */
    private final void hitTest(Point point, boolean select) {
        // Vertices are tested against this radius in pixels; for edges it is scaled by
        // getPixelSize into model units because the segment test runs on model points.
        final int tolerance = 7;  // +/- this value for the test
        final PixelPoint projPt = toPixel(point);
        pickedFace = null;
        pickedEdge = null;
        pickedVertex = null;
        boolean found = false;

        // Iterate over all faces.
        for (Enumeration faces = solid.faces(); !found && faces.hasMoreElements();) {
            final Face face = (Face) faces.nextElement();
            final int vCount = face.vertexCount();

            // Test for picked vertex
            for (int i = 0; (i < vCount) && !found; ++i) {
                final Vertex vertex = face.getVertex(i);
                if (projPt.distance(vertex.getScreenPoint()) < tolerance) {
                    found = true;
                    pickedVertex = vertex;
                }
            }

            // Test for picked edge
            for (int i = 0; (i < vCount) && !found; ++i) {
                final Edge edge = face.getEdge(i);
            	final Point startPt = toPoint(edge.getScreenStart());
            	final Point stopPt = toPoint(edge.getScreenEnd());
                final Segment edgeLine = new Segment(startPt, stopPt);
                if (edgeLine.isNear(point, tolerance * getPixelSize())) {
                    found = true;
                    pickedEdge = edge;
                }
            }

            // Test for picked face
            if (!found && face.contains(projPt)) {
                pickedFace = face;
                found = true;
            }
        }
    }

    /**
     * Returns the collection of all coincident edges to the reference edge.
     */
    private final ObjectList findCoincidentEdges(Edge refEdge) {
        final ObjectList collection = new ObjectList();

        // Every face is scanned, including the one owning refEdge, which matches itself, so an
        // edge shared by two faces yields both copies.
        for (Enumeration e = solid.faces(); e.hasMoreElements();) {
            final Face testFace = (Face) e.nextElement();
            final Edge matchingEdge =
                        findMatchingEdge(testFace, refEdge);
            if (matchingEdge != null) {
                collection.add(matchingEdge);
            }
        }
        return collection;
    }

    /**
     * Returns the collection of coincident vertices to the reference vertex.
     */
    private final ObjectList findCoincidentVertices(Vertex refVertex) {
        final ObjectList collection = new ObjectList();

        for (Enumeration e = solid.faces(); e.hasMoreElements();) {
            final Face testFace = (Face) e.nextElement();
            final Vertex matchingVertex =
                        findMatchingVertex(testFace, refVertex);
            if (matchingVertex != null) {
                collection.add(matchingVertex);
            }
        }
        return collection;
    }

    /**
     * Returns an edge on the face that matches the reference.
     */
    private final Edge findMatchingEdge(Face testFace,
            Edge refEdge) {
        final Point3D refPt1 = refEdge.getStart();
        final Point3D refPt2 = refEdge.getEnd();

        // Endpoints are compared in 3D with a 0.01 tolerance in both orders, since neighbouring
        // faces may list a shared edge in opposite directions; a reference A to B matches a test
        // edge B to A through the second check.
        for (int i = 0; i < testFace.edgeCount(); ++i) {
            final Edge testEdge = testFace.getEdge(i);
            final Point3D testPt1 = testEdge.getStart();
            final Point3D testPt2 = testEdge.getEnd();

            // Test "same" direction
            if ((testPt1.distance(refPt1) < 0.01) &&
                (testPt2.distance(refPt2) < 0.01))
                return testEdge;
            if ((testPt1.distance(refPt2) < 0.01) &&
                (testPt2.distance(refPt1) < 0.01))
                return testEdge;
        }
        return null;
    }

    private final Vertex findMatchingVertex(Face testFace,
            Vertex refVertex) {
        // Positions within 0.01 of each other count as the same corner; the first such vertex on
        // the face is returned.
        final double epsilon = 0.01;
        for (int i = 0; i < testFace.vertexCount(); ++i) {
            if (testFace.getVertex(i).getPosition().distance(
                    refVertex.getPosition()) < epsilon){
                return testFace.getVertex(i);
            }
        }
        return null;
    }


    @Override
	public void mousePressed(Point pt) {
        boolean repaintNeeded = false;

        // A primary press selects and a secondary press deselects; any other press goes to
        // SolidView's own handling and skips the count update.
        if (isPrimaryPress()) {
            if (handlePick(pt, true))
                repaintNeeded = true;
        } else if (isSecondaryPress()) {
            if (handlePick(pt, false))
                repaintNeeded = true;
        } else {
            super.mousePressed(pt);
            return;
        }

        if (repaintNeeded) {
            repaintLater();
        }

        // Update count panel
        int vCount = selectedVertices.size();
        int eCount = selectedEdges.size();
        int fCount = selectedFaces.size();
        applet.updateCounts(vCount, eCount, fCount, totalParts - (vCount +
                                                          eCount + fCount));
    }

    void refresh() {
        // Clears the solid's selection, then restores each face's fill and transparency, unmarks
        // every edge and hides every vertex marker.
        solid.setSelected(false);
        for (Enumeration e = solid.faces(); e.hasMoreElements();) {
            final Face face = (Face) e.nextElement();
            face.setTransparent(transparent);
            face.setFillColor(defaultColor);
            for (int i = 0; i < face.vertexCount(); ++i) {
                final Edge edge = face.getEdge(i);
                edge.setSelected(false);
                edge.setColor(GuiColor.PLAIN);
                face.getVertex(i).setMarkerSize(0);
            }
        }
        // Raises the shape name above the solid, which nextShape adds as a child after the label.
        bringToFront(shapeLabel);
        repaintLater();
        selectedEdges.clearAll();
        selectedVertices.clearAll();
        selectedFaces.clearAll();

        // Update count panel
        if (isShown()) { // Make sure it's visible
            applet.updateCounts(0, 0, 0, totalParts);
        }
    }

    /**
     * No prompting to select.  If the edge exists more than once just mark
     * them all.
     */
    private final void selectEdges(boolean visible) {
        // The coincident list includes pickedEdge itself, so all copies of the edge switch to the
        // accent or plain color together.
        final ObjectList coincidentEdges = findCoincidentEdges(pickedEdge);

        for (Enumeration e = coincidentEdges.enumerate(); e.hasMoreElements();) {
            final Edge edge = (Edge)e.nextElement();
            edge.setColor(
                    visible ? GuiColor.ACCENT : GuiColor.PLAIN);
            edge.setSelected(visible);
        }

        // Already selected?
        if (visible) {
            boolean edgeSelected = false;
            for (Enumeration e = coincidentEdges.enumerate(); !edgeSelected && e.hasMoreElements();) {
                edgeSelected = selectedEdges.contains(e.nextElement());
            }
            if (!edgeSelected) { // Not already selected so add
                selectedEdges.add(pickedEdge);
            }
        } else {
            for (Enumeration e = coincidentEdges.enumerate(); e.hasMoreElements();) {
                if (selectedEdges.remove(e.nextElement())) {
                    break; // Only one entry is stored per edge
                }
            }
        }
    }

    private final boolean handlePick(Point pt, boolean visible) {
        // hitTest leaves at most one of pickedVertex, pickedEdge and pickedFace non-null, so
        // exactly one branch below runs.
        hitTest(pt, visible);

        if (pickedVertex != null) {
            selectVertices(visible);
        } else if (pickedEdge != null) {
            selectEdges(visible);
        } else if (pickedFace != null) {
            // A selected face is drawn opaque so its highlight fill shows; deselecting restores
            // the canvas-wide transparency setting.
            pickedFace.setTransparent(!visible && transparent);
            pickedFace.setFillColor(visible ? highlightColor : defaultColor);
            if (visible) {
                if (!selectedFaces.contains(pickedFace)) { // Not already selected so add
                    selectedFaces.append(pickedFace);
                }
            } else {
                selectedFaces.remove(pickedFace);
            }
        } else {
            // Nothing lies under the pointer, so the caller skips the repaint.
            return false;
        }
        return true;
    }

    /**
     * No user prompting for this.  Just mark all coincident vertices.
     */
    private final void selectVertices(boolean visible) {
        final ObjectList coincidentVertices = findCoincidentVertices(pickedVertex);

        for (Enumeration e = coincidentVertices.enumerate(); e.hasMoreElements();) {
            final Vertex vertex = (Vertex)e.nextElement();
            vertex.setColor(GuiColor.PLAIN);
            // A marker size of 6 shows the vertex dot and 0 hides it, on every coincident copy.
            vertex.setMarkerSize(visible ? 6 : 0);
        }

        // Already selected?
        if (visible) {
            // Same one-entry-per-part bookkeeping as selectEdges, applied to vertices.
            boolean vertexSelected = false;
            for (Enumeration e = coincidentVertices.enumerate();
                 !vertexSelected && e.hasMoreElements();) {
                vertexSelected = selectedVertices.contains(e.nextElement());
            }

            if (!vertexSelected) { // Not already selected so add
                selectedVertices.add(pickedVertex);
            }
        } else {
            for (Enumeration e = coincidentVertices.enumerate(); e.hasMoreElements();) {
                if (selectedVertices.remove(e.nextElement())) {
                    break; // Only one entry is stored per vertex
                }
            }
        }
    }

    void setPickColor(GuiColor color) {
        highlightColor = color;
    }

    void nextShape() {
        if (solid != null) {
            removeChild(solid);
        }
        // totalParts is V + E + F: 4 + 6 + 4 = 14 for the tetrahedron, 8 + 12 + 6 and 6 + 12 + 8 =
        // 26 for the cube and octahedron, 20 + 30 + 12 and 12 + 30 + 20 = 62 for the dodecahedron
        // and icosahedron.
        switch (shapeIndex) {
            case 0: {
                solid = new Solid(SolidFactory.tetrahedron(3.0, this));
                shapeLabel.setText("Tetrahedron");
                totalParts = 14;
                break;
            }
            case 1: {
                solid = new Solid(SolidFactory.cube(2.0, this));
                shapeLabel.setText("Cube");
                totalParts = 26;
                break;
            }
            case 2: {
                solid = new Solid(SolidFactory.octahedron(3.5, this));
                shapeLabel.setText("Octahedron");
                totalParts = 26;
                break;
            }
            case 3: {
                solid = new Solid(SolidFactory.dodecahedron(this));
                shapeLabel.setText("Dodecahedron");
                totalParts = 62;
                break;
            }
            case 4: {
                solid = new Solid(SolidFactory.icosahedron(4.0, this));
                shapeLabel.setText("Icosahedron");
                totalParts = 62;
                break;
            }
        }
        // Advances and wraps, so after the icosahedron at index 4 the index becomes 5 % 5 = 0 and
        // the tetrahedron comes next.
        ++shapeIndex;
        shapeIndex %= 5;
        addChild(solid);
        // Applies default colors and transparency to the new solid and reports it as fully
        // uncounted.
        refresh();
    }

    void setTransparent(boolean value) {
        transparent = value;
        // Changing transparency clears every selection, because refresh rebuilds all face styling.
        refresh();
    }

    @Override
	protected void setupComponent() {
        final int labelHeight = 45;
        // The label is a 45-pixel strip along the bottom edge, 2 pixels above it.
        final int labelY = boxHeight - (labelHeight + 2);
        shapeLabel = new Label("Label", 0, labelY, boxWidth,
                                                  labelHeight);
        shapeLabel.setLabelFont(new GuiFont("TimesRoman", Font.BOLD, 14));
        shapeLabel.setCentered(true);
        addChild(shapeLabel);
        // Builds the first solid; shapeIndex starts at 0, so the tetrahedron appears and the first
        // New Shape press shows the cube.
        nextShape();
    }

    public SolidCanvas(PlatonicSolidsApplet parent) {
        super(parent);
        setBorder(Border.SIMPLE);
        applet = parent;
    }
}
