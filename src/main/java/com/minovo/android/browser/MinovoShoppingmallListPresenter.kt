/*
 * Fetches per-shop reward data from the server, merges it with the shop definitions in
 * SiteDefineRegistry, and builds the mixed row list that the host activity's RecyclerView shows.
 * Control runs from loadShoppingmallOrdList to getShoppingmallOrdList, which calls the API on
 * Dispatchers.IO. Its callback hands the parsed RewardResponse, or null, to getRefreshData, which
 * groups the shops on Dispatchers.Default and publishes the rows on Dispatchers.Main. The
 * presenter relies on its activity's lifecycleScope, disposables and userManager, and the activity
 * reads the finished rows through getData or displayList after initRecyclerView.
 */
package com.minovo.android.browser

import callback.ResultCallback
import contract.ShoppingmallListView
import androidx.lifecycle.lifecycleScope
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import com.minovo.android.ApplicationMinovo
import com.minovo.android.browser.LoginListTypes.LoginListEmpty
import com.minovo.android.browser.LoginListTypes.LoginListItem
import com.minovo.android.browser.LoginListTypes.LoginListState
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.Utilk
import com.minovo.android.vo.FooterVo
import com.minovo.android.vo.pelvator.EmptyVo
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import minovo.api.MainApi
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.emoney.model.EmoneyConfig.RewardResponse
import sitelogin.SiteDefine
import sitelogin.SiteDefineRegistry
import android.content.Context

class MinovoShoppingmallListPresenter(val context: Context) : ShoppingmallListView {

    /**
     * The cast throws ClassCastException unless the presenter is built with a
     * MinovoShoppingmallListCtrlActivity as its Context.
     */
    val activity: MinovoShoppingmallListCtrlActivity = context as MinovoShoppingmallListCtrlActivity
    /**
     * Holds the published rows and is replaced only on the main thread at the end of
     * getRefreshData; it is the list getData returns.
     */
    val dataList = arrayListOf<Any>()
    val displayList = ArrayList<Any>()
    var currentItem: SiteDefine? = null

    /**
     * Worker state for getRefreshData, cleared at the start of every rebuild. Logged-in shops go
     * here, shops with saved credentials that are not logged in go to unavailableItems, and every
     * other listed shop goes to normalItems.
     */
    val availableItems = arrayListOf<SiteDefine>()
    val normalItems = arrayListOf<SiteDefine>()
    val unavailableItems = arrayListOf<SiteDefine>()

    /**
     * The header, spacer, count, summary and footer objects are created once and added again on
     * every rebuild, so each rebuild reuses the same instances.
     */
    var firstHeader = LoginListItem(LoginListTypes.typeConnected)
    var secondHeader = LoginListItem(LoginListTypes.typeHeader)
    var thirdHeader = LoginListItem(LoginListTypes.typeFooter)

    var emptyBaseVo = EmptyVo("마진바")
    var emptyAvailableVo = EmptyVo("마진바")
    var emptyUnavailableVo = EmptyVo("마진바")
    var summaryVo = LoginListEmpty()
    var footerVo = FooterVo()

    var countVo = LoginListState()

    override fun getData(): ArrayList<Any> = dataList

    override fun onPurchaseHistoryResult(hasHistory: Boolean) {
        // true reloads the list. false only passes a message to activity.logError and leaves the
        // current rows as they are.
        if (hasHistory) {
            loadShoppingmallOrdList()
        } else {
            showError("보여질 구매내역이 없습니다.")
        }
    }

    override fun showError(err: String) {
        activity.logError(err)
    }

    override fun reload() {
        loadShoppingmallOrdList()
    }

    fun loadShoppingmallOrdList() {
        // The lambda becomes the ResultCallback. A null result still triggers a rebuild, and that
        // rebuild keeps the registry order with no reward data merged in.
        getShoppingmallOrdList { resultData ->
            getRefreshData(resultData)
        }
    }

    fun logShopSetup(itemId: String) {
        (activity.application as ApplicationMinovo).trackSelectContent("shop_setup", itemId)
    }

    fun addSummaryAndFooter() {
        dataList.add(summaryVo)
        dataList.add(footerVo)
    }

