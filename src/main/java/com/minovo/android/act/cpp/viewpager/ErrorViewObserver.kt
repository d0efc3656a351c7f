/*
 * Feeds the latest error-view state to the fragment's binding flag, dropping superseded values.
 */
package com.minovo.android.act.cpp.viewpager

import kotlinx.coroutines.flow.collectLatest

class ErrorViewObserver(private val fragment: CppHealthTabFragment) {

    suspend fun observe() = fragment.tabViewModel.isShowErrorView.collectLatest(fragment::setBindingFlag)
}
