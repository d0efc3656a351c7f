/*
 * A RecyclerView item decoration for the subscription folder list; its only hook is the per-item
 * offset callback.
 */
package com.minovo.android.subscription

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 아이템 오프셋을 변경하지 않는 데코레이션
 */
class FolderItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position: Int = parent.getChildAdapterPosition(view)
        // The nullable cast tolerates a missing layout manager but throws if another manager type
        // is set.
        val layoutManager = parent.getLayoutManager() as LinearLayoutManager?
    }
}
