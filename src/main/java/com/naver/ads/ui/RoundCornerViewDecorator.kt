/*
 * Gives a View rounded corners and an optional border by clipping its drawing to a rounded path
 * and drawing a border path over it. Each setter stores the new style, creates, reuses or drops a
 * ClipPathDecorator and a BorderDecorator, rebuilds both paths from the view's measured size and
 * invalidates the view. The view forwards draw and dispatchDraw here, and without a clip helper
 * those calls fall through to the superclass dispatchers.
 */
package com.naver.ads.ui

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import kotlin.math.ceil

class RoundCornerViewDecorator(
    view: View,
    private val superDrawDispatcher: BaseViewDecorator.SuperDrawDispatcher,
    private val superDispatchDrawDispatcher: BaseViewDecorator.SuperDispatchDrawDispatcher,
) : BaseViewDecorator(view), BorderCornerStyle {

    /**
     * Null while no clip is needed, in which case draw and dispatchDraw go straight to the
     * superclass dispatchers.
     */
    private var drawDispatcher: ClipPathDecorator? = null
    /**
     * Non-null only while borderWidth is above zero.
     */
    private var borderDrawer: BorderDecorator? = null
    private var topLeftRadius: Float = 0f
    private var topRightRadius: Float = 0f
    private var bottomRightRadius: Float = 0f
    private var bottomLeftRadius: Float = 0f
    private var borderColor: Int = 0
    private var borderWidth: Float = 0f
    /**
     * Both paths are reused across updates, reset before each rebuild and then handed to the
     * helpers.
     */
    private val clipPath = Path()
    private val borderPath = Path()

    /**
     * Children are drawn first, clipped or not, so the border lands on top of them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        drawDispatcher?.dispatchDraw(canvas) ?: run {
            superDispatchDrawDispatcher.dispatchDraw(canvas)
        }
        borderDrawer?.dispatchDraw(canvas)
    }

    override fun draw(canvas: Canvas) {
        drawDispatcher?.draw(canvas) ?: run {
            superDrawDispatcher.draw(canvas)
        }
    }

    override fun onLayout(left: Int, top: Int, right: Int, bottom: Int) {
        updatePaths(left, top)
    }

    override fun setBorderColor(borderColor: Int) {
        // Setting the same value again skips the rebuild and the invalidate.
        if (this.borderColor == borderColor) {
            return
        }
        this.borderColor = borderColor
        // Paths are rebuilt only when a border helper exists, because a zero width drops the
        // helper instead.
        if (updateBorder()) {
            updatePaths(view.measuredWidth, view.measuredHeight)
        }
        view.invalidate()
    }

    override fun setBorderWidth(borderWidth: Float) {
        if (this.borderWidth == borderWidth) {
            return
        }
        this.borderWidth = borderWidth
        updateBorder()
        updatePaths(view.measuredWidth, view.measuredHeight)
        view.invalidate()
    }

    override fun setCornerRadius(radius: Float) {
        setCornerRadius(radius, radius, radius, radius)
    }

    override fun setCornerRadius(
        topLeftRadius: Float,
        topRightRadius: Float,
        bottomRightRadius: Float,
        bottomLeftRadius: Float,
    ) {
        // Compares the four radii as Float lists, so repeating the same radii does no work.
        if (cornerRadii == listOf(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)) {
            return
        }
        this.topLeftRadius = topLeftRadius
        this.topRightRadius = topRightRadius
        this.bottomRightRadius = bottomRightRadius
        this.bottomLeftRadius = bottomLeftRadius
        if (updateBackground()) {
            updatePaths(view.measuredWidth, view.measuredHeight)
        }
        view.invalidate()
    }

    /**
     * The order top-left, top-right, bottom-right, bottom-left matches the corner order that
     * Path.addRoundRect expects.
     */
    private val cornerRadii: List<Float>
        get() = listOf(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)

    /**
     * Returns true when a border helper exists after the call; an existing helper gets the new
     * width and color instead of being replaced.
     */
    private fun updateBorder(): Boolean {
        return if (borderWidth > 0f) {
            val borderDrawer = borderDrawer
            if (borderDrawer != null) {
                borderDrawer.setBorderWidth(borderWidth)
                borderDrawer.setBorderColor(borderColor)
            } else {
                this.borderDrawer = BorderDecorator(
                    view = view,
                    borderWidth = borderWidth,
                    borderColor = borderColor,
                )
            }
            true
        } else {
            borderDrawer = null
            false
        }
    }

    private fun updateBackground(): Boolean {
        // For example, all radii 0 with borderWidth 0 drops the helper and returns false, while a
        // single radius of 4 keeps the clip.
        val requireClipPath = cornerRadii.any { it > 0f } || borderWidth > 0f
        if (!requireClipPath) {
            drawDispatcher = null
            return false
        }
        // Views such as ViewGroups skip draw() by default, so this makes sure the clipping draw
        // path runs.
        view.setWillNotDraw(false)
        drawDispatcher = drawDispatcher ?: ClipPathDecorator(
            view = view,
            drawDispatcher = superDrawDispatcher,
            dispatchDrawDispatcher = superDispatchDrawDispatcher,
        )
        return true
    }

    private fun updatePaths(width: Int, height: Int) {
        // Clip radii grow by half the border width, rounded up; with borderWidth 3 the half is 2,
        // so a radius-8 corner clips at 10 and a radius-0 corner stays square.
        val halfBorderWidth = ceil(borderWidth / 2f)
        val clipRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // Each corner takes the same x and y radius.
        val clipRadii = cornerRadii
            .flatMap { radius -> List(2) { if (radius > 0f) radius + halfBorderWidth else 0f } }
            .toFloatArray()
        clipPath.reset()
        clipPath.addRoundRect(clipRect, clipRadii, Path.Direction.CW)
        drawDispatcher?.setClipPath(clipPath)

        // Inset by half the border width on every side; width 4 on a 100x50 view gives 2..98 by
        // 2..48.
        val borderRect = RectF(
            borderWidth / 2f, borderWidth / 2f,
            width.toFloat() - borderWidth / 2f, height.toFloat() - borderWidth / 2f,
        )
        // The border keeps the unpadded radii, each repeated for x and y.
        val borderRadii = cornerRadii
            .flatMap { radius -> List(2) { radius } }
            .toFloatArray()
        borderPath.reset()
        borderPath.addRoundRect(borderRect, borderRadii, Path.Direction.CW)
        borderDrawer?.setPath(borderPath)
    }
}
