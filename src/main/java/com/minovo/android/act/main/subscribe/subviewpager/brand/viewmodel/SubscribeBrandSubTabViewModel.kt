/*
 * Holds the brand subscription list for one sub-tab and turns user intents into loading,
 * edit-mode, check and delete actions. Two state flows carry the state: the list rows and a
 * separate sort header, which adapterDataFlow combines through
 * SubscribeBrandAdapterDataBuilder.applySort. A fetch goes from processIntent to
 * getSubscribeBrandData, then the use case, handleResult, createSortData and onResultData, and
 * ends in an emit to _subscribeData. Each change launches on the main dispatcher, reads the
 * current value and emits a replaced list, while progress and errors reach the view as ViewEffect
 * values through sendEffect.
 */
package com.minovo.android.act.main.subscribe.subviewpager.brand.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.minovo.android.AppLog
import com.minovo.android.act.main.subscribe.subviewpager.brand.adapter.model.SubscribeBrandAdapterData
import com.minovo.android.act.main.subscribe.subviewpager.brand.adapter.model.SubscribeBrandAdapterData.SubscribeBrandAdapterItem
import com.minovo.android.act.main.subscribe.subviewpager.brand.adapter.model.SubscribeBrandAdapterData.SubscribeBrandSortData
import com.minovo.android.act.main.subscribe.subviewpager.brand.adapter.model.SubscribeBrandAdapterDataBuilder
import com.minovo.android.base.BaseViewModel
import com.minovo.android.di.module.DispatcherModule
import com.minovo.android.domain.usecase.SubscribeUseCase
import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.Cate
import com.minovo.android.model.response.ResponseSubscribeBrandItem
import com.minovo.android.model.response.SubscribeBrand
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utils
import com.minovo.android.util.extension.ListItemReplacer
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SubscribeBrandSubTabViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val subscribeUseCase: SubscribeUseCase,
    @DispatcherModule.IoDispatcher private val dispatcher: CoroutineDispatcher
) : BaseViewModel<Intent2, ViewEffect>() {

    /**
     * Null means nothing has been stored yet, which hasData relies on. An empty list means the
     * data was handled but there are no brands, so it still counts as having data.
     */
    private val _subscribeData: MutableStateFlow<List<SubscribeBrandAdapterData>?> =
        MutableStateFlow(null)
    /**
     * Set only once, by createSortData while it is still null, so the totalCount from the first
     * load with brands is kept across refreshes.
     */
    private val _sortData: MutableStateFlow<SubscribeBrandSortData?> = MutableStateFlow(null)

    /**
     * _sortData starts out holding null, so the combined flow emits as soon as the first non-null
     * list arrives. It recomputes when either source changes, runs the sort on the injected IO
     * dispatcher and drops results equal to the previous one.
     */
    val adapterDataFlow: Flow<List<SubscribeBrandAdapterData>> = combine(
        _subscribeData.filterNotNull(),
        _sortData
    ) { subscribeData, sortData ->
        withContext(dispatcher){
            SubscribeBrandAdapterDataBuilder.applySort(subscribeData, sortData)
        }
    }.distinctUntilChanged()

    override fun onInit() {

    }

    sealed interface Intent2 {
        data class GetSubscribeBrandData(val menuData: Cate) : Intent2
        data class GetRefreshSubscribeBrandData(val menuData: Cate) : Intent2
        /**
         * The type codes are mapped in processIntent. Any other value does nothing.
         */
        data class ChangeSubscribeItemEditStatus(val type: Int, val menuData: Cate) : Intent2
        data class ChangeSubscribeItemCheckStatus(val item: SubscribeBrandAdapterItem) : Intent2
    }

    sealed interface ViewEffect {
        object FinishLoading : ViewEffect
        data class Error(val isError: Boolean) : ViewEffect
        object DeleteSuccess : ViewEffect
    }

    override suspend fun processIntent(intent: Intent2){
        when (intent){
            is Intent2.GetSubscribeBrandData -> viewModelScope.launch(Dispatchers.Main) {
                // Once any list has been stored, including an empty one, a plain get is ignored.
                // GetRefreshSubscribeBrandData below always fetches again.
                if(hasData()){
                    return@launch
                }
                showLoading()
                getSubscribeBrandData(intent.menuData, true)
            }
            is Intent2.GetRefreshSubscribeBrandData -> viewModelScope.launch(Dispatchers.Main) {
                showLoading()
                getSubscribeBrandData(intent.menuData, true)
            }
            // 0, 2: switch edit mode, 1: delete every brand, 3: delete checked brands
            is Intent2.ChangeSubscribeItemEditStatus -> when(intent.type){
                0, 2 -> changeEditableData()
                // Rows that are not brand items add empty strings to the join. For example, [sort
                // header, item spm=1, item spm=2] gives ",1,2".
                1 -> deleteBrand((subscribeItemLabels()))
                // checkedItemLabels uses !!, so this throws if no list has been stored yet.
                3 -> deleteBrandItem(checkedItemLabels())
            }
            is Intent2.ChangeSubscribeItemCheckStatus -> changeCheckData(intent.item)
        }
    }

    /**
     * The transform ignores the matched element and uses the caller's item.toggleChecked(), so the
     * new row comes from the passed copy. With no stored list it emits null, which filterNotNull
     * in adapterDataFlow drops.
     */
    private fun changeCheckData(item: SubscribeBrandAdapterItem) {
        viewModelScope.launch(Dispatchers.Main) {
            _subscribeData.emit(
                _subscribeData.value?.let {
                    ListItemReplacer.replace(it,
                        transform = { item.toggleChecked() },
                        condition = { data -> data.id == item.id })
                })
        }
    }

    /**
     * Switches the sort row and the brand rows inside the list, and separately the standalone
     * _sortData. The two launches run independently of each other.
     */
    private fun changeEditableData() {
        AppLog.log("changeEditableData")
        viewModelScope.launch(Dispatchers.Main) {
            _subscribeData.emit(
                _subscribeData.value?.let {
                    ListItemReplacer.replace(it,
                        transform = { data ->
                            if(data is SubscribeBrandSortData) data.toEditableSort()
                            else if(data is SubscribeBrandAdapterItem) data.toEditableItem()
                            else data
                        },
                        condition = { data ->
                            data is SubscribeBrandSortData || data is SubscribeBrandAdapterItem
                        }
                    )
                }
            )
        }

        // Skipped while no sort header exists, for example after a load that returned no brands.
        viewModelScope.launch(Dispatchers.Main) {
            _sortData.value?.let {
                _sortData.emit(SubscribeBrandAdapterDataBuilder.toEditable(it))
            }
        }
    }

    /**
     * Marks the tab as loaded but empty, so later GetSubscribeBrandData intents are skipped.
     */
    private fun createEmptyFormat() {
        AppLog.log("createEmptyFormat")
        viewModelScope.launch(Dispatchers.Main) {
            _subscribeData.emit(listOf())
        }
    }

    private fun createSortData(totalCount: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            if (_sortData.value == null) {
                // Only totalCount comes from the response. The first argument is always 0 here.
                val sortData = SubscribeBrandAdapterDataBuilder.emptySortData(0, totalCount = totalCount)
                _sortData.emit(sortData)
            }
        }
    }

    private fun deleteBrand(spm: String) {
        deleteBrandItem(spm, true)
    }

    /**
     * Deletion only reports the outcome. Success sends DeleteSuccess without changing the local
     * list or hiding loading, and any other result only hides loading.
     */
    private fun deleteBrandItem(spm: String, isAll: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            val t = Utils.getTokenValue(context)
            val pd = Utils.getDefaultPD(context)
            val ver = AppUtils.getVer(context)
            val result = subscribeUseCase.deleteBrand(t, pd, "aos", ver, spm, "f")
            if (result is BaseResult.Success) {
                sendEffect(ViewEffect.DeleteSuccess)
            } else {
                hideLoading()
            }
        }
    }

    private fun hasData() = _subscribeData.value != null

    /**
     * The spm values of all brand items, comma-joined. With no stored list it returns an empty
     * string.
     */
    private fun subscribeItemLabels()  =
        _subscribeData.value?.joinToString(separator = ",") {
            if(it is SubscribeBrandAdapterItem) "${it.brand.spm}"
            else "" } ?: ""

    /**
     * True only when the list has at least 3 entries and the entry at index 1 is a brand item that
     * is not editable. A list of 2 entries gives false.
     */
    private fun hasEditableSecondItem(): Boolean {
        val secondEditable = _subscribeData.value?.run{
            if(this.isNotEmpty() && this.size >= 3){
                val item = this[1]
                if(item is SubscribeBrandAdapterItem) !item.isEditable
                else false
            }else false
        } ?: false
        return secondEditable
    }

    /**
     * The spm values of the checked brand items only, comma-joined. With none checked it returns
     * an empty string.
     */
    private fun checkedItemLabels() =
        _subscribeData.value!!.filterIsInstance<SubscribeBrandAdapterItem>()
            .filter { it.isChecked  }.joinToString(separator = ",") { "${it.brand.spm}" }

    /**
     * The body runs in its own launched coroutine, so this function returns before the fetch
     * finishes. Both callers pass isRefresh = true.
     */
    private suspend fun getSubscribeBrandData(menuData: Cate, isRefresh: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            // An empty cateCode yields an empty list without a network call. Loading is hidden
            // and FinishLoading sent before this return.
            if (menuData.cateCode.isEmpty()) {
                createEmptyFormat()
                hideLoading()
                sendEffect(ViewEffect.FinishLoading)
                return@launch
            }
            val t = Utils.getTokenValue(context)
            val pd = Utils.getDefaultPD(context)
            val pCate = menuData.cateId
            val ver = AppUtils.getVer(context)
            val result = subscribeUseCase.fetchBrands(t, pd, ver, "aos", pCate.toString())
            // The result passes through the base class's handleResult before it is checked.
            val subResult = handleResult(result)

            // A Success with null data sends no Error effect and stores no list, but still reaches
            // the hide-loading and FinishLoading steps below.
            if (subResult is BaseResult.Success) {
                if (subResult.data != null) {
                    sendEffect(ViewEffect.Error(false))
                    val brandList = (subResult.data as ResponseSubscribeBrandItem).result.brandList
                    // An empty or null brandList stores an empty list and leaves _sortData unset.
                    if (!brandList.isNullOrEmpty()) {
                        AppLog.log("brandList is not empty size : ${brandList.size}")
                        (subResult.data as ResponseSubscribeBrandItem).result.brandList?.let {
                            createSortData((subResult.data as ResponseSubscribeBrandItem).result.totalCount)
                            onResultData(
                                it,
                                isRefresh,
                                (subResult.data as ResponseSubscribeBrandItem).result.cateList
                            )
                        }
                    } else createEmptyFormat()
                }
            } else {
                sendEffect(ViewEffect.Error(true))
            }

            // Reached after both success and failure, so every fetch with a non-empty cateCode
            // ends by hiding loading and sending FinishLoading.
            hideLoading()
            sendEffect(ViewEffect.FinishLoading)
        }
    }

    /**
     * The flag handed to fromBrands is read from the list that is still stored, before the new one
     * is emitted. On a non-refresh load it is always false.
     */
    private fun onResultData(data: List<SubscribeBrand>, isRefresh: Boolean = false, cateList: List<Cate>? = null) {
        viewModelScope.launch(Dispatchers.Main) {
            val list =
                SubscribeBrandAdapterDataBuilder.fromBrands(data,
                    if (isRefresh) hasEditableSecondItem() else false, cateList)
            _subscribeData.emit(list)
        }
    }

    /**
     * Puts the sort row and the brand rows back into their default form using the same replace
     * pattern as changeEditableData, but leaves the standalone _sortData unchanged.
     */
    private fun setDefaultEditableData() {
        viewModelScope.launch(Dispatchers.Main) {
            _subscribeData.emit(
                _subscribeData.value?.let {
                    ListItemReplacer.replace(it,
                        transform = { data ->
                            if(data is SubscribeBrandSortData) data.toDefaultSort()
                            else if(data is SubscribeBrandAdapterItem) data.toDefaultItem()
                            else data
                        },
                        condition = { data ->
                            data is SubscribeBrandSortData || data is SubscribeBrandAdapterItem
                        }
                    )
                }
            )
        }
    }

}
