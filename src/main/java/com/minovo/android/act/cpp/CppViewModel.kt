/*
 * Holds the state for a two-page tab screen. A CreateFragment intent builds two tab fragment
 * factories and publishes them through a StateFlow that stays null until then. A SendIntent is
 * passed on unchanged as a ReceiveIntent effect for whoever collects effects. motionState and
 * depth0Index are plain mutable fields that callers read and write directly.
 */
package com.minovo.android.act.cpp

import ixvozo.ActivityFragmentAdapter as FragmentAdapter
import androidx.lifecycle.viewModelScope
import com.minovo.android.viewModel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CppViewModel : BaseViewModel<CppViewModel.Intent, CppViewModel.Effect>() {
    var motionState = MotionState.START
    /** Index of the depth-0 category the category tab shows (set by CppTabFragment). */
    var depth0Index: Int = 0
    sealed interface Intent {
        data class CreateFragment(val cate0Id: String, val cate1Id: String, val selectHealthIndex: String? = null): Intent
        data class SendIntent(val selectedCate0Id: String, val selectedCate1Id: String, val selectHealthIndex: String): Intent
    }
    sealed interface Effect {
        data class ReceiveIntent(val selectedCate0Id: String, val selectedCate1Id: String, val selectHealthIndex: String): Effect
    }

    /**
     * Null means the pager has not been built yet, so collectors should wait for a non-null list.
     */
    private val _fragmentFactories = MutableStateFlow<List<FragmentAdapter.TabFragmentFactory>?>(null)
    val fragmentFactories: StateFlow<List<FragmentAdapter.TabFragmentFactory>?> = _fragmentFactories.asStateFlow()

    override fun onFirstStart() {
    }

    override suspend fun processIntent(intent: Intent) {
        when(intent){
            is Intent.CreateFragment -> {
                // Each CreateFragment builds a new list and replaces the whole published one.
                createPager(intent.cate0Id,intent.cate1Id,intent.selectHealthIndex)
            }
            is Intent.SendIntent -> {
                // The three values are copied field for field, with no checks.
                emitEffect(Effect.ReceiveIntent(intent.selectedCate0Id,intent.selectedCate1Id,intent.selectHealthIndex))
            }
            else -> {
                // Do nothing
            }
        }
    }


    // Page 0 shows the category fragment, page 1 the health index fragment.
    private fun createPager(cate0Id: String, cate1Id: String, selectHealthIndex: String?) {
        // Runs in viewModelScope, so the build is cancelled if the ViewModel is cleared first.
        viewModelScope.launch(Dispatchers.Main) {
            val fragmentFactories = mutableListOf<FragmentAdapter.TabFragmentFactory>().apply {
            // Index 0 gets both category ids; index 1 gets selectHealthIndex, which may be null.
            repeat(2) { index ->
                when (index) {
                    0 -> {
                        add(
                            CppTwoArgFragmentProvider(cate0Id, cate1Id)
                        )
                    }
                    else -> {
                        add(
                            CppSingleArgFragmentProvider(selectHealthIndex)
                        )
                    }
                }
            }
            }.toList()

            _fragmentFactories.value = fragmentFactories
        }
    }

    enum class MotionState {
        START,
        END
    }
}
