/*
 * Forwards drag-start requests from list items to the shared ItemTouchHelper, which then begins a
 * manual drag of that view holder.
 */
package com.minovo.android.subscription

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.subscription.DragItemHelper.OnStartDragListener as DragListener

class ViewHolderActionCallback(private val itemTouchHelper: ItemTouchHelper) : DragListener {
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        // 드래그 시작
        itemTouchHelper.startDrag(viewHolder)
    }
}
