/*
 * Builds the views and GridLayout parameters for a slot grid of native ads. createView returns a
 * stub at once and binds the ad into its template only after asynchronous inflation finishes.
 * createMarginLayoutParams places an item in its grid cells from the spans of its row. It then
 * adds rich media padding and gaps between items as margins.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.GridLayout
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.mediation.nda.R
import ad.view.Orientation
import ads.util.ClickHandler
import ads.util.checkNotNull
import util.dpToPx

internal class SlotGridUtils {
    companion object {
        @JvmStatic
        fun createView(
            gridLayout: GridLayout,
            nativeAdOptions: GfpNativeAdOptions,
            callback: NativeAdRenderer.RenderListener,
            resolvedAdForTemplate: TemplateSlot,
            clickHandler: ClickHandler,
        ): View {
            val context = gridLayout.context
            // The stub is returned right away and is what the caller adds to the grid, while its
            // content arrives later.
            val asyncNativeAdViewStub = AsyncNativeAdViewStub(context)
            // The layout is inflated with the grid's context but is not attached to the grid.
            asyncNativeAdViewStub.inflateAsync(
                gridLayout = gridLayout,
                layout = resolvedAdForTemplate.slot.layoutRes,
                attachToRoot = false,
            )
            // Binding waits for inflation, because the template view only exists after the layout
            // has been inflated.
            asyncNativeAdViewStub.addOnInflatedListener { inflatedView: GfpNativeAdView ->
                val nativeAdView = checkNotNull(inflatedView)
                // The layout must hold assets_container as a SlotNativeTemplateView, or the cast
                // below throws.
                val root: View = asyncNativeAdViewStub.findViewById(R.id.assets_container)
                val slotNativeTemplateView = root as SlotNativeTemplateView
                slotNativeTemplateView.bindAndRenderView(
                    nativeAdView = nativeAdView,
                    nativeAdOptions = nativeAdOptions,
                    listener = callback,
                    resolvedAdForTemplate = resolvedAdForTemplate,
                    clickHandler = clickHandler,
                )
            }
            return asyncNativeAdViewStub
        }

        /**
         * Builds a one-row cell spec and a column spec as wide as the item's span.
         */
        private fun createSpanLayoutParams(
            position: Int,
            policy: SpanSlotGrid,
        ): GridLayout.LayoutParams {
            val row = policy.rowOf(position)
            val rowSpec = GridLayout.spec(row, 1)
            val firstPosition = policy.firstItemInRow(row)
            // Spans of the items before this one in its row give the start column.
            val spans = (firstPosition..position).sumOf { policy.spanOf(it) }
            // If the row starts at position 4 and positions 4, 5 and 6 have spans 1, 2 and 1, then
            // position 6 sums to 4 and starts at column 3 with width 1.
            val colSpec = GridLayout.spec(spans - policy.spanOf(position), policy.spanOf(position))
            // In horizontal grids the two specs swap, so a grid row runs down the GridLayout
            // columns.
            return if (policy.orientation == Orientation.VERTICAL) {
                GridLayout.LayoutParams(rowSpec, colSpec)
            } else {
                GridLayout.LayoutParams(colSpec, rowSpec)
            }
        }

        /**
         * Returns span layout params whose margins come from padding and gaps that dpToPx
         * converts.
         */
        internal fun createMarginLayoutParams(
            context: Context,
            position: Int,
            richMediaPaddingInDp: Rect,
            slotGrid: SpanSlotGrid,
        ): GridLayout.LayoutParams {
            val layoutParams = createSpanLayoutParams(position, slotGrid)
            val nativeRendererOptions = slotGrid.slotsType.adViewOptions
            val row = slotGrid.rowOf(position)
            // In a row holding a single item, that item is both first and last, so it gets padding
            // on both edges.
            val isFirstColumnInRow = slotGrid.firstItemInRow(row) == position
            val isLastColumnInRow = slotGrid.lastItemInRow(row) == position
            var (leftMargin, topMargin, rightMargin, bottomMargin) = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f)

            // Rich media padding applies only to rows that the options mark as visible, and only
            // on the outer edges of the row across its length.
            if (nativeRendererOptions.isVisibleAt(row)) {
                when (slotGrid.orientation) {
                    Orientation.HORIZONTAL -> {
                        topMargin = if (isFirstColumnInRow) richMediaPaddingInDp.top.toFloat() else 0.0f
                        bottomMargin = if (isLastColumnInRow) richMediaPaddingInDp.bottom.toFloat() else 0.0f
                    }
                    Orientation.VERTICAL -> {
                        leftMargin = if (isFirstColumnInRow) richMediaPaddingInDp.left.toFloat() else 0.0f
                        rightMargin = if (isLastColumnInRow) richMediaPaddingInDp.right.toFloat() else 0.0f
                    }
                }
            }

            // Gaps go only on the leading side, above or left of each row after the first and
            // before each item after the first in its row. This keeps the outer edges of the grid
            // free, and it never overwrites a padding value from the block above.
            when (slotGrid.orientation) {
                Orientation.HORIZONTAL -> {
                    if (row != 0) {
                        leftMargin = nativeRendererOptions.minWidthRatio
                    }
                    if (!isFirstColumnInRow) {
                        topMargin = nativeRendererOptions.minHeightRatio
                    }
                }
                Orientation.VERTICAL -> {
                    if (row != 0) {
                        topMargin = nativeRendererOptions.minHeightRatio
                    }
                    if (!isFirstColumnInRow) {
                        leftMargin = nativeRendererOptions.minWidthRatio
                    }
                }
            }

            // All four values go through dpToPx before they are set as margins.
            layoutParams.setMargins(
                dpToPx(context, leftMargin),
                dpToPx(context, topMargin),
                dpToPx(context, rightMargin),
                dpToPx(context, bottomMargin),
            )
            return layoutParams
        }
    }
}
