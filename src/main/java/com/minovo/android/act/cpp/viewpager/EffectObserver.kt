/*
 * Forwards each tab view model effect to the fragment's event handler.
 */
package com.minovo.android.act.cpp.viewpager

class EffectObserver(private val fragment: CppHealthTabFragment) {

    suspend fun observe() = fragment.tabViewModel.effectFlow.collect(fragment::onTabViewModelEvent)
}
