/*
 * Lists the user's recently viewed products, reading up to 50 entries from the local Room database
 * and sending their product codes to the server, which returns the rows that are shown. On each
 * resume, reload runs getDataZzimFragment, which calls callApi only when the stored list differs
 * from the last snapshot held in recentItems. callApi then hands the rows to replaceItems or
 * appendItems, and replaceItems loads an ad section keyed on the first item's category. Whenever
 * no rows come back or the request fails, showEmptyState swaps in a placeholder and loads
 * best-goods and ad sections below it. Deletions made in the adapter come back through its
 * callback, which removes the rows, trims the stale ad and refreshes the count label.
 */
package com.minovo.android.subscription.tab

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import minovo.api.MainApi
import app.list.BaseListFragment
import app.best2.BestAdapterData
import app.best2.BestAdapterDataFactory
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.db.room.database.MinovoDataBase
import com.minovo.android.model.response.ResponseMainBest
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.fragmentScope
import com.minovo.android.vo.FooterVo
import com.minovo.android.vo.MyItemEmptyVo
import com.minovo.android.vo.RecentDBVo
import com.minovo.android.vo.adsmart.ResponseAdSmart
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.main.activity.MinovoBaseActivity
import app.entity.RecentProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiCallback
import app.network.DualCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import org.json.JSONException
import recent.RecentItemVo

class TabMyRecentItemFragment : BaseListFragment() {

    /**
     * Inflated layout from onCreateView; the count label, bottom bars and spinner are all looked
     * up through it, so those calls do nothing while it is null.
     */
    var rootView: View? = null

    var progressBar3: ProgressBar? = null

    /**
     * Start index used by reload; it is reset to 0 when the stored list has changed.
     */
    var startIndex = 0

    var loadedCount = 0

    var lastPageIndex = 0

    /**
     * Rows for the empty-state screen only: showEmptyState clears it and adds the placeholder,
     * then callBestListWithAdData appends to it and pushes the whole list to the adapter.
     */
    var listItems: ArrayList<Any> = arrayListOf()

    /**
     * Snapshot of the last database read, compared with the next read to skip a network call when
     * nothing changed.
     */
    var recentItems: ArrayList<RecentProduct> = arrayListOf()

    /**
     * Page size passed as the upper index into the database list when building the code list.
     */
    var defaultPageSize = 50

    var pageSize = 50

    /**
     * Lazy, so the adapter is built on first use, after the fragment is attached and activity can
     * be resolved. The callback receives the rows the adapter deleted: each is removed by matching
     * fields, the ad is trimmed, and the label and empty state are refreshed in that order.
     */
    val adapter: TabMyRecentListAdapter by lazy {
        TabMyRecentListAdapter(activity as? MinovoBaseActivity, this) { items ->
            items.forEach(::removeMatchingItems)
            trimDuplicates()
            refreshListState()
        }
    }

