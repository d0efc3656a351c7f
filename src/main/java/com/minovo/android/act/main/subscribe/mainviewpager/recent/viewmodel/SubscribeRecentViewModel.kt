/*
 * Holds the state of a list of recent goods that have subscribe toggles, a check-and-edit mode and
 * deletion, and emits it as one adapter list. processIntent receives each intent; most handlers
 * launch a coroutine on the main dispatcher, call SubscribeUseCase and then rewrite three state
 * flows: the recent items, the recommendation list and a sort header. adapterDataFlow merges those
 * three flows through SubscribeRecentDataMapper. One-off outcomes, such as errors, completions and
 * a fetched product model, go out through setState. Deletions are applied to SubscribeDatabase
 * first and then to the in-memory list, and when no rows are left, recommendations are fetched in
 * their place.
 */
package com.minovo.android.act.main.subscribe.mainviewpager.recent.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.minovo.android.AppLog
import com.minovo.android.act.main.subscribe.mainviewpager.recent.adapter.model.SubscribeRecentData
import com.minovo.android.act.main.subscribe.mainviewpager.recent.adapter.model.SubscribeRecentDataMapper
import com.minovo.android.base.BaseViewModel
import com.minovo.android.di.module.DispatcherQualifiers.IoDispatcherQualifier
import com.minovo.android.domain.usecase.SubscribeUseCase
import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.RecentGood
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utils
import com.minovo.android.util.SubscribeUtils
import com.minovo.android.util.db.SubscribeDatabase
import com.minovo.android.util.extension.replace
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
class SubscribeRecentViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val subscribeUseCase: SubscribeUseCase,
    @IoDispatcherQualifier private val dispatcher: CoroutineDispatcher
) : BaseViewModel<SubscribeRecentViewModel.ViewModelIntent, SubscribeRecentViewModel.ViewModelState>() {

    /**
     * Sort header; it stays null until the first non-empty load creates it through createSortData.
     */
    private val _sortData: MutableStateFlow<SubscribeRecentData.SortItem?> = MutableStateFlow(null)
    /**
     * Recent-goods rows. Null means "not loaded", which hasData() uses to decide whether LoadMore
     * fetches; an empty list means the load finished with no rows.
     */
    private val _subscribeTabAdapterData: MutableStateFlow<List<SubscribeRecentData>?> =
        MutableStateFlow(null)
    /**
     * Recommendation rows; this stays null until a getRecommend call succeeds in
     * createEmptyFormat.
     */
    private val _recommendList: MutableStateFlow<List<SubscribeRecentData>?> =
        MutableStateFlow(null)

    // Merges the recent items, the recommendations and the sort header into the adapter list.
    val adapterDataFlow: Flow<List<SubscribeRecentData>> = combine(
        _subscribeTabAdapterData
            .filterNotNull(),
        _recommendList,
        _sortData
    ) { adapterData, recommendData, sortData ->
        withContext(dispatcher) {
            // combine emits only after every source has a value. The two StateFlows always hold a
            // value, so the filterNotNull source alone holds back output until the recent list is
            // non-null. The merge runs on the injected dispatcher, and distinctUntilChanged drops
            // results equal to the last one.
            SubscribeRecentDataMapper.combineItems(adapterData, recommendData, sortData)
        }
    }.distinctUntilChanged()


    /**
     * Each branch either starts its own coroutine or calls a method that does, so this function
     * returns before any network result arrives.
     */
    override suspend fun processIntent(intent: ViewModelIntent) {
        when (intent) {
            is ViewModelIntent.ChangeSubscribeItemCheckStatus -> {
                this.changeCheckData(item = intent.item)
            }

            is ViewModelIntent.SubscribeItem -> {
                // Loading is shown before the request; subscribeItem hides it only on failure.
                this.showLoading()
                subscribeItem(
                    modelNumber = intent.modelNum,
                    subscribeStatus = intent.doSubscribe,
                    isRecommend = intent.isRecommend,
                    idx = intent.idx
                )
            }

            is ViewModelIntent.GetPModelData -> {
                this.getPModel(intent.recentGood)
            }

            is ViewModelIntent.ChangeSubscribeItemEditStatus -> {
                // Edit-status codes: 0 and 2 toggle edit mode, 1 deletes every row, and 3 deletes
                // the checked rows. Any other value does nothing.
                when (intent.type) {
                    0, 2 -> {
                        changeEditableData()
                    }

                    1 -> {
                        deleteAll()
                    }

                    3 -> {
                        deleteItems()
                    }
                }
            }

            is ViewModelIntent.LoadMore -> {
                // This log runs before the coroutine, so it records hasData() as it stands when
                // the intent arrives.
                AppLog.log("GetSubscribeRecentData doNotCallApi() : ${hasData()}")
                this.viewModelScope.launch(Dispatchers.Main) {
                    // LoadMore fetches only while the list is null. Once a list has loaded, even
                    // an empty one, later LoadMore intents do nothing until createEmptyFormat
                    // clears it to null.
                    if (hasData()) {
                        return@launch
                    }
                    this@SubscribeRecentViewModel.showLoading()
                    getSubscribeRecentData()
                }
            }

            is ViewModelIntent.Refresh -> {
                this.viewModelScope.launch(Dispatchers.Main) {
                    this@SubscribeRecentViewModel.showLoading()
                    // forceRefresh=true makes onResultData carry the result of
                    // canSubscribeSecond() into the new adapter items.
                    getSubscribeRecentData(true)
                }
            }
        }
    }

    /**
     * The entry whose idx matches the intent's item is replaced by that intent item with its check
     * state toggled; the list entry is not read.
     */
    private fun changeCheckData(item: SubscribeRecentData.SubscribeRecentAdapterItem) {
        this.viewModelScope.launch(Dispatchers.Main) {
            _subscribeTabAdapterData.value = _subscribeTabAdapterData.value?.replace(
                transform = { originItem ->
                    item.toggleChecked()
                },
                predicate = {
                    it.idx == item.idx
                }
            )
        }
    }

    /**
     * Passes each adapter row and the sort header through toEditMode(); other row types are left
     * as they are.
     */
    private fun changeEditableData() {
        this.viewModelScope.launch(Dispatchers.Main) {
            _subscribeTabAdapterData.value = _subscribeTabAdapterData.value?.replace(
                transform = { originItem ->
                    if (originItem is SubscribeRecentData.SubscribeRecentAdapterItem)
                        originItem.toEditMode()
                    else originItem
                },
                predicate = { it is SubscribeRecentData.SubscribeRecentAdapterItem },
            )
            _sortData.value?.let {
                _sortData.value = it.toEditMode()
            }
        }

    }


    /**
     * Flips the subscribed flag on the row with the given idx, in the recommendation list or in
     * the recent list. The casts assume that the matching row has the type of the list it comes
     * from.
     */
    private fun changeSubscribeStatus(
        idx: String,
        isRecommend: Boolean
    ) {
        this.viewModelScope.launch(Dispatchers.Main) {
            if (isRecommend) {
                _recommendList.value = _recommendList.value?.replace(transform = {
                    it as SubscribeRecentData.RecommendItem
                    SubscribeRecentData.RecommendItem(it.idx, it.data, !it.isSubscribed)
                }, predicate = {
                    it.idx == idx
                })
            } else {
                _subscribeTabAdapterData.value =
                    _subscribeTabAdapterData.value?.replace(transform = {
                        (it as SubscribeRecentData.SubscribeRecentAdapterItem).toggleSubscribe()
                    }, predicate = { it.idx == idx })
            }
        }
    }

    private fun createEmptyFormat() {
        AppLog.log("createEmptyFormat _subscribeTabAdapterData.value : ${_subscribeTabAdapterData.value}")
        // Clearing to null first makes hasData() false, and filterNotNull keeps showing the
        // previous list until recommendations arrive. If the request fails, the list is set empty
        // so the previous rows are no longer shown.
        _subscribeTabAdapterData.value = null
        // Only this coroutine's failure branch hides loading; on success the new recommendations
        // are the visible result.
        this.viewModelScope.launch(Dispatchers.Main) {
            val result = checkResult(
                subscribeUseCase.getRecommend(
                    crm_id = Utils.getTokenValue(context),
                    pd = Utils.getDefaultPD(context),
                    os = "aos",
                    ver_and = AppUtils.getVer(context),
                )
            )
            if (result is BaseResult.Success) {
                withContext(dispatcher) {
                    _subscribeTabAdapterData.value = emptyList()
                    _recommendList.value = SubscribeRecentDataMapper.fromRecommend(result.data)
                }
            } else {
                _subscribeTabAdapterData.value = emptyList()
                this@SubscribeRecentViewModel.hideLoading()
            }
        }

    }

    /**
     * The header is created only once with price 0. Later loads keep the existing header and the
     * count it was created with.
     */
    private fun createSortData(totalCount: Int) {
        this.viewModelScope.launch(Dispatchers.Main) {
            if (_sortData.value == null) {
                _sortData.value = SubscribeRecentDataMapper.createSortData(
                    price = 0,
                    totalCount = totalCount
                )
            }
        }
    }

    private fun deleteAll() {
        AppLog.log("deleteAllItems")
        deleteItems(true)
    }

    /**
     * Removes rows from SubscribeDatabase: the whole store, or one key per checked row, built from
     * its modelNumber with SubscribeUtils.toDeleteKey.
     */
    private fun deleteFromDb(
        isAll: Boolean
    ) {
        if (isAll) {
            SubscribeDatabase.getInstance(context).deleteAll()
        } else {
            checkedItems().forEach { deleteItem ->
                SubscribeDatabase.getInstance(context)
                    .delete(SubscribeUtils.toDeleteKey(deleteItem.modelNumber))
            }
        }
    }

    /**
     * The order matters: deleteFromDb reads checkedItems() from the current list, so it must run
     * before the filter below drops the checked rows.
     */
    private fun deleteItems(
        isAll: Boolean = false
    ) {
        if (isAll) {
            deleteFromDb(isAll = true)
            createEmptyFormat()
        } else {
            deleteFromDb(isAll = false)
            // Keeps only unchecked adapter rows, so rows of any other type are dropped here as
            // well.
            _subscribeTabAdapterData.value =
                _subscribeTabAdapterData.value?.filter { it is SubscribeRecentData.SubscribeRecentAdapterItem && !it.isChecked }
            _subscribeTabAdapterData.value = _subscribeTabAdapterData.value
                ?.replace(
                    transform = {
                        if (it is SubscribeRecentData.SubscribeRecentAdapterItem) it.toNotEditMode()
                        else it
                    },
                    predicate = {
                        it is SubscribeRecentData.SubscribeRecentAdapterItem
                    }
                )


            // The sort header leaves edit mode together with the rows.
            _sortData.value = _sortData.value?.toNotEditMode()

            // If no rows are left, the list is cleared and recommendations are requested, as in
            // deleteAll.
            if (_subscribeTabAdapterData.value.isNullOrEmpty()) {
                createEmptyFormat()
            }
        }

    }

    private fun hasData() = _subscribeTabAdapterData.value != null


    /**
     * True only when the list has at least 3 entries and the entry at index 1 is an adapter row
     * that is not subscribed. For example, 3 entries with an unsubscribed row at index 1 give
     * true, 2 entries give false, and a null list gives false.
     */
    private fun canSubscribeSecond(): Boolean {
        return _subscribeTabAdapterData.value?.let { list ->
            return@let if (list.size >= 3) {
                val secondItem = list[1]
                if (secondItem is SubscribeRecentData.SubscribeRecentAdapterItem) !secondItem.isSubscribed
                else false
            } else false
        } ?: false
    }


    /**
     * A list that is not loaded yet gives an empty result.
     */
    private fun checkedItems() = (_subscribeTabAdapterData.value
        ?.filter { it is SubscribeRecentData.SubscribeRecentAdapterItem && it.isChecked }.orEmpty()
            as List<SubscribeRecentData.SubscribeRecentAdapterItem>)


    /**
     * Looks up the product model for one recent good. On success with data it sends ResponsePModel
     * together with the original good, on failure it sends Error(true), and loading is hidden
     * either way.
     */
    private suspend fun getPModel(recentGood: RecentGood) {
        this.viewModelScope.launch(Dispatchers.Main) {
            val result = checkResult(
                subscribeUseCase.getPModel(
                    pmid = recentGood.pModelCode.replace("P:", ""),
                    ver_and = AppUtils.getVer(context),
                    os = "aos"
                )
            )
            if (result is BaseResult.Success) {
                result.data?.let { data ->
                    setState(ViewModelState.ResponsePModel(data, recentGood))
                }
            } else {
                setState(ViewModelState.Error(true))
            }
            this@SubscribeRecentViewModel.hideLoading()
        }

    }


    /**
     * Fetches the recent list with the fixed request parameters below.
     */
    private suspend fun getSubscribeRecentData(
        forceRefresh: Boolean = false,
    ) {
        this.viewModelScope.launch(Dispatchers.Main) {
            val result = checkResult(
                subscribeUseCase.getRecentList(
                    crm_id = Utils.getTokenValue(context),
                    pd = Utils.getDefaultPD(context),
                    site_code = "1",
                    ver_gubun = "1",
                    product_index = "m",
                    file_web = "1",
                    view = "50",
                    login = if (SubscribeUtils.isLogin(context)) "Y" else "N",//로그인여부
                    login_id = SubscribeUtils.getUserId(context),//로그인아이디
                    recommend = "Y"
                )
            )
            // A success with null data sets no state, but loading is still hidden and Finished is
            // still sent below.
            if (result is BaseResult.Success) {
                result.data?.let { data ->
                    setState(ViewModelState.Error(false))
                    if (!data.goods.isNullOrEmpty()) {
                        AppLog.log("recent is not empty size : ${data.goods.size}")
                        data.goods?.let { goods ->
                            onResultData(goods, forceRefresh)
                        }
                    } else {
                        // A response with no goods switches the list to the recommendation layout.
                        this@SubscribeRecentViewModel.createEmptyFormat()
                    }
                }
            } else {
                setState(ViewModelState.Error(true))
            }
            // This runs whatever the outcome, so Finished is always the last state a fetch sends.
            this@SubscribeRecentViewModel.hideLoading()
            setState(ViewModelState.Finished)
        }

    }

    /**
     * canSubscribeSecond() reads the previous list, so it is called before the assignment replaces
     * it. Without forceRefresh, false is passed.
     */
    private fun onResultData(data: List<RecentGood>, forceRefresh: Boolean = false) {
        this.viewModelScope.launch(Dispatchers.Main) {
            createSortData(totalCount = data.size)
            _subscribeTabAdapterData.value =
                SubscribeRecentDataMapper.toAdapterItems(data, if (forceRefresh) canSubscribeSecond() else false)
        }
    }


    /**
     * Calls subscribe or unsubscribe depending on subscribeStatus. On success, the local row flips
     * through changeSubscribeStatus instead of being reloaded.
     */
    private suspend fun subscribeItem(
        modelNumber: String,
        subscribeStatus: Boolean,
        isRecommend: Boolean,
        idx: String
    ) {
        this.viewModelScope.launch(Dispatchers.Main) {
            if (subscribeStatus) {
                val result = checkResult(
                    subscribeUseCase.subscribe(
                        crm_id = Utils.getTokenValue(context),
                        pd = Utils.getDefaultPD(context),
                        pmid = modelNumber,
                        ver_and = AppUtils.getVer(context)
                    )
                )
                if (result is BaseResult.Success) {
                    changeSubscribeStatus(idx, isRecommend)
                    // The subscribe path sends SubscribeCompleted only. The unsubscribe path below
                    // also sends ItemUpdated.
                    setState(ViewModelState.SubscribeCompleted)
                } else {
                    this@SubscribeRecentViewModel.hideLoading()
                }
                // Done is sent after each attempt, whether it succeeded or failed.
                setState(ViewModelState.Done)
            } else {
                val result = checkResult(
                    subscribeUseCase.unsubscribe(
                        crm_id = Utils.getTokenValue(context),
                        pd = Utils.getDefaultPD(context),
                        pmid = modelNumber,
                        ver_and = AppUtils.getVer(context)
                    )
                )
                if (result is BaseResult.Success) {
                    changeSubscribeStatus(idx, isRecommend)
                    setState(ViewModelState.SubscribeCompleted)
                    setState(ViewModelState.ItemUpdated)
                } else {
                    this@SubscribeRecentViewModel.hideLoading()
                }
                setState(ViewModelState.Done)
            }
        }

    }

    override fun onCleared() {

    }


    /**
     * Intents that processIntent accepts; LoadMore and Refresh carry no data.
     */
    sealed interface ViewModelIntent {
        object LoadMore : ViewModelIntent
        object Refresh : ViewModelIntent

        /**
         * type uses the codes handled in processIntent: 0 to 3.
         */
        data class ChangeSubscribeItemEditStatus(val type: Int) : ViewModelIntent
        data class ChangeSubscribeItemCheckStatus(val item: SubscribeRecentData.SubscribeRecentAdapterItem) : ViewModelIntent
        /**
         * idx finds the row to flip, modelNum is sent as the pmid, and isRecommend chooses which
         * list is updated.
         */
        data class SubscribeItem(
            val modelNum: String,
            val doSubscribe: Boolean,
            val isRecommend: Boolean,
            val idx: String
        ) : ViewModelIntent

        data class GetPModelData(val recentGood: RecentGood) : ViewModelIntent
    }


    /**
     * One-off outcomes sent through setState, separate from the list in adapterDataFlow.
     */
    sealed interface ViewModelState {
        /**
         * true after a failed request; false after a successful recent-list response.
         */
        data class Error(val isError: Boolean) : ViewModelState
        object Finished : ViewModelState
        object SubscribeCompleted : ViewModelState
        object ItemUpdated : ViewModelState
        object Done : ViewModelState
        /**
         * The fetched product model together with the good it was requested for.
         */
        data class ResponsePModel(
            val data: com.minovo.android.model.response.ResponsePModel,
            val recentGood: RecentGood
        ) : ViewModelState
    }
}
