/*
 * Shows the signed-in user's subscribed products in a paged list with category tabs, local removal
 * of checked rows, and an ad section. getApiData builds a form map on an IO coroutine and hands
 * the request to ApiDataCallback, which parses the JSON, merges pages, rebuilds the tabs and
 * passes rows to setSubscribeList. setSubscribeList lays out a Marker, the products and a
 * FooterVo, then asks getAdData for ads that AdDataCallback adds. With no products, showEmptyView
 * requests best goods and untargeted ads together, and BestListCallback adds them after an
 * empty-state row. selectedCate, lastIdx, isLoading, isEmptyList and subCategories are shared by
 * all these paths, and progressBar2 visibility also gates paging.
 */
package com.minovo.android.subscription.tab

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import minovo.api.MainApi
import app.best2.BestAdapterData
import app.best2.BestAdapterDataFactory
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import app.main.activity.MinovoBaseActivity
import com.minovo.android.model.response.ResponseMainBest
import com.minovo.android.subscription.vo.SubscriptListData
import com.minovo.android.subscription.vo.SubscriptListData.Item
import com.minovo.android.subscription.vo.SubscriptListData.Marker
import com.minovo.android.subscription.vo.SubscriptListData.Category2 as SubCateVo
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.MinovoPrefs
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.fragmentScope
import com.minovo.android.vo.FooterVo
import com.minovo.android.vo.MyItemEmptyVo
import com.minovo.android.vo.adsmart.ResponseAdSmart
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import app.list.BaseListFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.network.ApiCallback
import app.network.DualCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import org.json.JSONException
import java.util.ArrayList

/**
 * recyclerView, bannerContainer and topButton are assigned here but not declared in this class,
 * and onRecyclerScrolled depends on their being set by initViews.
 */
class TabMySubscribeFragment : BaseListFragment() {

    /**
     * Built lazily on first use, so the activity must already be a MinovoBaseActivity then. The
     * lambda gets the checked Items to delete, removes them from adapter.items and the tab counts,
     * and then requests the ad section again.
     */
    private val adapter: TabMySubscribeListAdapter by lazy {
        val act = activity as MinovoBaseActivity
        TabMySubscribeListAdapter(act, this) { checked ->
            when (checked.size) {
                1 -> {
                    val o = checked[0]
                    // The position is read before removal so that notifyItemRemoved names the
                    // row's old slot; a row at 3 is reported as removed from 3, and -1 means it
                    // was not in the list.
                    val index = adapter.items.indexOf(o)
                    removeItem(o)
                    val sizeAfterRemove = adapter.items.size
                    removeAdsAndLoadAd()
                    // One removed row gets a targeted notifyItemRemoved; if the row was not found,
                    // the whole list is refreshed instead. If ad rows were removed as well, the
                    // list is redrawn whole and edit mode stays.
                    if (index < 0) refreshAfterRemove()
                    else if (adapter.items.size == sizeAfterRemove) onItemRemoved(index)
                    else adapter.notifyDataSetChanged()
                }
                else -> {
                    // With several checked Items, each removeItem call lowers the tab counts and
                    // rebuilds the tabs, and a single full refresh follows, which also leaves edit
                    // mode.
                    checked.forEach(::removeItem)
                    removeAdsAndLoadAd()
                    refreshAfterRemove()
                }
            }
        }.apply {
            this.setHasStableIds(true)
        }
    }

    var rootView: View? = null
    var progressBar2: ProgressBar? = null
    lateinit var tabLayout: TabLayout

    var isEmptyList: Boolean = false
    var isLoading: Boolean = false
    /**
     * Holds only the empty-state rows: showEmptyView clears it and adds the empty row, then
     * BestListCallback appends sections and a footer before handing it to the adapter.
     */
    var items: ArrayList<Any> = ArrayList()
    var subCategories: ArrayList<SubCateVo> = ArrayList()
    /**
     * "0" is treated throughout as the all-categories tab; removal and empty-result paths fall
     * back to it.
     */
    var selectedCate = "0"
    /**
     * prodId of the last loaded Item, sent as idx; an empty string asks for the first page and
     * makes ApiDataCallback replace the list instead of appending.
     */
    var lastIdx: String = ""
    var pageSize = 50

