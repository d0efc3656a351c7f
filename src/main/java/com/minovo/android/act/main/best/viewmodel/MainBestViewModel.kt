/*
 * Drives a screen of best-ranked items: intents arrive through processIntent, and getBestItems
 * loads a best tab on a background coroutine and writes shop tabs, a sort/date header and the raw
 * item list into separate state flows. In parallel, getAdData fetches ad data only when the code
 * is "0". observeAdAndBestData merges ads and items into _bestAdapterData. adapterDataFlow then
 * joins shop, sort, best, empty and footer pieces into one list. onFirstStart must run before
 * loading, because it starts the ad/best merge and creates the footer; until then _bestAdapterData
 * stays null.
 */
package com.minovo.android.act.main.best.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import ad.AdUseCase
import app.best.BestUseCase
import app.best2.BestAdapterData
import app.best2.BestAdapterDataFactory
import app.di.Qualifiers
import com.minovo.android.R
import com.minovo.android.model.base.BaseResult
import com.minovo.android.usecase.category.CategoryDataSource
import com.minovo.android.usecase.token.TokenRepository
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utilk
import com.minovo.android.viewModel.BaseViewModel
import com.minovo.android.vo.NewBestItem
import com.minovo.android.vo.adsmart.ResponseAdSmart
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
class MainBestViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val bestUseCase        :BestUseCase,
    private val adUseCase          :AdUseCase,
    private val categoryUseCase    : CategoryDataSource,
    private val tokenUseCase       : TokenRepository,
    @Qualifiers.IODispatcher private val dispatcher: CoroutineDispatcher

    ): BaseViewModel<MainBestViewModel.ViewIntent, MainBestViewModel.ViewEffect>() {


    // ShopList Position Index
    private var SHOP_LIST_INDEX = 0
    var gridItemCount :Int = 0
    var firstShop = ""
    var firstShopBack = ""
    /**
     * Reload re-requests with this code, and it is passed to buildAdItemList; the default "0" also
     * makes getBestItems fetch ads.
     */
    var shopCode = "0"
    /**
     * Section positions handed to the factory, so shop tabs sit at 0, the sort header at 1 and the
     * items at 2.
     */
    private val SORT_LIST_INDEX = 1
    private val BEST_LIST_INDEX = 2

    /**
     * Null until an ad request succeeds, and reset to null when each new ad request starts.
     */
    private val _adDataFlow = MutableStateFlow<ResponseAdSmart?>(null)
    /**
     * Raw items from the last successful load; null makes the merge in observeAdAndBestData emit
     * null instead of building items.
     */
    private val _bestData = MutableStateFlow<List<NewBestItem>?>(null)

    private val _bestAdapterData = MutableStateFlow<List<BestAdapterData>?>(null)
    private val _shopAdapterData = MutableStateFlow<BestAdapterData?>(null)
    private val _emptyListAdapterData = MutableStateFlow<BestAdapterData?>(null)
    private val _sortData = MutableStateFlow<BestAdapterData?>(null)
    private val _footerVoData = MutableStateFlow<BestAdapterData.BestAdapterDataFooter?>(null)

    // the list is only built once sort data (or the empty-list item) has been set
    val adapterDataFlow: Flow<List<BestAdapterData>> = combine(
        _shopAdapterData,
        _sortData.filterNotNull(),
        _bestAdapterData,
        _emptyListAdapterData,
        _footerVoData
    ) { shop, sort, best, empty, footer ->
        withContext(dispatcher) {
            // Runs on the injected dispatcher; the distinctUntilChanged after it drops rebuilt
            // lists equal to the previous one.
            BestAdapterDataFactory.buildItemList(
                shop,
                sort,
                best,
                empty,
                footer
            )
        }
    }.distinctUntilChanged()


    sealed interface ViewIntent {
        // With isStart true the request is skipped if items are already present, so repeated start
        // calls don't reload.
        data class GetBestItems(val spmCd: String, val isStart: Boolean = false)
        : ViewIntent
        object ChangeFooter : ViewIntent
        object Reload : ViewIntent

    }

    sealed interface ViewEffect {
        object LoadCompleted : ViewEffect
        object ShowRefresh : ViewEffect

        object ShowError : ViewEffect
    }


    override suspend fun processIntent(intent: ViewIntent) {
        when(intent) {
            is ViewIntent.Reload -> {
                // isRefresh clears the shop tabs and sort header first, so the tabs are rebuilt
                // and a fresh date header is created.
                getBestItems(shopCode,true)
            }
            is ViewIntent.GetBestItems -> {

                if( intent.isStart ) {
                    if( !_bestAdapterData.value.isNullOrEmpty() ) {
                        return
                    }

                }

                getBestItems( intent.spmCd )


            }

            is ViewIntent.ChangeFooter -> {
                changeFooterData()
            }


        }
    }


    /**
     * Does nothing while the footer is still null; otherwise replaces it with its toggled copy so
     * the flow emits.
     */
    private fun changeFooterData() {
        viewModelScope.launch(Dispatchers.Main) {
            _footerVoData.value?.let { _footerVoData.value = it.toggleExpand() }
        }
    }


    override fun onFirstStart() {

        getFooterData()
        observeAdAndBestData()

    }

    /**
     * Only the shop and sort slots are reset; because the sort slot is filtered for null,
     * adapterDataFlow keeps the previous header until a new one is set.
     */
    private fun clearData() {
        _shopAdapterData.value = null
        _sortData.value = null
    }


    /**
     * The empty message is placed in the sort slot, so adapterDataFlow still emits; nulling
     * _bestData makes the merged items null as well.
     */
    private fun createEmptyFormat() {
        _bestData.value = null
        _bestAdapterData.value = null
        _sortData.value = BestAdapterDataFactory.createEmptyItem(
            SORT_LIST_INDEX,
            context.getString(R.string.emptyBestList)
        )

        endLoading()
    }


    /**
     * An existing sort item is reused and replaced only when its date differs, e.g. the same date
     * emits nothing; an empty item or null is replaced by a new date item.
     */
    private fun createSortData(currentDate: String) {
         val vo = _sortData.value
        when (vo) {
            is BestAdapterData.BestAdapterDataSort -> {
                if (vo.currentDate != currentDate) {
                    _sortData.value = vo.withCurrentDate(currentDate)
                }
            }
            else -> {
                _sortData.value = BestAdapterDataFactory.createDateItem(
                    SORT_LIST_INDEX,
                    currentDate
                )
            }
        }


    }


    private fun endLoading() {
        hideLoading()
        emitEffect(ViewEffect.LoadCompleted)
    }


    /**
     * Runs as its own coroutine, concurrently with the best load, so the items may first render
     * without ads and be rebuilt once ads arrive. The !! makes a null version name throw inside
     * this coroutine. Any non-success result leaves ads null.
     */
    private fun getAdData() {
        viewModelScope.launch(Dispatchers.Main) {

            _adDataFlow.value = null

            val userData = tokenUseCase.getUserData(true)
            val shopAndCategory = Utilk.loadLoginInfo(context)
            val shopCode = shopAndCategory.first
            val categoryCode = shopAndCategory.second
            val categoryTag =  categoryUseCase.fetchCategoryName()
            val versionCode = AppUtils.getVersionName(context)


            val adSmartResult = adUseCase.getAdSmart(
                shopCode = shopCode,
                categoryCode = categoryCode,
                versionCode = versionCode!!,
                categoryName = categoryTag,
                categoryMode = "best",
                adCount = 3,
                pageSize = 10,
            )

            if( adSmartResult is BaseResult.Success ) {
                _adDataFlow.value = adSmartResult.data
            } else {
                _adDataFlow.value = null
            }



        }
    }


    /**
     * All outcomes end loading: success with items, success with no items, or failure, where the
     * last two show the empty message.
     */
    private fun getBestItems(spmCd: String, isRefresh: Boolean = false) {

        viewModelScope.launch(Dispatchers.IO) {

            showLoading()

            if( spmCd == "0" ) {
                getAdData()
            }

            val bestDateResult = bestUseCase.loadBestTab(
                null, spmCd,

            ).handleCommonError()

            if( bestDateResult is BaseResult.Success) {

                if( isRefresh ) {
                    clearData()
                }

                val data      = bestDateResult.data
                val tabList   = data.tabList
                val itemList  = data.bestItemList
                val cloudDate = data.currentTimeText
                val tabClickList = data.tabClicklist

                // Shop tabs are built only while the slot is null, so later loads keep the first
                // tabs unless a refresh cleared them.
                if( tabList.isNotEmpty() && _shopAdapterData.value == null) {
                    _shopAdapterData.value = BestAdapterDataFactory.buildMergedList(
                        SHOP_LIST_INDEX,
                        firstShop,
                        firstShopBack,
                        tabList,
                        tabClickList
                    )
                }


                // Sort data is set before the items so the combined list has a header when the
                // items appear.
                if( itemList.isNotEmpty() ) {
                    createSortData(cloudDate)
                    _bestData.value = itemList
                    endLoading()
                } else {
                    createEmptyFormat()
                }

            } else {
                createEmptyFormat()
            }

        }

    }


    private fun getFooterData() {
        viewModelScope.launch(Dispatchers.Main) {
            // make footer item data
            _footerVoData.value = BestAdapterDataFactory.loadFooter()
        }
    }


    /**
     * The grid count comes from resources on each rebuild; collection lasts as long as
     * viewModelScope.
     */
    private fun observeAdAndBestData() {
        viewModelScope.launch(Dispatchers.Main) {

            combine(_adDataFlow, _bestData) { adData, bData ->
                bData?.let {
                    BestAdapterDataFactory.buildAdItemList(
                        BEST_LIST_INDEX,
                        adData,
                        it,
                        shopCode,
                        context.resources.getInteger(R.integer.bestGridCount),
                        context
                    )
                }
            }.distinctUntilChanged().collect {
                _bestAdapterData.value = it
            }
        }
    }




}
