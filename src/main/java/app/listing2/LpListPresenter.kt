/*
 * Drives a goods list page in two modes, LP (urlType 0) and SRP (urlType 1). Its state is
 * paramsMap (the POST body), selectList and arrFinderSelect (picks from the list and from the
 * finder) and pageIndex. Mutators such as requestSpec or toggleBenefit edit that state and then
 * call refresh2 or setPage, both of which end in loadData. loadData merges the finder's search
 * params into paramsMap and posts it. On success, parseList turns the JSON reply into typed rows
 * for the adapter and controller.onListLoaded; a failure or parse error shows an error row and a
 * footer instead.
 */
package app.listing2

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import ads3.MappingCpcAdSmartVo
import app.adapter2.PelvaTorAdapter
import app.listspec.ListBravaTecDefaultTypePresenter
import app.main.activity.PelvaTorBaseActivity
import com.minovo.android.act.main.LpActivity
import com.minovo.android.act.main.SrpActivity
import category.CategoryController
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Cons
import com.minovo.android.util.UtilException
import com.minovo.android.util.Utils
import com.minovo.android.vo.ErrorPageVo
import com.minovo.android.vo.FooterVo
import com.minovo.android.vo.Space8dpVo
import com.minovo.android.util.db.DataBaseUse
import com.minovo.android.util.retrofit.ApiHelper
import com.minovo.android.util.retrofit.RxJava2ApiCallBack
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper
import com.minovo.android.util.retrofit.interfaces.MinovoApiCallService
import com.minovo.android.util.retrofit.interfaces.MinovoApiService
import com.minovo.android.views.bravatec.defaulttype.FilterModel
import com.minovo.android.views.bravatec.defaulttype.SpecViewVo
import com.minovo.android.vo.RecentDBVo
import com.minovo.android.vo.pelvator.BrandOfMonth
import com.minovo.android.vo.pelvator.EmptyVo
import com.minovo.android.vo.pelvator.LpListHeaderVo
import com.minovo.android.vo.pelvator.LpListOptionSelectVo
import com.minovo.android.vo.pelvator.LpPageVo
import com.minovo.android.vo.pelvator.SrpExceptKeywordVo
import com.minovo.android.vo.pelvator.SrpLinkageKeywordVo
import com.minovo.android.vo.pelvator.ListCateMapVo
import com.minovo.android.vo.pelvator.ListGoodsCntVo
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.LpListMiseVo
import com.minovo.android.vo.pelvator.LpSelect
import com.minovo.android.vo.pelvator.PelvaTorListVo
import com.minovo.android.vo.pelvator.ProdData
import com.minovo.android.vo.pelvator.RelatedData
import com.minovo.android.vo.pelvator.SortSelectCellVo
import com.minovo.android.vo.pelvator.SortSelectVo
import com.minovo.android.vo.pelvator.Srp2Vo
import org.json.JSONObject
import app.entity.RecentCate
import com.minovo.android.db.room.database.RecentCategoryDatabase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Presenter of the LP/SRP list page: keeps the request parameters, the filter/sort selections and
 * the paging state, loads the list and opens the pages the list items link to.
 */
class LpListPresenter(act: PelvaTorBaseActivity, private val controller: ListPageController) : FilterStateListener {

