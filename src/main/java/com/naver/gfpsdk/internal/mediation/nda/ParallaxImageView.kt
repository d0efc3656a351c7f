/*
 * Shows an image scaled to the view's width and shifts it vertically as the view moves across the
 * screen. While attached, every pre-draw pass schedules at most one Choreographer frame callback.
 * That callback measures where the view sits on screen, turns this into a 0 to 1 fraction and
 * rewrites the image matrix. Detaching removes both the pre-draw listener and any pending frame
 * callback.
 */
package com.naver.gfpsdk.internal.mediation.nda

import app.ads.LoadedImage
import ad.view.ImageRenderer
import ads.util.DeviceUtils
import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Choreographer
import android.view.ViewTreeObserver
import android.widget.ImageView

internal class ParallaxImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NativeImageView(context, attrs, defStyleAttr),
    ViewTreeObserver.OnPreDrawListener {
    private var parallaxFraction = 0f
    /**
     * Guards against posting more than one frame callback per frame; it is cleared in onFrame and
     * on detach.
     */
    private var frameScheduled = false
    private val frameCallback = Choreographer.FrameCallback { onFrame(it) }
    /**
     * Reused for every layout pass and reset before each rebuild.
     */
    private var imageMatrix = Matrix()

    init {
        scaleType = ScaleType.MATRIX
        // At construction the view has no size yet, so this returns early unless sizes are already
        // known.
        centerImage()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnPreDrawListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnPreDrawListener(this)
        // Drops a callback that is already posted, so updateParallax never runs after detach.
        Choreographer.getInstance().removeFrameCallback(frameCallback)
        frameScheduled = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specWidth = MeasureSpec.getSize(widthMeasureSpec)
        val specHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Height falls back to the width, giving a square, unless the height spec is EXACTLY and
        // positive; e.g. width 400 with height AT_MOST 1000 measures 400x400.
        val height = if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY || specHeight <= 0) {
            specWidth
        } else {
            specHeight
        }
        setMeasuredDimension(specWidth, height)
    }

    override fun onPreDraw(): Boolean {
        scheduleFrame()
        // Returning true lets the draw go ahead; the matrix update happens on the next frame.
        return true
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Re-centers right away so a new drawable is not drawn with the old drawable's matrix.
        centerImage()
    }

    private fun onFrame(frameTimeNanos: Long) {
        // Cleared before updating so the next pre-draw can schedule a new frame.
        frameScheduled = false
        updateParallax()
    }

    private fun scheduleFrame() {
        if (frameScheduled) return
        frameScheduled = true
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    private fun updateParallax() {
        if (!isAttachedToWindow) return
        if (visibility != VISIBLE) return

        val fraction = computeParallaxFraction() ?: return
        parallaxFraction = fraction
        applyParallax(fraction)
    }

    // 1 when the view's center is at the top of the screen, 0 at the bottom; null while off screen
    private fun computeParallaxFraction(): Float? {
        val location = IntArray(2)
        getLocationOnScreen(location)
        val viewTop = location[1]
        val viewBottom = viewTop + height

        val screenHeight = DeviceUtils.getScreenHeight(context) ?: return null
        // When the view is wholly off screen, or the screen height is unknown, the last matrix is
        // kept.
        if (viewBottom <= 0 || viewTop >= screenHeight) return null

        // Example: screenHeight 2000 and height 400 give start -200 and end 2000. viewTop -200
        // gives 0, so the result is 1; viewTop 800 gives 0.5; viewTop 1800 gives 1, so the result
        // is 0.
        val viewHeightDouble = height * 0.5f
        val start: Float = -viewHeightDouble
        val end = screenHeight - viewHeightDouble - start
        val fraction = if (end > 0) {
            (viewTop - start) / end
        } else {
            0.5f
        }
        return (1f - fraction).coerceIn(0f, 1f)
    }

    private fun applyParallax(fraction: Float) {
        val drawable = drawable ?: return
        val viewWidthInt = width
        val viewHeightInt = height
        val viewWidth: Float = viewWidthInt.toFloat()
        val viewHeight: Float = viewHeightInt.toFloat()
        if (viewWidth <= 0 || viewHeight <= 0) return

        val drawableWidth = drawable.intrinsicWidth.toFloat()
        val drawableHeight = drawable.intrinsicHeight.toFloat()
        if (drawableWidth <= 0 || drawableHeight <= 0) return

        // The scale fits the drawable to the view's width, so dx is 0 and only the vertical
        // overflow moves.
        val scale = viewWidth / drawableWidth

        imageMatrix.reset()
        imageMatrix.setScale(scale, scale)
        val dx = (viewWidth - drawableWidth * scale) * 0.5f
        val overflow = drawableHeight * scale - viewHeight
        // Example: a 1000x2000 drawable in a 500x500 view gives scale 0.5 and overflow 500.
        // Fraction 0 shows the top (dy 0), 0.5 gives dy -250, and 1 shows the bottom (dy -500).
        val dy = -overflow * fraction
        imageMatrix.postTranslate(dx, dy)
        setImageMatrix(imageMatrix)
    }

    private fun centerImage() {
        val drawable = drawable ?: return
        val viewWidthInt = width
        val viewHeightInt = height
        val viewWidth: Float = viewWidthInt.toFloat()
        val viewHeight: Float = viewHeightInt.toFloat()
        if (viewWidth <= 0 || viewHeight <= 0) return

        val drawableWidth = drawable.intrinsicWidth.toFloat()
        val drawableHeight = drawable.intrinsicHeight.toFloat()
        if (drawableWidth <= 0 || drawableHeight <= 0) return

        val scale = viewWidth / drawableWidth

        imageMatrix.reset()
        imageMatrix.setScale(scale, scale)
        val dx = (viewWidth - drawableWidth * scale) * 0.5f
        // Unlike applyParallax, this splits the overflow evenly above and below.
        val dy = (viewHeight - drawableHeight * scale) * 0.5f
        imageMatrix.postTranslate(dx, dy)
        setImageMatrix(imageMatrix)
    }

    class ParallaxImageViewFactory : ImageRenderer {
        override fun create(
            context: Context,
            image: LoadedImage,
            renderListener: ImageRenderer.ImageRenderListener,
        ): ImageView {
            return ParallaxImageView(context).apply {
                // The listener is set first so that it is in place when setImage runs.
                setRenderListener(renderListener)
                setImage(image)
            }
        }
    }
}