    val parentActivity: Activity?
        get() = activity


    /**
     * Runs only when some Item remains and position 1 is not an Item. With [Marker, Item, ...,
     * Footer] nothing happens; a row such as an ad or margin at position 1 causes all ad and
     * margin rows to be dropped and a new ad request for the first remaining Item's category, an
     * empty string when that is null.
     */
    private fun removeAdsAndLoadAd() {
        //아이템이 없으면 광고 받아오지 않음
        val first = adapter.items.firstOrNull { it is Item } as? Item

        if(adapter.items.getOrNull(1) !is Item && first != null){
            // 기존 광고와 여백 영역 제거 후 광고 재요청
            adapter.items.removeIf { it is BestAdapterData.BestAdItem || it is TabMarginData }
            getAdData(first.categoryCode ?: "")
        }
    }

    /**
     * Does nothing unless the host is a MinovoBaseActivity. The tokens are read and the request is
     * started on an IO coroutine in the fragment scope, and the result goes to AdDataCallback.
     */
    private fun getAdData(categoryCode : String){
        (activity as? MinovoBaseActivity)?.apply {
            this@TabMySubscribeFragment.fragmentScope().launch(Dispatchers.IO) {
                val tokens = Utilk.loadLoginPair(
                    this@apply.loginGate,
                    this@apply.applicationContext
                )
                val auth = tokens.first
                val enc = tokens.second
                val deviceId = AppUtils.getDeviceId(this@apply)
                val adApi = RetrofitProvider.getInstance(this@apply).createService(MainApi::class.java, true)
                RxHelper.subscribeWithCallback(
                    adApi.getPowerShoppingAd(auth, enc, "aos", AppUtils.getAppVersion(this@apply), "sub", null, categoryCode, 3, 10).map { ResponseAdSmart(it) },
                    AdDataCallback(this@TabMySubscribeFragment)
                )
            }

        }
    }

