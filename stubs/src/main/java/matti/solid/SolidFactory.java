// Stand-in for the matti library.
package matti.solid;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Platonic solids: each face is the corners farthest along a corner of the dual solid.
 */
public class SolidFactory {
    private static final double PHI = (1 + Math.sqrt(5)) / 2;

    public static Face[] tetrahedron(final double edge, final SolidView view) {
        final List<double[]> corners = new ArrayList<>();
        final List<double[]> dual = new ArrayList<>();
        for (final double[] corner : corners(1, 1, 1)) {
            (corner[0] * corner[1] * corner[2] > 0 ? corners : dual).add(corner);
        }
        return build(corners, dual, edge, view);
    }

    public static Face[] cube(final double edge, final SolidView view) {
        return build(corners(1, 1, 1), corners(1, 0, 0), edge, view);
    }

    public static Face[] octahedron(final double edge, final SolidView view) {
        return build(corners(1, 0, 0), corners(1, 1, 1), edge, view);
    }

    public static Face[] icosahedron(final double edge, final SolidView view) {
        return build(corners(0, 1, PHI), dodecahedronCorners(), edge, view);
    }

    /**
     * Edge 2.5: a little smaller than the icosahedron of edge 4.
     */
    public static Face[] dodecahedron(final SolidView view) {
        return build(dodecahedronCorners(), corners(0, 1, PHI), 2.5, view);
    }

    private static List<double[]> dodecahedronCorners() {
        final List<double[]> corners = corners(1, 1, 1);
        corners.addAll(corners(0, PHI, 1 / PHI));
        return corners;
    }

    /**
     * (a, b, c) and its cyclic shifts with all signs, each once.
     */
    private static List<double[]> corners(final double a, final double b, final double c) {
        final double[] p = {a, b, c};
        final List<double[]> corners = new ArrayList<>();
        for (int i = 0; i < 24; ++i) {
            final double[] corner = new double[3];
            for (int axis = 0; axis < 3; ++axis) {
                corner[axis] = ((i >> axis & 1) == 0 ? 1 : -1) * p[(i / 8 + axis) % 3];
            }
            if (corners.stream().noneMatch(known -> distance(known, corner) < 1e-9)) {
                corners.add(corner);
            }
        }
        return corners;
    }

    private static Face[] build(final List<double[]> corners, final List<double[]> normals, final double edge,
            final SolidView view) {
        final double scale = edge / corners.stream().skip(1).mapToDouble(p -> distance(p, corners.get(0))).min()
                .getAsDouble();
        final Face[] faces = new Face[normals.size()];
        for (int f = 0; f < faces.length; ++f) {
            final double[] normal = normals.get(f);
            final double top = corners.stream().mapToDouble(p -> dot(p, normal)).max().getAsDouble();
            final List<double[]> face = corners.stream().filter(p -> dot(p, normal) > top - 1e-9)
                    .collect(Collectors.toList());
            // Anticlockwise about the normal: by the angle from u toward w, both across the normal.
            final double[] u = cross(normal, face.get(0));
            final double[] w = cross(normal, u);
            face.sort(Comparator.comparingDouble(p -> Math.atan2(dot(p, w), dot(p, u))));
            final Vertex[] vertices = new Vertex[face.size()];
            for (int i = 0; i < vertices.length; ++i) {
                final double[] p = face.get(i);
                vertices[i] = new Vertex(new Point3D(p[0] * scale, p[1] * scale, p[2] * scale), view);
            }
            faces[f] = new Face(vertices);
        }
        return faces;
    }

    private static double[] cross(final double[] a, final double[] b) {
        return new double[] {a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0]};
    }

    private static double dot(final double[] a, final double[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }

    private static double distance(final double[] a, final double[] b) {
        return Math.sqrt(Math.pow(a[0] - b[0], 2) + Math.pow(a[1] - b[1], 2) + Math.pow(a[2] - b[2], 2));
    }
}
