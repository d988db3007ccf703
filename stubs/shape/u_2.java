// Stand-in for Material's shape path: a corner's or edge's path in its own frame, with start (a, b),
// end (c, d), shadow angle f and shadow operations h.
package shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class u_2 {
    public float a;
    public float b;
    public float c;
    public float d;
    public float f;
    // Each shadow operation is a drawn line {x, y} or curve {x1, y1, x2, y2, x, y}, or a join
    // {x, y, fromAngle, toAngle}.
    public final ArrayList h = new ArrayList();
    // The drawn lines and curves, from the start.
    public final ArrayList operations = new ArrayList();

    // Restarts at (x, y) with its shadow at the given angle.
    public final void d(float x, float shadowAngle, float y) {
        a = c = x;
        b = d = y;
        f = shadowAngle;
        operations.clear();
        h.clear();
    }

    public final void c(float x, float y) {
        add(new float[] { x, y });
    }

    // A cubic curve to (x, y) through the control points (x1, y1) and (x2, y2).
    public final void e(float x1, float y1, float x2, float y2, float x, float y) {
        add(new float[] { x1, y1, x2, y2, x, y });
    }

    private void add(float[] operation) {
        operations.add(operation);
        h.add(operation);
        c = operation[operation.length - 2];
        d = operation[operation.length - 1];
    }

    // Joins the shadow at the end to the given angle.
    public final void a(float angle) {
        if (angle != f) {
            h.add(new float[] { c, d, f, angle });
            f = angle;
        }
    }

    // Appends the lines and curves, mapped through the matrix, to the path.
    public final void b(Matrix matrix, Path path) {
        // Only lines and cubic curves are replayed, while Material's shape path also has quadratic
        // curves and arcs.
        for (Object operation : operations) {
            float[] points = ((float[]) operation).clone();
            matrix.mapPoints(points);
            if (points.length == 2) {
                path.lineTo(points[0], points[1]);
            } else {
                path.cubicTo(points[0], points[1], points[2], points[3], points[4], points[5]);
            }
        }
    }
}
