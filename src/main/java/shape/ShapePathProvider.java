package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import shape.c_2;
import shape.g_2;
import shape.k_2;
import shape.n_2;
import shape.u_2;

import java.util.ArrayList;

/** Builds the outline path of a shape from its corners and edges. */
public final class ShapePathProvider {

  /**
   * The constructor always assigns this value, so shouldClip is true for every instance.
   */
  public static final boolean DEFAULT_SHOULD_CLIP = true;

  private static final float ANGLE_OFFSET_QUADRANT_4 = 270f;
  private static final float ANGLE_FULL_ARC = 360f;
  private static final int QUADRANTS = 4;
  /**
   * 360 / 4 = 90 degrees per quadrant.
   */
  private static final int ANGLE_DIVISOR_TO_QUADRANT = (int) (ANGLE_FULL_ARC / QUADRANTS);

  // Holds the curved paths per corner.
  public final u_2[] cornerPaths = new u_2[4];
  // Holds the transformation correlating to the translation and rotation per corner.
  public final Matrix[] cornerTransforms = new Matrix[4];
  // Holds the transformation correlating to the translation and rotation per edge path.
  public final Matrix[] edgeTransforms = new Matrix[4];

  public final PointF point = new PointF();
  public final Path edgePath = new Path();
  public final Path boundsPath = new Path();
  public final u_2 cornerPath = new u_2();
  public final float[] tempPoints = new float[2];
  public final float[] tempPoint = new float[2];
  public final Path edgeClipPath = new Path();
  public final Path cornerBoundsPath = new Path(); // Temporary corner path for the intersection test.

  /** Whether edges that cross a corner are clipped against the bounds. */
  public final boolean shouldClip;

  /**
   * Per-corner paths and matrices are allocated once here. calculatePath overwrites them on every
   * call instead of allocating new ones.
   */
  public ShapePathProvider() {
    this.shouldClip = DEFAULT_SHOULD_CLIP;
    for (int i = 0; i < 4; i++) {
      cornerPaths[i] = new u_2();
      cornerTransforms[i] = new Matrix();
      edgeTransforms[i] = new Matrix();
    }
  }

