/*
 * Exercises the platonic solids applet end to end: it opens the applet in the host's frame and
 * sends synthetic mouse presses, drags and releases to its widgets on the AWT event thread. Points
 * to press are worked out from the current screen positions of a face's vertices. Results are read
 * back in two ways: as the text of the count labels, taken from private fields by reflection, or
 * as pixel colours from painting the canvas into an off-screen image. Each test gets a fresh
 * applet and frame, so no selection, zoom or colour carries over.
 */
package nlvm.heart.platonicsolids;

import static java.awt.event.InputEvent.SHIFT_DOWN_MASK;
import static java.awt.event.MouseEvent.BUTTON1;
import static java.awt.event.MouseEvent.BUTTON3;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import host.AppletHost;
import matti.geom.PixelPoint;
import matti.solid.Face;
import matti.solid.Solid;

/**
 * Drives the applet, started as the host stand-in starts it, with mouse events on its widgets:
 * 0 canvas, 1 New Shape, 2 Reset Shape, 3 palette, 4 zoom, 5 Transparent, 6 counts.
 */
public class PlatonicSolidsAppletTest {
    /**
     * Expected colour at a face's centre when the face is opaque and unselected.
     */
    private static final int BLUE = 0x64bfff;
    /**
     * A spot on the canvas away from the solid, also used as an ordinary click point on buttons
     * and the checkbox.
     */
    private static final PixelPoint BESIDE = new PixelPoint(10, 10);
    /**
     * Count text for a tetrahedron with nothing selected: 4 vertices + 6 edges + 4 faces = 14
     * uncounted, with the Euler label hidden and so contributing nothing.
     */
    private static final String NONE = "Uncounted = 14 Edges = 0 Vertices = 0 Faces = 0";

    private PlatonicSolidsApplet applet;
    private SolidCanvas canvas;

    @Before
    public void open() {
        applet = new PlatonicSolidsApplet();
        // Runs init and then start, as the host does, so the widgets exist before getComponent is
        // called.
        AppletHost.open(applet);
        canvas = (SolidCanvas) applet.getComponent(0);
    }

    @After
    public void close() {
        ((Frame) applet.getParent()).dispose();
    }

    @Test
    public void startShowsTetrahedronAndEmptyCounts() throws Exception {
        assertEquals("Tetrahedron " + NONE, text(canvas, "shapeLabel") + " " + counts());
        // Selects the front face, so the following assertion shows that calling start again clears
        // the selection.
        mouse(0, BUTTON1, 0, at(front(), 0, 1, 2));
        EventQueue.invokeAndWait(applet::start);
        assertEquals(NONE, counts());
    }

    @Test
    public void newShapeCyclesWithTotalsAtZoom50() throws Exception {
        final double startSize = canvas.getPixelSize();
        // A press below the zoom thumb, which changes the pixel size; the final assertion expects
        // New Shape to restore it.
        mouse(4, BUTTON1, 0, new PixelPoint(15, 85));
        assertTrue(canvas.getPixelSize() != startSize);
        String seen = "";
        for (int i = 0; i < 5; ++i) {
            mouse(1, BUTTON1, 0, BESIDE);
            mouse(0, BUTTON1, 0, at(front(), 0, 1, 2));
            // substring(9, 15) takes " = NN " after "Uncounted", so this only works while the
            // count has two digits. For example, a cube has 8 + 12 + 6 = 26 parts, and with one
            // face selected that leaves 25.
            seen += text(canvas, "shapeLabel") + counts().substring(9, 15);
        }
        assertEquals("Cube = 25 Octahedron = 25 Dodecahedron = 61 Icosahedron = 61 Tetrahedron = 13 ", seen);
        assertEquals(startSize, canvas.getPixelSize(), 0);
    }

