/*
 * Builds the sectioned list behind a search screen: a recent-category block read from one local
 * database, a recent-goods block whose codes come from another local database and whose details
 * come from a server call, and a popular-goods block fetched from the server. All three write into
 * the single shared searchRecentGoodsList, and each finds its insertion index by counting the
 * entries the earlier blocks left. So dataSettings must run them in order: categories first, then
 * recent goods, and popular goods only from the recent-goods completion callback. Each update is
 * published through livedataItems as a tag paired with that same list instance.
 */
package com.minovo.android.act.main.search

import callback.ResultCallback
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.main.activity.MinovoBaseActivity
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import com.minovo.android.AppLog
import com.minovo.android.R
import com.minovo.android.db.room.database.MinovoDataBase
import com.minovo.android.util.Constants2
import com.minovo.android.db.room.database.RecentCategoryDatabase
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utilk
import com.minovo.android.vo.RecentDBVo
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import minovo.api.MainApi
import recent.RecentItemVo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SeachRecentGoodsViewModel : ViewModel() {

    /**
     * Shared, ordered section list that every loader inserts into by index. Only dataSettings
     * clears it, and every publish hands out this same instance, so observers holding it also see
     * later insertions.
     */
    var searchRecentGoodsList = ArrayList<Any>()
    /**
     * Emits a tag with the list: "add" after the category block or the popular block goes in, and
     * "all" once the recent-goods block is finished.
     */
    var livedataItems = MutableLiveData<Pair<String, ArrayList<Any>>>()
    /**
     * True from the start of dataSettings until the recent-goods block completes; popular goods
     * can still arrive after it turns false.
     */
    var loadingvisible = MutableLiveData<Boolean>()

    /**
     * Rebuilds the list from scratch. The clear must come before getRecentCategory, whose fixed
     * indices 0 and 1 assume an empty list. The recent-goods step must follow it because it counts
     * the category entries to find its own index. The completion ignores its Boolean: on success
     * or failure it publishes "all", starts the popular-goods load and hides the loader.
     */
    fun dataSettings(activity: MinovoBaseActivity?, lifecycleScope: LifecycleCoroutineScope?){
        loadingvisible.value = true
        searchRecentGoodsList.clear()

        getRecentCategory(activity)

        getRecentGoodsList(activity, lifecycleScope){
            livedataItems.value = Pair("all", searchRecentGoodsList)
            getRecommendGoods(activity, lifecycleScope)
            loadingvisible.value = false
        }
    }

    /**
     * Inserts the recent-goods header, then either its items or an empty-state SearchTag, after
     * the category block, and reports true only when at least one item was inserted. When activity
     * or lifecycleScope is null nothing is launched and onComplete is never called.
     */
    private fun getRecentGoodsList(activity: MinovoBaseActivity?,lifecycleScope: LifecycleCoroutineScope?,onComplete: ResultCallback<Boolean>) {
        activity?.let { activity ->

            lifecycleScope?.let { lifecycleScope ->
                lifecycleScope.launch(Dispatchers.Default) {

                    val tokenManager = activity.loginGate
                    val isAdultLogin = tokenManager.isAdult()

                    // insert position right after the recent category section
                    var pos = 0

                    // Counts the category block, meaning its ItemList and its mediumSize header,
                    // so pos ends at 2 when categories exist and at 0 otherwise.
                    searchRecentGoodsList.forEach {
                        when {
                            it is SearchConstants.ItemList -> {
                                pos++
                            }
                            it is SearchConstants.SearchOption -> {
                                if (it.count == SearchConstants.mediumSize) {
                                    pos++
                                }
                            }

                        }
                    }

                    // Recent products come from the main database, which is separate from the
                    // category database used in getRecentCategory.
                    val recentZzimItems = MinovoDataBase.getDatabase(activity).downloadDao.getRecentProducts(30)

                    // With nothing stored, no request is made. The header goes in without a label
                    // link, followed by the empty-state tag, on the main dispatcher because
                    // onComplete sets LiveData values, which setValue allows only on the main
                    // thread.
                    if (recentZzimItems.isEmpty()) {

                        val option =
                            SearchConstants.SearchOption().apply { keyword = "최근 본 상품"; position =
                                R.drawable.icon_recent_product; count = SearchConstants.smallSize
                            }

                        withContext(Dispatchers.Main) {
                            searchRecentGoodsList.add(pos, option)
                            searchRecentGoodsList.add(pos + 1, SearchConstants.SearchTag())

                            onComplete.onResult(false)
                        }

                        return@launch
                    }

                    val recentDbVoList = recentZzimItems

                    // Entries with a null or empty code are dropped, so the joined list has no
                    // blank slots; for example, codes A, null and B give "A,B".
                    val entity = recentDbVoList.filter { vo ->
                        !vo.code.isNullOrEmpty()
                    }
                    val goodsNumList = entity.joinToString(separator = ",") { goodsLoader(it) }

                    val field = HashMap<String, String?>()
                    //회원정보
                    val infoPair: Pair<String?, String?> = Utilk.loadLoginPair(tokenManager, activity.applicationContext)
                    field["t1"] = infoPair.first //t1
                    field["pd"] = infoPair.second //pd
                    field["listType"] = "1"
                    field["folder_id"] = "1"
                    field["deviceType"] = "m"
                    field["pageNum"] = "1"
                    field["pageGap"] = "100"
                    // Taken from the isAdult result read at the start of this coroutine.
                    field["mobileAppAdult"] = if (isAdultLogin) "Y" else "N"
                    field["goodsNumList"] = goodsNumList
                    field["zzim_yn"] = "Y"
                    field["device"] = "aos"
                    field["ver"] = AppUtils.getVersionName(activity)
                    // Only t1 and pd are filtered out of the logged request.
                    AppLog.log("[field] ${field.filterKeys { it != "t1" && it != "pd" }}")

                    val service = RetrofitProvider.getInstance(activity).createGsonService(MainApi::class.java, true)
                    val observable = service.getResentZzimGoods(field)

                    // The subscription is tied to the activity's disposables rather than to this
                    // ViewModel.
                    activity?.disposables?.add(
                        RxHelper.subscribeWithCallback(observable, object : ApiCallback<String> {
                            override fun onSuccess(data: String?) {
                                // A header built after a request carries a label link, unlike the
                                // one built for an empty database.
                                val option =
                                    SearchConstants.SearchOption().apply { keyword = "최근 본 상품"; position =
                                        R.drawable.icon_recent_product; label = Constants2.HTTPS_MOBILE_FIRST_URL +
                                            "?freetoken=zzim|1"; count = SearchConstants.smallSize
                                    }

                                // The header goes in at pos first, so every later pos + 1 insert
                                // lands directly below it.
                                searchRecentGoodsList.add(pos, option)
                                data?.let { response ->
                                    try {

                                        // Malformed text or a root that is not an object makes
                                        // Gson throw, and the catch below turns that into the
                                        // empty state.
                                        var rootJsonObject = JsonParser.parseString(response.trim()).asJsonObject
                                        if (rootJsonObject.has("goodsList")) {

                                            val goodListJsonArray: JsonArray = rootJsonObject.getAsJsonArray("goodsList")
                                            val item: MutableList<Any> = ArrayList<Any>()

                                            val length = goodListJsonArray.size()

                                            val recentDBVoList = ArrayList<RecentDBVo>()
                                            // Each goodsList element becomes a RecentDBVo and then
                                            // a RecentItemVo. An element that is not an object
                                            // throws from asJsonObject and lands in the catch,
                                            // which discards any items already built.
                                            for (i in 0 until length) {
                                                recentDBVoList.add(
                                                    RecentDBVo(
                                                        if (goodListJsonArray[i].isJsonObject) goodListJsonArray[i] as JsonObject else goodListJsonArray[i].asJsonObject))
                                            }
                                            val recentItemVoList = ArrayList<RecentItemVo>()
                                            for (vo in recentDBVoList) {
                                                recentItemVoList.add(RecentItemVo(vo))
                                            }
                                            if (recentItemVoList.isNotEmpty()) {
                                                item.addAll(recentItemVoList)
                                            }

                                            // An empty goodsList yields the empty-state tag and
                                            // false.
                                            if (item.isEmpty()) {
                                                searchRecentGoodsList.add(pos + 1, SearchConstants.SearchTag())
                                                onComplete.onResult(false)
                                            } else {
                                                // pos is advanced before each add so items follow
                                                // the header: with the header at 2, three items land
                                                // at 3, 4 and 5.
                                                item.forEach {
                                                    pos++
                                                    searchRecentGoodsList.add(pos, it)
                                                }
                                                onComplete.onResult(true)
                                            }

                                        } else {
                                            searchRecentGoodsList.add(pos + 1, SearchConstants.SearchTag())
                                            onComplete.onResult(false)
                                        }

                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        searchRecentGoodsList.add(pos + 1, SearchConstants.SearchTag())
                                        onComplete.onResult(false)
                                    }
                                } ?: run {
                                    searchRecentGoodsList.add(pos + 1, SearchConstants.SearchTag())
                                    onComplete.onResult(false)
                                }

                            }

                            // A failed request still shows the header with its link, plus the
                            // empty-state tag, and reports false, so the completion still runs.
                            override fun onFailure(e: Throwable) {
                                val option =
                                    SearchConstants.SearchOption().apply { keyword = "최근 본 상품"; position =
                                        R.drawable.icon_recent_product; label = Constants2.HTTPS_MOBILE_FIRST_URL +
                                            "?freetoken=zzim|1"; count = SearchConstants.smallSize
                                    }

                                searchRecentGoodsList.add(pos, option)
                                searchRecentGoodsList.add(pos + 1, SearchConstants.SearchTag())
                                onComplete.onResult(false)
                            }
                        })
                    )

                }
            }

        }

    }

    /**
     * Fetches popular goods and inserts a large header and the products after every recent entry,
     * then publishes "add". Parse errors are only printed and request failures only logged, and
     * neither publishes anything.
     */
    private fun getRecommendGoods(activity: MinovoBaseActivity?, lifecycleScope: LifecycleCoroutineScope?) {
        activity?.let { activity ->

            lifecycleScope?.let { lifecycleScope ->

                lifecycleScope.launch(Dispatchers.Default) {

                    val field = HashMap<String, String?>()

                    val tokenManager =  activity.loginGate

                    //회원정보
                    val infoPair = Utilk.loadLoginPair(tokenManager, activity.applicationContext)
                    field["t1"] = infoPair.first
                    field["pd"] = infoPair.second

                    field["appYN"] = "Y"


                    val service = RetrofitProvider.getInstance(activity).createGsonService(MainApi::class.java, true)
                    service.getSearchPopGoods(field).run {
                        activity.disposables.add(
                            RxHelper.subscribeWithCallback(this, object : ApiCallback<String> {
                                override fun onSuccess(response: String?) {
                                    response?.let { response ->

                                            try {

                                                // The response must be a JSON array; each element is
                                                // mapped to a SearchProduct by Gson.
                                                val jsonArray = JsonParser.parseString(response).asJsonArray
                                                val recommendGoodsList = ArrayList<SearchConstants.SearchProduct>()

                                                if (jsonArray.size() > 0) {
                                                    for(item in jsonArray) {
                                                        val product = GsonBuilder().serializeNulls().create().fromJson(item.toString(),
                                                            SearchConstants.SearchProduct::class.java)
                                                        recommendGoodsList.add(product)
                                                    }
                                                }

                                                // popular goods go right after all recent sections
                                                var pos = 0
                                                // Counts every entry the earlier steps can insert:
                                                // headers, ItemList, SearchTag and RecentItemVo. For
                                                // example, a category header and list plus a recent
                                                // header and 3 items give pos 6, so the popular
                                                // header goes at 6 and the products at 7 onward.
                                                searchRecentGoodsList.forEach {
                                                    when {
                                                        it is SearchConstants.SearchOption ||  it is SearchConstants.ItemList ||  it is SearchConstants.SearchTag || it is RecentItemVo -> {
                                                            pos++
                                                        }
                                                    }
                                                }


                                                // When there are no products no header is added, but
                                                // the list is still published below.
                                                if (recommendGoodsList.size > 0) {

                                                    searchRecentGoodsList.add(pos, SearchConstants.SearchOption().apply { keyword = "지금 잘 나가는 상품"; position =
                                                        R.drawable.icon_popular_product; count = SearchConstants.largeSize  })

                                                    recommendGoodsList.forEach {
                                                        pos++
                                                        searchRecentGoodsList.add(pos, it)
                                                    }
                                                }


                                                livedataItems.value = Pair("add", searchRecentGoodsList)

                                            } catch (e: Exception) {

                                                e.printStackTrace()
                                            }
                                        }


                                }

                                override fun onFailure(e: Throwable) {
                                    AppLog.log(e.toString())
                                }
                            })
                        )


                    }

                }
            }
        }
    }


    /**
     * Runs on the caller's thread and inserts at fixed indices 0 and 1, so it expects a
     * just-cleared list. A null activity makes the !! throw, and the catch absorbs that like any
     * database error, leaving the list unchanged.
     */
    fun getRecentCategory(activity: MinovoBaseActivity?){

        try {
            // Each stored category value becomes an Item whose image is that value.
            val products = ArrayList(RecentCategoryDatabase.getDatabase(activity!!).getCategoryDao().getRecentCategories().map { SearchConstants.ItemList.Item().apply { image = it } })
            if (products.size > 0) {
                searchRecentGoodsList.add(0, SearchConstants.SearchOption().apply { keyword = "최근 본 카테고리"; position =
                    R.drawable.icon_recent_category; count = SearchConstants.mediumSize })
                searchRecentGoodsList.add(1, SearchConstants.ItemList().apply { addItems(products) })
                // Published as "add" right away, so categories can show before the recent-goods
                // request finishes.
                livedataItems.value = Pair("add", searchRecentGoodsList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    companion object {
        /** A recent product's goods code for the goods-number list; a null code gives "". */
        fun goodsLoader(product: app.entity.RecentProduct): String = product.code ?: ""
    }
}
