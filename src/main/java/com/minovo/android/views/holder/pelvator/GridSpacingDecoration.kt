/*
 * Sets each grid cell's offsets: spacing on the top and right and none on the left. The bottom
 * offset depends on the span count and, for other span counts, on the adapter position.
 */
package com.minovo.android.views.holder.pelvator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(val spanCount: Int, val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        val holder = parent.findViewHolderForAdapterPosition(position)
        val params =
            holder?.itemView?.layoutParams as GridLayoutManager.LayoutParams?

        outRect.top = spacing
        outRect.left = 0
        outRect.right = spacing
        // With 3 or 4 spans every cell gets no bottom gap. Otherwise only positions 0 and 1 get a
        // bottom gap, positions 2 and 3 get none, and later positions leave the bottom of the rect
        // as it was.
        if (spanCount == 3 || spanCount == 4) {
            outRect.bottom = 0 //하단 여백 0
        } else {
            when (position) {
                0 -> {
                    outRect.bottom = spacing
                }//하단 여백 추가
                1 -> {
                    outRect.bottom = spacing
                } //하단 여백 추가
                2, 3 -> {
                    outRect.bottom = 0
                }
            }
        }
    }

}