    /**
     * Requests details for the products at indices start until limit and renders them; the result
     * arrives asynchronously through the Rx callback, so this returns before the list changes.
     */
    suspend fun callApi(
        recentDBarr: List<RecentProduct>, start: Int, limit: Int, paging: Boolean
    ) {
        val act = activity as? MinovoBaseActivity ?: return
        val apiCall = StringBuffer()
        val isAdult = act.loginGate.isAdult()
        // Builds a comma-separated code list, stopping at the end of the database list; with start
        // 0, limit 50 and three products it gives "a,b,c," with a trailing comma.
        for (i in start until limit) {
            if (i > recentDBarr.size - 1) {
                break
            } else {
                apiCall.append(recentDBarr[i].code).append(",")
            }
        }
        val params = HashMap<String, String>().apply {

            val (tokenId, tokenPassword) = Utilk.getTrackingParams(act)
            put("t1", tokenId)
            put("pd", tokenPassword)
            put("listType", "1")
            put("folder_id", "1")
            put("deviceType", "m")
            put("pageNum", "1")
            put("pageGap", "100")
            // Adult content flag comes from the login gate, sent as Y or N.
            put("mobileAppAdult", if (isAdult) "Y" else "N")
            put("goodsNumList", apiCall.toString())
            put("zzim_yn", "Y")
            put("device", "aos")
            put("ver", AppUtils.getAppVersion(context))
        }
        val fguideCall = RetrofitProvider.getInstance(requireActivity() as? MinovoBaseActivity)
            .createService(MainApi::class.java, true).getResentZzimGoods(params)
        RxHelper.subscribeWithCallback<String>(fguideCall, object : ApiCallback<String> {
            override fun onSuccess(data: String?) {
                try {
                    // A blank body, a body without goodsList, and a parse failure all end in the
                    // empty-state screen with the spinner hidden.
                    if (data.isNullOrEmpty()) {
                        showEmptyState()
                        progressBar3?.visibility = View.GONE
                        return
                    }

                    val responseJson =
                        JsonParser.parseString(data.trim()).asJsonObject

                    if (!responseJson.has("goodsList")) {
                        showEmptyState()
                        progressBar3?.visibility = View.GONE
                        return
                    }

                    val goodsArray = responseJson.getAsJsonArray("goodsList")
                    val resultList = ArrayList<Any>()
                    val jArray: JsonArray = goodsArray

                    // Local list that shadows the recentItems field; it holds parsed rows, not
                    // database entries.
                    val recentItems = ArrayList<RecentItemVo>()
                    for (i in 0 until jArray.size()) {
                        // Array elements that are not objects go through asJsonObject, which
                        // throws for non-objects and lands in the catch below.
                        val jObject: JsonObject = if (jArray[i].isJsonObject) {
                            jArray[i] as JsonObject
                        } else {
                            jArray[i].asJsonObject
                        }

                        val recentDBVo = RecentDBVo(jObject)

                        recentItems.add(RecentItemVo(recentDBVo))
                    }

                    // replaceItems ignores an empty list, so in this branch only the empty-state
                    // screen is shown.
                    if (recentItems.isEmpty()) {
                        showEmptyState()
                        replaceItems(resultList)
                    } else {
                        // A first load builds the full layout: a label row at index 0, the
                        // products from index 1, then a footer. replaceItems relies on that order
                        // when it reads index 1 for the ad category. Paging adds only product
                        // rows.
                        if (paging.not()) {

                            adapter.editMode = false
                            resultList.add(TabSubscribeModels.LabelPair())
                            resultList.addAll(recentItems)
                            resultList.add(FooterVo())
                            replaceItems(resultList)
                        } else {
                            resultList.addAll(recentItems)
                            appendItems(resultList)
                        }
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                    showEmptyState()
                    progressBar3?.visibility = View.GONE
                }
            }

            override fun onError(e: Throwable) {
                showEmptyState()
                progressBar3?.visibility = View.GONE

            }
        })
    }

    /**
     * Fetches the best-goods list and a recent-type ad in parallel and, once both arrive, appends
     * them to listItems after the empty placeholder. The adapter is reattached to the RecyclerView
     * so the empty-state rows are displayed.
     */
    fun callBestListWithAdData() {
        val act = activity as? MinovoBaseActivity ?: return
        fragmentScope().launch(Dispatchers.IO) {
            val o1 = RetrofitProvider.getInstance(act).createGsonService(MainApi::class.java, true).getBestGoods("6", "0", "m", "aos")
            val (tokenId, tokenPassword) = Utilk.getTrackingParams(act)
            val version = AppUtils.getAppVersion(act)
            val o2 = RetrofitProvider.getInstance(act).createService(MainApi::class.java, true).getPowerShoppingAd(
                tokenId, tokenPassword, "aos", version, "recent", null, null, 3, 10
            ).map { ResponseAdSmart(it) }

            RxHelper.zipAndSubscribe(o1, o2, object : DualCallback<ResponseMainBest, ResponseAdSmart> {
                override fun onSuccess(moduleA: ResponseMainBest?, moduleB: ResponseAdSmart?) {
                    // Without best-goods data nothing is added, and the placeholder rows stay
                    // unpublished.
                    if (moduleA == null) {
                        return
                    }
                    try {
                        // The ad section and its 8dp margin row are added only when the ad
                        // response has at least one item.
                        moduleB?.data?.adItemList?.items?.takeIf {
                            it.isNotEmpty()
                        }?.let {
                            listItems.add(TabMarginData(AppUtils.dpToPx(context, 8).toFloat(), "#f4f4f4"))
                            listItems.add(
                                BestAdapterDataFactory.createSection(
                                    title = moduleB.data?.title,
                                    subTitle = moduleB.data?.subTitle,
                                    adDataList = it
                                )
                            )
                        }


                        if (moduleA.itemList != null && !moduleA.itemList!!.isEmpty()) {
                            listItems.add(TabSubscribeModels.SectionLabel().apply {
                                text = "쇼핑베스트 상품"
                            })
                            BestAdapterDataFactory.buildBestSection(
                                moduleA.itemList
                            ).let {
                                listItems.add(it)

                            }
                        }

                        listItems.add(FooterVo())

                        adapter.replaceItems(listItems)
                        recyclerView?.adapter = adapter
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        listItems.add(FooterVo())
                        adapter.replaceItems(listItems)
                        recyclerView?.adapter = adapter
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // On failure of either request the list still gets a footer and is shown, so the
                // empty placeholder remains visible.
                override fun onError(e: Throwable) {

                    try {
                        AppUtils.log(e.toString())

                        listItems.add(
                            FooterVo()
                        )

                        adapter.replaceItems(listItems)
                        recyclerView?.adapter = adapter
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    // Drops the ad and margin rows when the list no longer starts with a recent item, then reloads the ad
    fun trimDuplicates() {
        // The ad depends on the category of the first product, so after deletions it is fetched
        // again for whichever product now comes first.
        val firstRecent = adapter.items
            .firstOrNull { it is RecentItemVo } as? RecentItemVo

        // Index 1 is where the first product sits in the layout built by callApi, after the label
        // row.
        if (adapter.items.getOrNull(1) is RecentItemVo || firstRecent == null) {
            return
        }

        adapter.items.removeIf { it is BestAdapterData.BestAdItem || it is TabMarginData }
        getAdData(firstRecent.item?.ca_code ?: "")
    }

    /**
     * Moves the existing footer to the end of the new rows so it stays last after appending. When
     * the adapter has no footer, the rows are not added and only the spinner is hidden.
     */
    fun appendItems(data: ArrayList<Any>?) {
        if (data == null) {
            return
        }

        adapter.items.firstOrNull { it is FooterVo }?.let { footer ->
            adapter.items.remove(footer)
            data.add(footer)
            adapter.appendItems(data)
        }

        progressBar3?.visibility = View.GONE
    }

    /**
     * Replaces the adapter contents, then requests an ad for the category of the product at index
     * 1, falling back to an empty category when that row is not a product or has no category.
     */
    fun replaceItems(data: ArrayList<Any>?) {
        if (data.isNullOrEmpty()) {
            return
        }

        adapter.replaceItems(data)


        getAdData((data.getOrNull(1) as? RecentItemVo)?.item?.ca_code ?: "")


        progressBar3?.visibility = View.GONE
    }

    /**
     * Requests up to the given count of ads for a category and, when any come back, passes a 1dp
     * margin row and an ad section to the adapter's addAdItems. Errors are dropped, so the list
     * simply stays without an ad.
     */
    fun getAdData(cate: String) {
        val activity = activity as? MinovoBaseActivity ?: return
        fragmentScope().launch(Dispatchers.IO) {
            val (tokenId, tokenPassword) = Utilk.getTrackingParams(activity)
            val version = AppUtils.getAppVersion(activity)

            RxHelper.subscribeWithCallback<ResponseAdSmart>(
                RetrofitProvider.getInstance(activity).createService(MainApi::class.java, true).getPowerShoppingAd(
                    tokenId, tokenPassword, "aos", version, "recent", null, cate, 3, 10
                ).map { ResponseAdSmart(it) }, object : ApiCallback<ResponseAdSmart> {
                    override fun onSuccess(data: ResponseAdSmart?) {
                        try {
                            data?.let { ad ->
                                ad.data?.adItemList?.items?.takeIf {
                                    it.isNotEmpty()
                                }?.let {
                                    val list = arrayListOf<Any>()
                                    list.add(TabMarginData(AppUtils.dpToPx(context, 1).toFloat(), "#eeeeee"))
                                    list.add(
                                        BestAdapterDataFactory.createSection(
                                            title = ad.data?.title,
                                            subTitle = ad.data?.subTitle,
                                            adDataList = it
                                        )
                                    )
                                    adapter.addAdItems(list)
                                }

                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: Throwable) {
                    }
                })

        }
    }

    /**
     * Reads the newest 50 recent products on the IO dispatcher. On a non-paging load where the
     * read equals the previous snapshot (element-wise list equality), only the spinner is hidden.
     * A changed list restarts from index 0. Paging, or a first load with no snapshot, calls
     * callApi with the given range.
     */
    fun getDataZzimFragment(start: Int, limit: Int, paging: Boolean) {
        val context = activity ?: return
        fragmentScope().launch(Dispatchers.IO) {
            val data = MinovoDataBase.getDatabase(context).downloadDao.getRecentProducts(50)
            if (!paging) {
                if (recentItems.isNotEmpty()) {
                    if (recentItems == data) {
                        // View changes need the main thread, so hiding the spinner switches
                        // dispatcher here.
                        withContext(Dispatchers.Main) {
                            progressBar3?.visibility = View.GONE
                        }
                    } else {
                        startIndex = 0
                        callApi(data, 0, limit, paging)

                    }
                } else {
                    callApi(data, start, limit, paging)
                }
            } else {
                callApi(data, start, limit, paging)
            }
            // The snapshot is replaced only after callApi has subscribed, so this read becomes the
            // baseline for the next reload.
            recentItems.clear()
            val newItem = arrayListOf<RecentProduct>().apply {
                addAll(data)
            }
            recentItems.addAll(newItem)
        }
    }

    /**
     * Counts only product rows, so the label, ad, margin and footer rows are excluded.
     */
    fun updateCountLabel() {
        val spannable = SpannableString("총 ${adapter.items.count { it is RecentItemVo }}개")
        val fg = ForegroundColorSpan(Color.parseColor("#3588f3"))
        // The span runs from the second character to just before the last, covering only the
        // number. For 12 items the text has 5 characters and the span [1,4) colors "12".
        spannable.setSpan(fg, 1, spannable.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        rootView?.findViewById<TextView>(R.id.tv1)?.text = spannable
    }

    /**
     * Rows count as the same product when all three identifiers match, so every duplicate entry of
     * a deleted product goes too.
     */
    fun removeMatchingItems(item: RecentItemVo) {
        adapter.items.removeIf {
            it is RecentItemVo &&
                it.modelNo == item.modelNo &&
                it.plNo == item.plNo &&
                it.mksp_model_no == item.mksp_model_no
        }
        // When the list ends in a footer and no product rows remain, the leftover label, ad and
        // footer rows are cleared as well.
        if (adapter.items.lastOrNull() is FooterVo && adapter.items.none { it is RecentItemVo }) {
            adapter.items.clear()
        }
    }

    /**
     * With products left, every checked row is unchecked and the whole list is redrawn. With none
     * left, the empty-state screen takes over.
     */
    fun refreshListState() {
        updateCountLabel()
        if (adapter.items.filterIsInstance<RecentItemVo>().isNotEmpty()) {
            adapter.getCheckedItems().forEach { it.checked = false }
            adapter.notifyDataSetChanged()
        } else {
            showEmptyState()
        }
    }

    /**
     * Leaves edit mode and hides the bottom and select-all bars, so no delete controls remain over
     * an empty list. It then starts the best-goods and ad load that fills the screen under the
     * placeholder.
     */
    fun showEmptyState() {
        adapter.editMode = false
        rootView?.findViewById<ConstraintLayout>(R.id.cl_bottom)?.visibility = View.GONE
        rootView?.findViewById<ConstraintLayout>(R.id.cl_all)?.visibility = View.GONE
        listItems.clear()
        listItems.add(
            MyItemEmptyVo(
                "최근 본 상품이 없습니다.",
                "",
                R.drawable.img_empty_recent
            )
        )
        callBestListWithAdData()
        progressBar3?.visibility = View.GONE
    }

    /**
     * Runs on every resume; the spinner stays visible until a load path hides it.
     */
    override fun reload() {
        progressBar3?.visibility = View.VISIBLE
        getDataZzimFragment(startIndex, pageSize, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        super.onCreateView(inflater, container, savedInstanceState)

        rootView = inflater.inflate(R.layout.f_tab_recent, container, false)

        rootView?.findViewById<ConstraintLayout>(R.id.cl_bottom)?.visibility = View.GONE

        progressBar3 = rootView?.findViewById(R.id.integer24)

        // Stable ids must be set before the adapter is attached, because RecyclerView rejects the
        // change once the adapter has observers.
        if (!adapter.hasStableIds()) {
            adapter.setHasStableIds(true)
        }

        recyclerView = rootView?.findViewById<View>(R.id.rv) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = adapter
        // Item animations are turned off; rows are often replaced wholesale or the whole list is
        // redrawn with notifyDataSetChanged.
        recyclerView.itemAnimator = null

        bannerContainer = rootView?.findViewById(R.id.test_layout)

        topButton = rootView?.findViewById(R.id.iv_top)
        topButton.setOnClickListener {
            scrollToTop()
            ((activity as? MinovoBaseActivity)?.application as? ApplicationMinovo)
                ?.trackSelectContent("common", "top")
        }
        // On every scroll, the direction and total offset are passed to ZzimTabActivity, which
        // shows or hides the banner container; inside any other activity this does nothing.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                var verticalScrollOffset =
                    recyclerView.computeVerticalScrollOffset()
                activity?.let { activity ->
                    (activity as? ZzimTabActivity)?.showOrHideView(
                        dy,
                        bannerContainer,
                        verticalScrollOffset
                    )
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // Clicks on these four views are handled by this fragment as the click listener.
        rootView?.findViewById<View>(R.id.tv_delete)?.setOnClickListener(this)
        rootView?.findViewById<View>(R.id.tv_1)?.setOnClickListener(this)
        rootView?.findViewById<View>(R.id.tv_cancel)?.setOnClickListener(this)
        rootView?.findViewById<View>(R.id.tv_delete2)?.setOnClickListener(this)


        return rootView
    }

    override fun onResume() {
        super.onResume()
        reload()
    }

    /**
     * Left empty, so load failures reported through this hook cause no UI change here.
     */
    override fun onLoadFailed() {}
}
