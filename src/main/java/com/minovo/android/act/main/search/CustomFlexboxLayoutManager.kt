/*
 * Flexbox layout manager that, at the end of each completed layout pass, records the height of
 * every attached child keyed by its adapter position, while measuring is left to the base class.
 */
package com.minovo.android.act.main.search

import android.content.Context
import android.util.SparseIntArray
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

class CustomFlexboxLayoutManager(context: Context) : FlexboxLayoutManager(context) {
    private val childHeights: SparseIntArray = SparseIntArray()
    var appContext: Context = context


    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);

        val lastIndex = itemCount - 1
    }


    override fun onLayoutCompleted(state: RecyclerView.State?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // A position seen again overwrites its old height, and entries for positions no longer
            // attached are kept.
            childHeights.put(getPosition(child!!), child.height)
        }
        super.onLayoutCompleted(state)
    }
}
