/*
 * Holds the subscription screen's tab list and loading flag, and turns SubscribeIntent values into
 * SubscribeState emissions. The tab labels come from a string array, and buildTabItems creates one
 * fragment per recognised position. Load builds the tabs only while the list is still null.
 * Refresh clears the tabs, waits, and rebuilds them with clamped counts. Clearing sets the list
 * back to null, so the next Load or refresh builds fresh fragments.
 */
package com.minovo.android.act.main.subscribe.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.minovo.android.AppLog
import app.client.shared.base.BaseViewModel
import app.client.shared.ui.main.subscribe.fragment.brand.BrandFragment
import app.client.shared.ui.main.subscribe.fragment.lowestprice.LowestPriceFragment
import app.client.shared.ui.main.subscribe.fragment.recent.RecentFragment
import app.client.shared.ui.main.subscribe.mvi.SubscribeIntent
import app.client.shared.ui.main.subscribe.mvi.SubscribeState
import app.client.shared.widget.tab.TabItems
import com.minovo.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SubscribeViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
) : BaseViewModel<SubscribeIntent, SubscribeState>() {

    /**
     * Null means the tabs have not been built, or have been cleared; the Load intent relies on
     * this.
     */
    private val _items: MutableStateFlow<List<TabItems.Item>?> = MutableStateFlow(null)
    val items: StateFlow<List<TabItems.Item>?> = _items.asStateFlow()

    private val _loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * Teardown is handed to release from the base class.
     */
    override fun onCleared() {
        release()
    }

    /**
     * Setting items to null before emitting ClearAllDatas lets a later Load rebuild the tabs
     * instead of keeping the old fragments.
     */
    private fun clearAllDatas(isSubscribe: Boolean = true) {
        viewModelScope.launch {
            _items.value = null
            emitState(
                SubscribeState.ClearAllDatas(
                    isSubscribe = isSubscribe
                )
            )
        }
    }

    /**
     * Only indices 0 to 3 produce an item, so a label list of six entries yields four tabs and
     * labels beyond the fourth are ignored.
     */
    private fun buildTabItems(list:List<String>, refreshCount:Int = 50, itemPosition: Int = 0, selectedBrandId: String? = null) {
        val items: MutableList<TabItems.Item> = mutableListOf()
        list.forEachIndexed { index, _ ->
            when(index) {
                // Both of the first two tabs use LowestPriceFragment; the index passed in is the
                // only thing that tells them apart.
                0,1-> {
                    // Fragments are created once here; each tab item hands out the same instance
                    val factory = LowestPriceFragment.create(index, refreshCount, itemPosition, selectedBrandId)
                    items.add(TabItems.Item { factory })
                }
                2-> {
                    val recentFactory = RecentFragment.create(itemPosition)
                    items.add(TabItems.Item { recentFactory })
                }
                3-> {
                    val brandFactory = BrandFragment.create(refreshCount, itemPosition)
                    items.add(TabItems.Item { brandFactory })
                }
            }
        }
        // A read-only copy is published, so later changes to the local list cannot reach
        // collectors.
        _items.value = items.toList()
    }

    /**
     * No brand id is passed on a refresh, so selectedBrandId falls back to null.
     */
    private fun refreshData(refreshCount:Int, focusItemPosition:Int) {
        viewModelScope.launch {
            val list = context.resources.getStringArray(R.array.subscribe_main_menu_list).toList()
            buildTabItems(list, refreshCount = refreshCount, itemPosition = focusItemPosition)
        }
    }

    override suspend fun processIntent(intent: SubscribeIntent) {
        when(intent) {
            is SubscribeIntent.Init -> {
                emitState(SubscribeState.Idle)
            }
            is SubscribeIntent.Click -> {
                emitState(
                    SubscribeState.Clicked(
                        clickedId = intent.id,
                        clickedPosition = intent.position
                    )
                )
            }
            is SubscribeIntent.Refresh -> {
                // The work runs in its own coroutine, so processIntent returns without waiting for
                // the 500 ms pause.
                viewModelScope.launch {
                    AppLog.log("Refresh intent.refreshItemCount : ${intent.refreshItemCount} intent.focusItemPosition : ${intent.focusItemPosition}")
                    // clearAllDatas launches its own coroutine, and the pause below keeps that
                    // clear apart from the rebuild that follows.
                    clearAllDatas(intent.isLoading)
                    delay(500)
                    // Values are clamped before the rebuild: refreshItemCount 30 becomes 50 while
                    // 120 stays 120, and focusItemPosition -3 becomes 0.
                    refreshData(
                        refreshCount = if(intent.refreshItemCount > 50) intent.refreshItemCount else 50,
                        focusItemPosition = if(intent.focusItemPosition <= 0) 0 else intent.focusItemPosition
                    )
                }
            }
            is SubscribeIntent.Error -> {
                emitState(SubscribeState.Failed(message = intent.message))
            }
            is SubscribeIntent.Data -> {
                emitState(SubscribeState.Data(data = intent.value))
            }
            is SubscribeIntent.ClearAll -> {
                clearAllDatas()
            }
            is SubscribeIntent.Loading -> {
                // This only updates the loading flow and emits no SubscribeState.
                _loading.value = intent.value
            }
            is SubscribeIntent.Load -> {
                AppLog.log("GetSubscribeItems")
                // Load does nothing once tabs exist, so intent.menuId takes effect only on the
                // first build after a clear.
                if(_items.value == null) {
                    val list = context.resources.getStringArray(R.array.subscribe_main_menu_list).toList()
                    buildTabItems(list, selectedBrandId = intent.menuId)
                }
            }
        }
    }
}
