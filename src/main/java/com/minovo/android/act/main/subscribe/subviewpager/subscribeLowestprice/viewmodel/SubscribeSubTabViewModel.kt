/*
 * Drives a list tab that shows either subscribed items or lowest-price alarm items, depending on
 * isSubscribeType. processIntent turns UI intents into SubscribeUseCase calls, then rewrites three
 * state flows: items holds the fetched rows, sortItem holds the sort header and selectedItems
 * holds extra rows that are appended after the list. adapterDataFlow merges the three into the
 * list that is handed to the adapter. Most helpers launch their own coroutine on Main, so their
 * state writes land after the calling method has returned, not in the order the calls appear.
 * Results and state changes reach the screen as SubscribeEvent values through sendEvent and the
 * loading helpers.
 */
package com.minovo.android.act.main.subscribe.subviewpager.subscribeLowestprice.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.minovo.android.AppLog
import com.minovo.android.act.main.subscribe.subviewpager.subscribeLowestprice.adapter.model.SubscribeListMapper
import com.minovo.android.act.main.subscribe.subviewpager.subscribeLowestprice.adapter.model.SubscribeTabAdapterData
import com.minovo.android.base.BaseViewModel
import com.minovo.android.common.manager.FeatureGate
import com.minovo.android.di.module.DispatcherQualifiers
import com.minovo.android.domain.usecase.SubscribeUseCase
import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.Cate
import com.minovo.android.model.response.Subscribe
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utils
import com.minovo.android.util.list.ListItemReplacer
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
class SubscribeSubTabViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val subscribeUseCase: SubscribeUseCase,
    @DispatcherQualifiers.IoDispatcher private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<SubscribeIntent, SubscribeEvent>() {

    private var PAGESIZE: Int = 50
    var pageSize: Int
        set(value) {
            PAGESIZE = value
        }
        get() = PAGESIZE

    /**
     * Null until the first successful load. filterNotNull in adapterDataFlow holds back all output
     * until then.
     */
    private val items = MutableStateFlow<List<SubscribeTabAdapterData>?>(null)
    /**
     * Set only by createSortData, changeSortData and changeEditableData, never by LoadIntent. So
     * adapterDataFlow stays silent after a plain load until one of those runs.
     */
    private val sortItem = MutableStateFlow<SubscribeTabAdapterData.SubscribeSortItem?>(null)
    /**
     * Not filtered for null in adapterDataFlow, so null just adds no rows.
     */
    private val selectedItems = MutableStateFlow<List<SubscribeTabAdapterData>?>(null)

    /**
     * Emits only after both items and sortItem have been non-null at least once. After that, any
     * change to the three flows triggers a new merge.
     */
    val adapterDataFlow: Flow<List<SubscribeTabAdapterData>> = combine(
        items.filterNotNull(),
        selectedItems,
        sortItem.filterNotNull(),
    ) { list, checkedList, sortItem ->
        withContext(dispatcher) {
            // Each sort row inside items is replaced by the current sortItem, and selectedItems is
            // appended. Example: items [Sort(old), A, B], sortItem S2 and selectedItems [E] give
            // [S2, A, B, E].
            list.map { if (it is SubscribeTabAdapterData.SubscribeSortItem) sortItem else it } + (checkedList ?: emptyList())
        }
    }.distinctUntilChanged()

    /**
     * LoadIntent and ReloadIntent run in a coroutine of their own. The other branches call their
     * helpers directly, and most helpers then launch their own work.
     */
    override suspend fun processIntent(intent: SubscribeIntent) {
        when (intent) {
            is SubscribeIntent.LoadIntent -> viewModelScope.launch(Dispatchers.Main) {
                showLoading() // loading
                // The sort key passed here is never null, so getLastItemProdId(true) sends cursor
                // 0, and isRefresh lets page 1 carry selection over through
                // hasUncheckedSecondItem.
                loadItems(
                    intent.cate,
                    getSortKey(intent.isSubscribeType),
                    intent.isSubscribeType,
                    intent.page,
                    intent.pageSize,
                    true,
                )
            }

            is SubscribeIntent.ReloadIntent -> viewModelScope.launch(Dispatchers.Main) {
                // containsSpecialItem is false, so a page-1 reload stops here once items is
                // non-null. Only a first load of page 1, or a later page, goes on.
                if (isSortableAt(intent.page)) return@launch
                // Makes sure sortItem exists so that adapterDataFlow can start emitting.
                createSortData(intent.isSubscribeType)
                // No sortType is passed, so getSortKey supplies the key, and the cursor becomes
                // the prodId of the last loaded item row.
                loadItems(
                    intent.cate,
                    isSubscribeType = intent.isSubscribeType,
                    page = intent.page,
                    pageSize = intent.pageSize,
                )
            }

            is SubscribeIntent.SortIntent -> {
                showLoading() // loading
                // Both the header and the request use the key opposite to the tapped item's.
                // Example: a tapped item with sortType "regdate" stores "alarm" and also requests
                // "alarm". Page defaults to 1, so the result replaces the list.
                changeSortData(intent.sortItem)
                loadItems(intent.cate, if (intent.sortItem.sortType == "regdate") "alarm" else "regdate", intent.isSubscribeType)
            }

            is SubscribeIntent.ListActionIntent -> {
                // Codes 0 and 2 both toggle edit mode. Code 1 deletes everything and code 3
                // deletes the checked rows. Any other value does nothing.
                when (intent.actionType) {
                    0 -> changeEditableData()
                    1 -> {
                        if (intent.isSubscribeType) {
                            // The subscribe tab deletes by category index. The alarm tab deletes
                            // all alarm settings with no id.
                            deleteAllSubscribeItems(intent.cate.cateIdx)
                        } else
                            deleteAllLowestAlarmSetting()
                    }

                    2 -> changeEditableData()
                    3 -> {
                        if (intent.isSubscribeType)
                            // Sends the checked rows' prodIds as one comma-joined string.
                            deleteCheckedItems(getCheckedIdsText())
                        else
                            deleteLowestAlarmSetting(getCheckedIdsText())
                    }
                }
            }

            is SubscribeIntent.CheckItemIntent -> {
                changeCheckData(intent.item)
            }

            is SubscribeIntent.SubscribeItemIntent -> {
                // In subscribeItem, loading is hidden only on the failure path.
                showLoading()
                subscribeItem(intent.modelNumber, intent.doSubscribe)
            }

            is SubscribeIntent.SubscribeAlarmIntent -> {
                // When FeatureGate refuses, no request is made and LoginRequiredState is sent
                // instead. run only sequences the call after showLoading.
                if (FeatureGate.getInstance().isAllowed(context))
                    showLoading().run { postAlarmSetting(intent.idx, intent.modelNumber, intent.doAlarmSetting, intent.type) }
                else sendEvent(SubscribeEvent.LoginRequiredState)
            }

            is SubscribeIntent.ProdAlarmIntent -> changeAlarmSettingStatusByProdId(intent.prodId)
        }
    }

    /**
     * Uses the current header's sortType when one exists. Otherwise it falls back to "regdate" for
     * the subscribe tab and "alarm" for the other tab.
     */
    private fun getSortKey(isSubscribeType: Boolean): String {
        sortItem.value?.sortType?.let {
            return it
        } ?: kotlin.run {
            return if (isSubscribeType)
                "regdate"
            else
                "alarm"
        }
    }

    /**
     * page is not sent to the use case. It only chooses, in onResultData, whether to replace the
     * list or append to it. The server is paged by the last prodId instead.
     */
    private suspend fun loadItems(
        cate: Cate,
        sortType: String? = null,
        isSubscribeType: Boolean,
        page: Int = 1,
        pageSize: Int = 50,
        isRefresh: Boolean = false,
    ) {
        // Launching here means callers return before the request completes.
        viewModelScope.launch(Dispatchers.Main) {
            val result = checkResult(
                subscribeUseCase.getSubscribeList(
                    Utils.getTokenValue(context),
                    Utils.getDefaultPD(context),
                    cate.cateIdx.toString(),
                    sortType ?: getSortKey(isSubscribeType),
                    getLastItemProdId(sortType != null),
                    pageSize,
                    isSubscribeType,
                    AppUtils.getVersion(context),
                ),
            )
            // Only a failed result hides loading at this point.
            if (result is BaseResult.Success) {
                // Unchecked cast. The use case result's data is treated as List<Subscribe>.
                val data = result.data as List<Subscribe>
                // An empty first page fetches the empty-state rows into selectedItems. The list
                // itself is still replaced by the empty result. A non-empty first page clears them.
                if (page == 1 && data.isEmpty()) createEmptyFormat()
                else if (page == 1) selectedItems.value = null
                // Runs after the empty-format request has been started, not after it finishes. The
                // two writes can therefore land in either order.
                onResultData(page, data, isSubscribeType, isRefresh)
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Page 1 replaces items with the mapped rows. On a refresh, their isSelected comes from
     * hasUncheckedSecondItem. Later pages copy the current items and append the mapped rows,
     * passing isFirstItemChecked() as the mapper's second argument. Example: page 2 with items
     * [Sort, A] and data [C] gives [Sort, A, C'].
     */
    private fun onResultData(
        pageNo: Int = 1,
        data: List<Subscribe>,
        isSubscribeType: Boolean,
        isRefresh: Boolean = false,
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = if (pageNo > 1) {
                val newList = ArrayList<SubscribeTabAdapterData>()
                items.value?.let { newList.addAll(it) }
                if (isSubscribeType)
                    newList.addAll(SubscribeListMapper.toSubscribeItems(data, isFirstItemChecked()))
                else newList.addAll(SubscribeListMapper.toAlarmItems(data, isFirstItemChecked()))
                newList
            } else
                if (isSubscribeType)
                    SubscribeListMapper.toSubscribeItems(data, isSelected = if (isRefresh) hasUncheckedSecondItem() else false)
                else SubscribeListMapper.toAlarmItems(data, isSelected = if (isRefresh) hasUncheckedSecondItem() else false)
            items.value = result
        }
    }

    /**
     * Sends "save" or "delete" for the model number. Both outcomes write type into the row whose
     * data.idx matches. Only success sends AlarmChangedState, and loading is hidden either way.
     */
    private suspend fun postAlarmSetting(idx: String, modelNumber: Int, doAlarmSetting: Boolean, type: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            subscribeUseCase.saveAlarmSetting(
                Utils.getTokenValue(context),
                Utils.getDefaultPD(context),
                modelNumber.toString(),
                type,
                if (doAlarmSetting) "save" else "delete",
                AppUtils.getVersion(context),
            ).let {
                if (it is BaseResult.Success) {
                    AppLog.log("postAlarmSetting : ${it.data}")
                    changeAlarmSettingStatus(idx, type)
                    sendEvent(SubscribeEvent.AlarmChangedState(type, doAlarmSetting))
                } else {
                    changeAlarmSettingStatus(idx, type)
                }
                hideLoading()
            }
        }
    }

    /**
     * On success, toggles isSelected on the matching row in selectedItems, not in items.
     * SubscribeCompletedState is sent only when doSubscribe is false.
     */
    private suspend fun subscribeItem(modelNumber: Int, doSubscribe: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            checkResult(subscribeUseCase.subscribe(Utils.getTokenValue(context), Utils.getDefaultPD(context), "G:$modelNumber", AppUtils.getVersion(context))).let {
                if (it is BaseResult.Success) {
                    changeSubscribeStatus(modelNumber)
                    AppLog.log("doSubscribe : $doSubscribe")
                    if (!doSubscribe) {
                        sendEvent(SubscribeEvent.SubscribeCompletedState)
                    }
                } else {
                    hideLoading()
                }
            }
        }
    }

    /**
     * Matches rows by data.idx. Rows that are not item rows are left as they are.
     */
    private fun changeAlarmSettingStatus(idx: String, type: Int) {
        AppLog.log("changeAlarmSettingStatus")
        viewModelScope.launch(Dispatchers.Main) {
            items.value = items.value?.let {
                ListItemReplacer.replaceIf(
                    it,
                    { item -> (item as SubscribeTabAdapterData.SubscribeTabAdapterItem).copy(alarmType = type) },
                    { item -> item is SubscribeTabAdapterData.SubscribeTabAdapterItem && item.data.idx == idx },
                )
            }
        }
    }

    /**
     * Compares prodId as text with targetProdId. It only ever sets isAlarmOn to true.
     */
    private fun changeAlarmSettingStatusByProdId(targetProdId: String) {
        AppLog.log("changeAlarmSettingStatusByProdId prodId : $targetProdId")
        viewModelScope.launch(Dispatchers.Main) {
            if (items.value == null) return@launch
            items.value = items.value?.let {
                ListItemReplacer.replaceIf(
                    it,
                    { item -> (item as SubscribeTabAdapterData.SubscribeTabAdapterItem).copy(isAlarmOn = true) },
                    { item -> item is SubscribeTabAdapterData.SubscribeTabAdapterItem && item.data.prodId.toString() == targetProdId },
                )
            }
        }
    }

    /**
     * The replacement is built from the passed item, not from the row in the list. The row ends up
     * with the opposite of the caller's isChecked. Example: a caller copy with isChecked=false
     * sets the row to true, whatever the row holds now.
     */
    private fun changeCheckData(item: SubscribeTabAdapterData.SubscribeTabAdapterItem) {
        viewModelScope.launch(Dispatchers.Main) {
            items.value = items.value?.let {
                ListItemReplacer.replaceIf(
                    it,
                    { item.copy(isChecked = !item.isChecked) },
                    { target -> target is SubscribeTabAdapterData.SubscribeTabAdapterItem && target.data.prodId == item.data.prodId },
                )
            }
        }
    }

    /**
     * Two separate coroutines run here. The first flips isEditable and clears isChecked on every
     * item row. The second rebuilds the header with its totalCount and sortType kept and
     * isEditable flipped. A missing header becomes count 0, editable true.
     */
    private fun changeEditableData() {
        AppLog.log("changeEditableData")
        viewModelScope.launch(Dispatchers.Main) {
            items.value = items.value?.let {
                ListItemReplacer.replaceIf(
                    it,
                    { item -> (item as SubscribeTabAdapterData.SubscribeTabAdapterItem).copy(isEditable = !item.isEditable, isChecked = false) },
                    { item -> item is SubscribeTabAdapterData.SubscribeTabAdapterItem },
                )
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            sortItem.value = SubscribeListMapper.createSortItem(
                sortItem.value?.totalCount?.let {
                    Integer.parseInt(
                        it,
                    )
                } ?: 0,
                sortItem.value?.sortType,
                !(sortItem.value?.isEditable ?: false),
            )
        }
    }

    /**
     * Rebuilding the header always leaves edit mode. It keeps totalCount, or 0 when there is no
     * header.
     */
    private fun changeSortData(selectItem: SubscribeTabAdapterData.SubscribeSortItem) {
        viewModelScope.launch(Dispatchers.Main) {
            sortItem.value = SubscribeListMapper.createSortItem(
                sortItem.value?.totalCount?.let {
                    Integer.parseInt(
                        it,
                    )
                } ?: 0,
                if (selectItem.sortType == "regdate")
                    "alarm"
                else
                    "regdate",
                false,
            )
        }
    }

    /**
     * Works only on selectedItems. Nothing happens while it is null.
     */
    private fun changeSubscribeStatus(modelNumber: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            selectedItems.value = selectedItems.value?.let {
                ListItemReplacer.replaceIf(
                    it,
                    { item -> (item as SubscribeTabAdapterData.SubscribeTabAdapterItem).copy(isSelected = !item.isSelected) },
                    { item -> item is SubscribeTabAdapterData.SubscribeTabAdapterItem && item.data.prodId == modelNumber },
                )
            }
        }
    }

    // The type check inside the loop has no effect, so this always returns false.
    private fun containsSpecialItem(): Boolean {
        if (items.value != null) {
            items.value?.forEach {
                it is SubscribeTabAdapterData.SubscribeTabOtherItem
            }
        }
        return false
    }

    /**
     * The result fills selectedItems. adapterDataFlow then shows these rows after the items list,
     * which is empty in this case.
     */
    private fun createEmptyFormat() {
        viewModelScope.launch(Dispatchers.Main) {
            checkResult(subscribeUseCase.getEmptyFormat(Utils.getTokenValue(context), Utils.getDefaultPD(context), "aos", AppUtils.getVersion(context))).let {
                if (it is BaseResult.Success) {
                    withContext(dispatcher) {
                        selectedItems.value = SubscribeListMapper.toEmptyFormatItems(it.data)
                    }
                } else {
                    hideLoading()
                }
            }
        }
    }

    /**
     * Only creates a header when none exists, with count 0 and the tab's default key. An existing
     * sort choice is kept.
     */
    private fun createSortData(isSubscribeType: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            if (sortItem.value == null) {
                sortItem.value = SubscribeListMapper.createSortItem(0, if (isSubscribeType) "regdate" else "alarm")
            }
        }
    }

    /**
     * On success, the screen is signalled with LoadingState followed by LoadedState. items is not
     * changed here. The same pattern follows in the other delete methods.
     */
    private fun deleteAllLowestAlarmSetting() {
        viewModelScope.launch(Dispatchers.Main) {
            subscribeUseCase.deleteLowestAlarm(Utils.getTokenValue(context), Utils.getDefaultPD(context), AppUtils.getVersion(context), null, "all").let {
                if (it is BaseResult.Success) {
                    sendEvent(SubscribeEvent.LoadingState)
                    sendEvent(SubscribeEvent.LoadedState)
                } else {
                    hideLoading()
                }
            }
        }
    }

    /**
     * Deletes every subscription in the category by sending the category index with the "all"
     * mode.
     */
    private fun deleteAllSubscribeItems(cateIdx: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            subscribeUseCase.deleteSubscribeItems(
                Utils.getTokenValue(context),
                Utils.getDefaultPD(context),
                cateIdx.toString(),
                "all",
                AppUtils.getVersion(context),
            ).let {
                if (it is BaseResult.Success) {
                    sendEvent(SubscribeEvent.LoadingState)
                    sendEvent(SubscribeEvent.LoadedState)
                } else {
                    hideLoading()
                }
            }
        }
    }

    /**
     * Sends the comma-joined prodIds with the "select" mode.
     */
    private fun deleteLowestAlarmSetting(ids: String) {
        AppLog.log("deleteLowestAlarmSetting prodId : $ids")
        viewModelScope.launch(Dispatchers.Main) {
            subscribeUseCase.deleteLowestAlarm(Utils.getTokenValue(context), Utils.getDefaultPD(context), AppUtils.getVersion(context), ids, "select").let {
                if (it is BaseResult.Success) {
                    sendEvent(SubscribeEvent.LoadingState)
                    sendEvent(SubscribeEvent.LoadedState)
                } else {
                    hideLoading()
                }
            }
        }
    }

    /**
     * Here the comma-joined ids take the place of the category index used by
     * deleteAllSubscribeItems.
     */
    private fun deleteCheckedItems(ids: String) {
        viewModelScope.launch(Dispatchers.Main) {
            subscribeUseCase.deleteSubscribeItems(
                Utils.getTokenValue(context),
                Utils.getDefaultPD(context),
                ids,
                "select",
                AppUtils.getVersion(context),
            ).let {
                if (it is BaseResult.Success) {
                    sendEvent(SubscribeEvent.LoadingState)
                    sendEvent(SubscribeEvent.LoadedState)
                } else {
                    hideLoading()
                }
            }
        }
    }

    /**
     * True only for page 1 with items already loaded. ReloadIntent uses it to skip the reload.
     */
    private fun isSortableAt(position: Int): Boolean {
        if ((position == 1 && items.value != null && !containsSpecialItem())) return true
        return false
    }

    /**
     * Looks only at index 1 and needs at least three rows. Example: [Sort, A(isSelected=false), B]
     * gives true. A non-item row at index 1, or a shorter list, gives false.
     */
    private fun hasUncheckedSecondItem(): Boolean {
        if (!items.value.isNullOrEmpty() && items.value?.size ?: 0 >= 3) {
            items.value?.get(1)?.let {
                if (it is SubscribeTabAdapterData.SubscribeTabAdapterItem)
                    return !it.isSelected
            }
        }
        return false
    }

    /**
     * Returns the isEditable flag of row 0 when that row is a sort row or an item row. An empty
     * list or any other row type gives false.
     */
    private fun isFirstItemChecked(): Boolean {
        if (!items.value.isNullOrEmpty()) {
            items.value?.get(0)?.let {
                if (it is SubscribeTabAdapterData.SubscribeSortItem)
                    return it.isEditable
                else if (it is SubscribeTabAdapterData.SubscribeTabAdapterItem)
                    return it.isEditable
            }
        }
        return false
    }

    /**
     * Cursor for the next page. It is 0 when there are no items, when an explicit sort key was
     * passed, or when the last row is not an item row. Otherwise it is the last row's prodId.
     */
    private fun getLastItemProdId(isSort: Boolean): Int {
        AppLog.log("getLastItemProdId isSort : $isSort")
        if (items.value.isNullOrEmpty() || isSort) return 0
        items.value?.let {
            val last = it.last()
            if (last is SubscribeTabAdapterData.SubscribeTabAdapterItem) return last.data.prodId
        }
        return 0
    }

    /**
     * Example: checked rows with prodIds 12 and 34 give "12,34". No checked rows give an empty
     * string.
     */
    private fun getCheckedIdsText(): String =
        (items.value?.filter { it is SubscribeTabAdapterData.SubscribeTabAdapterItem && it.isChecked } as List<SubscribeTabAdapterData.SubscribeTabAdapterItem>)
            .joinToString(",") { it.data.prodId.toString() }

    /**
     * Nothing to set up. All state starts null and is filled in by intents.
     */
    override fun initialize() {
    }
}
