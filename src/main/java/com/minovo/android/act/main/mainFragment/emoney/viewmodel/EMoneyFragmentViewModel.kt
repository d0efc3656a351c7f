/*
 * Drives an e-money screen: it loads the main e-money response, then the page of the selected tab
 * (event, e-money usage, shopping reward or an offer list), and merges these with a footer and an
 * error flag into the one list exposed by adapterDataFlow. The UI sends Intents through
 * processIntent and receives one-off Effects for bottom sheets, offer query results and the
 * refresh indicator. Every tab page load runs in tabCoroutineJob, and each new load cancels the
 * one before, so only the latest selection writes _subTabAdapterData. The selected tab key is read
 * inside the combine rather than being one of its sources, so changing the key alone needs
 * _isDataChanged toggled to rebuild the list.
 */
package com.minovo.android.act.main.mainFragment.emoney.viewmodel

import app.emoney.adapter2.EMoneyAdapterDataFactory
import app.emoney.adapter2.ListItem
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.benefit.ResponseEventBenefit
import app.benefit.ResponseMainEMoney
import app.benefit.ResponseShoppingReward
import app.benefit.ResponseUsePoint
import com.minovo.android.act.main.linkprice.LinkPriceDataVo
import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.request.TnkRequestBody
import com.minovo.android.usecase.shoplogin.ShopLoginDataSource
import com.minovo.android.usecase.token.TokenRepository
import com.minovo.android.util.MinovoPrefs
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.transformIf
import com.minovo.android.viewModel.BaseViewModel
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.FooterVo
import com.minovo.android.vo.TnkData
import com.minovo.android.vo.TnkGetQueryVo
import com.minovo.android.vo.TnkListData
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.di.Qualifiers
import emoney.remote.EMoneyService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@HiltViewModel
class EMoneyFragmentViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    @Qualifiers.DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    private val eMoneyUseCase: EMoneyService,
    private val tokenUseCase: TokenRepository,
    private val shopLoginUseCase: ShopLoginDataSource,
) : BaseViewModel<EMoneyFragmentViewModel.Intent, EMoneyFragmentViewModel.Effect>() {

    /**
     * Requests the UI can send. GetTabData's own subTabIndex is not read; processIntent passes the
     * stored _subTabIndex instead.
     */
    sealed interface Intent {
        data class GetTabData(val url: String? = "", val key: String? = "", val subTabIndex: Int? = 0) : Intent
        data class GetSubTabData(val subTabIndex: Int, val url: String? = null, val key: String? = null) : Intent
        data class CheckTnkData(val data: TnkData) : Intent
        /**
         * Either moves the sub-tab of the tab already shown, or switches tabs and keeps shopCode
         * for the next GetTabData.
         */
        data class SetTabPosition(val tabName: String? = null, val subTabIndex: Int = 0, val shopCode: String? = null) : Intent
        object Refresh : Intent
        object ChangeFooterData : Intent
        data class UpdateUxLogParam(val tabName: String = "") : Intent
    }

    /**
     * One-off events for the UI. ResultTnkData carries success = false with no response or item
     * when the request itself fails.
     */
    sealed interface Effect {
        data class ShowLinkPriceBottomSheet(
            val shopCode: String?,
            val shopSeq: Int?,
        ) : Effect

        data class ResultTnkData(
            val success: Boolean,
            val response: TnkGetQueryVo? = null,
            val data: TnkListData.List? = null,
        ) : Effect

        data class ShowRefreshing(val isShowRefreshing: Boolean) : Effect
    }

    /**
     * The single running tab page load. It is cancelled before each new load, on refresh and on
     * clear.
     */
    private var tabCoroutineJob: Job? = null
    /**
     * Shop code from a SetTabPosition that switched tabs. The next GetTabData passes it to the
     * reward load and then sets it back to null, so it is used at most once.
     */
    private var rewardShoppingShopCode: String? = null

    /**
     * Main e-money response. It is null until loaded and again after a refresh, which makes
     * adapterDataFlow emit an empty list.
     */
    private val _adapterData = MutableStateFlow<ResponseMainEMoney?>(null)
    private val _isError = MutableStateFlow(false)
    private val _footerVoData = MutableStateFlow<ListItem.FooterItem?>(null)
    /**
     * Selected tab key, starting at and reset to "REWARD". It picks which loader getDataFromString
     * runs.
     */
    private val _selectTabMenu = MutableStateFlow<String?>("REWARD")
    private val _isDataChanged = MutableStateFlow(false)
    /**
     * Items of the selected tab's page. This is null while none has loaded, and a single error
     * item after tabError.
     */
    private val _subTabAdapterData = MutableStateFlow<List<ListItem>?>(null)
    /**
     * Sub-tab index passed by GetTabData. setTabIndex sets it and a clear resets it to 0.
     */
    private val _subTabIndex = MutableStateFlow(0)
    /**
     * Tab name for UX logs. It falls back to the selected tab key when the intent gives an empty
     * name.
     */
    private val _uxLogTabNameParam = MutableStateFlow("")
    val uxLogTabNameParam = _uxLogTabNameParam.asStateFlow()
    
    // _isDataChanged는 값이 토글될 때마다 목록을 다시 계산하도록 하는 트리거 역할을 함
    val adapterDataFlow: Flow<List<ListItem>> = (combine(
        _adapterData,
        _isError,
        _isDataChanged,
        _footerVoData,
        _subTabAdapterData
    ) { adapter, isError, _, footerVo, subTabItems ->
        if (adapter == null || subTabItems == null) return@combine listOf()
        // The key is read from _selectTabMenu at build time, and the login check runs on every
        // rebuild. The build runs on defaultDispatcher, and equal consecutive lists are dropped.
        EMoneyAdapterDataFactory.buildSubTabItems(
            mainEMoney = adapter,
            key = _selectTabMenu.value,
            isEmpty = isError,
            footer = footerVo,
            isLogin = tokenUseCase.checkLogin(),
            subTabContent = subTabItems
        )
    }.flowOn(defaultDispatcher)).distinctUntilChanged()

    /**
     * Loads the main response, which in turn loads its first tab, and loads the footer alongside
     * it.
     */
    override fun onFirstStart() {
        getEMoneyData()
        getFooterData()
    }

    override suspend fun processIntent(intent: Intent) {
        when (intent) {
            Intent.Refresh -> {
                // Everything is cleared and the tab job cancelled before reloading, so a page from
                // before the refresh cannot land in the new list.
                clearAllData()
                getEMoneyData(true)
            }

            is Intent.GetTabData -> {
                // The key is stored before loading so the list is built for the new tab. The
                // carried shop code is read once and then cleared, even for TNK, which ignores it.
                _selectTabMenu.value = intent.key
                getTabData(intent.key, intent.url, _subTabIndex.value, rewardShoppingShopCode)
                rewardShoppingShopCode = null
            }

            is Intent.GetSubTabData -> getSubTabData(intent.subTabIndex, intent.url, intent.key)
            is Intent.SetTabPosition -> {
                // Same tab: only the sub-tab selection changes, with no request. Another tab: the
                // selection switches and the shop code waits for the next GetTabData.
                if (_selectTabMenu.value == intent.tabName) {
                    setShoppingRewardSubTabIndex(intent.subTabIndex, intent.shopCode)
                } else {
                    rewardShoppingShopCode = intent.shopCode
                    setTabIndex(intent.tabName, intent.subTabIndex)
                }
            }

            is Intent.CheckTnkData -> checkTnkData(intent.data)
            Intent.ChangeFooterData -> changeFooterData()
            is Intent.UpdateUxLogParam -> {
                // An empty name uses the selected tab key, or "" when none is selected.
                _uxLogTabNameParam.value = intent.tabName.ifEmpty { getSelectedTabName() }
            }
        }
    }

    private fun changeFooterData() {
        viewModelScope.launch(defaultDispatcher) {
            // Does nothing while no footer is loaded. Otherwise the expanded state flips and the
            // list rebuilds.
            _footerVoData.value?.let { _footerVoData.value = it.toggleExpand() }
        }
    }

    /**
     * Queries one offer by its appId and reports back through ResultTnkData. Loading is hidden
     * before either outcome.
     */
    private fun checkTnkData(data: TnkData) {
        viewModelScope.launch(defaultDispatcher) {
            showLoading()
            val url = Constants2.AD_QUERYJOIN_URL

            val body = TnkRequestBody(
                mdUserName = getUserId(),
                adId = MinovoPrefs.getInstance(context).getAdId(),
                pid = "YOUR_TNK_APP_KEY",
                appId = data.appId.toString(),
            )

            val result = eMoneyUseCase.postTnk(url, body)
            hideLoading()
            when (result) {
                is BaseResult.Success -> {
                    // A reply whose retCd is not "S" still emits the response and item, with
                    // success false. Missing fields become "", 0 and "" in the response.
                    val isSuccess = result.data?.retCd == "S"

                    val response = TnkGetQueryVo(
                        retCd = result.data?.retCd ?: "", actnId = result.data?.actnId
                            ?: 0, actnDesc = result.data?.actnDesc ?: ""
                    )

                    val list = toTnkListItem(data)

                    emitEffect(Effect.ResultTnkData(isSuccess, response, list))
                }

                else -> emitEffect(Effect.ResultTnkData(false))
            }
        }
    }

    /**
     * _isError is not reset here; the next main load sets it. Clearing _adapterData empties
     * adapterDataFlow until new data arrives.
     */
    private fun clearAllData() {
        eMoneyUseCase.clear()
        tabCoroutineJob?.cancel()
        tabCoroutineJob = null
        _subTabIndex.value = 0
        _subTabAdapterData.value = null
        _adapterData.value = null
        _selectTabMenu.value = "REWARD"
        getFooterData()
    }

    /**
     * Runs the loader matching key in a fresh tabCoroutineJob. An unknown or null key still
     * cancels the previous load but loads nothing. A null url becomes "", and a null sub-tab index
     * becomes 0.
     */
    private fun getDataFromString(key: String?, url: String?, subTabIndex: Int? = null, selAffShCode: String? = null) {
        tabCoroutineJob?.cancel()
        tabCoroutineJob = null
        tabCoroutineJob = viewModelScope.launch(defaultDispatcher) {
            when (key) {
                "EVENT" -> getEventRewardData(url ?: "")
                "EMONEY" -> getUseEMoneyData(url ?: "")
                "REWARD" -> getShoppingRewardData(url ?: "", subTabIndex ?: 0, key, selAffShCode)
                else -> {}
            }
        }
    }

    private fun getEMoneyData(isRefresh: Boolean = false) {
        viewModelScope.launch(defaultDispatcher) {
            val loginInfo = Utilk.loadLoginInfo(context)
            // The request sends the app version, the stored login pair and the comma-joined shop
            // codes. Its result decides whether the whole screen has data.
            when (val result = eMoneyUseCase.submitPayment(AppUtils.getAppVersion(context), loginInfo.first, loginInfo.second, getSpmCd(), "")) {
                is BaseResult.Success -> {
                    _isError.value = false
                    _adapterData.value = result.data
                    // The first tab is the one shown: its page loads as a tab selection would.
                    result.data?.tab?.firstOrNull()?.let { processIntent(Intent.GetTabData(it.linkUrl, it.tag)) }
                }

                else -> {
                    // Failure marks the screen as in error. tabError then gives the sub-tab list
                    // an error item, so the list still builds.
                    _isError.value = true
                    tabError()
                }
            }
        }
    }

    /**
     * A page counts only when the request succeeds and its success flag is true. A false or null
     * flag goes to tabError.
     */
    private suspend fun getEventRewardData(url: String) {
        when (val result = eMoneyUseCase.fetchAs<ResponseEventBenefit>(url, ResponseEventBenefit::class.java, "EVENT")) {
            is BaseResult.Success -> {
                if (result.data.success == true) {
                    _subTabAdapterData.value =
                        EMoneyAdapterDataFactory.buildBrandItems(result.data)
                } else {
                    tabError()
                }
            }

            else -> tabError()
        }
    }

    private fun getFooterData() {
        viewModelScope.launch(defaultDispatcher) {
            // Any exception while reading or parsing the footer JSON leaves the footer null, and
            // the list builds without it.
            _footerVoData.value = try {
                val footerJson = DefineVo.getInstance().footerObj
                EMoneyAdapterDataFactory.createFooterItem(
                    item = Gson().fromJson(footerJson, FooterVo::class.java)
                )
            } catch (_: Exception) {
                null
            }
        }
    }

    private fun getSelectedTabName(): String {
        return _selectTabMenu.value ?: ""
    }

    /**
     * When a shop code was carried over, the bottom sheet effect is emitted for the matching
     * affiliate of the sub-tab at subTabIndex, before the items are published. An index out of
     * range finds no tab and emits nothing.
     */
    private suspend fun getShoppingRewardData(url: String, subTabIndex: Int = 0, key: String?, rewardShoppingShopCode: String?) {
        when (val result = eMoneyUseCase.fetchAs<ResponseShoppingReward>(url, ResponseShoppingReward::class.java, "REWARD")) {
            is BaseResult.Success -> {
                if (result.data.success == true) {
                    if (rewardShoppingShopCode != null) {
                        showLinkPriceBottomSheet(
                            selTabIdx = subTabIndex, rewardShoppingShopCode, result.data.tabs?.getOrNull(subTabIndex)?.affiliates
                        )
                    }
                    _subTabAdapterData.value = EMoneyAdapterDataFactory.buildLinkPriceItems(
                        url, subTabIndex, result.data, key ?: "", context
                    )
                } else tabError()
            }

            else -> tabError()
        }
    }

    /**
     * Shop codes of all logged-in malls joined by commas. Codes A, null and B give "A,,B".
     */
    private suspend fun getSpmCd() =
        shopLoginUseCase.getAllShops().joinToString(",") { mapLoginInfo(it) }

    /**
     * A null url stops here with nothing loaded. This load passes no shop code, so no bottom sheet
     * opens from it.
     */
    private suspend fun getSubTabData(subTabIndex: Int, url: String?, key: String?) {
        url ?: return
        val q = tokenUseCase.getUserData(true)
        val pair = Utilk.loadLoginInfo(context)
        val ver = AppUtils.getAppVersion(context)

        // The login pair, a fixed os value and the app version are appended as a query string to
        // the page url.
        getDataFromString(
            key,
            "$url?t1=${pair.first}&pd=${pair.second}&os=maa&ver=$ver",
            subTabIndex
        )
    }

    private suspend fun getTabData(key: String?, url: String? = null, subTabIndex: Int? = 0, rewardShoppingShopCode: String? = null) {
        // The TNK tab loads from its own offer list request, without the url or the login query.
        if (key == "TNK") {
            getTnkData()
            return
        }

        url ?: return
        val q = tokenUseCase.getUserData(true)
        val pair = Utilk.loadLoginInfo(context)
        val ver = AppUtils.getAppVersion(context)

        getDataFromString(
            key,
            "$url?t1=${pair.first}&pd=${pair.second}&os=maa&ver=$ver",
            subTabIndex,
            rewardShoppingShopCode
        )
    }

    /**
     * Replaces the tab job just as getDataFromString does. A retCd of "S" gives the shown offers
     * with the point total. Any other retCd gives the factory's flagged TNK list, and a failed
     * request goes to tabError.
     */
    private fun getTnkData() {
        tabCoroutineJob?.cancel()
        tabCoroutineJob = null
        tabCoroutineJob = viewModelScope.launch(defaultDispatcher) {
            val url = Constants2.AD_OFFERLIST_URL

            val body = TnkRequestBody(
                mdUserName = getUserId(),
                adId = MinovoPrefs.getInstance(context).getAdId(),
                pid = "YOUR_TNK_APP_KEY",
            )

            when (val result = eMoneyUseCase.postTnkRetry(url, body)) {
                is BaseResult.Success -> {
                    if (result.data?.retCd == "S") {
                        val filterList = tnkShownOffers(result.data?.list)
                        val totalAmt = tnkTotalPoints(result.data?.list)

                        _subTabAdapterData.value = EMoneyAdapterDataFactory.buildTnkItems(point = totalAmt, tnkList = filterList)
                    } else {
                        _subTabAdapterData.value =
                            EMoneyAdapterDataFactory.buildTnkItems(true)
                    }
                }

                else -> tabError()
            }
        }
    }

    /**
     * The items are built from the page together with the current main response.
     */
    private suspend fun getUseEMoneyData(url: String) {
        when (val result = eMoneyUseCase.fetchAs<ResponseUsePoint>(url, ResponseUsePoint::class.java, "EMONEY")) {
            is BaseResult.Success -> {
                if (result.data.success == true) {
                    _subTabAdapterData.value = EMoneyAdapterDataFactory.buildAdapterItems(result.data, _adapterData.value)
                } else tabError()
            }

            else -> tabError()
        }
    }

    /**
     * Falls back to the fixed id "acme" when no user data or hash is stored.
     */
    private suspend fun getUserId() = tokenUseCase.getUserData(false)?.userIdMd5 ?: "acme"

    /**
     * Changes the selected sub-tab inside the reward item without a new request, and keeps all
     * other items as they are. A null list stays null. With a shop code, the bottom sheet also
     * opens for the matching affiliate of the new sub-tab.
     */
    private fun setShoppingRewardSubTabIndex(subTabIndex: Int, shopCode: String? = null) {
        viewModelScope.launch(defaultDispatcher) {
            _subTabAdapterData.value = _subTabAdapterData.value?.transformIf({ item ->
                if (item is ListItem.EMoneyShoppingRewardSubTabItem) {
                    if (shopCode == null) {
                        item.withSelectedTabIndex(subTabIndex)
                    } else {
                        item.data.getOrNull(subTabIndex)?.let {
                            showLinkPriceBottomSheet(subTabIndex, shopCode, it.affiliates)
                        }
                        item.withSelectedTabIndex(subTabIndex)
                    }
                } else item
            }) { it is ListItem.EMoneyShoppingRewardSubTabItem }
            // Toggled so adapterDataFlow rebuilds even when the new list compares equal to the old
            // one.
            _isDataChanged.value = !_isDataChanged.value
        }
    }

    private fun setTabIndex(tabName: String?, subTabIndex: Int = 0) {
        // A null name, or the tab already selected, changes nothing. Otherwise the selection and
        // sub-tab index change, and the toggle rebuilds the list because _selectTabMenu is not a
        // combine source. No page is loaded here.
        if (tabName != null && _selectTabMenu.value != tabName) {
            _selectTabMenu.value = tabName
            _subTabIndex.value = subTabIndex
            _isDataChanged.value = !_isDataChanged.value
        }
    }

    /**
     * Emits one effect per affiliate whose shopCode matches. Duplicate codes give several effects,
     * and a null list gives none.
     */
    private fun showLinkPriceBottomSheet(selTabIdx: Int, selAffShCode: String, tabAffiliates: List<LinkPriceDataVo.LinkTab.Affiliate>?) {
        tabAffiliates?.forEach {
            if (it.shopCode == selAffShCode) {
                emitEffect(Effect.ShowLinkPriceBottomSheet(it.shopCode, it.shopSeq))
            }
        }
    }

    private fun tabError() {
        _subTabAdapterData.value = buildList {
            // On failure the sub-tab list becomes a single error item instead of null, so the list
            // still builds, and the refresh indicator is stopped.
            add(EMoneyAdapterDataFactory.createErrorItem(0))
        }

        hideLoading()
        emitEffect(Effect.ShowRefreshing(false))
        eMoneyUseCase.clear()
    }

    /**
     * Cancels the tab job and resets all state before the scope ends.
     */
    override fun onCleared() {
        clearAllData()
        super.onCleared()
    }

    companion object {
        /** A logged-in mall's shop code for the spm list; a null code gives "". */
        @JvmStatic
        fun mapLoginInfo(info: app.entity.ShoppingMallLoginInfo): String = info.shopCode ?: ""

        /**
         * Keeps offers with a non-empty osType other than "I" and a listed cmpnType, highest
         * pntAmt first. Null entries are dropped. From (A,102,50), (A,105,30) and (I,102,100),
         * only the first stays.
         */
        fun tnkShownOffers(offers: List<TnkData>?): List<TnkData>? {
            val cmpnTypes = setOf(102, 103, 104, 200, 201, 202, 203, 204, 206, 207, 299)
            return offers?.filter {
                !it?.osType.isNullOrEmpty() && it?.osType != "I" && it?.cmpnType in cmpnTypes
            }?.sortedWith(compareByDescending { it?.pntAmt })
        }

        /**
         * Sums pntAmt under the same osType filter but without the cmpnType check, and counts null
         * points as 0. The example above totals 80 while showing only 50.
         */
        fun tnkTotalPoints(offers: List<TnkData>?): Long =
            offers?.filter { !it?.osType.isNullOrEmpty() && it?.osType != "I" }?.sumOf { it?.pntAmt ?: 0L } ?: 0L

        /**
         * Copies the offer into a list item, turning null numbers into 0 and null text into "".
         */
        fun toTnkListItem(data: TnkData) = TnkListData.List(
            app_id = data.appId ?: 0L,
            imgUrl = data.imageUrl ?: "",
            appNm = data.appNm ?: "",
            pntAmt = data.pntAmt ?: 0L,
            appPkg = data.appPkg ?: "",
            corpDesc = data.corpDesc ?: "",
            actnDesc = data.actnDesc ?: "",
        )
    }
}