    /**
     * Builds the rows off the main thread and swaps them in on the main thread, in this order:
     * count row, logged-out group,
     * logged-in group, other shops, then summary and footer. Each group appears only when
     * non-empty.
     */
    fun getRefreshData(resultData: RewardResponse?) {
        activity.lifecycleScope.launch(Dispatchers.Default) {

            // This local list shadows the field of the same name, so rows are built off the main
            // thread without touching the list the adapter is reading.
            val dataList = arrayListOf<Any>()
            availableItems.clear()
            normalItems.clear()
            unavailableItems.clear()

            // With no registry sites, the published lists are emptied but initRecyclerView is not
            // called.
            if (SiteDefineRegistry.getInstance().sites == null) {
                withContext(Dispatchers.Main) {
                    this@MinovoShoppingmallListPresenter.dataList.clear()
                    displayList.clear()
                }
                return@launch
            }
            // Only shops with a status that is set and not "gone"
            val single = Observable.fromIterable(SiteDefineRegistry.getInstance().sites)
                .filter { !AppUtils.isEmpty(it.shopStatus) && it.shopStatus != "gone" }
                .toList()
            val validShoppingItems = arrayListOf<SiteDefine>()
            if (single != null) {
                validShoppingItems.addAll(single.blockingGet())
            }
            // Copies order, reward and tag onto each shop from the first stat whose spmCode text
            // equals shopCode. Shops with no match keep their earlier values.
            if (resultData != null) {
                val statList = resultData.items
                for (shopItem in validShoppingItems) {
                    statList.stream()
                        .filter { it.spmCode.toString() == shopItem.shopCode }
                        .findFirst()
                        .ifPresent { historyItem ->
                            shopItem.reCallDefault = historyItem.order
                            shopItem.counter = historyItem.reward
                            shopItem.note = historyItem.tag
                        }
                }
                if (validShoppingItems.size > 1) {
                    // Sorts by ascending reCallDefault. sortWith is stable, so shops with equal
                    // values keep their registry order.
                    validShoppingItems.sortWith { o1, o2 ->
                        compareValues(o1.reCallDefault, o2.reCallDefault)
                    }
                }
            }
            for (shopGrouped in validShoppingItems) {
                val info = activity.userManager.getShopLoginData(shopGrouped.shopCode)
                // A shop counts as set up only if the stored site name, id and password are all
                // non-empty and the stored shopCode matches. Only then does getShopSetting decide
                // between the two login groups.
                if (info?.siteName.isNullOrEmpty().not() &&
                    info?.idStr.isNullOrEmpty().not() &&
                    info?.pwdStr.isNullOrEmpty().not() &&
                    info?.shopCode == shopGrouped.shopCode
                ) {
                    shopGrouped.loginFlag = true
                    val flags = Utilk.getShopSetting(context, shopGrouped)
                    shopGrouped.setting = flags
                    if (flags.loggedIn) {
                        availableItems.add(shopGrouped)
                    } else {
                        unavailableItems.add(shopGrouped)
                    }
                }
            }

            // 로그인된 항목 또는 로그인되지 않은 항목 필터링
            if (availableItems.size > 0 || unavailableItems.size > 0) {
                for (shopGrouped in validShoppingItems) {
                    if (!availableItems.contains(shopGrouped) &&
                        !unavailableItems.contains(shopGrouped) &&
                        (Constants2.SHOW_ALL_SHOPS || shopGrouped.reCallDefault < 100)
                    ) {
                        normalItems.add(shopGrouped)
                    }
                }
            } else {
                for (shopGrouped in validShoppingItems) {
                    if (Constants2.SHOW_ALL_SHOPS || shopGrouped.reCallDefault < 100) {
                        normalItems.add(shopGrouped)
                    }
                }
            }

            // 로그인카운터
            countVo.state = LoginListTypes.typeNone
            // The count row carries the number of logged-in shops, but it is added only when
            // getUserInfo returns no user id.
            countVo.kind = availableItems.size

            // 로그인항목
            val loginInfo = app.database.DatabaseHelper.getInstance(activity).readToken()
            val validatedUserId = Utilk.getUserInfo(loginInfo, activity).first
            if (validatedUserId.isNullOrEmpty()) {
                dataList.add(countVo)
            }

            if (unavailableItems.size > 0) {
                dataList.add(secondHeader)
                // lastItem marks the final row of the group. With 3 shops, only index 2 gets true.
                unavailableItems.forEachIndexed { index, it ->
                    it.lastItem = index == unavailableItems.size - 1
                    it.forceReload = true
                    // Rows in the two credential groups are flagged for forced reload and carry
                    // the login id stored for their shop code. Rows in the remaining group get
                    // forceReload false.
                    it.sharedTag = activity.userManager.getLoginIdByShopCode(it.shopCode, true)
                    dataList.add(it)
                }

                // 마진바
                dataList.add(emptyBaseVo)
            }

            if (availableItems.size > 0) {
                dataList.add(firstHeader)
                // 3) 로그인된 아이템들
                availableItems.forEachIndexed { index, it ->
                    it.lastItem = index == availableItems.size - 1
                    it.forceReload = true
                    it.sharedTag = activity.userManager.getLoginIdByShopCode(it.shopCode, true)
                    dataList.add(it)
                }
                dataList.add(emptyAvailableVo)
            }


            if (normalItems.size > 0) {
                dataList.add(thirdHeader)
                // 4) 나머지 아이템들
                normalItems.forEachIndexed { index, it ->
                    it.lastItem = index == normalItems.size - 1
                    it.forceReload = false
                    dataList.add(it)
                }
                dataList.add(emptyUnavailableVo)
            }

            // displayList receives the same entries as dataList, added after the rebuild is
            // finished.
            // RecyclerView setup must run on the main thread.
            withContext(Dispatchers.Main) {
                // The summary and footer are appended after the copied rows, so they always end
                // the list, and displayList then gets the same entries in the same order.
                this@MinovoShoppingmallListPresenter.dataList.clear()
                this@MinovoShoppingmallListPresenter.dataList.addAll(dataList)
                addSummaryAndFooter()
                displayList.clear()
                displayList.addAll(this@MinovoShoppingmallListPresenter.dataList)
                activity.initRecyclerView()
            }
        }
    }

