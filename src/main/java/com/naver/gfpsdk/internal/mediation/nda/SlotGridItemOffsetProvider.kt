/*
 * Spaces and sizes RecyclerView items according to a span slot grid. For each child it reads the
 * grid's spacing, orientation and the item's row, column and span. It then splits the spacing into
 * per-side insets and sets the child's layout size from the grid's precomputed item sizes.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.graphics.Rect
import android.util.SizeF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ad.view.Orientation

internal class SlotGridItemOffsetProvider(
    private val slotGrid: SpanSlotGrid,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        outRect.setEmpty()
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position keep the empty insets set above.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // Without computed sizes the insets stay empty and the layout params are left unchanged.
        val itemSizes = slotGrid.itemSizes ?: return

        val lineSpacing = slotGrid.lineSpacing
        val itemSpacing = slotGrid.itemSpacing
        val orientation = slotGrid.orientation
        val spanCount = slotGrid.spanCount
        val rowCount = slotGrid.rowCount
        val column = slotGrid.columnOf(position)
        val span = slotGrid.spanOf(position)
        val row = slotGrid.rowOf(position)

        // A position outside the size list gets a 0x0 size.
        val (width, height) = (if (position in itemSizes.indices) itemSizes[position] else SizeF(0.0f, 0.0f))
            .let { it.width to it.height }

        // Each cell takes its share of the spacing so that the gaps between neighbours add up evenly.
        when (orientation) {
            Orientation.HORIZONTAL -> {
                outRect.apply {
                    // Integer division truncates. With lineSpacing 12 and three rows, row 0 gets
                    // left 0 and right 8, row 1 gets 4 and 4, and row 2 gets 8 and 0, so each gap
                    // adds up to 12.
                    left = lineSpacing * row / rowCount
                    right = lineSpacing * (rowCount - (row + 1)) / rowCount
                    top = itemSpacing * column / spanCount
                    // Subtracting column plus span lets a wide item give up only the space after
                    // its last column.
                    bottom = itemSpacing * (spanCount - (column + span)) / spanCount
                }
            }
            Orientation.VERTICAL -> {
                outRect.apply {
                    left = lineSpacing * column / spanCount
                    right = lineSpacing * (spanCount - (column + span)) / spanCount
                    top = itemSpacing * row / rowCount
                    bottom = itemSpacing * (rowCount - (row + 1)) / rowCount
                }
            }
        }
        // The size is written straight into the child's layout params rather than through outRect,
        // and the floats are truncated to whole pixels.
        val layoutParams = view.layoutParams
        layoutParams.width = width.toInt()
        layoutParams.height = height.toInt()
    }
}
