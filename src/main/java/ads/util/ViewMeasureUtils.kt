/*
 * Each method builds both measure specs with the same mode and hands them to View.measure. The
 * extension functions at the end forward to these methods, so Kotlin callers can call them on the
 * view itself.
 */
package ads.util

import android.view.View
import android.view.View.MeasureSpec

/** Measures a view with fixed (EXACTLY) or open (UNSPECIFIED) measure specs built from the sizes. */
object ViewMeasureUtils {

    @JvmStatic
    fun measureExactly(view: View, width: Int, height: Int) {
        view.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    @JvmStatic
    fun measureUnspecified(view: View, width: Int, height: Int) {
        // With UNSPECIFIED, the width and height are only hints, so the view can pick a larger or
        // smaller measured size.
        view.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED)
        )
    }
}

fun View.measureExactly(width: Int, height: Int) = ViewMeasureUtils.measureExactly(this, width, height)

fun View.measureUnspecified(width: Int, height: Int) = ViewMeasureUtils.measureUnspecified(this, width, height)
