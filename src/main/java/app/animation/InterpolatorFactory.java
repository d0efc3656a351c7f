/*
 * Builds android PathInterpolator objects from a quadratic control point, two cubic control
 * points, or an arbitrary Path. Each public factory method passes its arguments unchanged to the
 * matching method of the nested Api21Impl class, and only that class constructs PathInterpolator.
 */
package app.animation;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.annotation.NonNull;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

public final class InterpolatorFactory {
    @NonNull
    public static Interpolator createPathInterpolator(float controlX, float controlY) {
        return Api21Impl.createPathInterpolator(controlX, controlY);
    }

    @NonNull
    public static Interpolator createCubicInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        return Api21Impl.createCubicInterpolator(controlX1, controlY1, controlX2, controlY2);
    }

    /**
     * The path must start at (0,0) and end at (1,1); PathInterpolator rejects any other path with
     * an IllegalArgumentException.
     */
    @NonNull
    public static Interpolator createFromPath(@NonNull Path path) {
        return Api21Impl.createFromPath(path);
    }

    /**
     * Holds the PathInterpolator references in a separate class marked for API 21; DoNotInline
     * asks the build tools to keep these bodies out of their callers.
     */
    @RequiresApi(21)
    public static class Api21Impl {
        @DoNotInline
        public static Interpolator createPathInterpolator(float controlX, float controlY) {
            return new PathInterpolator(controlX, controlY);
        }

        @DoNotInline
        public static Interpolator createCubicInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
            return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
        }

        @DoNotInline
        public static Interpolator createFromPath(Path path) {
            return new PathInterpolator(path);
        }
    }
}
