/*
 * Gives items of a grid RecyclerView bottom spacing on every item and horizontal spacing chosen by
 * column, for a layout with spanCount columns.
 */
package com.minovo.android.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(val spanCount: Int, val spacing: Int) : RecyclerView.ItemDecoration() {

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		// spacing depends on the item's column
		val column = parent.getChildAdapterPosition(view) % spanCount
		// With spanCount 3, column 0 gets right spacing, column 1 gets none and column 2 gets left
		// spacing. An item without an adapter position (-1) gives column -1 and falls to the else
		// branch.
		when (column) {
			0 -> {
				outRect.left = 0
				outRect.right = spacing
				outRect.top = 0
				outRect.bottom = spacing
			}

			1 -> {
				outRect.left = 0
				outRect.right = 0
				outRect.top = 0
				outRect.bottom = spacing
			}

			else -> {
				outRect.left = spacing
				outRect.right = 0
				outRect.top = 0
				outRect.bottom = spacing
			}
		}
	}
}
