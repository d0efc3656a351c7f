/*
 * Builds a list of frequently bought goods for the user's connected shops and shows one shop at a
 * time, picked from a row of shop tabs. onCreateView pairs each shop code with its stored
 * frequent-buy data to fill tabdatas, picks the tab for selectShop and starts allDataList with the
 * tab list as its first row. A tab with purchase records goes through calldatas, which fetches
 * that shop's goods, and then setSelectedView, which merges purchase counts into them. A tab
 * without records gets an empty or not-connected row from setEmptyView or the tab listener, and
 * callRecommand then appends recommended goods. Every path appends rows to the shared allDataList
 * in order and ends by handing the whole list to MinovoMartCartAdapter.addHeaderRangeData, so the
 * list is cleared before each rebuild.
 */
package com.minovo.android.mart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.browser.MinovoShoppingmallListCtrlActivity
import com.minovo.android.extend.BaseRecyclerFragment
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.mart.controller.MinovoMartCartAdapter
import com.minovo.android.mart.service.MinovoMartApiService
import com.minovo.android.mart.service.MartApiHelper
import com.minovo.android.mart.vo.MinovoCartListPage
import com.minovo.android.mart.vo.MinovoMartCartGoodsVo
import com.minovo.android.mart.vo.MinovoMartListGoodsVo
import com.minovo.android.mart.vo.FreqBuyData
import com.minovo.android.mart.vo.FreqBuyVo
import com.minovo.android.util.Cons
import com.minovo.android.util.Utils
import com.minovo.android.util.db.DataBaseUse
import com.minovo.android.util.retrofit.RxJava2ApiCallBack
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper
import com.minovo.android.vo.FooterVo
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

/**
 * This fragment shows frequently bought goods per connected shop as a mixed row list in
 * allDataList, rendered by MinovoMartCartAdapter.
 */
