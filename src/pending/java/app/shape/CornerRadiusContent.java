package app.shape;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import app.model.RoundCornersData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;

/**
 * Rounds the sharp corners of a path by the animated radius, replacing each sharp vertex with a
 * short cubic arc.
 */
public class CornerRadiusContent
        implements ShapeModifier, BaseKeyframeAnimation.AnimationListener {
    public final LottieDrawable drawable;
    public final BaseKeyframeAnimation<Float, Float> radius;

    /**
     * Reused output of modifyPath. It is overwritten on every call, so a returned value is only
     * valid until the next call.
     */
    public ShapeData cachedPath;

    public CornerRadiusContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.BaseLayer layer, RoundCornersData roundedCorners) {
        this.drawable = lottieDrawable;
        radius = roundedCorners.cornerRadius.createAnimation();
        layer.addAnimation(radius);
        // Listening to the radius lets onValueChanged invalidate the drawable when it animates.
        radius.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Do nothing.
    }

    @Override
    public ShapeData modifyPath(ShapeData pathData) {
        List<CubicCurveData> points = pathData.curves;

        // The loops below look up to two curves back with wraparound, so inputs this short are
        // returned untouched.
        if (points.size() <= 2) {
            // Nothing can be rounded if it is only a line.
            return pathData;
        }

        float roundedCorner = radius.getValue();
        if (roundedCorner == 0f) {
            // A zero radius leaves the shape unchanged.
            return pathData;
        }

        int pointsCount = pathData.curves.size();
        boolean isPathClosed = pathData.closed;

        // This first pass only counts output curves: a sharp corner becomes two, any other vertex
        // one. A closed square of 4 sharp corners gives 8.
        int newPointCount = 0;
        for (int i  = pointsCount - 1; i >= 0; i--) {
            CubicCurveData currentPoint = points.get(i);
            // floorMod wraps index -1 to the last curve, so the first vertex's predecessor is the
            // end of the path.
            CubicCurveData prevPoint = points.get(floorMod(i - 1, points.size()));

            // On an open path the first curve has no predecessor, so the initial point stands in
            // for it.
            PointF prevVertex = !isPathClosed && i == 0 ? pathData.initialPoint : prevPoint.vertex;
            PointF prevOutPoint = !isPathClosed && i == 0 ? prevVertex : prevPoint.controlPoint2;
            PointF currentVertex = currentPoint.controlPoint1;
            boolean hasCurvedVertex = !isPathClosed && (i == 0 || i == points.size() - 1);
            // A corner counts as sharp only when both adjoining control points coincide with the
            // vertex.
            if (prevOutPoint.equals(prevVertex) && currentVertex.equals(prevVertex) && !hasCurvedVertex) {
                // A sharp corner is replaced by two new vertices.
                newPointCount += 2;
            } else {
                // A curved vertex is kept as is.
                newPointCount++;
            }
        }
        // The cache is rebuilt only when the output size changes; otherwise its curves are
        // overwritten in place.
        if (cachedPath == null || cachedPath.curves.size() != newPointCount) {
            List<CubicCurveData> cubicCurveData = new ArrayList<>(newPointCount);
            for (int i = 0; i < newPointCount; i++) {
                cubicCurveData.add(new CubicCurveData());
            }
            cachedPath = new ShapeData(new PointF(0, 0), false, cubicCurveData);
        }
        ShapeData polystarPathData = cachedPath;
        polystarPathData.closed = isPathClosed;
        PointF firstVertex = pathData.initialPoint;

        // The start is copied from the input and is moved below if the first corner gets rounded.
        polystarPathData.setInitialPoint(firstVertex.x, firstVertex.y);

        // Advances by 2 for a rounded corner and by 1 otherwise, so it ends equal to
        // newPointCount.
        int polystarIndex = 0;

        List<CubicCurveData> polystarPoints = polystarPathData.curves;
        List<CubicCurveData> shapePoints = pathData.curves;
        for (int j = 0; j < shapePoints.size(); j++) {
            CubicCurveData currentPoint = shapePoints.get(j);
            CubicCurveData prevPoint = shapePoints.get(floorMod(j - 1, shapePoints.size()));
            CubicCurveData prevPrevPoint = shapePoints.get(floorMod(j - 2, shapePoints.size()));
            PointF prevVertex = !isPathClosed && j == 0 ? pathData.initialPoint : prevPoint.vertex;
            PointF prevOutPoint = !isPathClosed && j == 0 ? prevVertex : prevPoint.controlPoint2;
            PointF currentVertex = currentPoint.controlPoint1;
            PointF prevInPoint = prevPrevPoint.vertex;
            PointF currentOutPoint = currentPoint.vertex;
            boolean hasCurvedVertex = !isPathClosed && (j == 0 || j == shapePoints.size() - 1);
            if (prevOutPoint.equals(prevVertex) && currentVertex.equals(prevVertex) && !hasCurvedVertex) {
                // Normal corner. First add the square edge then add the curved edge.
                float inDistance = (float) Math.hypot(prevVertex.x - prevInPoint.x, prevVertex.y - prevInPoint.y);
                float outDistance = (float) Math.hypot(currentOutPoint.x - prevVertex.x, currentOutPoint.y - prevVertex.y);
                // Capped at 0.5 so the arcs at the two ends of one edge never pass its midpoint.
                // Edge 10 with radius 2 gives 0.2; radius 8 gives 0.5. A zero-length edge gives an
                // infinite ratio, which the cap also turns into 0.5.
                float inPercent = Math.min(roundedCorner / inDistance, 0.5f);
                float outPercent = Math.min(roundedCorner / outDistance, 0.5f);

                float inTangentX = MiscUtils.lerp(prevInPoint.x, prevVertex.x, inPercent, prevVertex.x);
                float inTangentY = MiscUtils.lerp(prevInPoint.y, prevVertex.y, inPercent, prevVertex.y);
                float outTangentX = MiscUtils.lerp(currentOutPoint.x, prevVertex.x, outPercent, prevVertex.x);
                float outTangentY = MiscUtils.lerp(currentOutPoint.y, prevVertex.y, outPercent, prevVertex.y);
                // These two points and the out points for the previous and current points make a cubic bezier approximation
                // of a circular arc.
                float inXKappa = inTangentX - (inTangentX - prevVertex.x) * .5519f;
                float inYKappa = inTangentY - (inTangentY - prevVertex.y) * .5519f;
                float outXKappa = outTangentX - (outTangentX - prevVertex.x) * .5519f;
                float outYKappa = outTangentY - (outTangentY - prevVertex.y) * .5519f;

                // Index -1 wraps to the last output curve, so the first corner edits the end of
                // the closing curve.
                CubicCurveData prevPolystarPoint = polystarPoints.get(floorMod(polystarIndex - 1, polystarPoints.size()));
                CubicCurveData currentPolystarPoint = polystarPoints.get(polystarIndex);

                // Move the end of the previous curve to the start of the arc.
                prevPolystarPoint.controlPoint2.set(inTangentX, inTangentY);
                prevPolystarPoint.vertex.set(inTangentX, inTangentY);
                if (j == 0) {
                    // The path then begins at the start of the arc instead of at the removed
                    // corner.
                    polystarPathData.setInitialPoint(inTangentX, inTangentY);
                }
                // Next add the out tangent quad used to create the arc of the rounded corner (first of two points).
                currentPolystarPoint.controlPoint1.set(inXKappa, inYKappa);
                polystarIndex += 1;

                // In range because the counting pass reserved two slots for this corner.
                CubicCurveData nextPolystarPoint = polystarPoints.get(polystarIndex);
                // Next add the in tangent quad used to create the arc of the rounded corner (second of two points).
                currentPolystarPoint.controlPoint2.set(outXKappa, outYKappa);
                currentPolystarPoint.vertex.set(outTangentX, outTangentY);
                // Add the final out tangent of the quad that's a precursor to the next corner
                nextPolystarPoint.controlPoint1.set(outTangentX, outTangentY);

            } else {
                // Don't do any rounding.
                CubicCurveData prevPolystarPoint = polystarPoints.get(floorMod(polystarIndex - 1, polystarPoints.size()));
                CubicCurveData currentPolystarPoint = polystarPoints.get(polystarIndex);

                // The original control points are kept, so a curved vertex stays curved.
                prevPolystarPoint.controlPoint2.set(prevPoint.controlPoint2.x, prevPoint.controlPoint2.y);
                prevPolystarPoint.vertex.set(prevPoint.vertex.x, prevPoint.vertex.y);
                currentPolystarPoint.controlPoint1.set(currentPoint.controlPoint1.x, currentPoint.controlPoint1.y);
            }

            polystarIndex += 1;
        }

        return polystarPathData;
    }

    /**
     * Behaves like Math.floorMod: the result has the sign of the divisor.
     */
    public static int floorMod(int x, int y){
        int mod = x % y;
        // if the signs are different and modulo not zero, adjust result
        if ((x ^ y) < 0 && mod != 0) {
            mod += y;
        }
        return mod;
    }
}
