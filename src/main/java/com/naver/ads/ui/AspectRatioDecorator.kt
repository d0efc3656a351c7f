package com.naver.ads.ui

import android.view.View
import kotlin.math.abs

/**
 * The view may be measured twice: once with the incoming specs, then again with EXACTLY specs when
 * the measured ratio differs from the target.
 */
class AspectRatioDecorator(
    view: View,
    private val superOnMeasureDispatcher: BaseViewDecorator.MeasureCallback
) : BaseViewDecorator(view), AspectRatioController {

    private var aspectRatioListener: AspectRatioController.AspectRatioListener? = null

    private val notifier = AspectRatioNotifier()

    /**
     * -1 means no ratio has been set. Any ratio of zero or less leaves the first measurement
     * untouched.
     */
    private var aspectRatio = -1F

    private var resizeMode: AspectRatioController.ResizeMode = AspectRatioController.ResizeMode.FIT

    override fun onMeasure(width: Int, height: Int) {
        // Measure child
        superOnMeasureDispatcher.onMeasure(width, height)

        // With no positive ratio the listener is not notified either.
        if (aspectRatio <= 0) return

        // Given view size
        var finalWidth = view.measuredWidth
        var finalHeight = view.measuredHeight

        // This is float division, so a measured height of 0 gives Infinity instead of throwing.
        val parentRatio = finalWidth.toFloat() / finalHeight
        // This is the relative gap between the target ratio and the measured ratio. Target 2.0 on
        // a 400x400 view gives parentRatio 1.0 and diff 1.0. FIT then sets the height to 400 / 2 =
        // 200.
        val diff = aspectRatio / parentRatio - 1

        // A gap within 1% counts as a match. The second measure is skipped and isFitWidth is
        // reported as false.
        if (abs(diff) <= EPSILON) {
            notifier.schedule(aspectRatio, parentRatio, false)
            return
        }

        when (resizeMode) {
            AspectRatioController.ResizeMode.FIT -> {
                if (diff > 0) {
                    // The view is taller than the aspect ratio.
                    // Height is reduced.
                    finalHeight = (finalWidth / aspectRatio).toInt()
                } else {
                    // The view is wider than the aspect ratio.
                    // Width is reduced.
                    finalWidth = (finalHeight * aspectRatio).toInt()
                }
            }
            AspectRatioController.ResizeMode.FIXED_WIDTH -> {
                // Set height and Keep width as measured.
                finalHeight = (finalWidth / aspectRatio).toInt()
            }
            AspectRatioController.ResizeMode.FIXED_HEIGHT -> {
                // Set width and Keep height as measured.
                finalWidth = (finalHeight * aspectRatio).toInt()
            }
            AspectRatioController.ResizeMode.ZOOM -> {
                if (diff > 0) {
                    // The view is taller than the aspect ratio.
                    // Width is enlarged.
                    finalWidth = (finalHeight * aspectRatio).toInt()
                } else {
                    // The view is wider than the aspect ratio.
                    // Height is enlarged.
                    finalHeight = (finalWidth / aspectRatio).toInt()
                }
            }
            AspectRatioController.ResizeMode.FILL -> {
                /* do nothing */
            }
        }

        // This is also reached for FILL, which reports true even though the size is unchanged.
        notifier.schedule(aspectRatio, parentRatio, true)

        // Force to adjust child size.
        val newWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(finalWidth, View.MeasureSpec.EXACTLY)
        val newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(finalHeight, View.MeasureSpec.EXACTLY)
        // The second pass with EXACTLY specs forces children to the final size. Sizes are
        // truncated by toInt, so the result may miss the ratio by a pixel.
        superOnMeasureDispatcher.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }

    override fun setAspectRatio(aspectRatio: Float) {
        // Setting the same value again triggers no relayout.
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio
            // Request layout for each onMeasure through MeasureSpec.
            view.requestLayout()
        }
    }

    override fun setAspectRatioListener(listener: AspectRatioController.AspectRatioListener?) {
        aspectRatioListener = listener
    }

    override fun setResizeMode(resizeMode: AspectRatioController.ResizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode
            // Request layout for each onMeasure through MeasureSpec.
            view.requestLayout()
        }
    }

    /**
     * Invoke listener on next ui thread cycle.
     */
    private inner class AspectRatioNotifier : Runnable {

        var aspectRatio: Float = 0F
        var viewRatio: Float = 0F
        var isFitWidth: Boolean = false
        private var pending: Boolean = false

        /**
         * Repeated measure passes before the posted run collapse into one callback that carries
         * the latest values.
         */
        fun schedule(aspectRatio: Float, viewRatio: Float, isFitWidth: Boolean) {
            this.aspectRatio = aspectRatio
            this.viewRatio = viewRatio
            this.isFitWidth = isFitWidth

            if (!pending) {
                pending = true
                view.post(this)
            }
        }

        override fun run() {
            // pending is cleared before the callback, so a relayout caused by the listener can
            // schedule again.
            pending = false
            // The listener is read when the callback runs, not when it is scheduled. If it is null
            // then, the notification is dropped.
            aspectRatioListener?.onAspectRatioChanged(aspectRatio, viewRatio, isFitWidth)
        }
    }

    companion object {
        const val EPSILON = 0.01F
    }
}