    /** Gson strategy that skips fields annotated with @Expose. */
    class GsonExclusionStrategy : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean = f.getAnnotation(Expose::class.java) != null
        override fun shouldSkipClass(clazz: Class<*>?): Boolean = false
    }

    /**
     * The activity is kept for the presenter's whole lifetime, and the getters that follow all
     * return this same instance.
     */
    @get:JvmName("activityRef") val activity: PelvaTorBaseActivity = act
    val baseActivity: PelvaTorBaseActivity get() = activity
    fun getActivity(): PelvaTorBaseActivity = activity
    fun getmAct(): PelvaTorBaseActivity = activity
    /**
     * Checked before a late network reply touches the activity, as openItemUrl does.
     */
    fun isActivityGone(): Boolean = activity.isFinishing || activity.isDestroyed

    /** Smart finder (filter panel) presenter of this page, made on first use: its init reads the activity's presenter. */
    val view by lazy { ListBravaTecDefaultTypePresenter(act).also { it.mPresenter = this } }
    /**
     * Every finder accessor returns the single lazy instance, so the first read of any of them
     * creates it.
     */
    @get:JvmName("drawBravaTecDefaultPresenterRef") val drawBravaTecDefaultPresenter: ListBravaTecDefaultTypePresenter get() = view
    fun getDrawBravaTecDefaultPresenter(): ListBravaTecDefaultTypePresenter = view
    val bravaTecPresenter: ListBravaTecDefaultTypePresenter get() = view

    // ---- request parameters
    @get:JvmName("paramsMapRef") val paramsMap = HashMap<String, String>()
    fun getParamsMap(): HashMap<String, String> = paramsMap
    val mParamsMap: HashMap<String, String> get() = paramsMap
    fun getParams(key: String): String? = paramsMap[key]
    /**
     * A null value removes the key, so the next request leaves it out instead of sending an empty
     * string.
     */
    fun setParams(key: String, value: String?) { if (value == null) paramsMap.remove(key) else paramsMap[key] = value }
    fun setCateCode(cate: String?) = setParams("category", cate)
    fun getHeaderCallback(): LpListPresenter = this
    /**
     * The category code lives only in paramsMap under "category", so startSrpWithKeyword's clear
     * drops it too.
     */
    fun getCateCode(): String? = paramsMap["category"]
    /** Takes the request of the launching intent: its keyword and category extras. */
    fun initFromIntent(intent: Intent?) {
        // A link (BaseActivity action 1, goActivity 1/1000) comes as the "url" extra holding cate= / keyword=.
        intent?.getStringExtra("url")?.let { android.net.Uri.parse(it) }?.let { u -> u.getQueryParameter("keyword")?.let { setParams("keyword", it) }; u.getQueryParameter("cate")?.let { setCateCode(it) } }
        // Plain extras are read after the url's query, so a keyword or cate extra overrides the
        // value parsed from the url.
        intent?.getStringExtra("keyword")?.let { setParams("keyword", it) }; intent?.getStringExtra("cate")?.let { setCateCode(it) }
    }

    /** 0 = LP, 1 = SRP. */
    @get:JvmName("urlTypeValue") var urlType = 0
    fun getUrlType(): Int = urlType
    var listType = 0
    /**
     * Three names for the same test, which is true only in LP mode.
     */
    @get:JvmName("levelZeroValue") val isLevelZero: Boolean get() = urlType == 0
    fun isLevelZero(): Boolean = urlType == 0
    fun isLpMode(): Boolean = urlType == 0

    /** List style: 1 = list, 2 = gallery. */
    @get:JvmName("limitValue") var limit = 1
    fun getLimit(): Int = limit
    /**
     * limit 2 (gallery) gives two columns; any other value gives one.
     */
    fun getColumnCount(): Int = if (limit == 2) 2 else 1
    /** First page of the five-page block the page bar shows (page 7 gives 5). */
    val spanCount: Int get() = pageIndex / 5 * 5

    // ---- paging / scroll
    private var pageIndex = 0
    /**
     * Zero-based; loadData sends it plus one as pageNum.
     */
    val page: Int get() = pageIndex
    var lastPosition = 0
    /**
     * Holds only the last x passed to onListScrolled.
     */
    var currentPage = 0
    val maxPageSize = 11
    var optionSelects = 0
    private var scrollTotal = 0
    fun getTotal(): Int = scrollTotal
    fun setScrollY(y: Int) { scrollTotal = y }
    /**
     * Changes the page and reloads at once; selections and params are kept.
     */
    fun setPage(p: Int) { pageIndex = p; loadData(false) }
    fun onListScrolled(x: Int, expanded: Boolean) { currentPage = x }

    // ---- selections
    @get:JvmName("selectListRef") val selectList = ArrayList<LpSelect>()
    fun getSelectList(): ArrayList<LpSelect> = selectList
    val arrMainSelect: ArrayList<LpSelect> get() = selectList
    val selects: ArrayList<LpSelect> get() = selectList
    /**
     * Picks made in the finder; loadData sends them together with selectList.
     */
    val arrFinderSelect = ArrayList<LpSelect>()
    val mainFinderScrollStates = HashMap<Int, Parcelable?>()

    /**
     * hasSingleSortOption reads this object's sort list for the current urlType.
     */
    @get:JvmName("sortSelectRef") var sortSelect = SortSelectVo()
    fun getSortSelect(): SortSelectVo = sortSelect
    var sortCell = SortSelectCellVo()
    /**
     * Set by setUnit.
     */
    var sortSelectorUnitData = ""
    var cateTitle: String? = null

    // ---- data of the loaded page
    var listSpec = ListSpecVo()
    var deliveryData = SpecViewVo.DeliveryType()
    val categoryRepo: CategoryController = CategoryController.getInstance(act)
    var srp2Vo: Srp2Vo? = null
    var miseVo: LpListMiseVo? = null
    var goodsCnt: ListGoodsCntVo? = null
    val middleCategory = ListSpecVo.WrapperMiddleCategory()
    private var miseCateSelect: ListSpecVo.CategoryLayer? = null
    val categoryLayer: ListSpecVo.CategoryLayer? get() = miseCateSelect
    /**
     * Only stores the layer; selectMiseCategory stores it and also reloads from page 0.
     */
    fun setCategoryLayer(layer: ListSpecVo.CategoryLayer?) { miseCateSelect = layer }
    val cateMap: LpListPresenter get() = this
    var cateMapVo: ListCateMapVo? = null
    private val brandOfMonth = BrandOfMonth()
    fun getBrandOfMonth(): BrandOfMonth = brandOfMonth

    var cateListOpen = false
    var cateClicked = false
    var adFooter = false
    /**
     * Set by the first successful reply or by refreshSrp; nothing here sets it back to false.
     */
    var isLoaded = false
    @set:JvmName("healthMcActiveValue") var isHealthMcActive = false
    fun setHealthMcActive(active: Boolean) { isHealthMcActive = active }
    private var silentLoading = false
    fun isSilentLoading(): Boolean = silentLoading

    // ---- list adapter
    private var adapterRef: PelvaTorAdapter? = null
    /**
     * The !! means that reading adapter (or specVo) before setAdapter throws NullPointerException,
     * while getObjects and the notify methods cope with a missing adapter.
     */
    val adapter: PelvaTorAdapter get() = adapterRef!!
    fun setAdapter(a: PelvaTorAdapter) { adapterRef = a }
    val specVo: PelvaTorAdapter get() = adapter
    fun getObjects(): ArrayList<Any> = adapterRef?.items ?: arrayListOf()
    /**
     * The first ad-section row among the adapter items, or null when there is none or no adapter
     * is set.
     */
    fun getBottomAdSection(): MappingCpcAdSmartVo? = getObjects().firstOrNull { it is MappingCpcAdSmartVo } as MappingCpcAdSmartVo?
    fun hasSingleSortOption(): Boolean = sortSelect.getSortListByType(urlType).size <= 1
    fun notifyItemChanged(index: Int) { adapterRef?.notifyItemChanged(index) }
    /**
     * Checks the index against the current item count: with 5 items, index 5 is dropped and index
     * 4 is passed on.
     */
    fun notifyItemChangedSafely(index: Int) { if (index >= 0 && index < getObjects().size) notifyItemChanged(index) }

    // ---- logs
    private val app: ApplicationMinovo get() = activity.application as ApplicationMinovo
    /**
     * The tracker category is "srp" in SRP mode and "lp" for any other urlType.
     */
    fun sendLog(label: String) = app.doEventTrackerFA(if (urlType == 1) "srp" else "lp", label)
    fun sendContentLog(category: String, label: String) =
        app.doEventTrackerFA((if (urlType == 1) "srp_" else "lp_") + category, label)
    fun sendEvent(category: String, label: String) = app.trackSelectContent(category, label)
    /**
     * The category is AD_SRP_ATT in SRP mode and AD_LP_ATT otherwise.
     */
    fun sendAttLog(type: String, url: String?, title: String?, shopCode: String?) =
        app.trackSelectContentWithShop(if (urlType == 1) "AD_SRP_ATT" else "AD_LP_ATT", type, shopCode)

    fun colorOf(id: Int): Int = ContextCompat.getColor(activity, id)
    /**
     * Whole multiples of 10000 are shown with the 만원 suffix, other amounts with 원: 30000 gives
     * getStrMoney("3") plus 만원, and 12500 gives getStrMoney("12500") plus 원. A null or non-numeric
     * price fails toLong and falls to the catch, which formats the raw string.
     */
    fun formatPrice(price: String?): String = try {
        val p = price!!.toLong()
        if (p > 0 && p % 10000 == 0L) Utils.getStrMoney((p / 10000).toString()) + "만원" else Utils.getStrMoney(p.toString()) + "원"
    } catch (e: Exception) { Utils.getStrMoney(price) + "원" }
    fun setBadgeText(text: String?, iconName: String?, tv: TextView) {
        // Text wins over iconName; when both are null or empty, the next line hides the view.
        tv.text = if (!text.isNullOrEmpty()) text else iconName ?: ""
        tv.visibility = if (tv.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    // ---- loading
    /** The request keys loadData last took from the picks. */
    private var pickKeys: Set<String> = emptySet()
    /**
     * Builds the request in a fixed order: paging fields, then the current picks, then a default
     * sort and the device and member fields. It shows the loader until the reply arrives.
     */
    fun loadData(fAni: Boolean) {
        // Any urlType other than 0 or 1 returns before params or the loader are touched.
        val url = when (urlType) { 1 -> Cons.SRP_API_URL; 0 -> Cons.LP_API_URL; else -> return }
        // isTest is Y when the server target name contains "dev".
        paramsMap["isTest"] = if (Cons.SERVER_TARGET.contains("dev")) "Y" else "N"
        // The server's pageNum counts from 1, a page holds 40 goods; SRP always asks tab 0, and no sort means popular.
        paramsMap["pageNum"] = (pageIndex + 1).toString(); paramsMap["pageGap"] = "40"; paramsMap["procType"] = "1"
        if (urlType == 1) paramsMap["tab"] = "0"
        // the list's picks (the results' category) and the finder's (price range, in-result keyword, sort); a key of a pick since undone is not sent again
        val picks = view.buildSearchParams(ArrayList(selectList + arrFinderSelect))
        // The old pick keys are removed before putAll, so a key that is still picked comes back
        // with its new value. Example: if the last load sent keys a and b and the picks now give
        // only b, then a is gone and b holds the new value.
        paramsMap.keys.removeAll(pickKeys); pickKeys = picks.keys; paramsMap.putAll(picks)
        // This runs after the picks are merged, so a sort chosen in the finder survives; a missing
        // or empty sort becomes popular DESC.
        if (paramsMap["sort"].isNullOrEmpty()) paramsMap["sort"] = "popular DESC"
        paramsMap["device"] = "AOS"; paramsMap["version"] = app.ver
        // A missing token is sent as an empty string, not left out.
        paramsMap["t1"] = Utils.getTokenValue(activity) ?: ""; paramsMap["pd"] = Utils.getDefaultPD(activity) // the member, whose wished goods the reply marks
        controller.setLoadingVisible(true)
        // Posts to the LP or SRP url chosen above.
        RxJava2ApiCallHelper.call(ApiHelper.getInstance(activity).getService(MinovoApiService::class.java, false)
            .getListGoodWithPost(url, paramsMap), object : RxJava2ApiCallBack<String> {
            override fun onSuccess(result: String?) {
                isLoaded = true
                silentLoading = false
                controller.setLoadingVisible(false)
                // A null reply is parsed as an empty string, which JSONObject rejects, so it takes
                // the error-page path like malformed JSON; by then isLoaded is already true.
                val rows = try { parseList(JSONObject(result ?: "")) } catch (e: Exception) { e.printStackTrace(); return showErrorPage() }
                // The adapter gets the rows first; the controller is then told whether this was
                // the first page.
                adapterRef?.setOriginItems(rows)
                controller.onListLoaded(rows, pageIndex == 0)
            }
            override fun onFailed(e: Throwable?) {
                silentLoading = false
                controller.setLoadingVisible(false)
                // A failed request leaves isLoaded as it was.
                showErrorPage()
            }
        })
    }
    /**
     * The error row plus the footer goes through onListReceived, without setOriginItems being
     * called.
     */
    private fun showErrorPage() = controller.onListReceived(arrayListOf(ErrorPageVo(), FooterVo()))

    /**
     * The rows of one list reply: for SRP the keyword row, then the finder's filter row (from
     * "listSpec"), the option bar (when filters are selected), spacer, sort header, the goods
     * ("getSearchGoods_ajax" for SRP, "getListGoods_ajax" for LP), the page bar (or the empty row
     * when no goods came) and the footer. "listSpec" fills the finder data; the goods total sets
     * the count and the number of 40-goods pages.
     */
    private fun parseList(obj: JSONObject): ArrayList<Any> {
        val rows = ArrayList<Any>()
        // The goods object's key depends on the mode. A reply without it yields no goods, a total
        // of 0 and the empty row.
        val goods = obj.optJSONObject(if (urlType == 1) "getSearchGoods_ajax" else "getListGoods_ajax")
        if (urlType == 1 && goods != null) {
            val org = goods.optJSONArray("searchedKeywordOrgAry")
            val orgList = ArrayList<String>().apply { for (i in 0 until (org?.length() ?: 0)) add(org!!.optString(i)) }
            // A fuzzy match with no original keywords gets the similar-keyword-empty row.
            if (goods.optInt("fuzzy") > 0 && orgList.isEmpty()) rows.add(SrpExceptKeywordVo.SrpSimilarKeywordEmptyVo(goods.optString("searchedKeyword")))
            // When original keywords exist, the except-keyword row is shown; otherwise linkage
            // keywords are shown, but only when there is at least one.
            if (orgList.isNotEmpty()) rows.add(SrpExceptKeywordVo(goods.optString("searchedKeyword"), searchedKeywordAryOrg = orgList))
            else obj.optJSONObject("getLinkageKeyword_ajax")?.let { SrpLinkageKeywordVo(it) }?.takeIf { it.arrLinkageKeyword.isNotEmpty() }?.let { rows.add(it) }
        }
        val total = goods?.optInt("total") ?: 0
        // Finder data is used only when the spec reply succeeded and the goods total is positive,
        // so an empty result keeps the previous listSpec and finder rows.
        obj.optJSONObject("listSpec")?.takeIf { it.optBoolean("success", false) && total > 0 }?.let { spec ->
            spec.optJSONObject("data")?.let {
                // Replaces listSpec with a new object; fields skipped by the exclusion strategy
                // keep their defaults.
                listSpec = GsonBuilder().addDeserializationExclusionStrategy(GsonExclusionStrategy()).serializeNulls().create()
                    .fromJson(it.toString(), ListSpecVo::class.java)
                deliveryData.setViewType(listSpec.isDeliveryDisplay(), listSpec.isRentalDisplay())
                listSpec.isSpecDataSuccess = true
                // totalcnt comes from the spec object's own total, not from the goods total.
                listSpec.totalcnt = spec.optInt("total", 0)
                // An existing Srp2Vo is reused and re-initialised from this reply.
                srp2Vo = (srp2Vo ?: Srp2Vo()).apply { init(listSpec.abCateList, listSpec.totalcnt) }
                view.rebuildFilter(listSpec) // the finder's rows (brands ...) of this reply, listed above the goods
                // The filter row is added only when the rebuilt finder has at least one filter.
                if (view.filterWrapper.filterList.isNotEmpty()) rows.add(view.filterWrapper)
            }
        }
        // Only list picks add the option bar; finder picks in arrFinderSelect do not.
        if (selectList.isNotEmpty()) rows.add(LpListOptionSelectVo())
        rows.add(Space8dpVo())
        rows.add(LpListHeaderVo().apply { curType = 0 })
        val list = goods?.optJSONArray("list")
        var count = 0
        // Entries that are not objects are skipped, and a row whose build throws UtilException is
        // logged and not counted.
        for (i in 0 until (list?.length() ?: 0)) list!!.optJSONObject(i)?.let {
            try { rows.add(PelvaTorListVo(if (urlType == 1) Cons.LPSRPLISTVO_SRP else Cons.LPSRPLISTVO_LP, it)); count++ } catch (e: UtilException) { e.printStackTrace() }
        }
        // A zero total falls back to the number of rows actually parsed, e.g. a total of 0 with 12
        // rows gives 12.
        goodsCnt = (goodsCnt ?: ListGoodsCntVo()).apply { totalCnt = if (total != 0) total else count }
        // With no goods, the empty row takes the place of the page bar, and lastPosition keeps its
        // old value.
        if (count == 0) rows.add(EmptyVo(paramsMap["keyword"]))
        else {
            // A first page under 40 goods of at most 40 in all is the only page; otherwise total / 40, rounded up.
            val all = goodsCnt!!.totalCnt
            // Example: a total of 95 gives 95 / 40 = 2, plus 1 for the remainder of 15, so 3
            // pages; a total of 80 gives exactly 2. A first page of 25 goods with a total of 30
            // gives 1.
            lastPosition = if (pageIndex == 0 && count < 40 && all <= 40) 1 else all / 40 + if (all % 40 > 0) 1 else 0
            rows.add(LpPageVo())
        }
        // Every parsed list ends with the footer.
        rows.add(FooterVo())
        return rows
    }
    /**
     * Hides the loader without cancelling the running call; that call's reply still updates the
     * list.
     */
    fun stopLoading() { silentLoading = false; controller.setLoadingVisible(false) }
    /**
     * Goes back to the first page; selections and params are kept.
     */
    fun refresh2() { pageIndex = 0; loadData(false) }
    fun refreshFinder() { controller.refreshAdapterData() }
    fun refreshBravaTec(silent: Boolean) { showDetailFilter(true) } // the filter row's "more" (smart_findermore) opens the smart finder
    fun loadByCate(cate: String?) { setCateCode(cate); refresh2() }
    /**
     * Both pick lists are cleared, but spec_ keys and other params stay in paramsMap.
     */
    fun resetWithCategory(cate: String?) { selectList.clear(); arrFinderSelect.clear(); loadByCate(cate) }
    /**
     * A cate that is not a String changes nothing, though the list may still reload.
     */
    fun refreshCategory(cate: Any?, reload: Boolean) { if (cate is String) setCateCode(cate); if (reload) refresh2() }
    fun updateItem(item: Any?) {
        // A String is a category code, and a CategoryLayer is stored and reloaded; anything else,
        // null included, just reloads from page 0.
        when (item) {
            is String -> loadByCate(item)
            is ListSpecVo.CategoryLayer -> { setCategoryLayer(item); selectMiseCategory(item) }
            else -> refresh2()
        }
    }
    fun selectMiseCategory(layer: ListSpecVo.CategoryLayer?) { setCategoryLayer(layer); refresh2() }
    /** Records the current category as recently viewed (the date of a known one is refreshed). */
    fun saveRecentCategory() {
        val cate = getCateCode() ?: return
        try {
            // A 14-digit timestamp that runs from year to second.
            val date = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(Date())
            val dao = RecentCategoryDatabase.getDatabase(activity).getCategoryDao()
            // Reads every stored category to look for the code, then updates that row's date or
            // inserts a new row; any failure is logged and dropped.
            if (dao.getAllRecentCategories().any { it.catecode == cate }) dao.updateRecentCategoryDate(date, cate)
            else dao.saveRecentCategory(RecentCate(catecode = cate, insert_date = date))
        } catch (e: Exception) { e.printStackTrace() }
    }
    fun startSrpWithKeyword(keyword: String?) {
        // A null or empty keyword changes nothing.
        if (keyword.isNullOrEmpty()) return
        urlType = 1
        // Clears every parameter, category and spec_ keys included, before the keyword is set;
        // arrFinderSelect is kept and is still sent by loadData.
        paramsMap.clear(); paramsMap["keyword"] = keyword
        selectList.clear(); refresh2()
    }
    /**
     * rental and delivery both map to isDelivery, other types pass through unchanged, and null
     * gives an empty string.
     */
    fun toCategoryKey(type: String?): String = if (type == "rental" || type == "delivery") "isDelivery" else type ?: ""
    /** Once the filter panel is open, shows the row of the pending custom spec. */
    fun scheduleUpdate(index: Int, spec: ListSpecVo.Custom?) {
        // Runs on the UI thread; a null spec does nothing.
        activity.runOnUiThread { spec?.let { view.updateBravaTecView(view.findCustomFilterByGpNo(it.strGpno)) } }
    }

    // ---- category map panel
    override fun selectCategory(code: String?) = resetWithCategory(code)
    /**
     * Only clears the flag and redraws; the list is not reloaded.
     */
    override fun close() { cateListOpen = false; controller.refreshAdapterData() }
    override fun trackEvent(event: String) = sendLog(event)
    override fun trackCategoryEvent(action: String, label: String) = sendContentLog(action, label)

    // ---- filter / sort selection
    /** Adds a spec code ("B" brand, "M" maker, "C" category...) to the request and reloads. */
    fun requestSpec(kind: String, name: String?, code: String?) {
        // The code is preferred over the name; if both are null, it returns without reloading.
        val value = code ?: name ?: return
        val key = "spec_$kind"
        val cur = paramsMap[key]
        // Values build up comma-separated: kind B with "10" and then "20" gives spec_B = "10,20".
        // A repeated value is appended again.
        paramsMap[key] = if (cur.isNullOrEmpty()) value else "$cur,$value"
        refresh2()
    }
    /**
     * null clears all finder picks; any other select is appended, even a duplicate.
     */
    fun setFinderSelect(select: LpSelect?) { if (select == null) arrFinderSelect.clear() else arrFinderSelect.add(select) }
    /**
     * A non-empty unit sets unit and forces sort "9"; an empty unit only removes unit and leaves
     * sort as it was.
     */
    fun setUnit(unit: String) { sortSelectorUnitData = unit; if (unit.isEmpty()) paramsMap.remove("unit") else paramsMap["unit"] = unit; if (unit.isNotEmpty()) paramsMap["sort"] = "9" }
    fun removeSelectedItem(type: Int, name: String?, code: String?, isMain: Boolean): Boolean {
        // isMain false picks selectList, and isMain true picks arrFinderSelect.
        val list = if (!isMain) selectList else arrFinderSelect
        // Type, name and code must all match exactly, and only the first match is removed.
        val i = list.indexOfFirst { it.type == type && it.objName == name && it.objValue == code }
        // The value leaves the spec_ list that requestSpec added it to, so the next request no longer sends it.
        if (i >= 0) list.removeAt(i).let { s -> paramsMap.keys.filter { it.startsWith("spec_") }.forEach { k -> paramsMap[k] = paramsMap[k]!!.split(",").filter { it != s.objName && it != s.objValue }.joinToString(",") } }
        // Tells whether something was removed; this method does not reload.
        return i >= 0
    }
    fun removeSelect(type: Int, idx: Int, isMain: Boolean): Boolean {
        val list = if (!isMain && idx != -1) selectList else arrFinderSelect // idx -1: the price range or keyword, which addSelect keeps in arrFinderSelect
        // idx -1 matches any index of that type.
        val i = list.indexOfFirst { it.type == type && (idx == -1 || it.index == idx) }
        if (i >= 0) list.removeAt(i)
        return i >= 0
    }
    /**
     * Both shortcuts pass isMain false, so they act on selectList, except for idx -1, which
     * removeSelect routes to arrFinderSelect.
     */
    fun removeSelectByIndex(type: Int, idx: Int): Boolean = removeSelect(type, idx, false)
    fun removeSelectByCode(type: Int, name: String?, code: String?): Boolean = removeSelectedItem(type, name, code, false)
    /** Cancels the pick: in the open finder (an emptied price or keyword field) the finder's way, which asks its count again; outside it (the list's option row chip) the list reloads without it. */
    fun deselect(select: LpSelect) { if (activity.bravaTecView?.visibility == View.VISIBLE) { view.deselect(select); activity.bravaTecView?.optionBar?.refreshOptionList() } else { view.toggleChecked(select.obj, 0); view.addSelect(select.obj) } }
    fun removeAllSpecList() {
        selectList.clear()
        // filter copies the matching keys into a new list first, so the map is not changed while
        // its keys are being iterated.
        paramsMap.keys.filter { it.startsWith("spec_") }.forEach { paramsMap.remove(it) }
        refresh2()
    }
    fun clearFilterSelection(key: String?) {
        // null clears all list picks; a key removes that parameter and every list pick whose value
        // equals it. Finder picks are not touched.
        if (key == null) selectList.clear() else { paramsMap.remove(key); selectList.removeAll { it.objValue == key } }
        refresh2()
    }
    fun isSpecSelected(custom: ListSpecVo.Custom): Boolean =
        selectList.any { s -> s.type == 2 && custom.specMenuList.any { s.objValue == it.strSpecNo && s.objName == it.strSpecGroupTitle } }
    fun buildPriceFilter(): FilterModel.PriceFilter = view.filterPriceData
    fun buildInKeywordFilter(): FilterModel.InSearchKeyword = view.filterInSearchData
    /** The middle category row lists the 4th-depth categories of the spec. */
    fun buildCategoryList(spec: ListSpecVo?, cateCode: String?) {
        // The list is cleared first, so a null spec leaves the middle category row empty.
        middleCategory.catelist.clear()
        spec?.let { middleCategory.catelist.addAll(it.category.depth_4) }
    }
    fun hasCategoryItems(): Boolean = middleCategory.catelist.isNotEmpty()
    /**
     * More than eight categories counts as long, e.g. 9 does and 8 does not.
     */
    fun hasLongCategory(): Boolean = middleCategory.catelist.size > 8

    // ---- header buttons (data binding)
    fun toggleListView(v: View?) { limit = if (limit == 2) 1 else 2; controller.refreshAdapterData() }
    fun onListTypeSelected(action: Int, position: Int) { notifyItemChangedSafely(position) }
    /**
     * Logs lp_filter or srp_filter with the label "detail", then opens the finder.
     */
    fun onDetailFilterClick(v: View?) { sendContentLog("filter", "detail"); showDetailFilter(true) }
    /** Opens or closes the screen's smart finder (the detail filter). */
    fun showDetailFilter(visible: Boolean) = (activity as? SrpActivity)?.setBravaTecVisible(null, visible) ?: (activity as? LpActivity)?.setBravaTecVisible(null, visible)
    /** The finder's "show N goods": closes it and lists the goods of its picks. */
    fun applyDetailFilter() { showDetailFilter(false); refresh2() }
    /**
     * cateClicked stays true even after a second click closes the list.
     */
    fun onCategoryClick(v: View?) { cateListOpen = !cateListOpen; cateClicked = true; controller.refreshAdapterData() }
    fun toggleDelivery(v: View?, item: FilterModel.FilterItem?, reload: Boolean) {
        // Flips the item in place; it reloads only when asked, so otherwise the change waits for a
        // later load.
        if (item != null) item.isChecked = !item.isChecked
        if (reload) refresh2()
    }
    /**
     * A missing isBenefit counts as not Y, so the first toggle sets it to Y.
     */
    fun toggleBenefit(v: View?) { paramsMap["isBenefit"] = if (paramsMap["isBenefit"] == "Y") "N" else "Y"; refresh2() }
    /**
     * The same toggle as toggleBenefit, for isLowest30.
     */
    fun onLowest30DaysClick(v: View?) { paramsMap["isLowest30"] = if (paramsMap["isLowest30"] == "Y") "N" else "Y"; refresh2() }
    /**
     * Same as toggleBenefit.
     */
    fun onBenefitsClick(v: View?) { toggleBenefit(v) }

    // ---- navigation
    fun openLink(url: String?) { AppUtils.openUrl(url, activity) }
    /** GETs [url] as text through the api-call service ([isLog] turns its request logging on). */
    fun requestUrl(url: String, isLog: Boolean, callback: app.network.ApiCallback<String>) {
        RxJava2ApiCallHelper.call(ApiHelper.getInstance(activity).getService(MinovoApiCallService::class.java, isLog).getStringResponse(url),
            object : RxJava2ApiCallBack<String> {
                // A null reply is passed on as an empty string.
                override fun onSuccess(result: String?) { callback.onSuccess(result ?: "") }
                // A null error becomes an IllegalStateException that carries the url.
                override fun onFailed(e: Throwable?) { callback.onError(e ?: IllegalStateException(url)) }
            })
    }
    /** Adult (restricted) images are shown only to a user whose adult check is stored. */
    fun canShowRestrictedImage(): Boolean = DataBaseUse.getInstance(activity).selectAdult()
    /**
     * Same as openLink.
     */
    fun openUrl(url: String?) { AppUtils.openUrl(url, activity) }
    private fun openVip(modelNo: String?, name: String?, img: String?, adult: Boolean, extra: String = "") {
        // Without a model number, nothing is recorded or opened.
        if (modelNo.isNullOrEmpty()) return
        val url = Cons.VIP_URL + "?modelno=" + modelNo + extra
        // Recorded as recently viewed under a "G:" key before the page changes, with the adult
        // flag stored as Y or N.
        DataBaseUse.getInstance(activity).insertRecent(RecentDBVo(name, "G:$modelNo", img, url, if (adult) "Y" else "N"))
        // Clears the shared navigation list before the detail page opens.
        ApplicationMinovo.arrNavigation.clear()
        activity.goActivity(2, url)
    }
    fun openProductDetail(modelNo: String?) = openVip(modelNo, null, null, false)
    fun goVipFromModelNo(vo: PelvaTorListVo) = openVip(vo.strModelNo, vo.strModelName, vo.strImageUrl, vo.isAdult)
    /**
     * When review is true, &tab=review is added to the url.
     */
    fun goVipFromVo(vo: PelvaTorListVo, review: Boolean) = openVip(vo.strModelNo, vo.strModelName, vo.strImageUrl, vo.isAdult, if (review) "&tab=review" else "")
    fun onItemClick(vo: PelvaTorListVo) = goVipFromModelNo(vo)
    fun onModelListClick(vo: PelvaTorListVo) = goVipFromModelNo(vo)
    fun refreshSrp(vo: PelvaTorListVo) { isLoaded = true }
    fun goVipFromProd(vo: ProdData.RelProdData) = openVip(vo.modelno, vo.modelnm, vo.imgUrl, false)
    fun goVipFromRelated(item: RelatedData.RelatedModelItem) = openVip(item.rel_modelNo, item.rel_modelNm, item.rel_imageUrl, false)
    fun openVipPage(vo: PelvaTorListVo, option: Any?) {
        // A String option names the tab. Any other option is serialized with Gson, and its
        // strModelNo replaces the row's model number, while the name, image and adult flag still
        // come from the row.
        if (option is String) openVip(vo.strModelNo, vo.strModelName, vo.strImageUrl, vo.isAdult, "&tab=$option")
        else openVip(Utils.getData(JSONObject(com.google.gson.Gson().toJson(option)), "strModelNo"), vo.strModelName, vo.strImageUrl, vo.isAdult)
    }
    /**
     * tgNo is added along with the review tab.
     */
    fun openVipPageByTag(vo: PelvaTorListVo, tagNo: String) = openVip(vo.strModelNo, vo.strModelName, vo.strImageUrl, vo.isAdult, "&tab=review&tgNo=$tagNo")
    /** Resolves a shop item number to its url, then records it and clicks out. */
    fun openItemUrl(plno: String?, name: String?, img: String?, isAdult: Boolean, rank: Int) {
        // A null or empty plno does nothing.
        if (plno.isNullOrEmpty()) return
        // The P: prefix is removed for the lookup but kept in the key of the recent record.
        RxJava2ApiCallHelper.call(ApiHelper.getInstance(activity).getService(MinovoApiCallService::class.java, false)
            .getStringResponse(Cons.GET_PLNO_INFO + plno.replace("P:", "") + "&ver=" + app.ver + "&os=aos"),
            object : RxJava2ApiCallBack<String> {
                override fun onSuccess(result: String?) {
                    // A reply that arrives after the activity has finished or been destroyed is
                    // dropped.
                    if (isActivityGone()) return
                    try {
                        // A null reply returns without recording or opening anything.
                        val json = JSONObject(result ?: return)
                        val url = Utils.getServerChange(json.optString("url"))
                        DataBaseUse.getInstance(activity).insertRecent(RecentDBVo(name, "P:$plno", img, url, if (isAdult) "Y" else "N"))
                        Utils.clickout(activity, Utils.getData(json, "pl_no"), Utils.getData(json, "shop_code"), "", Utils.getData(json, "ca_code"))
                        // The steps run in order: record the recent item, send the clickout, then
                        // open the resolved url. An exception stops the remaining steps and is
                        // logged.
                        AppUtils.openUrl(url, activity)
                    } catch (e: Exception) { e.printStackTrace() }
                }
                // A failed lookup is only logged.
                override fun onFailed(e: Throwable?) { e?.printStackTrace() }
            })
    }
    /**
     * Same as openItemUrl.
     */
    fun onRocketPriceClick(plno: String?, name: String?, img: String?, isAdult: Boolean, rank: Int) = openItemUrl(plno, name, img, isAdult, rank)
}
