/*
 * Rebinds the left list for each new list from the view model, then scrolls to the selected
 * depth-0 item once binding finishes. The scroll is posted to the left list and run in the
 * fragment's scope: it smooth-scrolls only on the first pass, then runs an indicator animation
 * bracketed by the view model's isAnimation flag.
 */
package com.minovo.android.act.cpp.viewpager

import androidx.recyclerview.widget.LinearLayoutManager
import com.minovo.android.util.extension.fragmentScope
import app.cpp.item.CppItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LeftDataObserver(private val fragment: CppHealthTabFragment) {

    suspend fun observe() = fragment.tabViewModel.leftDataFlow.collectLatest { list ->
        fragment.leftListAdapter.bind(list) { scrollToSelected(list) }
    }

    // Once the list is committed, scrolls the left list to the selected depth-0 item.
    private fun scrollToSelected(list: List<CppItem>) {
        val selected = list.firstOrNull { item -> item is CppItem.Depth0CategoryItem && item.isSelected } as? CppItem.Depth0CategoryItem
        if (selected == null || !fragment.isAdded || fragment.view == null) return
        fragment.binding.leftRcv.post { launchScroll(selected) }
    }

    private fun launchScroll(item: CppItem.Depth0CategoryItem) {
        // Checked again because the posted work runs later, when the fragment may have lost its
        // view.
        if (!fragment.isAdded || fragment.view == null) return
        fragment.fragmentScope().launch {
            // The item id serves as the adapter position, and id 0 needs no scroll; isFirst is
            // cleared afterwards, so later lists skip this scroll.
            if (fragment.tabViewModel.isFirst && item.id.toInt() != 0) {
                fragment.binding.leftRcv.layoutManager.let { manager ->
                    fragment.smoothScroller.targetPosition = item.id.toInt()
                    (manager as? LinearLayoutManager)?.startSmoothScroll(fragment.smoothScroller)
                }
            }
            fragment.tabViewModel.isFirst = false
            delay(100)
            if (!fragment.isAdded || fragment.view == null) return@launch
            fragment.tabViewModel.isAnimation = true
            fragment.healthAdapter.animateIndicatorToPosition(
                lifecycleScope = fragment.fragmentScope(),
                recyclerView = fragment.binding.leftRcv,
                position = item.id.toInt(),
                doneListener = { fragment.tabViewModel.isAnimation = false }
            )
        }
    }
}