    /**
     * A press beside neither picks nor reuses the last pick.
     */
    @Test
    public void leftPressSelectsOnceAndRightPressDeselects() throws Exception {
        final Face face = front();
        final PixelPoint[] parts = {at(face, 0), at(face, 1, 2), at(face, 0, 1, 2)};
        for (int i = 0; i < 6; ++i) {
            // Each part is pressed twice, yet the expected counts are 1, 1 and 1 (14 - 3 = 11
            // uncounted), so a repeat press must not count a part again.
            mouse(0, BUTTON1, 0, parts[i % 3]);
        }
        mouse(0, BUTTON1, 0, BESIDE);
        mouse(0, BUTTON3, 0, BESIDE);
        assertEquals("Uncounted = 11 Edges = 1 Vertices = 1 Faces = 1", counts());
        for (final PixelPoint part : parts) {
            mouse(0, BUTTON3, 0, part);
        }
        assertEquals(NONE, counts());
    }

    @Test
    public void paletteColourFillsAFaceUntilResetShape() throws Exception {
        mouse(3, BUTTON1, 0, new PixelPoint(80, 45)); // third column, second row: red
        final PixelPoint centre = at(front(), 0, 1, 2);
        mouse(0, BUTTON1, 0, centre);
        assertEquals(0xff0000, pixel(centre));
        mouse(2, BUTTON1, 0, BESIDE);
        assertEquals(NONE, counts());
        assertEquals(BLUE, pixel(centre));
    }

    /**
     * Every part pressed from four sides, on each face with a copy; then a vertex from a fifth.
     */
    @Test
    public void eulerSumShowsOnceNothingIsUncounted() throws Exception {
        for (int side = 0; side < 4; ++side) {
            // A shift drag of 157 pixels across, which turns the solid so that other faces come to
            // the front.
            mouse(0, BUTTON1, SHIFT_DOWN_MASK, BESIDE, new PixelPoint(167, 10));
            // Each face holds its own vertex and edge copies, yet the totals settle at 4 vertices
            // and 6 edges, so a shared part counts only once.
            for (final Face face : Collections.list(((Solid) field(canvas, "solid")).faces())) {
                for (int i = 0; i < 3; ++i) {
                    mouse(0, BUTTON1, 0, at(face, i));
                    mouse(0, BUTTON1, 0, at(face, i, (i + 1) % 3));
                }
                mouse(0, BUTTON1, 0, at(face, 0, 1, 2));
            }
        }
        // 4 - 6 + 4 = 2; the Euler label is visible only once the uncounted total is 0.
        assertEquals("Uncounted = 0 Edges = 6 Vertices = 4 Faces = 4 V - E + F = 2", counts());
        mouse(0, BUTTON1, SHIFT_DOWN_MASK, BESIDE, new PixelPoint(10, 167));
        // Right-pressing one vertex after a vertical turn gives back 1 uncounted part, and the
        // Euler label hides again.
        mouse(0, BUTTON3, 0, at(front(), 0));
        assertEquals("Uncounted = 1 Edges = 6 Vertices = 3 Faces = 4", counts());
    }

    @Test
    public void zoomThumbDragEnlargesAndTrackPressShrinks() throws Exception {
        final double start = at(front(), 0).distance(at(front(), 1));
        // Presses on the thumb and drags it 20 pixels up.
        mouse(4, BUTTON1, 0, new PixelPoint(15, 45), new PixelPoint(15, 25));
        final double enlarged = at(front(), 0).distance(at(front(), 1));
        mouse(4, BUTTON1, 0, new PixelPoint(15, 85));
        assertTrue(enlarged > start && at(front(), 0).distance(at(front(), 1)) < enlarged);
    }

    @Test
    public void transparentFacesShowWhatIsBehindAndDropSelections() throws Exception {
        final PixelPoint centre = at(front(), 0, 1, 2);
        mouse(0, BUTTON1, 0, centre);
        mouse(5, BUTTON1, 0, BESIDE);
        assertEquals(NONE, counts());
        assertTrue(pixel(centre) != BLUE);
        mouse(0, BUTTON1, 0, centre);
        assertEquals(0x57ee4f, pixel(centre)); // selected: opaque, in the first palette colour
        mouse(5, BUTTON1, 0, BESIDE);
        assertEquals(BLUE, pixel(centre));
    }

