// Stand-in for MPAndroidChart's Easing (MPAndroidChart is not on Maven Central): the easing curves of chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    /** An easing curve, used as the animator's interpolator. */
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Linear: the phase grows evenly with time. */
    public static final EasingFunction DEFAULT = input -> input;
}