class MinovoMartFreqbuyFragmentTwo :BaseRecyclerFragment(), MinovoMartCartActivity.OnItemListener,
    View.OnClickListener {
    override fun showErrorPage() {
    }

    lateinit var mAdapter: MinovoMartCartAdapter
    lateinit var root: View
    lateinit var recylerView: RecyclerView
    /**
     * Holds the index into the shop code list, not into tabdatas. onCreateView uses it to choose
     * which tab starts selected.
     */
    var selectShop = 0
    /**
     * Only read by the no-argument setEmptyView. At its starting value of 0, that method adds the
     * not-connected row.
     */
    var count = 0
    /**
     * Maps each shop code to its stored frequent-buy data. onCreateView uses it to decide which
     * shops get a tab.
     */
    var mMyFreqData = java.util.HashMap<Int, FreqBuyData>()
    /**
     * Holds rows of mixed types for the adapter: the tab list first, then a header or status row,
     * then goods or recommendations, and a FooterVo last.
     */
    var allDataList = ArrayList<Any>()
    var tabdatas: ArrayList<selectedTab> = ArrayList()
    var curSelectedTab: selectedTab? = null

    /**
     * Stays false on the first build and becomes true after a tab pick or a sort click. It is
     * passed through to addHeaderRangeData on every refresh of the adapter.
     */
    var isSelectTab = false
    /**
     * Detaching and reattaching the fragment runs onCreateView again, which rereads the stored
     * shop and purchase data. commitAllowingStateLoss lets this run even after the activity has
     * saved its state.
     */
    override fun onRefresh() {
        fragmentManager?.beginTransaction()?.detach(this)?.attach(this)?.commitAllowingStateLoss();
    }

    /**
     * Rebuilds the screen the same way as onRefresh for every request code. This includes 89 from
     * the goods page and 9000 from the shop connection list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fragmentManager?.beginTransaction()?.detach(this)?.attach(this)?.commitAllowingStateLoss();
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        var mShopCodeList = MinovoMartPresenter.getMartShopCodeList(context)
        mMyFreqData = MinovoMartPresenter.getFreqBuyList(context)



        // The top button is owned by the activity. The cast assumes the host is a
        // MinovoMartBaseActivity.
        var topScrollButton = (activity as MinovoMartBaseActivity).mTopbutton!!
        topScrollButton.setOnClickListener {
            ScrollY = 0
            it.visibility = View.INVISIBLE

        }




        root = inflater.inflate(R.layout.frag_enurimart_cart, container, false)


        recylerView = root.findViewById(R.id.recycler_view)
        recylerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mAdapter = MinovoMartCartAdapter(context as BaseActivity, this, this as MinovoMartCartActivity.OnItemListener	, MinovoMartCartAdapter.MART_CART_TAB)
        mAdapter.setOnShopSelectListener(shopSelectListener)
        mAdapter.setHasStableIds(true)
        recylerView.setItemViewCacheSize(20)

        recylerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // ScrollY keeps a running total of the vertical scroll, built from each dy. The
                // top button click resets it to 0.
                ScrollY += dy
                if (ScrollY == 0) {
                    (activity as MinovoMartCartActivity).mTopbutton!!.visibility = View.VISIBLE
                } else if ((activity as MinovoMartBaseActivity).mTopbutton!!.visibility != View.VISIBLE) {
                    (activity as MinovoMartCartActivity).mTopbutton!!.visibility = View.VISIBLE
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        // index counts every shop, including shops skipped for having no logo or no stored data.
        // Example: with shops A, B and C where only B and C have data, and selectShop at 1, B
        // becomes the selected tab. With selectShop at 0, no tab matches. curSelectedTab is not
        // reset here, so it then keeps whatever it held before.
        tabdatas.clear()
        var index = 0;
        if (mShopCodeList != null && mShopCodeList.size > 0) {
            for (item in mShopCodeList) {
                if (item.logoVo != null && mMyFreqData != null) {
                    val buydata: FreqBuyData? = mMyFreqData.get(item.logoVo.s_shopcode)
                    if (buydata != null) {
                        val tabitem = selectedTab(item, buydata)
                        if (index == selectShop) {
                            curSelectedTab = tabitem
                        }
                        tabdatas.add(tabitem)
                    }
                }
                index++
            }
        }
        allDataList.clear()

        // The tab list itself is added as one row, not copied. Later changes to tabdatas therefore
        // show in the first row.
        allDataList.add(tabdatas)
        if (curSelectedTab != null) {
            if (curSelectedTab!!.Freqdata.datas != null && curSelectedTab!!.Freqdata.datas.size > 0) {
                allDataList.add(MinovoCartListPage.FreqBuySortHeader(MinovoMartPresenter.GETSHODEDATA_ORD_BUY))
                // The early return skips the empty-view branch. calldatas then finishes the list
                // asynchronously.
                calldatas(curSelectedTab!!.codeList,curSelectedTab!!.Freqdata.datas,MinovoMartPresenter.GETSHODEDATA_ORD_BUY)
                return root
            }
            if (curSelectedTab!!.codeList!=null){
                setEmptyView(curSelectedTab!!.codeList.logoVo.e_name)
            }else{
                setEmptyView()

            }
        }

        return root
    }

    /**
     * Used when there is no shop name to look up. It shows the empty layout, hides the list
     * layout, chooses the status row from count, and then loads recommendations.
     */
    fun setEmptyView() {
        (context as MinovoMartBaseActivity)?.dismissLoaging()
        root.findViewById<LinearLayout>(R.id.ll_freqbuylist_empty).visibility = View.VISIBLE
        root.findViewById<LinearLayout>(R.id.ll_freqbuylist).visibility = View.GONE
        if (count > 0) {
            allDataList.add(MinovoCartListPage.FreqBuyEmpty())
        } else {
            allDataList.add(MinovoCartListPage.FreqBuyShopNotConnect())
        }
        callRecommand()

    }

    /**
     * Uses the login info stored under the shop's e_name. If either the id or the password is
     * blank, the not-connected row is added. Otherwise the shop counts as connected and just has
     * nothing to show. Either way, recommendations are appended afterwards.
     */
    fun setEmptyView(shopName: String) {
        (context as MinovoMartBaseActivity)?.dismissLoaging()
        var shopvo = DataBaseUse.getInstance(context)?.readLoaginData(shopName)
        if (shopvo?.getShopLoginInfo()!!.strid.length == 0 || shopvo?.getShopLoginInfo() !!.strpw.length == 0) {
            allDataList.add(MinovoCartListPage.FreqBuyShopNotConnect())
        } else {
            allDataList.add(MinovoCartListPage.FreqBuyEmpty())
        }
        callRecommand()
        (context as MinovoMartBaseActivity).setVisibleTopButton(View.GONE)

    }



    /**
     * Runs when the adapter reports a tab pick. It rebuilds allDataList from scratch with the tab
     * row first. A logged-in shop with records loads its goods. A logged-in shop without records
     * gets the empty row. Any shop that is not logged in gets the not-connected row. The last two
     * cases hide the top button and load recommendations.
     */
    var shopSelectListener = object : OnShopSelectListener {
        override fun onShopSelect(tabinfo: selectedTab, position: Int) {
            selectShop = position
            isSelectTab = true
            curSelectedTab = tabinfo

            allDataList.clear()

            allDataList.add(tabdatas)

            if (tabinfo.Freqdata.isLogin) {
                if (tabinfo.Freqdata.datas != null && tabinfo.Freqdata.datas.size > 0) {
                    allDataList.add( MinovoCartListPage.FreqBuySortHeader(MinovoMartPresenter.GETSHODEDATA_ORD_BUY))
                    calldatas(tabinfo.codeList,tabinfo.Freqdata.datas,MinovoMartPresenter.GETSHODEDATA_ORD_BUY)
                }else{
                    allDataList.add(MinovoCartListPage.FreqBuyEmpty())
                    callRecommand()
                    (context as MinovoMartBaseActivity).setVisibleTopButton(View.GONE)
                }
            }else{
                allDataList.add(MinovoCartListPage.FreqBuyShopNotConnect())
                callRecommand()
                (context as MinovoMartBaseActivity).setVisibleTopButton(View.GONE)
            }


        }

    }

    /**
     * The request runs on the IO scheduler and its result is handled on the main thread. The
     * subscription is added to the activity's composite disposable helper. A failed stream, an
     * unsuccessful response, an empty modelList or any parsing exception all fall back to
     * setEmptyView with the shop's e_name.
     */
    fun calldatas(logomap: MinovoMartPresenter.CodeList, datalist: ArrayList<FreqBuyVo>, ord: String) {
        if (datalist.size > 0) {
            (context as MinovoMartBaseActivity).showLoading()
            (context as BaseActivity).getmCompositeDisposableHelper().add(
                (context as MinovoMartBaseActivity).getMPresenter()!!.getMartShoda(logomap.logoVo.shop,Utils.getTokenValue(context as BaseActivity),Utils.getDefaultPD(context as BaseActivity),
                    DataBaseUse.getInstance(context).readToken().getmUserIdMD5(),ord).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribeOn(Schedulers.io()).doOnError {
                    it.printStackTrace()
                    setEmptyView(logomap.logoVo.e_name)
                }.subscribe {
                    try {
                        var parser = JsonParser()
                        var element: JsonElement = parser.parse(it.toString().trim())
                        // The raw response is first checked for its "success" flag. Only then is
                        // it mapped onto MinovoCartListPage with Gson.
                        val result = element.asJsonObject["success"].asBoolean
                        if (result) {
                            val cartListPage = Gson().fromJson(element.toString(), MinovoCartListPage::class.java)
                            if (cartListPage.data.modelList == null || cartListPage.data.modelList.size == 0) {
                                setEmptyView(logomap.logoVo.e_name)
                            } else {
                                // This local count shadows the field of the same name. It is the
                                // monthly purchase number stored for this user and shop.
                                val count = MinovoMartPresenter.getMonthPurchase(
                                    context, DataBaseUse.getInstance(context).readToken()
                                        .getmUserIdMD5(), logomap.logoVo.s_shopcode.toString()
                                )
                                // The notice passes count plus one to the format string. For
                                // example, a stored count of 2 fills in 3. Html.fromHtml followed
                                // by toString strips any markup, leaving plain text.
                                var martalert = Html.fromHtml(
                                    String.format(
                                        Locale.getDefault(),
                                        requireContext().getString(R.string.mart_freqbuy_noti),
                                        logomap.logoVo.name,
                                        count + 1
                                    )
                                ).toString()
                                setSelectedView(martalert, cartListPage.data.modelList,datalist)
                            }

                        } else {
                            //fail
                            setEmptyView(logomap.logoVo.e_name)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        setEmptyView(logomap.logoVo.e_name)

                    }
                }
            )

        } else {
            setEmptyView(logomap.logoVo.e_name)
        }
    }

    /**
     * Switches the adapter to the frequent-buy mode before it receives the rows.
     */
    fun setSelectedView(martalert: String, datalist: ArrayList<MinovoMartCartGoodsVo>, freqList: ArrayList<FreqBuyVo>) {

        mAdapter.mode = MinovoMartCartAdapter.MART_FREQ_TAB
        // Wraps the plain notice in orange markup and appends a grey fixed sentence. The adapter
        // receives this as an HTML string.
        var buffer: StringBuffer = StringBuffer().
        append("<font color = '#ff530d'>").append(martalert).append("</font>").
        append("<font color = '#555555'>").
        append("스피드장보기 판매 중인 상품입니다.").
        append("</font>")
        allDataList.add(MinovoCartListPage.FreqbuyShopNoti(buffer.toString()))
        // For each goods row, the first purchase entry whose productNum equals goods_code supplies
        // buycount. Example: goods code X matched by an entry with count 4 gets buycount 4. Goods
        // with no match keep the buycount they arrived with. The lookup scans freqList once per
        // goods row.
        for (item in datalist) {
            for (freq in freqList) {
                if (item.goods_code == freq.productNum) {
                    var count = freq.count
                    item.buycount = count!!
                    break
                }
            }
            allDataList.add(item)
        }
        // The footer row is added after all the goods, so it always ends the list built here.
        allDataList.add(FooterVo())
        if (!mAdapter.hasObservers()) {
            mAdapter.setHasStableIds(true)
        }

        mAdapter.addHeaderRangeData(allDataList, isSelectTab)

        // The adapter is attached after it holds the data, and then the loading indicator is
        // dismissed.
        recylerView.adapter = mAdapter
        (context as MinovoMartBaseActivity).dismissLoaging()

    }

    /**
     * Attaches the adapter first, so the status rows already in allDataList appear before the
     * response arrives.
     */
    fun callRecommand() {
        recylerView.adapter = mAdapter
        val helper: MartApiHelper = MartApiHelper.getInstance(mContext)
        val service: MinovoMartApiService = helper.getService(MinovoMartApiService::class.java, false)
        // Sends the fixed arguments "mart" and "10" along with the token and the default value
        // from Utils.
        RxJava2ApiCallHelper.call(
            service.getMinovoMartSrpRecommendVer4("mart",
                "10",
                Utils.getTokenValue(context as BaseActivity),
                Utils.getDefaultPD(context as BaseActivity)
            ),
            object : RxJava2ApiCallBack<String?> {
                override fun onSuccess(value: String?) {
                    try {
                        // A successful response adds a recommendation row and then a footer. An
                        // empty body, an exception or a failed call adds only a footer. A
                        // non-empty body whose "success" is false adds nothing and does not
                        // refresh the adapter.
                        if (!Utils.isEmpty(value)) {
                            val p = JsonParser()
                            val e: JsonElement = p.parse(value)
                            val result: Boolean = e.asJsonObject["success"].asBoolean
                            val list = ArrayList<MinovoMartListGoodsVo>()
                            if (result) {
                                val cartListPage =
                                    Gson().fromJson(e.toString(), MinovoCartListPage::class.java)
                                allDataList.add(MinovoCartListPage.FreqbuyRecommendView(cartListPage.data.modelList))
                                allDataList.add(FooterVo())
                                mAdapter.addHeaderRangeData(allDataList, isSelectTab)
                            }
                        } else {
                            allDataList.add(FooterVo())
                            mAdapter.addHeaderRangeData(allDataList, isSelectTab)

                        }
                    } catch (e: Exception) {
                        allDataList.add(FooterVo())
                        mAdapter.addHeaderRangeData(allDataList, isSelectTab)
                        e.printStackTrace()
                    }
                }

                override fun onFailed(e: Throwable) {
                    allDataList.add(FooterVo())
                    mAdapter.addHeaderRangeData(allDataList, isSelectTab)
                    e.printStackTrace()
                }
            }
        )
    }

    override fun reload() {
        super.reload()
    }

    /**
     * Only goods rows respond to clicks. Any other row type is ignored.
     */
    override fun OnItemClick(vo: Any?) {
        if (vo != null && vo is MinovoMartCartGoodsVo) {
            val intent = Intent(context, MinovoMartVipActivity::class.java)
            // The VIP page URL carries seq and model_no as query parameters.
            // ApplicationMinovo.arrNavigation is cleared before the screen starts with request code
            // 89.
            intent.putExtra("url", Cons.ENURIMART_VIP_URL + "?seq=" + vo.seq + "&model_no=" + vo.model_no)
            intent.addFlags(Cons.FLAGSET_VIP)
            ApplicationMinovo.arrNavigation.clear()
            (context as MinovoMartBaseActivity?)!!.startActivityAddAnimation(intent, 89)
            ((context as MinovoMartBaseActivity?)!!.getApplication() as ApplicationMinovo).doEventTrackerFA("mart_purchase", "purchase_product_vip")
        }
    }

    override fun OnItemDelete(data: MinovoMartCartGoodsVo?, position: Int) {
        //구매내역에서는 삭제 기능 없음
        TODO("Not yet implemented")
    }


    override fun OnItemChecked(data: MinovoMartCartGoodsVo?, position: Int, isChecked: Boolean) {
        TODO("Not yet implemented")
    }


    /**
     * cart_yn "Y" means the goods is already in the cart, so the click removes it. Any other value
     * adds it. Each branch logs its own analytics event, built from the from argument.
     */
    override fun OnItemCtlCart(data: MinovoMartCartGoodsVo, from: String) {
        if (data.cart_yn.equals("Y")) {

            ((context as MinovoMartBaseActivity?)!!.getApplication() as ApplicationMinovo).doEventTrackerFA("mart_purchase", from + "_cart_out")
            var presenter: MinovoMartPresenter = (context as MinovoMartBaseActivity?)!!.getMPresenter()!!
            // The callback shows a toast offset by the tab height plus 16dp in pixels. It then
            // flips cart_yn and redraws the rows.
            presenter.delCartEvent(context as BaseActivity, data.seq, data.model_no) { success, vo, position ->
                (context as MinovoMartBaseActivity).getMPresenter()!!
                    .cartToast(context as MinovoMartBaseActivity, "장보기 상품이 삭제되었습니다.",
                        ((context as MinovoMartBaseActivity).resources.getDimension(R.dimen.mart_tab_height) + Utils.pxFromDp(
                            context, 16
                        )).toInt()
                    )
                data.cart_yn = "N";
                dataUpdate(data)

            }


        } else {
            ((context as MinovoMartBaseActivity?)!!.getApplication() as ApplicationMinovo).doEventTrackerFA("mart_purchase", from + "_cart_in")
            var presenter: MinovoMartPresenter = (context as MinovoMartBaseActivity?)!!.getMPresenter()!!
            presenter.addCartEvent(context as BaseActivity, data.seq, data.model_no) { success, vo, position ->
                (context as MinovoMartBaseActivity).getMPresenter()!!
                    .cartToast(context as MinovoMartBaseActivity, "장보기 상품이 추가되었습니다.",
                        ((context as MinovoMartBaseActivity).resources.getDimension(R.dimen.mart_tab_height) + Utils.pxFromDp(
                            context, 16
                        )).toInt()
                    )
                data!!.cart_yn = "Y";
                dataUpdate(data)

            }
        }
    }

    /**
     * Takes only the goods rows from the adapter's list and calls notifyItemChanged for each of
     * their indexes within that filtered list.
     */
    fun dataUpdate(data: MinovoMartCartGoodsVo) {
        val datalist = mAdapter.dataList.filter { it is MinovoMartCartGoodsVo }
        datalist.forEachIndexed { index, it ->
            (it as MinovoMartCartGoodsVo)
            if (it.seq == data.seq) {
                if (it.cart_yn == data!!.cart_yn) {
                }
            }
            mAdapter.notifyItemChanged(index)
        }
    }

    /**
     * The two sort menus add a sort header with the matching order constant and log a sort event.
     * The third menu opens the shop connection list with request code 9000.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ctl_frag_enurimartcart_submenu1 -> {
                //스피드구매순
                isSelectTab =true
                allDataList.add(MinovoCartListPage.FreqBuySortHeader(MinovoMartPresenter.GETSHODEDATA_ORD_BUY))
                val tab: TabLayout.Tab = root.findViewById<TabLayout>(R.id.tab_enurimart_martlist).getTabAt(root.findViewById<TabLayout>(R.id.tab_enurimart_martlist).selectedTabPosition)!!
                val tabView: View? = tab.customView
                ((context as MinovoMartBaseActivity?)!!.getApplication() as ApplicationMinovo).doEventTrackerFA("mart_purchase", "sort_purchase")


            }
            R.id.ctl_frag_enurimartcart_submenu2 -> {
                //최근구매순
                isSelectTab =true
                allDataList.add(MinovoCartListPage.FreqBuySortHeader(MinovoMartPresenter.GETSHODEDATA_ORD_DAT))
                val tab: TabLayout.Tab = root.findViewById<TabLayout>(R.id.tab_enurimart_martlist).getTabAt(root.findViewById<TabLayout>(R.id.tab_enurimart_martlist).selectedTabPosition)!!
                val tabView: View? = tab.customView
                ((context as MinovoMartBaseActivity?)!!.getApplication() as ApplicationMinovo).doEventTrackerFA("mart_purchase", "sort_recent")

            }
            R.id.ll_tab_mart_button_submenu1 -> {
                ((context as MinovoMartBaseActivity?)!!.getApplication() as ApplicationMinovo).doEventTrackerFA("mart_purchase", "connect_shop")
                (context as MinovoMartBaseActivity?)!!.startActivityAddAnimation(Intent(context, MinovoShoppingmallListCtrlActivity::class.java), 9000)

            }
        }

    }


    /**
     * Pairs a shop code entry with that shop's frequent-buy data. One instance exists per tab in
     * tabdatas.
     */
    data class selectedTab(var codeList: MinovoMartPresenter.CodeList, var Freqdata: FreqBuyData)

    /**
     * Lets the adapter report which tab was picked and the position it was picked at.
     */
    interface OnShopSelectListener {
        fun onShopSelect(tag: selectedTab, position: Int)
    }


}
