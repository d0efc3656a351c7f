/*
 * Smooth-scrolls an item so it snaps to the start of the RecyclerView, with the scroll distance
 * offset by the list's top padding.
 */
package com.minovo.android.act.main.mainFragment

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

@Suppress("CanBeParameter")
class TopOffsetSmoothScroller(private val recyclerView:RecyclerView, context:Context): LinearSmoothScroller(context) {
    override fun calculateDyToMakeVisible(view: View?, snapPreference: Int): Int {
        // With 40px of top padding, a computed distance of 0 becomes -40.
        return super.calculateDyToMakeVisible(view, snapPreference) - recyclerView.paddingTop
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
