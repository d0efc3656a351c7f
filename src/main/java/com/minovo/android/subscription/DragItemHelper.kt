package com.minovo.android.subscription

import androidx.recyclerview.widget.RecyclerView

/**
 * Drag hooks of the folder list: the adapter asks through OnStartDragListener to start a drag on
 * a holder (from its move handle).
 */
object DragItemHelper {
    interface OnStartDragListener {
        fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
    }
}
