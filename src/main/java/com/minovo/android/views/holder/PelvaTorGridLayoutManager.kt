/*
 * Records the measured height of each laid-out item by adapter position in a vertical grid layout
 * manager, and can switch vertical scrolling off. After every completed layout, the heights of the
 * children attached at that moment are written into a shared map. The height sum and the offset
 * lookup both read that map, so they only reflect items that have been laid out at least once.
 */
package com.minovo.android.views.holder

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scroll.ListScrollHelper

class PelvaTorGridLayoutManager(context: Context?, spanCount: Int) :
    GridLayoutManager(context, spanCount) {
    var scrollCallback: ListScrollHelper? = null
    private var startIndex = 0
    private var endIndex = 0
    private var scrollEnabled = true
    /**
     * Maps adapter position to the last height seen for it. A later layout of the same position
     * overwrites its entry, so each position is counted once in the sum.
     */
    private val itemHeights = SparseIntArray()


    override fun canScrollVertically(): Boolean {
        // When scrolling is disabled this returns false, so the RecyclerView ignores vertical
        // drags and scroll requests.
        return if (scrollEnabled) {
            super.canScrollVertically()
        } else false
    }

    val totalHeight: Int
        /*
        RecyclerView RecyclerView의 전체 콘텐츠 높이를 계산합니다.
        getTotalHeight() 메서드는 itemHeights SparseIntArray의 모든 항목을 반복하며, 각 항목의 높이를 더합니다.
        이 메서드는 RecyclerView의 총 콘텐츠 높이를 반환합니다.
      */
        get() {
            val n = itemHeights.size()
            var totalHeight = 0
            for (i in 0 until n) {
                val position = itemHeights.keyAt(i)
                totalHeight += itemHeights[position]
            }
            return totalHeight
        }

    fun getOffsetOfPosition(position: Int): Int {
        if (childCount == 0 || itemHeights.size() == 0) {
            return 0
        }
        val v = findViewByPosition(position)
        // Starts from minus the view's top edge, then adds the recorded heights of positions 0
        // until position. For example, heights 100 and 120 with position 2 at y = -30 give 30 +
        // 220 = 250. A position with no recorded height adds 0.
        var offset = (-v!!.y).toInt()
        for (i in 0 until position) {
            offset += itemHeights[i]
        }
        return offset
    }

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    val isScrollEnabled: Boolean
        get() = scrollEnabled

    fun setScrollEnabledState(enabled: Boolean) {
        scrollEnabled = enabled
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            // Exceptions thrown during layout are printed and swallowed instead of propagating to
            // the RecyclerView.
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        // Runs before the superclass call and stores heights only for the children attached now.
        // Off-screen items keep the height stored when they were last visible.
        for (i in 0 until childCount) {
            val child: View = getChildAt(i) as View
            val position: Int = getPosition(child)
            val height = child.height
            itemHeights.put(position, height)
        }
        super.onLayoutCompleted(state)
    }
}
