/*
 * Forwards every effect emitted into this collector to the fragment's handleCppEvent, so the
 * fragment can act as a flow collector.
 */
package com.minovo.android.act.cpp.viewpager

import com.minovo.android.act.cpp.CppViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ActivityEffectCollector(
    private val fragment: CppTabFragment
) : FlowCollector<CppViewModel.Effect> {
    override suspend fun emit(value: CppViewModel.Effect) {
        fragment.handleCppEvent(value)
    }
}