  /** Writes the outline of the shape within the given bounds into the given path. */
  public final void calculatePath(
          k_2 shapeAppearanceModel, float interpolation, RectF bounds, g.f_2 pathListener, Path path) {
    c_2 cornerSize;
    g2.b_2 cornerTreatment;
    u_2 corner;
    float transformedCornerStartX;
    float transformedCornerStartY;

    // rewind clears earlier output so the path objects can be reused. boundsPath is rebuilt from
    // the current bounds because edge clipping subtracts it.
    path.rewind();
    edgePath.rewind();
    boundsPath.rewind();
    boundsPath.addRect(bounds, Path.Direction.CW);

    // Calculate the corner paths and store to arrays (cornerPaths and cornerTransforms).
    // Calculate the edge transforms and store to an array (edgeTransforms).
    for (int index = 0; index < QUADRANTS; index++) {
      cornerSize = getCornerSizeForIndex(index, shapeAppearanceModel);
      cornerTreatment = getCornerTreatmentForIndex(index, shapeAppearanceModel);
      corner = cornerPaths[index];
      cornerTreatment.l(
              interpolation,
              cornerSize.a(bounds),
              corner);

      // Index 0 gives 90 degrees, 1 gives 180, 2 gives 270 and 3 gives 360, so each corner turns a
      // further quarter clockwise.
      float edgeAngle = (index + 1) * ANGLE_DIVISOR_TO_QUADRANT;
      cornerTransforms[index].reset();
      getCornerPosition(index, bounds, point);
      cornerTransforms[index].setTranslate(point.x, point.y);
      // Rotate the appropriate amount to connect to the edge
      cornerTransforms[index].preRotate(edgeAngle);

      corner = cornerPaths[index];
      tempPoints[0] = corner.c;
      tempPoints[1] = corner.d;

      // The corner's end point, mapped into bounds coordinates, becomes the origin of the edge
      // that leaves this corner.
      cornerTransforms[index].mapPoints(tempPoints);
      edgeTransforms[index].reset();
      edgeTransforms[index].setTranslate(tempPoints[0], tempPoints[1]);
      // Rotate the appropriate amount to connect to the edge.
      edgeTransforms[index].preRotate(edgeAngle);
    }

    // This is a second pass because each edge needs the next corner's transform. For index 3 that
    // is corner 0, which the first pass must already have set.
    for (int index = 0; index < QUADRANTS; index++) {
      corner = cornerPaths[index];
      tempPoints[0] = corner.a;
      tempPoints[1] = corner.b;
      cornerTransforms[index].mapPoints(tempPoints);

      // The first corner starts the subpath. Each later corner is joined to the previous edge with
      // a straight line.
      if (index == 0) {
        path.moveTo(tempPoints[0], tempPoints[1]);
      }
      else {
        path.lineTo(tempPoints[0], tempPoints[1]);
      }

      cornerPaths[index].b(cornerTransforms[index], path);
      if (pathListener != null) {
        u_2 cornerPath = cornerPaths[index];
        Matrix transform = cornerTransforms[index];
        g_2 holder = (g_2) pathListener.e;
        // Corner flags use slots 0 to 3. The edge flags below use slots 4 to 7.
        holder.g.set(index, false);
        cornerPath.a(cornerPath.f);
        // The matrix and the operation list are copied because cornerTransforms and the corner
        // paths are reused and rewritten on the next call.
        Matrix matrix = new Matrix(transform);
        ArrayList arrayList = new ArrayList(cornerPath.h);
        n_2 shadowRenderOperation = new n_2(arrayList, matrix);
        holder.e[index] = shadowRenderOperation;
      }

      // Draw the edge to the next corner.
      int nextCornerIndex = (index + 1) % QUADRANTS;

      corner = cornerPaths[index];
      tempPoints[0] = corner.c;
      tempPoints[1] = corner.d;
      cornerTransforms[index].mapPoints(tempPoints);
      corner = cornerPaths[nextCornerIndex];
      transformedCornerStartX = corner.a;
      tempPoint[0] = transformedCornerStartX;
      transformedCornerStartY = corner.b;
      tempPoint[1] = transformedCornerStartY;
      cornerTransforms[nextCornerIndex].mapPoints(tempPoint);
      transformedCornerStartX = tempPoints[0];
      // The edge length is the distance from this corner's mapped end to the next corner's mapped
      // start. For example, (10,0) to (90,0) gives 80, which is stored as 79.999. The result is
      // never negative.
      float side = tempPoint[0] - transformedCornerStartX;
      transformedCornerStartY = tempPoints[1];
      side = (float) Math.hypot(side, tempPoint[1] - transformedCornerStartY);
      side = Math.max(side - 0.001f, 0.0F);

      corner = cornerPaths[index];
      tempPoints[0] = corner.c;
      tempPoints[1] = corner.d;
      cornerTransforms[index].mapPoints(tempPoints);

      // Distance of the edge end from the center of the bounds; not used further.
      if (index == 1 || index == 3) {
        transformedCornerStartX = Math.abs(bounds.centerX() - tempPoints[0]);
      }
      else {
        transformedCornerStartX = Math.abs(bounds.centerY() - tempPoints[1]);
      }

      // Edges are drawn as straight lines of the edge length.
      cornerPath.d(0.0f, ANGLE_OFFSET_QUADRANT_4, 0.0f);
      cornerPath.c(side, 0.0f);

      // Clip the straight edge
      edgeClipPath.reset();
      // The edge is first built in a scratch path so it can be tested against the corners before
      // it is added anywhere.
      cornerPath.b(edgeTransforms[index], edgeClipPath);

      // intersectsEdge replaces edgeClipPath with the intersection. The second test therefore sees
      // the result of the first, so the order of these checks matters.
      if (shouldClip
              && (intersectsEdge(edgeClipPath, index)
              || intersectsEdge(edgeClipPath, nextCornerIndex))) {
        edgeClipPath.op(edgeClipPath, boundsPath, Path.Op.DIFFERENCE);
        // Transform then modify the edge path to set the start to be correct
        tempPoints[0] = cornerPath.a;
        tempPoints[1] = cornerPath.b;
        edgeTransforms[index].mapPoints(tempPoints);
        edgePath.moveTo(tempPoints[0], tempPoints[1]);
        cornerPath.b(edgeTransforms[index], edgePath);
      }
      else {
        // An edge that crosses no corner goes straight into the outline.
        cornerPath.b(edgeTransforms[index], path);
      }

      if (pathListener != null) {
        Matrix transform = edgeTransforms[index];

        g_2 holder = (g_2) pathListener.e;

        // Edge flags are offset by QUADRANTS, so edge 0 uses slot 4.
        holder.g.set(index + QUADRANTS, false);
        cornerPath.a(cornerPath.f);
        Matrix matrix = new Matrix(transform);
        ArrayList arrayList = new ArrayList(cornerPath.h);
        n_2 shadowRenderOperation = new n_2(arrayList, matrix);
        holder.f[index] = shadowRenderOperation;
      }
    }
    path.close();
    edgePath.close();
    // Edges that crossed a corner are kept apart in edgePath and merged into the outline only when
    // there are any.
    if (edgePath.isEmpty()) {
      return; // Don't fill the edge path if it is empty.
    }
    path.op(edgePath, Path.Op.UNION);
  }

  /**
   * Returns whether the given edge path intersects the corner at index. The edge path is replaced
   * by the intersection.
   */
  public final boolean intersectsEdge(Path edgePath, int index) {
    // The corner path is rebuilt in bounds coordinates for each test.
    cornerBoundsPath.reset();
    cornerPaths[index].b(
            cornerTransforms[index], cornerBoundsPath);
    RectF fullBound = new RectF();
    edgePath.computeBounds(fullBound, true);
    cornerBoundsPath.computeBounds(fullBound, true);
    edgePath.op(cornerBoundsPath, Path.Op.INTERSECT);
    edgePath.computeBounds(fullBound, true);
    // Gives true when the intersection has a non-empty bounding box.
    return !fullBound.isEmpty() || (fullBound.width() > 1 && fullBound.height() > 1);
  }

  /**
   * The index order must match getCornerPosition. An unknown index falls back to the entry used
   * for index 0.
   */
  private c_2 getCornerSizeForIndex(int index, k_2 model) {
    switch (index) {
      case 1:
        return model.g;
      case 2:
        return model.h;
      case 3:
        return model.e;
      case 0:
      default:
        return model.f;
    }
  }

  /**
   * The same index order as getCornerSizeForIndex applies, including the fallback to index 0.
   */
  private g2.b_2 getCornerTreatmentForIndex(int index, k_2 model) {
    switch (index) {
      case 1:
        return model.c;
      case 2:
        return model.d;
      case 3:
        return model.a_2;
      case 0:
      default:
        return model.b;
    }
  }

  /**
   * The indices go clockwise from the top right: 0 top right, 1 bottom right, 2 bottom left, 3 top
   * left.
   */
  private void getCornerPosition(int index, RectF bounds, PointF output) {
    switch (index) {
      case 1:
        output.set(bounds.right, bounds.bottom);
        break;
      case 2:
        output.set(bounds.left, bounds.bottom);
        break;
      case 3:
        output.set(bounds.left, bounds.top);
        break;
      case 0:
      default:
        output.set(bounds.right, bounds.top);
        break;
    }
  }
}
