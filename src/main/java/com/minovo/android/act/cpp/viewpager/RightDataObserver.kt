/*
 * Rebinds the right list for each new list and hides loading once binding completes. When
 * startRightAnimation is set, it binds an empty list first, then the real one, and clears the
 * flag; otherwise it scrolls to the selected id.
 */
package com.minovo.android.act.cpp.viewpager

import app.cpp.item.CppItem
import kotlinx.coroutines.flow.collectLatest

class RightDataObserver(private val fragment: CppHealthTabFragment) {

    suspend fun observe() = fragment.tabViewModel.rightDataFlow.collectLatest { list ->
        if (fragment.tabViewModel.startRightAnimation) {
            fragment.rightListAdapter.bind(emptyList<CppItem>()) {
                fragment.rightListAdapter.bind(list) { finishRightLoading() }
            }
        } else {
            fragment.rightListAdapter.bind(list) { hideLoadingAndScroll() }
        }
    }

    private fun finishRightLoading() {
        fragment.tabViewModel.hideLoading()
        fragment.tabViewModel.startRightAnimation = false
    }

    private fun hideLoadingAndScroll() {
        // Failures while hiding loading or scrolling are printed, not rethrown.
        try {
            fragment.tabViewModel.hideLoading()
            fragment.binding.rightRcv.scrollToPosition(fragment.tabViewModel.selectedId)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