    @Test
    public void shiftOrMiddleDragRotatesButLeftDragDoesNot() throws Exception {
        final Face face = front();
        final PixelPoint start = at(face, 0);
        final PixelPoint[] drag = {BESIDE, new PixelPoint(70, 10)};
        // A plain left drag from BESIDE: vertex 0 must stay exactly where it was.
        mouse(0, BUTTON1, 0, drag);
        assertEquals(0, start.distance(at(face, 0)), 0);
        mouse(0, BUTTON1, SHIFT_DOWN_MASK, drag);
        final PixelPoint turned = at(face, 0);
        mouse(0, MouseEvent.BUTTON2, 0, drag);
        // Both the shift drag and the middle drag must move vertex 0 by more than 10 pixels.
        assertTrue(start.distance(turned) > 10 && turned.distance(at(face, 0)) > 10);
        assertEquals(NONE, counts());
    }

    private Face front() throws Exception {
        // Reads the canvas's private solid by reflection; its first face is the one the tests call
        // the front face.
        return ((Solid) field(canvas, "solid")).faces().nextElement();
    }

    /**
     * On screen, the mean of the given vertices of the face: a vertex, an edge's middle, a centre.
     */
    private static PixelPoint at(final Face face, final int... vertices) {
        int x = 0;
        int y = 0;
        for (final int vertex : vertices) {
            x += face.getVertex(vertex).getScreenPoint().x;
            y += face.getVertex(vertex).getScreenPoint().y;
        }
        // Integer division truncates, so vertices at x 100 and 103 give 101.
        return new PixelPoint(x / vertices.length, y / vertices.length);
    }

    /**
     * A press at the first point, drags through the others, a release.
     */
    private void mouse(final int widget, final int button, final int modifiers, final PixelPoint... path)
            throws Exception {
        final Component target = applet.getComponent(widget);
        // invokeAndWait makes the handlers finish before the caller goes on to check counts or
        // pixels.
        EventQueue.invokeAndWait(() -> {
            for (int i = 0; i <= path.length; ++i) {
                // For a path of n points, step 0 presses at the first point, steps 1 to n - 1 drag
                // through the rest, and step n releases at the last point. With one point this is
                // just a press and a release at the same spot.
                final int id = i == 0 ? MouseEvent.MOUSE_PRESSED
                        : i < path.length ? MouseEvent.MOUSE_DRAGGED : MouseEvent.MOUSE_RELEASED;
                final PixelPoint at = path[Math.min(i, path.length - 1)];
                // The button is set on drag and release events too, and the events are sent
                // straight to the widget, without going through the system event queue.
                target.dispatchEvent(new MouseEvent(target, id, 0, modifiers, at.x, at.y, 1, false, button));
            }
        });
    }

    private int pixel(final PixelPoint at) throws Exception {
        // The canvas is painted off screen, so points outside 450 by 440 make getRGB throw.
        final BufferedImage image = new BufferedImage(450, 440, BufferedImage.TYPE_INT_RGB);
        EventQueue.invokeAndWait(() -> canvas.paint(image.getGraphics()));
        // The mask drops the alpha byte so the value can be compared with 0xRRGGBB constants.
        return image.getRGB(at.x, at.y) & 0xffffff;
    }

    private String counts() throws Exception {
        String lines = "";
        for (final String label : new String[] {"uncounted", "edges", "vertices", "faces", "euler"}) {
            // Widget 6 holds the count labels. A hidden label adds "" after its space, and trim
            // removes the trailing space left when the Euler label is hidden.
            lines += " " + text(applet.getComponent(6), label + "Label");
        }
        return lines.trim();
    }

    private static String text(final Object owner, final String labelName) throws Exception {
        final Object label = field(owner, labelName);
        // Reads the label's private visible and text fields; a hidden label reads as empty text.
        return (Boolean) field(label, "visible") ? (String) field(label, "text") : "";
    }

    private static Object field(final Object owner, final String name) throws Exception {
        // getDeclaredField only sees fields declared on the runtime class itself, not inherited
        // ones, and throws NoSuchFieldException otherwise.
        final Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
