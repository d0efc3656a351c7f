/*
 * Ties the tab view model's flows to the fragment's two lists by launching three coroutines in the
 * given scope: one sends tab effects to handleTabEvent, one binds the left list, and one binds the
 * right list. After the left list is bound, the first selected depth-0 category is scrolled into
 * view and the indicator is animated to it. While that runs, isAnimation is true. The right list
 * either binds directly and scrolls, or, when startRightAnimation is set, binds empty first. The
 * view model's isFirst, isAnimation, startRightAnimation and selectedId carry state between these
 * steps.
 */
package com.minovo.android.act.cpp.viewpager

import androidx.recyclerview.widget.LinearLayoutManager
import com.minovo.android.util.extension.fragmentScope
import app.cpp.item.CppItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class EventObserver(
    private val fragment: CppTabFragment
) {
    fun observe(scope: CoroutineScope) {
        scope.launch {
            fragment.tabViewModel.effectFlow.collect(fragment::handleTabEvent)
        }

        scope.launch {
            // collectLatest restarts the block for each new list and cancels a previous one that
            // is still running.
            fragment.tabViewModel.leftDataFlow.collectLatest { list ->
                fragment.depth0Adapter.bind(list) {
                    scrollToSelectedItem(
                        list = list,
                        fragment = fragment
                    )
                }
            }
        }

        scope.launch {
            fragment.tabViewModel.rightDataFlow.collectLatest { list ->
                if (fragment.tabViewModel.startRightAnimation) {
                    // The empty list is bound first, and the real list is bound only from that
                    // bind's callback in submitRightList.
                    fragment.depth1Adapter.bind(emptyList()) {
                        submitRightList(
                            fragment = fragment,
                            list = list
                        )
                    }
                } else {
                    fragment.depth1Adapter.bind(list) {
                        scrollRightToSelected(fragment)
                    }
                }
            }
        }
    }

    private fun scrollToSelectedItem(
        list: List<CppItem>,
        fragment: CppTabFragment
    ) {
        // With no selected depth-0 item nothing scrolls; if several are selected, the first one
        // wins.
        val selected = list
            .filterIsInstance<CppItem.Depth0CategoryItem>()
            .firstOrNull { it.isSelected }
            ?: return

        if (!fragment.isAdded || fragment.view == null) return

        // Posting defers the scroll until the RecyclerView's queued work runs, so the detach check
        // is repeated inside.
        fragment.binding.leftRcv.post {
            launchLeftScroll(
                fragment = fragment,
                selected = selected
            )
        }
    }

    private fun launchLeftScroll(
        fragment: CppTabFragment,
        selected: CppItem.Depth0CategoryItem
    ) {
        if (!fragment.isAdded || fragment.view == null) return

        fragment.fragmentScope().launch {
            val tabVm = fragment.tabViewModel
            // The item id is used as the adapter position, so id 3 scrolls to row 3. The smooth
            // scroll happens only on the first pass and never for id 0.
            if (tabVm.isFirst && selected.id.toInt() != 0) {
                val manager = fragment.binding.leftRcv.layoutManager
                        as? LinearLayoutManager
                fragment.smoothScroller.targetPosition = selected.id.toInt()
                manager?.startSmoothScroll(fragment.smoothScroller)
            }

            // isFirst is cleared on every pass, so later lists only move the indicator.
            tabVm.isFirst = false
            delay(100)

            if (!fragment.isAdded || fragment.view == null) return@launch
            // isAnimation stays true until the indicator's doneListener resets it.
            fragment.tabViewModel.isAnimation = true

            fragment.indicatorDecoration.animateIndicatorToPosition(
                lifecycleScope = fragment.fragmentScope(),
                recyclerView = fragment.binding.leftRcv,
                position = selected.id.toInt(),
                doneListener = {
                    disableAnimation(fragment)
                }
            )
        }
    }

    private fun disableAnimation(fragment: CppTabFragment) {
        fragment.tabViewModel.isAnimation = false
    }

    private fun submitRightList(
        fragment: CppTabFragment,
        list: List<CppItem>
    ) {
        fragment.depth1Adapter.bind(list) {
            finishRightLoading(fragment)
        }
    }

    private fun finishRightLoading(fragment: CppTabFragment) {
        val tabVm = fragment.tabViewModel
        tabVm.hideLoading()
        // Clearing the flag makes the next right list take the direct bind path.
        tabVm.startRightAnimation = false

        // selectedId is used as a position, and 0 skips the scroll. Exceptions from scrolling are
        // printed and swallowed.
        if (tabVm.selectedId != 0) {
            try {
                fragment.binding.rightRcv.scrollToPosition(tabVm.selectedId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun scrollRightToSelected(fragment: CppTabFragment) {
        try {
            val tabVm = fragment.tabViewModel
            tabVm.hideLoading()
            // Unlike finishRightLoading, this scroll also runs when selectedId is 0.
            fragment.binding.rightRcv.scrollToPosition(tabVm.selectedId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
