/*
 * Draws a row of page indicators over a horizontally paged RecyclerView and moves the list forward
 * one page at a time on its own. A ValueAnimator fills the active pill over
 * ProgressAnimationOptions.duration. When the fill reaches 1, the list is smooth-scrolled by one
 * item, and the ScrollListener restarts the fill once the list settles. onDrawOver must run first:
 * it binds the decoration to its parent, registers the listener and posts the first start, then
 * picks an IndicatorDrawer from scrollState on every frame. A drag pauses the fill, and landing on
 * a different page switches to USER_SCROLL, which stops auto advance and draws plain dots.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.annotation.ColorRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.mediation.nda.R
import kotlin.math.absoluteValue
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Item decoration that holds both the indicator drawing and the auto-advance state, following one
 * RecyclerView at a time.
 */
internal class AutoTransitionPageIndicator(
    private val context: Context,
    private val styleOptions: StyleOptions = StyleOptions(),
    private val autoTransitionOptions: AutoTransitionOptions = AutoTransitionOptions(),
    private val progressAnimationOptions: ProgressAnimationOptions = ProgressAnimationOptions(),
) : RecyclerView.ItemDecoration() {

    /**
     * Timing of the smooth scroll between pages; the duration is in milliseconds and goes straight
     * to smoothScrollBy.
     */
    data class AutoTransitionOptions(
        val duration: Int = 600,
        val interpolator: Interpolator = PathInterpolator(0.65f, 0f, 0.35f, 1f)
    )

    /**
     * Timing of the fill on the active indicator; the duration in milliseconds is how long each
     * page stays before the next scroll starts.
     */
    data class ProgressAnimationOptions(
        val duration: Int = 3000,
        val interpolator: Interpolator = LinearInterpolator()
    )

    /**
     * Resource ids, not pixel or color values; each IndicatorDrawer resolves them when it is
     * built, which happens on every draw pass.
     */
    data class StyleOptions(
        @param:DimenRes val indicatorSize: Int = R.dimen.gfp__ad__indicator_size,
        @param:DimenRes val spaceBetweenIndicator: Int = R.dimen.gfp__ad__space_between_indicator,
        @param:DimenRes val activeWidth: Int = R.dimen.gfp__ad__recycler_view_auto_transition_active_indicator_width,
        @param:DimenRes val bottomMargin: Int = R.dimen.gfp__ad__recycler_view_auto_transition_indicator_bottom_margin,
        @param:ColorRes val activeColor: Int = R.color.gfp__ad__recycler_view_auto_transition_active_indicator_color,
        @param:ColorRes val inactiveColor: Int = R.color.gfp__ad__recycler_view_auto_transition_inactive_indicator_color,
    )

    /**
     * Shared by every drawer; each draw call sets the color first, so a color from an earlier call
     * never carries over.
     */
    private val paint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * The parent last seen in onDrawOver; the scroll listener moves with it when it changes.
     */
    @VisibleForTesting
    var recyclerView : RecyclerView? = null

    // Set while a user drag has paused the auto scroll.
    @VisibleForTesting
    var paused = false

    // Set while a programmatic smooth scroll to the next page is running.
    private var autoScrolling = false

    private val scrollListener = ScrollListener()

    /**
     * The fill animator; it is paused during a drag and resumed or replaced by startAutoScroll.
     */
    @VisibleForTesting
    var animator: ValueAnimator? = null

    @VisibleForTesting
    var progress = 0f

    /**
     * Position that was first visible when a drag began, or -1 when no drag is tracked; onDrawOver
     * uses it as the active page and onUserScrolled compares it with the snapped page.
     */
    @VisibleForTesting
    var targetPosition: Int = -1

    /**
     * Starts as auto scroll; within this class it only moves to AUTO_SCROLL_COMPLETED after the
     * last page or to USER_SCROLL after a drag to another page, and nothing here moves it back.
     */
    @VisibleForTesting
    var scrollState = ScrollState.AUTO_SCROLL_ONGOING

    /**
     * Decides which drawer is used and which position counts as active in onDrawOver.
     */
    enum class ScrollState {
        AUTO_SCROLL_ONGOING,
        AUTO_SCROLL_COMPLETED,
        USER_SCROLL,
    }

    private fun getLinearLayoutManager(view: RecyclerView): LinearLayoutManager? {
        val layoutManager = view.layoutManager
        if (layoutManager is LinearLayoutManager) {
            return layoutManager
        }
        return null
    }

    private fun getSnapHelper(view: RecyclerView): SnapHelper? {
        val onFlingListener = view.onFlingListener
        return if (onFlingListener is SnapHelper) {
            onFlingListener
        } else {
            null
        }
    }

    /**
     * Horizontal pixels left until the snap view is aligned, from the SnapHelper installed as
     * fling listener; without a LinearLayoutManager, SnapHelper or snap view it returns 0, which
     * the idle handler reads as aligned.
     */
    private fun getDistanceToSnap(view: RecyclerView): Int {
        val layoutManager = getLinearLayoutManager(view) ?: return 0
        val snapHelper = getSnapHelper(view)
        val snapView = snapHelper?.findSnapView(layoutManager)
        val distance = if (snapHelper != null && snapView != null) {
            snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView)
        } else {
            null
        }
        return distance?.get(0) ?: 0
    }

    /**
     * Adapter position of the view the SnapHelper would settle on, or -1 when there is no
     * LinearLayoutManager, SnapHelper or snap view.
     */
    private fun findSnapPosition(view: RecyclerView): Int {
        val layoutManager: LinearLayoutManager = getLinearLayoutManager(view) ?: return -1
        val snapHelper = getSnapHelper(view)
        val snapView = snapHelper?.findSnapView(layoutManager)

        return if (snapHelper != null && snapView != null) {
            layoutManager.getPosition(snapView)
        } else {
            -1
        }
    }

    /**
     * A paused fill is resumed, so a drag that comes back to the same page keeps its progress;
     * otherwise any old animator is cancelled and a new fill starts from 0.
     */
    @VisibleForTesting
    private fun startAutoScroll(recyclerView: RecyclerView) {
        if (animator?.isPaused == true) {
            animator?.resume()
        } else {
            animator?.cancel()
            animator = ValueAnimator.ofFloat(0f, 1f)
                .apply {
                    duration = progressAnimationOptions.duration.toLong()
                    interpolator = progressAnimationOptions.interpolator
                    addUpdateListener {
                        progress = it.animatedValue as Float
                        recyclerView.invalidate()
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // cancel() also ends the animator, so a fill stopped before reaching 1
                            // must not move the page.
                            if (progress < 1f) return

                            getLinearLayoutManager(recyclerView)?.let { layoutManager ->
                                val nextPosition = layoutManager.findFirstVisibleItemPosition() + 1
                                if (nextPosition < layoutManager.itemCount) {
                                    scrollToPosition(recyclerView, nextPosition)
                                } else {
                                    scrollState = ScrollState.AUTO_SCROLL_COMPLETED
                                }
                            }
                        }
                    })
                    start()
                }
        }
    }

    /**
     * Scrolls by pixels rather than to a position, so the custom interpolator and duration apply.
     * If the target view is laid out, the distance is the gap between left edges; otherwise it is
     * item width times the position difference, e.g. width 1080 from position 2 to 3 gives 1080.
     */
    private fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
        val layoutManager = getLinearLayoutManager(recyclerView) ?: return
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        if (firstVisiblePosition == RecyclerView.NO_POSITION) return

        val firstVisibleItemView = layoutManager.findViewByPosition(firstVisiblePosition) ?: return
        var targetViewLeft = layoutManager.findViewByPosition(position)?.left
        val targetScrollX = if (targetViewLeft != null) {
            targetViewLeft - firstVisibleItemView.left
        } else {
            val delta = position - firstVisiblePosition
            firstVisibleItemView.width * delta
        }
        // autoScrolling lets the idle handler restart the fill even if the scroll ends slightly
        // off the snap point.
        if (targetScrollX != 0) {
            autoScrolling = true
            recyclerView.smoothScrollBy(
                /* dx = */ targetScrollX,
                /* dy = */ 0,
                /* interpolator = */ autoTransitionOptions.interpolator,
                /* duration = */ autoTransitionOptions.duration
            )
        }
    }

    /**
     * Auto-scroll drawer: the page being left shrinks from a pill to a dot while the page being
     * reached grows into one, following the scroll fraction.
     */
    @VisibleForTesting
    inner class HorizontalIndicatorDrawer(
        canvas: Canvas,
        parent: RecyclerView,
        indicatorCount: Int,
        activeIndex: Int,
        radius: Float,
    ) : IndicatorDrawer(canvas, parent, indicatorCount, activeIndex, radius) {

        /**
         * Unqualified progress here is the drawer's scroll fraction. The background pill goes from
         * count at fraction 0 to indicatorWidth at 1; the active overlay grows across it with the
         * fill and fades as the scroll advances.
         */
        override fun drawActiveLeaving(x: Float): Float {
            val inverseProgress = 1 - progress
            val foregroundWidth = indicatorWidth + ((count - indicatorWidth) * inverseProgress)
            drawIndicatorShape(canvas, x, centerY, foregroundWidth, inactiveColor)
            // Example: indicatorWidth 8, count 24, scroll fraction 0 and fill 0.5 give an overlay
            // 16 px wide at full opacity.
            val width = indicatorWidth + (((foregroundWidth - indicatorWidth)) * this@AutoTransitionPageIndicator.progress)
            drawIndicatorShape(canvas, x, centerY, width, activeColor, inverseProgress)
            return foregroundWidth
        }

        /**
         * The reached page's pill grows from a dot to count as the scroll fraction rises, while an
         * active dot fades in at its left end.
         */
        override fun drawActiveEntering(x: Float): Float {
            val foregroundWidth = indicatorWidth + ((count - indicatorWidth) * progress)
            drawIndicatorShape(canvas, x, centerY, foregroundWidth, inactiveColor)
            drawCircle(canvas, x, centerY, activeColor, progress)
            return foregroundWidth
        }
    }

    /**
     * Drawer used once a user drag has taken over: every indicator stays a dot and only the color
     * marks the active page.
     */
    @VisibleForTesting
    inner class UserScrollIndicatorDrawer(
        canvas: Canvas,
        parent: RecyclerView,
        indicatorCount: Int,
        activeIndex: Int,
        radius: Float,
    ) : IndicatorDrawer(canvas, parent, indicatorCount, activeIndex, radius) {

        /**
         * Equal to a dot width, so the row has no pill and centerX still centers it.
         */
        override val count = indicatorWidth

        /**
         * The active page is a dot in the active color; the neighbour being reached stays inactive
         * through getIndicatorWidth.
         */
        override fun drawActiveLeaving(x: Float): Float {
            drawCircle(canvas, x, centerY, activeColor)
            return indicatorWidth.toFloat()
        }

        override fun drawActiveEntering(x: Float): Float {
            return getIndicatorWidth(x)
        }
    }

    /**
     * Lays out one frame of indicators from left to right. radius is the signed scroll offset from
     * activeIndex in item widths; its size gives progress and its sign picks the neighbour being
     * reached.
     */
    @VisibleForTesting
    inner abstract class IndicatorDrawer(
        val canvas: Canvas,
        parent: RecyclerView,
        val indicatorCount: Int,
        val activeIndex: Int,
        val radius: Float,
    ) {
        val indicatorSize: Int = context.resources.getDimensionPixelSize(styleOptions.indicatorSize)
        val spaceBetween: Int = context.resources.getDimensionPixelSize(styleOptions.spaceBetweenIndicator)
        val bottomMargin: Int = context.resources.getDimensionPixelSize(styleOptions.bottomMargin)

        @field:ColorInt
        val activeColor: Int = ContextCompat.getColor(context, styleOptions.activeColor)

        @field:ColorInt
        val inactiveColor: Int = ContextCompat.getColor(context, styleOptions.inactiveColor)

        /**
         * Width of the active pill in pixels, added once to the row length when centering.
         */
        open val count: Int = context.resources.getDimensionPixelSize(styleOptions.activeWidth)

        val indicatorWidth = indicatorSize

        /**
         * Used as the top edge of each shape, indicatorWidth plus bottomMargin above the bottom
         * padding; drawCircle adds half the size to find the center.
         */
        val centerY: Int = parent.height - parent.paddingBottom - indicatorWidth - bottomMargin

        /**
         * Length of every gap and every dot but one; the pill width is added in centerIndex. E.g.
         * 5 dots of 8 px with 6 px gaps give 4*6+4*8=56, plus count 24 makes 80.
         */
        val totalLength = spaceBetween * (indicatorCount - 1) + indicatorSize * (indicatorCount - 1)

        // Lazy so that an overridden count is already initialized when read.
        val centerIndex: Int by lazy { totalLength + count }
        /**
         * Left x of the first indicator, so the row is centered; a 1080 px parent with a row of 80
         * gives 500.
         */
        val centerX: Float by lazy { (parent.width - centerIndex) / 2f }

        /**
         * Shadows the outer fill progress for code inside drawers.
         */
        val progress: Float = Math.abs(radius).coerceIn(0f, 1f)

        /**
         * Index of the page being reached: a positive offset rounds up to the next page, a
         * negative one down to the previous, clamped to the list. With activeIndex 1, radius 0.25
         * gives 2 and -0.25 gives 0; radius 0 gives activeIndex itself, which drawAll draws only
         * as leaving.
         */
        val clampedIndex: Int = when {
            radius > 0f -> ceil(radius).toInt()
            radius < 0f -> floor(radius).toInt()
            else -> 0
        }.plus(activeIndex).coerceIn(0, indicatorCount - 1)

        /**
         * Each draw returns the width it took, and the next indicator starts after it plus
         * spaceBetween, so a shrinking pill pulls the following dots left.
         */
        fun drawAll() {
            var x = centerX
            for (index in 0 until indicatorCount) {
                val width = when (index) {
                    activeIndex -> drawActiveLeaving(x)
                    clampedIndex -> drawActiveEntering(x)
                    else -> getIndicatorWidth(x)
                }
                x += width + spaceBetween
            }
        }

        abstract fun drawActiveLeaving(x: Float): Float

        abstract fun drawActiveEntering(x: Float): Float

        open fun getIndicatorWidth(x: Float): Float {
            drawCircle(canvas, x, centerY, inactiveColor)
            return indicatorWidth.toFloat()
        }

        /**
         * Draws a rounded pill when wider than a dot, else a dot; a given alpha applies to the
         * whole shape.
         */
        fun drawIndicatorShape(canvas: Canvas, x: Float, centerY: Int, foregroundWidth: Float, color: Int, alpha: Float? = null) {
            paint.color = color
            drawWithAlpha(canvas, alpha) { c ->
                if (foregroundWidth > indicatorWidth) {
                    c.drawRoundRect(RectF(x, centerY.toFloat(), x + foregroundWidth, centerY + indicatorSize.toFloat()), indicatorSize / 2f, indicatorSize / 2f, paint)
                } else {
                    drawCircle(c, x, centerY, color, alpha)
                }
            }
        }

        fun drawCircle(canvas: Canvas, x: Float, centerY: Int, color: Int, alpha: Float? = null) {
            paint.color = color
            drawWithAlpha(canvas, alpha) {
                val r = indicatorSize / 2f
                it.drawCircle(x + r, centerY + r, r, paint)
            }
        }

        /**
         * An alpha of 0.5 gives a layer opacity of 127; restoring in finally keeps the canvas save
         * count balanced even if drawing throws.
         */
        private fun drawWithAlpha(canvas: Canvas, alpha: Float?, drawAction: (Canvas) -> Unit) {
            var newCount: Int? = null
            if (alpha != null) {
                val opacity = (0xFF * alpha).toInt()
                newCount = canvas.saveLayerAlpha(null, opacity)
            }

            try {
                drawAction(canvas)
            } finally {
                if (newCount != null) {
                    canvas.restoreToCount(newCount)
                }
            }
        }

    }

    @VisibleForTesting
    inner class ScrollListener : RecyclerView.OnScrollListener() {

        /**
         * IDLE ends a gesture or an auto scroll, DRAGGING pauses the fill, and SETTLING checks
         * whether the user changed page.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    onUserScrolled(recyclerView)
                    if (paused) {
                        paused = false
                    }

                    // The fill restarts only once the list sits on a snap point or an auto scroll
                    // has just finished; otherwise targetPosition stays as recorded.
                    if (getDistanceToSnap(recyclerView).absoluteValue < 1 || autoScrolling) {
                        targetPosition = -1
                        autoScrolling = false
                        if (scrollState == ScrollState.AUTO_SCROLL_ONGOING) {
                            alignToPage(recyclerView)
                        }
                    }
                }
                // Outside USER_SCROLL a drag pauses the fill and records the page it starts from.
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    if (scrollState != ScrollState.USER_SCROLL) {
                        animator?.pause()
                        paused = true
                        targetPosition = getLinearLayoutManager(recyclerView)?.findFirstVisibleItemPosition() ?: -1
                    }
                }
                else -> onUserScrolled(recyclerView)
            }
        }

        /**
         * Finishes a page left partly scrolled, then resumes or restarts the fill.
         */
        @VisibleForTesting
        fun alignToPage(recyclerView: RecyclerView) {
            getLinearLayoutManager(recyclerView)?.let {
                val firstVisiblePosition = it.findFirstVisibleItemPosition()
                val firstVisibleView = it.findViewByPosition(firstVisiblePosition) ?: return

                // A negative left means the first visible item is partly off the left edge, so the
                // list moves on to the following item.
                if (firstVisibleView.left < 0) {
                    recyclerView.smoothScrollToPosition(firstVisiblePosition + 1)
                }
                startAutoScroll(recyclerView)
            }
        }

        /**
         * Only during a paused drag: reaching a page other than the one the drag began on ends
         * auto advance and cancels the fill, whose end listener then does nothing because the fill
         * is below 1.
         */
        @VisibleForTesting
        fun onUserScrolled(recyclerView: RecyclerView) {
            if (paused) {
                val snapPosition = findSnapPosition(recyclerView)
                if (snapPosition != targetPosition) {
                    scrollState = ScrollState.USER_SCROLL
                    animator?.cancel()
                }
            }
        }
    }

    /**
     * Binding happens here because an ItemDecoration receives its RecyclerView only through draw
     * calls.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // On a new parent the listener moves to it; auto scroll starts only if it has not
        // completed or been taken over, posted so it starts after this draw pass.
        if (recyclerView != parent) {
            recyclerView?.removeOnScrollListener(scrollListener)
            recyclerView = parent
            if (scrollState == ScrollState.AUTO_SCROLL_ONGOING) {
                parent.addOnScrollListener(scrollListener)
                recyclerView?.post {
                    startAutoScroll(parent)
                }
            }
        }
        val indicatorCount = parent.adapter?.itemCount ?: 0
        // With one item or none, no indicators are drawn.
        if (indicatorCount <= 1) {
            return
        }
        val layoutManager = getLinearLayoutManager(parent) ?: return
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        if (firstVisiblePosition == RecyclerView.NO_POSITION) return

        val firstVisibleItemView = layoutManager.findViewByPosition(firstVisiblePosition) ?: return
        // Fraction of the first visible item scrolled off the left; left -270 and width 1080 give
        // 0.25.
        val radius = -firstVisibleItemView.left / firstVisibleItemView.width.toFloat()
        // In auto scroll the recorded drag page is active, or the first visible one if none is
        // recorded; in user scroll the snap target is.
        val referencedPosition = when (scrollState) {
            ScrollState.USER_SCROLL -> findSnapPosition(parent)
            ScrollState.AUTO_SCROLL_ONGOING,
            ScrollState.AUTO_SCROLL_COMPLETED -> targetPosition
        }
        val activePosition = if (referencedPosition == -1) {
            null
        } else {
            referencedPosition
        }
        val activeIndex = activePosition ?: firstVisiblePosition
        // The offset is rebased onto activeIndex: first visible 1 at 0.75 with targetPosition 2
        // gives -0.25, so page 2 is leaving back toward 1.
        drawIndicators(
            canvas,
            parent,
            indicatorCount,
            activeIndex,
            radius - (activeIndex - firstVisiblePosition)
        )
    }

    /**
     * USER_SCROLL draws plain dots; every other state draws animated pills.
     */
    @VisibleForTesting
    private fun drawIndicators(
        canvas: Canvas,
        parent: RecyclerView,
        indicatorCount: Int,
        activeIndex: Int,
        radius: Float
    ) {
        val indicatorDrawer = if (scrollState != ScrollState.USER_SCROLL) {
            HorizontalIndicatorDrawer(canvas, parent, indicatorCount, activeIndex, radius)
        } else {
            UserScrollIndicatorDrawer(canvas, parent, indicatorCount, activeIndex, radius)
        }

        indicatorDrawer.drawAll()

    }

}
