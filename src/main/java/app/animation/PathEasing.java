/*
 * Implements an easing curve by sampling a Path once, in the constructor, into parallel x and y
 * tables. Each getInterpolation call then binary-searches the x table and interpolates y linearly
 * between the two samples on either side. The two convenience constructors build a quadratic or
 * cubic Bézier from (0,0) to (1,1) and pass it to the Path constructor.
 */
package app.animation;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

import util.MathUtils;

public class PathEasing implements Interpolator {
    /**
     * Arc-length step between samples; a curve about 1.5 long gets roughly 750 intervals, so one
     * more sample than that.
     */
    public static final float PRECISION = 0.002f;
    public final float[] xValues;
    public final float[] yValues;

    public PathEasing(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        // Number of intervals; the arrays hold i + 1 entries so that both endpoints are sampled.
        int i = (int) (length / PRECISION);
        float[] fArr = new float[i + 1];
        this.xValues = fArr;
        this.yValues = new float[i + 1];
        float[] fArr2 = new float[2];
        int length2 = fArr.length;
        for (int i2 = 0; i2 < length2; i2++) {
            // Samples at distance i2 * length / i, so index 0 is the path start and the last index
            // is exactly the path end; the tangent array is null because only the position is
            // read.
            pathMeasure.getPosTan((i2 * length) / i, fArr2, null);
            this.xValues[i2] = fArr2[0];
            this.yValues[i2] = fArr2[1];
        }
    }

    public PathEasing(float controlX, float controlY) {
        this(createQuadPath(controlX, controlY));
    }

    public PathEasing(float controlX1, float controlY1, float controlX2, float controlY2) {
        this(createCubicPath(controlX1, controlY1, controlX2, controlY2));
    }

    /**
     * Inputs at or beyond 0 and 1 are clamped to 0 and 1 without searching the tables.
     */
    @Override
    public float getInterpolation(float f) {
        if (f <= 0.0f) {
            return 0.0f;
        }
        if (f >= 1.0f) {
            return 1.0f;
        }
        // Binary search for the sampled segment that contains f.
        float[] fArr = this.xValues;
        int length = fArr.length - 1;
        int i = 0;
        // Narrows [i, length] until the two indices are adjacent; for example, with x samples 0,
        // 0.2, 0.5, 1 and f = 0.3, midpoint 1 sets i = 1 and midpoint 2 sets length = 2.
        while (length - i > 1) {
            int i2 = (i + length) / 2;
            if (f < fArr[i2]) {
                length = i2;
            } else {
                i = i2;
            }
        }
        float[] fArr2 = this.xValues;
        float f2 = fArr2[length];
        float f3 = fArr2[i];
        float f4 = f2 - f3;
        // Two samples with the same x would make the divisor zero, so the lower sample's y is
        // returned instead.
        if (f4 == 0.0f) {
            return this.yValues[i];
        }
        float[] fArr3 = this.yValues;
        // For example, with x going from 0.2 to 0.5, y going from 0.1 to 0.4 and f = 0.3, t = 0.1
        // / 0.3 ≈ 0.333 and the result is 0.1 + 0.3 * 0.333 = 0.2.
        return (fArr3[length] - fArr3[i]) * ((f - f3) / f4) + fArr3[i];
    }

    /**
     * Fixes the endpoints at (0,0) and (1,1), so the caller supplies only the two inner control
     * points.
     */
    public static Path createCubicPath(float controlX1, float controlY1, float controlX2, float controlY2) {
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.cubicTo(controlX1, controlY1, controlX2, controlY2, 1.0f, 1.0f);
        return path;
    }

    public static Path createQuadPath(float controlX, float controlY) {
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.quadTo(controlX, controlY, 1.0f, 1.0f);
        return path;
    }
}
