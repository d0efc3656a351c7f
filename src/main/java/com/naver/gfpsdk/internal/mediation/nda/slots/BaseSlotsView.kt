/*
 * Lays out a list of template slots either in a RecyclerView, for container specs and COLLECTION,
 * or in a GridLayout for every other slots type, and reports per-slot impression trackers.
 * bindSlots picks the path, applies padding, builds a SpanSlotGrid, shows exactly one of the two
 * views and binds the slots into it. It keeps the returned visibility observer only while some
 * tracker is still unfired. onMeasure reads the stored slotGrid and padding to size this view and
 * its children, so sizing of slots happens only after bindSlots and stops after release.
 * Horizontal scrolling is gated by the shared scrollable flag, which the touch interceptor writes
 * and canScrollHorizontally and the layout manager read.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots

import adview.AdsContainer
import ad.view.AbstractHorizontalLayout
import ad.view.ListSlotsSpec
import ad.view.Orientation
import ad.view.SimpleEventReporter
import ad.view.SingleSlotsSpec
import ad.view.SlotsType
import ad.view.ViewExtensions
import ads.util.ClickHandler
import ads.util.measureUnspecified
import app.ads.ThemeMode
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.SizeF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import androidx.core.view.children
import androidx.recyclerview.widget.A_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.ads.NasLogger
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.internal.NonProgressEventTracker
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.AutoTransitionPageIndicator
import com.naver.gfpsdk.internal.mediation.nda.MultipleViewGroupContext
import com.naver.gfpsdk.internal.mediation.nda.NativeAdSpanProvider
import com.naver.gfpsdk.internal.mediation.nda.PageIndicatorDecoration
import com.naver.gfpsdk.internal.mediation.nda.SlotGridItemOffsetProvider
import com.naver.gfpsdk.internal.mediation.nda.SlotGridUtils
import com.naver.gfpsdk.internal.mediation.nda.SlotRecyclerAdapter
import com.naver.gfpsdk.internal.mediation.nda.SpanSlotGrid
import com.naver.gfpsdk.internal.mediation.nda.TemplateSlot
import com.naver.gfpsdk.internal.mediation.nda.ViewGroupImpressionContext
import com.naver.gfpsdk.internal.mediation.nda.ViewGroupObserverEntry
import com.naver.gfpsdk.internal.mediation.nda.ViewGroupViewObserver
import visibility.ImpressionCallback
import visibility.ViewVisibilityObserver

/**
 * Subclasses supply the two container views; after bindSlots only one of them is VISIBLE and the
 * other is GONE.
 */
