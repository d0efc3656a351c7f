/*
 * Provides a FrameLayout base that holds a subclass-defined aspect ratio during measurement. It
 * adjusts width or height according to resizeMode, then passes the final pixel size to the
 * subclass so it can measure its children. Subclasses provide base sizes in dp and the ratio; the
 * view converts between dp and pixels.
 */
package com.naver.gfpsdk.mediation

import ad.view.ViewExtensions
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.abs

abstract class NativeTemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), ViewExtensions {

    enum class ResizeMode {
        FIT, FIXED_WIDTH, FIXED_HEIGHT
    }

    var resizeMode: ResizeMode = ResizeMode.FIXED_WIDTH

    protected abstract val baseWidthInDp: Float

    protected abstract val baseHeightInDp: Float

    open val baseWidthInPixels: Int
        get() = dpToPx(baseWidthInDp)

    open val baseHeightInPixels: Int
        get() = dpToPx(baseHeightInDp)

    val measuredWidthInDp: Float
        get() = pxToDp(measuredWidth.toFloat())

    val measuredHeightInDp: Float
        get() = pxToDp(measuredHeight.toFloat())

    abstract val aspectRatio: Float

    abstract fun measureAllChildrenWithRatio(widthMeasureSpec: Int, heightMeasureSpec: Int)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A ratio of zero or less disables the correction, so children are not re-measured by
        // measureAllChildrenWithRatio.
        if (aspectRatio <= 0f) {
            return
        }
        var width = measuredWidth
        var height = measuredHeight
        // Example: with a ratio of 2 and a measured size of 300x200, ratioDiff is 2/1.5 - 1 =
        // 0.333. FIXED_WIDTH gives a height of 150. FIT also shrinks the height because ratioDiff
        // is positive. A size of 400x100 gives -0.5, so FIT narrows the width to 200 instead.
        val ratioDiff = aspectRatio / (width.toFloat() / height.toFloat()) - 1

        // re-measure with exact sizes when the measured ratio is off by more than the tolerance
        if (abs(ratioDiff) > MIN_ASPECT_TOLERANCE) {
            if (resizeMode == ResizeMode.FIT) {
                if (ratioDiff > 0) {
                    height = (width.toFloat() / aspectRatio).toInt()
                } else {
                    width = (height * aspectRatio).toInt()
                }
            } else if (resizeMode == ResizeMode.FIXED_WIDTH) {
                height = (width.toFloat() / aspectRatio).toInt()
            } else if (resizeMode == ResizeMode.FIXED_HEIGHT) {
                width = (height * aspectRatio).toInt()
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        }
        // Receives the final measured pixel sizes, not measure specs.
        measureAllChildrenWithRatio(measuredWidth, measuredHeight)
    }

    companion object {
        /**
         * Allows a 1% relative mismatch before the view forces a re-measure.
         */
        const val MIN_ASPECT_TOLERANCE = 0.01f
    }
}
