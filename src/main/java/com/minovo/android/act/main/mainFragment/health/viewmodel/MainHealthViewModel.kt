/*
 * Fetches health tab content and publishes it as one list of adapter items in a StateFlow.
 * processIntent routes each intent: Load and Refresh fetch the whole tab, GetItemsByUrl fetches
 * one category, and ChangeDataList merges given items. Every fetch and merge is launched in
 * viewModelScope on the main dispatcher and assigns a whole new list to the flow. A failed tab
 * fetch shows an empty-state list, while a failed category fetch marks groups with an error.
 * Category merges edit the current list, so they rely on a tab load having filled it.
 */
package com.minovo.android.act.main.mainFragment.health.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.minovo.android.act.main.mainFragment.health.adapter.model.HealthAdapterData
import com.minovo.android.act.main.mainFragment.health.adapter.model.HealthAdapterDataFactory
import usecase.HealthUseCase
import com.minovo.android.model.base.BaseResult
import com.minovo.android.util.AppUtil
import com.minovo.android.util.extension.updateIf
import com.minovo.android.viewModel.BaseViewModel
import com.minovo.android.vo.HealthData
import com.minovo.android.vo.ResponseHealthData
import com.minovo.android.vo.ResponseHealthTab
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MainHealthViewModel @Inject constructor(
    private val healthUseCase: HealthUseCase,
    @ApplicationContext private val context: Context
) : BaseViewModel<MainHealthViewModel.ViewIntent, MainHealthViewModel.UiState>() {

    /**
     * 전체 탭 adapter data 리스트
     */
    private val _adapterDataFlow = MutableStateFlow<List<HealthAdapterData>>(mutableListOf())
    /**
     * Read-only view that the UI collects; only this class writes the backing flow.
     */
    val adapterDataFlow: StateFlow<List<HealthAdapterData>> = _adapterDataFlow.asStateFlow()

    sealed interface UiState {
        object Empty : UiState
    }

    override fun onFirstStart() {}

    override suspend fun processIntent(intent: ViewIntent) {
        when (intent) {
            ViewIntent.Load -> getHealthItems()
            ViewIntent.Refresh -> {
                // Refresh fetches only when nothing is loaded, so a populated list stays as is.
                if (_adapterDataFlow.value.isNotEmpty()) {
                    return
                }
                getHealthItems()
            }

            is ViewIntent.GetItemsByUrl -> {
                getHealthItems(intent.url, intent.position)
            }

            is ViewIntent.ChangeDataList -> {
                changeDataList(intent.datas, intent.position)
            }
        }
    }

    /**
     * 전체 탭 데이터 갖고오기
     */
    private fun getHealthItems() {
        viewModelScope.launch(Dispatchers.Main) {
            showLoading()
            // The app version name is sent with the tab request.
            val version = AppUtil.getVersionName(context)
            handleCommonError(healthUseCase.getHealthTab(version)).also {
                if (it is BaseResult.Success) {
                    // The success payload of getHealthTab is cast to ResponseHealthTab.
                    _adapterDataFlow.value =
                        HealthAdapterDataFactory.createFromTab(it.data as ResponseHealthTab, context = context)
                } else {
                    _adapterDataFlow.value =
                        HealthAdapterDataFactory.createEmpty(context = context)
                }
            }
        }
    }

    /**
     * 카테고리 탭 데이터 갖고오기
     */
    private fun getHealthItems(url: String, position: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            showLoading()
            handleCommonError(healthUseCase.getHealthData(url)).also {
                if (it is BaseResult.Success) {
                    (it.data as ResponseHealthData).data?.let {
                        changeDataList(it, position)
                    }
                } else {
                    setErrorData()
                }
            }
        }
    }

    private fun changeDataList(dataList: List<HealthData>, position: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            // Works on a copy of the list so that a new list object is assigned to the flow.
            val list = _adapterDataFlow.value.toMutableList() as ArrayList<HealthAdapterData>

            list.updateIf(update = {
                if (it is HealthAdapterData.Group) {
                    if (it.items.isNotEmpty()) {
                        // position must be a valid index into each group's items. Children are
                        // filled only while empty, so a repeated merge for the same position
                        // leaves that group's children alone.
                        if (it.items[position].children.isEmpty()) {
                            it.items[position].children.addAll(dataList)
                        }
                    }
                }
                it
            }, predicate = {
                it is HealthAdapterData.Group
            })

            list.removeAll { it is HealthAdapterData.Empty }
            // New items go before the last element. With 3 items they are inserted at index 2, and
            // with none at index 0. createItems receives the size after the Empty items are
            // removed.
            list.addAll(if (list.size - 1 < 0) 0 else list.size - 1, HealthAdapterDataFactory.createItems(dataList, list.size))
            _adapterDataFlow.value = list
        }
    }

    private fun setErrorData() {
        viewModelScope.launch(Dispatchers.Main) {
            _adapterDataFlow.value = _adapterDataFlow.value.updateIf(
                predicate = {
                    it is HealthAdapterData.Group
                },
                update = {
                    if (it is HealthAdapterData.Group) {
                        // Each Group is replaced by its withError() result, and other items pass
                        // through unchanged.
                        it.withError()
                    } else {
                        it
                    }
                })
        }
    }

    sealed interface ViewIntent {
        object Load : ViewIntent
        object Refresh : ViewIntent
        data class GetItemsByUrl(val url: String, val position: Int) : ViewIntent

        /**
         * position is the index within each Group's items whose children receive datas.
         */
        data class ChangeDataList(val datas: List<HealthData>, val position: Int) : ViewIntent
    }
}