internal abstract class BaseSlotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val resolvedTheme: ThemeMode = ThemeMode.SYSTEM,
) : FrameLayout(context, attrs, defStyleAttr), ViewExtensions {

    protected abstract val gridLayout: GridLayout
    protected abstract val recyclerView: RecyclerView

    var adapter: SlotRecyclerAdapter? = null
    var slotGrid: SpanSlotGrid? = null
    /**
     * Shared horizontal-scroll gate: set from grid orientation in bindRecyclerSlots, cleared when
     * a gesture starts outside the padded area, and restored on UP or CANCEL.
     */
    var scrollable = true
    /**
     * Option padding in dp saved by bindSlots for onMeasure; while null (before binding or after
     * release) onMeasure uses SlotsType.defaultPadding().
     */
    private var padding: Rect? = null
    var visibilityObserver: ViewVisibilityObserver? = null

    /**
     * Reports the scrollable flag only while the recycler path is showing and the grid is
     * horizontal; otherwise it defers to the FrameLayout default.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return if (recyclerView.visibility == VISIBLE && isOrientationZero(slotGrid)) {
            scrollable
        } else {
            super.canScrollHorizontally(direction)
        }
    }

    /**
     * Must run before applyRecyclerPadding, which sums span counts from whichever of these
     * decorations implement NativeAdSpanProvider.
     */
    private fun addSlotDecorations(slotsType: SlotsType) {
        val decorations = when (slotsType.spec) {
            is ListSlotsSpec -> listOf(PageIndicatorDecoration(resolvedTheme))
            is SingleSlotsSpec -> listOf(AutoTransitionPageIndicator(recyclerView.context))
            else -> emptyList()
        }

        for (decoration in decorations) {
            recyclerView.addItemDecoration(decoration)
        }
    }

    /**
     * GridLayout path: a hidden spec pads all four sides, a VERTICAL placement keeps only top and
     * bottom, and any other placement keeps only left and right. For example, 16/8/16/8 dp with
     * VERTICAL placement gives (0, px of 8 dp, 0, px of 8 dp).
     */
    private fun applyContainerPadding(slotsType: SlotsType, options: GfpNativeAdOptions) {
        val slotsSpec = slotsType.spec
        val padding = options.getRichMediaPaddingInDp()
        val paddingLeft = padding.left.dpToPx()
        val paddingTop = padding.top.dpToPx()
        val paddingRight = padding.right.dpToPx()
        val paddingBottom = padding.bottom.dpToPx()

        if (slotsSpec.hidden) {
            gridLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        } else {
            when (slotsSpec.placement) {
                Orientation.VERTICAL -> gridLayout.setPadding(0, paddingTop, 0, paddingBottom)
                else -> gridLayout.setPadding(paddingLeft, 0, paddingRight, 0)
            }
        }
    }

    private fun applyRecyclerPadding(
        slotsType: SlotsType,
        options: GfpNativeAdOptions,
        slots: List<TemplateSlot>,
    ) {
        val slotsSpec = slotsType.spec
        // Lets items scroll into the padded area instead of being clipped at the padding edge.
        recyclerView.clipToPadding = false
        val removePadding = slotsSpec.removePadding
        val padding = removePadding.adjust(options.getRichMediaPaddingInDp())
        val paddingLeft = (padding.left.dpToPx())
        val paddingTop = (padding.top.dpToPx())
        val paddingRight = (padding.right.dpToPx())
        val paddingBottom = (padding.bottom.dpToPx())

        // Bottom padding grows by the sum of every NativeAdSpanProvider's span count, added
        // unconverted; providers returning 10 and 6 add 16 to the bottom.
        var extraPadding = 0
        nativeAdSpanProviders(recyclerView).forEach {
            extraPadding += it.getSpanCount(recyclerView, slots)
        }
        recyclerView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + extraPadding)
    }

    /**
     * Container specs and COLLECTION take the recycler path (decorations, recycler padding,
     * bindRecyclerSlots); every other type takes the grid path.
     */
    fun bindSlots(
        slotsType: SlotsType,
        slots: List<TemplateSlot>,
        clickHandler: ClickHandler,
        nativeAdOptions: GfpNativeAdOptions,
        callback: AdRenderer.RenderListener,
    ) {
        // Saved before binding so that measurement uses the same padding the slots were laid out
        // with.
        padding = nativeAdOptions.getRichMediaPaddingInDp()

        val isNativeContainer = slotsType.spec is AdsContainer

        if (isNativeContainer || slotsType == SlotsType.COLLECTION) {
            addSlotDecorations(slotsType)
            applyRecyclerPadding(slotsType, nativeAdOptions, slots)
        } else {
            applyContainerPadding(slotsType, nativeAdOptions)
        }

        val slotGrid = createSlotGrid(slotsType, slots)
        this.slotGrid = slotGrid

        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)

        // Both are hidden first so that only the branch taken below ends up visible.
        recyclerView.visibility = GONE
        gridLayout.visibility = GONE

        val visibilityObserver = if (isNativeContainer || slotsType == SlotsType.COLLECTION) {
            recyclerView.visibility = VISIBLE
            bindRecyclerSlots(slotGrid, slots, clickHandler, nativeAdOptions, callback)
        } else {
            gridLayout.visibility = VISIBLE
            bindGridSlots(slotGrid, slots, clickHandler, nativeAdOptions, callback)
        }

        // Observe visibility only when some slot still has unfired impression trackers
        if (slots.isNotEmpty() && slots.any {
                // A slot counts when either filtered list is non-null and non-empty; with no slots
                // or all trackers fired, the earlier observer field is left as it was.
                viewableImpressionTrackers(it) { tracker -> tracker.fired.not() }.isNullOrEmpty().not() ||
                    impression1pxTrackers(it) { tracker -> tracker.fired.not() }.isNullOrEmpty().not()
            }
        ) {
            visibilityObserver.reset()
            this.visibilityObserver = visibilityObserver
        }
    }

    /**
     * Null when the slot has no slot_viewable_imp tracker or that tracker has no list; otherwise
     * only entries matching the predicate.
     */
    private fun viewableImpressionTrackers(
        slot: TemplateSlot,
        predicate: (NonProgressEventTracker) -> Boolean,
    ): List<NonProgressEventTracker>? {
        return slot.getTracker("slot_viewable_imp")?.trackerList?.filter(predicate)
    }

    /**
     * Observes slots.size items with the duration and visible-rate thresholds below; each item id
     * the observer reports is used directly as an index into slots, and that slot's unfired
     * viewable trackers are reported.
     */
    fun viewableObserverContext(slots: List<TemplateSlot>) =
        ViewGroupImpressionContext(
            callback = ImpressionCallback<ViewGroupObserverEntry> { _, new ->
                new.visibleItemIds.forEach { index ->
                    val trackers = viewableImpressionTrackers(slots[index]) { it.fired.not() }
                    if (trackers.isNullOrEmpty().not()) {
                        SimpleEventReporter.reportAll(trackers!!)
                    }
                }
            },
            itemCount = slots.size,
            durationInMillis = 1000L,
            minVisibleRate = 0.5,
        )

    private fun impression1pxTrackers(
        slot: TemplateSlot,
        predicate: (NonProgressEventTracker) -> Boolean,
    ): List<NonProgressEventTracker>? {
        return slot.getTracker("slot_impression_1px")?.trackerList?.filter(predicate)
    }

    /**
     * Same shape as the viewable context but for 1px impression trackers, with zero duration and a
     * minimum scroll offset of 1.
     */
    fun impressionObserverContext(slots: List<TemplateSlot>) =
        ViewGroupImpressionContext(
            callback = ImpressionCallback<ViewGroupObserverEntry> { _, new ->
                new.visibleItemIds.forEach { index ->
                    val trackers = impression1pxTrackers(slots[index]) { it.fired.not() }
                    if (trackers.isNullOrEmpty().not()) {
                        SimpleEventReporter.reportAll(trackers!!)
                    }
                }
            },
            itemCount = slots.size,
            durationInMillis = 0,
            minScrollOffset = 1,
        )

    /**
     * Open so a subclass can return its own grid; the default grid is built around this view.
     */
    open fun createSlotGrid(
        slotsType: SlotsType,
        slots: List<TemplateSlot>,
    ) = SpanSlotGrid(this, slotsType, slots)

    /**
     * RecyclerView.HORIZONTAL is 0, so this means a bound horizontal grid; a null grid (before
     * binding or after release) gives false.
     */
    private fun isOrientationZero(slotGrid: SpanSlotGrid?): Boolean {
        return slotGrid != null && slotGrid.orientationIndex == 0
    }

    /**
     * Builds the content area in the view's own coordinates, excluding padding. With width 400 and
     * 20 px padding on each side, x = 10 falls outside and x = 200 inside.
     */
    private fun isTouchInside(view: View, event: MotionEvent): Boolean {
        val rect = Rect(
            view.paddingLeft,
            view.paddingTop,
            view.width - view.paddingRight,
            view.height - view.paddingBottom,
        )
        return rect.contains(event.x.toInt(), event.y.toInt())
    }

    /**
     * Returns the decorations that implement NativeAdSpanProvider, in the order they were added.
     */
    private fun nativeAdSpanProviders(view: RecyclerView): List<NativeAdSpanProvider> {
        return (0 until view.itemDecorationCount)
            .map(view::getItemDecorationAt)
            .filterIsInstance<NativeAdSpanProvider>()
    }

    /**
     * Each slot becomes a child with margin params from SlotGridUtils; a slot whose creation
     * throws is logged and skipped while the rest are still added.
     */
    fun bindGridSlots(
        slotGrid: SpanSlotGrid,
        slots: List<TemplateSlot>,
        clickHandler: ClickHandler,
        nativeAdOptions: GfpNativeAdOptions,
        callback: AdRenderer.RenderListener,
    ): ViewVisibilityObserver {
        slots.forEachIndexed { index, adSlot ->
            try {
                val view = SlotGridUtils.createView(
                    gridLayout, nativeAdOptions, callback, adSlot, clickHandler,
                )
                val layoutParams = SlotGridUtils.createMarginLayoutParams(
                    context = context,
                    slotIndex = index,
                    padding = nativeAdOptions.getRichMediaPaddingInDp(),
                    slotGrid = slotGrid,
                )
                gridLayout.addView(view, layoutParams)
            } catch (e: Throwable) {
                NasLogger.logInfo("SlotsView", "Can't add a view in GridLayout (Template: ${adSlot.slot}, Error: ${e.message})")
            }
        }
        // Both impression contexts watch the same GridLayout; bindSlots decides whether the
        // returned observer is kept.
        val observerContext = MultipleViewGroupContext(
            contexts = listOfNotNull(
                viewableObserverContext(slots),
                impressionObserverContext(slots),
            ),
        )
        return ViewGroupViewObserver.observe(gridLayout, observerContext)
    }

    fun bindRecyclerSlots(
        slotGrid: SpanSlotGrid,
        slots: List<TemplateSlot>,
        clickHandler: ClickHandler,
        nativeAdOptions: GfpNativeAdOptions,
        callback: AdRenderer.RenderListener,
    ): ViewVisibilityObserver {
        if (slotGrid.slotsType.spec is AbstractHorizontalLayout) {
            // Snap helper for horizontally laid out slots
            A_2(0).attachToRecyclerView(recyclerView)
            // Lets the interceptor clear the scroll gate for gestures that begin outside the
            // recycler's padded content.
            recyclerView.addOnItemTouchListener(TouchInterceptor())
        }
        // Column count and orientation come from the grid, and SlotSpanSizeLookup asks the grid
        // for each position's span width.
        val columnCount = slotGrid.spanCount
        val orientation = slotGrid.orientationIndex
        val layoutManager = SlotGridLayoutManager(context, columnCount, orientation, false)
        layoutManager.setSpanSizeLookup(SlotSpanSizeLookup(slotGrid))
        recyclerView.layoutManager = layoutManager

        recyclerView.addItemDecoration(SlotGridItemOffsetProvider(slotGrid))
        // A vertical grid does not take part in nested scrolling with an enclosing scrolling
        // parent.
        if (slotGrid.orientationIndex == RecyclerView.VERTICAL) {
            recyclerView.isNestedScrollingEnabled = false
        }
        // Only horizontal grids start out scrollable; vertical grids keep the flag false.
        scrollable = isOrientationZero(slotGrid)

        val observerContext = MultipleViewGroupContext(
            contexts = listOfNotNull(
                viewableObserverContext(slots),
                impressionObserverContext(slots),
            ),
        )
        // The observer is attached before the adapter is set, so it is already watching when
        // submitList populates the recycler.
        val viewObserver = ViewGroupViewObserver.observe(recyclerView, observerContext)

        val adapter = SlotRecyclerAdapter(clickHandler, nativeAdOptions, slotGrid, callback)
        this.adapter = adapter
        recyclerView.adapter = adapter
        adapter.submitList(slots)

        return viewObserver
    }

    /**
     * After this, slotGrid is null, so canScrollHorizontally falls back to the default and
     * onMeasure skips sizing slots until the next bindSlots.
     */
    fun release() {
        adapter?.submitList(null)
        visibilityObserver?.onDetached()
        visibilityObserver = null
        slotGrid = null
        padding = null
    }

    /**
     * Width comes from the spec for AT_MOST or EXACTLY, and falls back to the screen width
     * otherwise. Height is used only when EXACTLY; otherwise it becomes the grid's span length.
     * For example, AT_MOST 1080 with an UNSPECIFIED height gives width 1080 and the measured span
     * length as height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        if (widthMode != View.MeasureSpec.AT_MOST && widthMode != View.MeasureSpec.EXACTLY) {
            width = getScreenWidth()
        }

        var height = -1
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = View.MeasureSpec.getSize(heightMeasureSpec)
        }

        // An interim size is set before the slot computation, with height still -1 unless exact;
        // the final size is set at the end.
        setMeasuredDimension(width, height)

        var slotHeight = -1
        val slotGrid = slotGrid
        if (slotGrid != null) {
            val parent = (slotGrid.slotsSpec is AdsContainer || slotGrid.slotsType == SlotsType.COLLECTION)
                .let { if (it) recyclerView else gridLayout }

            val padding = padding ?: SlotsType.defaultPadding()
            val spanLength = slotGrid.measureSpanLength(
                parent,
                width,
                View.MeasureSpec.getSize(heightMeasureSpec),
                padding,
            )

            slotHeight = spanLength
            // The height passed here is -1 unless the spec was EXACTLY.
            val slotSizes = slotGrid.calculateSlotSizes(parent, width, height, slotHeight, padding)

            // The recycler path sizes only its currently attached children, by child index, while
            // the grid path sizes every GridLayout child; slotSizes needs an entry for each of
            // those indexes.
            val layoutManager = (parent as? RecyclerView)?.layoutManager as? GridLayoutManager
            if (layoutManager != null) {
                for (i in 0 until layoutManager.childCount) {
                    val view = layoutManager.getChildAt(i) ?: continue
                    view.applyMeasuredSize(slotSizes[i])
                }
            } else {
                (parent as ViewGroup).children.forEachIndexed { index, view ->
                    view.applyMeasuredSize(slotSizes[index])
                }
            }
        }

        // If no grid is bound and the height was not exact, this leaves the height at -1.
        if (height <= 0) {
            height = slotHeight
        }

        // Both containers are measured at the final size, including the hidden one.
        recyclerView.measureUnspecified(width, height)
        gridLayout.measureUnspecified(width, height)
        setMeasuredDimension(width, height)
    }

    /**
     * Float sizes are truncated into the layout params, so 120.7 becomes 120.
     */
    private fun View.applyMeasuredSize(size: SizeF) {
        val layoutParams = this.layoutParams
        layoutParams.width = size.width.toInt()
        layoutParams.height = size.height.toInt()
    }

    /**
     * Lets callers create a concrete slots view for a given context and resolved theme.
     */
    fun interface SlotsViewFactory {
        fun createView(context: Context, resolvedTheme: ThemeMode): BaseSlotsView
    }

    /**
     * Only horizontal scrolling is gated by the shared flag, so a gesture starting outside the
     * padding does not scroll; vertical scrolling keeps the GridLayoutManager behaviour.
     */
    private inner class SlotGridLayoutManager(
        context: Context,
        spanCount: Int,
        orientation: Int,
        reverseLayout: Boolean,
    ) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {
        override fun canScrollHorizontally(): Boolean {
            return scrollable
        }
    }

    // Allows horizontal scrolling only for gestures that start inside the padded area
    private inner class TouchInterceptor : RecyclerView.A_2(0) {
        /**
         * Acts only for horizontal grids: DOWN sets the gate from whether the touch lies inside
         * the padded content, and UP or CANCEL reopens it. It always returns false, so touches are
         * never consumed here.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (isOrientationZero(slotGrid)) {
                when (e.actionMasked) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        scrollable = true
                    }

                    MotionEvent.ACTION_DOWN -> {
                        scrollable = isTouchInside(rv, e)
                    }
                }
            }
            return false
        }
    }
}