    /**
     * Adds a 1dp "#eeeeee" margin row followed by the ad section through adapter.addAdData, and
     * only when the ad list has entries. Exceptions are printed and request errors are ignored, so
     * the list simply stays without ads.
     */
    class AdDataCallback(private val fragment: TabMySubscribeFragment): ApiCallback<ResponseAdSmart> {
        override fun onSuccess(data: ResponseAdSmart?) {
            try {
                val aditem = data?.data?.adItemList?.items
                // The comparison with false is true only for a non-null, non-empty list; a null
                // list makes the left side null, which is not false.
                if(aditem?.isNullOrEmpty() == false) {
                    val newData = mutableListOf<Any>()
                    var margin = TabMarginData(AppUtils.dpToPx(fragment.context, 1).toFloat(), "#eeeeee")
                    newData.add(margin)
                    var bestAdData = BestAdapterDataFactory.createSection(
                        title = data?.data?.title,
                        subTitle = data?.data?.subTitle,
                        adDataList = data?.data?.adItemList?.items
                    )

                    newData.add(bestAdData)
                    fragment.adapter.addAdData(newData)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onError(t: Throwable) {
            return
        }
    }
    /**
     * Used by the empty state. Best goods and an ad request with no category are zipped, so
     * BestListCallback runs once with both results.
     */
    private fun callBestListWithAdData() {
        (activity as? MinovoBaseActivity)?.apply {
            this@TabMySubscribeFragment.fragmentScope().launch(Dispatchers.IO) {
                val best = RetrofitProvider.getInstance(this@apply).createGsonService(MainApi::class.java, true)
                    .getBestGoods("6", "0", "m", "aos")
                val tokens = Utilk.loadLoginPair(
                    this@apply.loginGate,
                    this@apply.applicationContext
                )
                val auth = tokens.first
                val enc = tokens.second
                val deviceId = AppUtils.getDeviceId(this@apply)
                val adApi = RetrofitProvider.getInstance(this@apply).createService(MainApi::class.java, true)
                adApi.getPowerShoppingAd(auth, enc, "aos", AppUtils.getAppVersion(this@apply), "sub", null, null, 3, 10).map { ResponseAdSmart(it) }
                    .let {
                        RxHelper.zipAndSubscribe(best, it, BestListCallback(this@TabMySubscribeFragment))
                    }
            }

        }
    }

    /**
     * Appends to fragment.items after the empty-state row, then replaces the adapter rows and sets
     * the adapter on recyclerView again. A null best response leaves everything unchanged.
     */
    class BestListCallback(private val fragment: TabMySubscribeFragment) :
        DualCallback<ResponseMainBest, ResponseAdSmart> {
        override fun onSuccess(t: ResponseMainBest?, t2: ResponseAdSmart?) {
            t?.let { best ->
                try {
                    // The ad block comes first: an 8dp "#f4f4f4" margin and then the ad section,
                    // added only when ad items exist.
                    if (t2?.data?.adItemList?.items
                            .isNullOrEmpty().not()
                    ) {
                        /// 광고 영역
                        fragment.items.add(
                            TabMarginData(
                                AppUtils.dpToPx(
                                    fragment.context,
                                     8
                                ).toFloat(), "#f4f4f4"
                            )
                        )
                        // Reached only when the check above found a non-empty ad list, which
                        // requires t2 to be non-null.
                        fragment.items.add(
                            BestAdapterDataFactory.createSection(
                                title = t2!!.data.title,
                                subTitle = t2.data.subTitle,
                                adDataList = t2.data.adItemList.items
                            )
                        )
                    }
                    // The best block is a margin, a section label and the built best section,
                    // added only when best items exist.
                    if (best.itemList.isNullOrEmpty().not()) {
                        fragment.items.add(
                            TabMarginData(
                                AppUtils.dpToPx(
                                    fragment.context,
                                     8
                                ).toFloat(), "#f4f4f4"
                            )
                        )
                        /// 베스트 영역
                        fragment.items.add(TabSubscribeModels.SectionLabel().apply { text = "쇼핑베스트 상품" })
                        fragment.items.add(BestAdapterDataFactory.buildBestSection(best.itemList ?: emptyList()))
                    }
                    fragment.items.add(FooterVo())
                    fragment.adapter.replaceItems(fragment.items)
                    fragment.recyclerView?.adapter = fragment.adapter
                } catch (e: JSONException) {
                    e.printStackTrace()
                    fragment.items.add(FooterVo())
                    fragment.adapter.replaceItems(fragment.items)
                    fragment.recyclerView?.adapter = fragment.adapter
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * A failed request shows only the empty-state row and a footer.
         */
        override fun onError(throwable: Throwable) {
            AppUtils.log(throwable.toString())
            fragment.items.add(FooterVo())
            fragment.adapter.replaceItems(fragment.items)
            fragment.recyclerView?.adapter = fragment.adapter
        }
    }

    /**
     * Null or empty rows switch to the empty state. Otherwise the adapter gets [Marker, rows...,
     * FooterVo] and ads are requested for the first row's category. The hide is posted so that it
     * runs after the current work on the list, and it reopens paging by resetting isLoading.
     */
    private fun setSubscribeList(rows: ArrayList<Item>?) {
        if (rows.isNullOrEmpty()) {
            isEmptyList = true
            isLoading = false
            showEmptyView()
        } else {
            isEmptyList = false

            tabLayout.visibility = View.VISIBLE
            val best = mutableListOf<Any>()
            best.add(Marker())
            best.addAll(rows)
            best.add(FooterVo())
            adapter.replaceItems(best)
            getAdData(rows.getOrNull(0)?.categoryCode ?: "")
        }
        recyclerView?.post { hideProgress() }
    }


    /**
     * Leaves edit mode and hides the tabs. items is cleared first so that repeated empty states do
     * not stack rows before the best and ad request refills them.
     */
    private fun showEmptyView() {
        isEmptyList = true
        adapter.editMode = false
        tabLayout.visibility = View.GONE
        items.clear()
        items.add(MyItemEmptyVo("구독 상품이 없습니다.", "", R.drawable.ic_empty))
        callBestListWithAdData()
    }

    /**
     * A tab click reads the SubCateVo that updateTabs stored as the view's tag. It resets lastIdx
     * so that the chosen category loads from its first page, and the request starts with a retry
     * count of 0.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tab_item -> {
                val category = v.tag as SubCateVo
                selectedCate = category.index
                adapter.editMode = false
                progressBar2?.visibility = View.VISIBLE
                lastIdx = ""
                ((activity as MinovoBaseActivity).application as ApplicationMinovo).doEventTrackerFA("subscription_goods", "categorytab")
                getApiData(lastIdx, pageSize, 0)
            }
        }
    }

    /**
     * The result of super is discarded; the fragment inflates and returns its own layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.activity_subscribe, container, false)
        initViews()
        return rootView
    }

    /**
     * The shared flag is cleared before reloading, so one change triggers one reload; getApiData
     * clears it as well.
     */
    override fun onResume() {
        super.onResume()
        if (MinovoPrefs.getInstance(activity).getBooleanOr("SUBSCRIBE_STATE_CHANGE_MYZZIM", false)) {
            MinovoPrefs.getInstance(activity).putBoolean("SUBSCRIBE_STATE_CHANGE_MYZZIM", false)
            reloadList()
        }
    }

    override fun onRefresh() {}

    /** A failed load shows the empty state, as a failed list request does. */
    override fun onLoadFailed() {
        setSubscribeList(null)
    }

    /**
     * tabLayout is lateinit and is used by updateTabs and setSubscribeList, so reloadList must
     * stay after it is assigned here.
     */
    private fun initViews() {
        progressBar2 = rootView?.findViewById(R.id.progress_bar) as ProgressBar?
        recyclerView = rootView?.findViewById(R.id.lv_list) as RecyclerView
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.adapter = adapter
        adapter.attachRecyclerView(recyclerView!!)
        recyclerView?.itemAnimator = null

        tabLayout = rootView?.findViewById(R.id.tab_category) as TabLayout
        bannerContainer = rootView?.findViewById(R.id.banner_container) as LinearLayout?

        topButton = rootView?.findViewById<ImageView>(R.id.btn_top).apply {
            this!!.setOnClickListener {
                this@TabMySubscribeFragment.scrollToTop()
                val application =
                    (activity as? MinovoBaseActivity)?.application as ApplicationMinovo
                application.doEventTrackerFA("common", "top")
            }
        }

        // On each scroll, dy, the banner container and the current offset are passed to the host
        // when it is a ZzimTabActivity, and then the paging check runs.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val scrollOffset = recyclerView.computeVerticalScrollOffset()
                (activity as? ZzimTabActivity)?.onListScrolled(dy, bannerContainer, scrollOffset)
                onRecyclerScrolled(recyclerView)
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        rootView?.findViewById<View>(R.id.btn_sort1ree)
            ?.setOnClickListener(this)
        rootView?.findViewById<View>(R.id.btn_sort2ree)
            ?.setOnClickListener(this)
        rootView?.findViewById<View>(R.id.btn_sort2low)
            ?.setOnClickListener(this)
        rootView?.findViewById<View>(R.id.btn_sort_self)
            ?.setOnClickListener(this)


        // The first load runs once all views and listeners are set.
        reloadList()
    }

    /**
     * Pages only when the last row is fully visible, progressBar2 is GONE, nothing is loading and
     * the list is not empty. The selected tab's count is compared with the number of loaded Items;
     * with "120" and 50 loaded, the last Item's prodId becomes lastIdx and the next 50 are
     * requested, while with 120 loaded no request is made. The check is posted and so runs after
     * the scroll callback.
     */
    fun onRecyclerScrolled(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
        val totalItemCount = layoutManager.itemCount

        progressBar2?.post {
            if (lastVisibleItem == totalItemCount - 1) {
                if (progressBar2?.visibility == View.GONE && !isLoading) {
                    isLoading = true
                    if (!isEmptyList) {
                        val total = subCategories[tabLayout.selectedTabPosition].count.toInt()
                        if (total != adapter.items.filterIsInstance<Item>().count()) {
                            lastIdx =
                                (adapter.items.filterIsInstance<Item>().last()).prodId
                            progressBar2?.visibility = View.VISIBLE
                            getApiData(lastIdx, pageSize, 0)
                        }
                    }
                }
            }
        }
    }


    /**
     * Removes every Item with the same prodId, then lowers the counts. The selected tab, or tab 0
     * when selectedCate is not found, always drops by one; non-numeric counts count as 0 and
     * results are clamped at 0. Under the all tab, the item's own category tab also drops ("10"
     * and "3" become "9" and "2"); under a category, tab 0 drops instead.
     */
    private fun removeItem(o: Item) {
        val subscribeList = adapter.items ?: return
        subscribeList.removeIf { it is Item && it.prodId == o.prodId }

        // 1. 선택된 탭 카운트 재계산
        val idx = subCategories.indexOfFirst { it.index == selectedCate }.let { if(it < 0) 0 else it }
        subCategories.getOrNull(idx)?.apply {
            this.count  = ((this.count.toIntOrNull() ?: 0) - 1).let { count ->
                if (count < 0) 0 else count
            }.toString()
        }

        // 2. 전체 탭이 선택된 경우 상품의 카테고리 탭 카운트 재계산
        if (selectedCate == "0") {
            subCategories.indexOfFirst { it.index == o.categoryIndex }
                .takeIf { it >= 0 }
                ?.let {
                    subCategories[it].count= ((subCategories[it].count.toIntOrNull() ?: 0) - 1).let { count ->
                        if (count < 0) 0 else count
                    }.toString()
                }
        } else {
            // 전체 탭 카운트 재계산
            subCategories.getOrNull(0)?.apply {
                this.count = ((this.count.toIntOrNull() ?: 0) - 1).let { count ->
                    if (count < 0) 0 else count
                }.toString()
            }
        }
        updateTabs(subCategories)
    }

    /**
     * With Items left, edit mode ends, isSelected is cleared on each item the adapter reports as
     * checked, and the list redraws. With none left, the all tab shows the empty state, and any
     * other tab switches to all and loads its first page.
     */
    private fun refreshAfterRemove() {
        if (adapter.items.filterIsInstance<Item>().isNotEmpty()) {
            adapter.editMode = false
            adapter.getCheckedSubscriptItems().forEach { it!!.isSelected = false }
            adapter.notifyDataSetChanged()
        } else {
            if (selectedCate == "0") {
                showEmptyView()
            } else {
                selectedCate = "0"
                lastIdx = ""
                // 전체 탭 리로드
                getApiData(lastIdx, pageSize, 0)
            }
        }
    }

    /**
     * Follows the same branches as refreshAfterRemove, but for a remaining list it sends only a
     * targeted removal and keeps edit mode.
     */
    private fun onItemRemoved(index: Int) {
        val subscribeItems = adapter.items.filterIsInstance<Item>()
        if (subscribeItems.isNotEmpty()) {
            // 해당 아이템만 갱신
            adapter.notifyItemRemoved(index)
        } else {
            if (selectedCate == "0") {
                showEmptyView()
            } else {
                selectedCate = "0"
                lastIdx = ""
                // 전체 탭 리로드
                getApiData(lastIdx, pageSize, 0)
            }
        }
    }


    /**
     * Progress GONE together with isLoading false is the pair onRecyclerScrolled requires before
     * paging again.
     */
    private fun hideProgress() {
        progressBar2?.visibility = View.GONE
        isLoading = false
    }

    /**
     * Loads the current category from its first page with edit mode off.
     */
    private fun reloadList() {
        progressBar2?.visibility = View.VISIBLE
        adapter.editMode = false
        lastIdx = ""
        getApiData(lastIdx, pageSize, 0)
    }

    /**
     * idx is lastIdx as it was at request time, count is the retry counter, and size is passed
     * again on a retry.
     */
    class ApiDataCallback(private val idx: String, private val fragment: TabMySubscribeFragment, private val count:Int, private val size:Int): ApiCallback<String> {
        override fun onSuccess(data: String?) {
            try {
                data?.let { responseStr ->
                    val o = JsonParser.parseString(responseStr.trim { it <= ' ' }).asJsonObject

                    if (o.get("success").asBoolean) {
                        val gson2: Gson =
                            GsonBuilder().serializeNulls().create()
                        val response: SubscriptListData? =
                            gson2.fromJson(o, SubscriptListData::class.java)
                        // The "data" object is parsed on its own into content and replaces
                        // whatever the whole-object parse put there.
                        o.get("data")?.let { response?.content = gson2.fromJson(it, SubscriptListData.Content::class.java) }
                        if (response != null && response.content.items.isNotEmpty()) {
                            val replaceData = ArrayList<Item>()
                            // 최초 리스트 요청일 경우
                            if (idx == "") {
                                response.content.items[0].isHidden = true
                            } else {
                                // 기존 상품 뒤에 이어 붙임
                                fragment.adapter.items.forEach {
                                    if(it is Item){
                                        replaceData.add(it)
                                    }
                                }
                                fragment.adapter.items.clear()
                            }

                            replaceData.addAll(response.content.items)
                            // The server's categories replace the local list, so its counts
                            // override counts lowered by removeItem.
                            fragment.subCategories = response.content.categories
                            fragment.updateTabs(fragment.subCategories)
                            fragment.setSubscribeList(replaceData)
                        } else {
                            if (fragment.selectedCate == "0") {
                                //구독 상품이 없습니다.
                                fragment.setSubscribeList(null)
                            } else {
                                // 전체 카테고리로 재요청
                                fragment.selectedCate = "0"
                                // An empty category result switches to the all tab and repeats the
                                // request with the same idx. Only calls with count 0, 1 or 2
                                // retry, so at most three extra requests are made.
                                if (count < 3) {
                                    fragment.getApiData(
                                        idx,
                                        size,
                                        count + 1
                                    )
                                }
                            }
                        }
                    } else {
                        //구독 상품이 없습니다.
                        fragment.setSubscribeList(null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The exception text is shown as a toast only when the subdomain contains "stage";
                // the empty state follows in every case.
                if (Constants2.MOBILE_SUBDOMAIN.contains("stage")
                ) {
                    Toast.makeText(fragment.activity, "" + e.toString(), Toast.LENGTH_SHORT).show()
                }
                //구독 상품이 없습니다.
                fragment.setSubscribeList(null)
            }
        }

        /**
         * A failed request shows the empty state.
         */
        override fun onError(t: Throwable) {
            //구독 상품이 없습니다.
            fragment.setSubscribeList(null)
        }
    }

    /**
     * Progress is shown at once, and the request is built on an IO coroutine; selectedCate is read
     * when the coroutine runs, not when the call is made. Nothing happens unless the host is a
     * MinovoBaseActivity.
     */
    fun getApiData(idx: String, size: Int, count: Int) {
        (activity as? MinovoBaseActivity)?.apply {
            progressBar2?.visibility = View.VISIBLE
            this@TabMySubscribeFragment.fragmentScope().launch(Dispatchers.IO) {
                // selectedCount 1 (the header's 가격 하락순) sends "price_diff", and any other value sends "regdate".
                val sort = if(this@TabMySubscribeFragment.adapter.selectedCount != 1) {
                    "regdate"
                }else {
                    "price_diff"
                }

                // Clearing the flag here keeps onResume from reloading again for a change this
                // request already covers.
                if (MinovoPrefs.getInstance(this@apply).getBooleanOr("SUBSCRIBE_STATE_CHANGE_MYZZIM", false)) {
                    MinovoPrefs.getInstance(this@apply).putBoolean("SUBSCRIBE_STATE_CHANGE_MYZZIM", false)
                }
                val isAdult = this@apply.loginGate.isAdult()
                val data = Utilk.loadLoginPair(
                    this@apply.loginGate,
                    this@apply.applicationContext
                )
                val auth: String? = data.first
                val enc: String? = data.second
                val map =
                    HashMap<String, String?>()
                map["t1"] = auth
                map["pd"] = enc
                map["sort"] = sort
                map["idx"] = idx
                map["size"] = size.toString() + ""
                map["device"] = "aos"
                map["cate"] = this@TabMySubscribeFragment.selectedCate
                map["mobileAppAdult"] = if (isAdult) "Y" else "N"
                RxHelper.subscribeWithCallback(
                    RetrofitProvider.getInstance(this@TabMySubscribeFragment.activity).createService(MainApi::class.java, true)
                        .getSubscribeList(map),
                    ApiDataCallback(idx, this@TabMySubscribeFragment, count, size)
                )
            }

        }
    }

    /**
     * Tags the intent with type under "ACTIVITY_KEY" and plays the host's enter animation. Any
     * exception from starting, for example when no activity handles the intent, is printed and
     * swallowed.
     */
    fun startActivityWithType(type: String, intent: Intent) {
        try {
            intent.putExtra("ACTIVITY_KEY", type)
            startActivity(intent)
            (activity as? MinovoBaseActivity)?.applyEnterAnimation()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The tabs are rebuilt in full when there are none, when the number differs from datas, or
     * when the all tab is selected. Otherwise only count labels are updated for matching indices
     * and tabs missing from datas are removed. Four tabs with the same four indices and
     * selectedCate "2" get only new count labels.
     */
    fun updateTabs(datas: ArrayList<SubCateVo>) {
            if(tabLayout.tabCount == 0 || tabLayout.tabCount != datas.count() || selectedCate == "0"){
                tabLayout.removeAllTabs()
                val inflater = LayoutInflater.from(activity)

                for (index in 0 until datas.size) {
                    val mTabView =
                        inflater.inflate(R.layout.tab_category, null)
                    val ddNameView = mTabView.findViewById<TextView>(R.id.ddname)
                    val countView = mTabView.findViewById<TextView>(R.id.count)
                    ddNameView.text = datas[index].ddName
                    countView.text = "(${datas[index].count})"

                    val item = mTabView.findViewById<View>(R.id.tab_item) as ConstraintLayout
                    // The same SubCateVo is the view tag read by onClick and the tab tag matched
                    // in the update-only branch.
                    item.tag = datas[index]
                    item.setOnClickListener(this)

                    tabLayout.addTab(
                        tabLayout.newTab().setCustomView(mTabView).setTag(item.tag)
                    )
                }
            }else {
                // Walks from the last tab down so that removeTabAt does not shift positions not
                // yet visited.
                for (i in tabLayout.tabCount - 1 downTo 0) {
                    var isEquals = false
                    datas.forEach { item ->
                        val tag = tabLayout.getTabAt(i)?.tag as? SubCateVo
                        if (tag?.index == item.index) {
                            tabLayout.getTabAt(i)?.let {
                                val countView = it.customView?.findViewById<TextView>(R.id.count)
                                countView?.text = "(${item.count})"
                            }
                            isEquals = true
                        }
                    }
                    if(isEquals.not()){
                        tabLayout.removeTabAt(i)
                    }
                }
            }
            // Clearing first keeps exactly one TabSelectedListener attached, however often the
            // tabs are updated.
            tabLayout.clearOnTabSelectedListeners()
            tabLayout.addOnTabSelectedListener(TabSelectedListener())
            // When selectedCate is not among datas, no tab is selected explicitly.
            val index = datas.indexOfFirst { a -> a.index == selectedCate }
            if (index > -1) {
                tabLayout.getTabAt(index)!!.let {
                    tabLayout.selectTab(it)
                }
            }
    }

    /**
     * Refreshes the drawable state of the tab's custom view on select and unselect, so that
     * state-dependent drawables in the tab layout follow the selection.
     */
    private inner class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.refreshDrawableState()
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.refreshDrawableState()
        }
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }
}
