package com.minovo.android.act.cpp.viewpager

import app.cpp.item.CppItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects right-side adapter data and updates state.
 */
class RightDataCollector(
    private val viewModel: CppTabViewModel
) : FlowCollector<List<CppItem>> {
    
    /**
     * Stores the dispatched right-side category items.
     */
    suspend fun storeRightData(items: List<CppItem>) {
        viewModel._rightDataFlow.value = items
    }

    /**
     * Each list collected from the flow replaces the right-side data; nothing is merged with
     * earlier lists.
     */
    override suspend fun emit(value: List<CppItem>) {
        storeRightData(value)
    }
}