    fun getShoppingmallOrdList(listener: ResultCallback<RewardResponse?>) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val userInfo = Utilk.getTrackingParams(activity)
            // Request parameters come from the activity's tracking pair, a fixed os value and the
            // app version.
            val params: HashMap<String, String> = hashMapOf(
                "t1" to userInfo.first,
                "pd" to userInfo.second,
                "os" to "maa",
                "ver" to activity.getAppVersion()
            )

            // The subscription is added to the activity's disposables.
            activity.disposables.add(
                RxHelper.subscribeWithCallback(
                    RetrofitProvider.getInstance(activity).createGsonService(MainApi::class.java, true)
                        .getOrderListInfo(params), object : ApiCallback<String?> {
                        override fun onFailure(e: Throwable?) {
                            e?.printStackTrace()
                            // A failed request reports null, so the list is still rebuilt from the
                            // registry.
                            listener.onResult(null)
                        }

                        override fun onSuccess(response: String?) {
                            // A null body returns without calling the listener, so no rebuild
                            // follows.
                            if (response == null) {
                                return
                            }
                            // Leading and trailing characters up to the space are trimmed before
                            // parsing. The response must be a JSON object whose "data" member is
                            // itself an object, or the listener receives null.
                            val jsonElement = JsonParser.parseString(response.trim { it <= ' ' })
                            val body = jsonElement.asJsonObject
                            val jsonObject = body["data"]?.takeIf { it.isJsonObject }?.asJsonObject
                            if (jsonObject != null) {
                                val result = GsonBuilder()
                                    .serializeNulls()
                                    .create()
                                    .fromJson(jsonObject, RewardResponse::class.java)
                                // If Gson yields null, the listener is not called.
                                if (result != null) {
                                    listener.onResult(result)
                                }
                            } else listener.onResult(null)
                        }
                    }
                )
            )
        }
    }
}
