/*
 * Shows the details of one purchase order. onCreate checks the login state, reads the PurchaseInfo
 * passed in the "purchasedata" extra and starts a PurchaseLoader keyed by the stored user id hash.
 * showPurchaseDetail then fills in the date, order id, store name and price total, and binds the
 * loader's list to the RecyclerView; refreshAdapter rebinds that same list later. The nested
 * PurchaseItemListener turns taps on an item's parcel or purchase button into a tracking screen, a
 * price-trend page or a mall link, looking the link up first when the item has none.
 */
package com.minovo.android.shoppingcloud.purchase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.VipActivity
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.shoppingcloud.data.PurchaseInfo
import com.minovo.android.shoppingcloud.tracking.TrackingActivityKt
import com.minovo.android.util.CommonUtil
import com.minovo.android.util.Constants
import com.minovo.android.util.LogoManager
import com.minovo.android.util.SharedPrefUtil
import com.minovo.android.vo.RecentDBVo
import database.DBManager
import io.reactivex.disposables.CompositeDisposable
import manager.BowserManager
import manager.LoginManager
import app.network.ApiCallback
import network.ApiManager
import network.RxUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import org.json.JSONObject

class PurchaseDetailActivityKt() : BaseActivity() {

    var recyclerView : RecyclerView? = null
    var adapter : PurchaseAdapter? = null
    var purchaseLoader : PurchaseLoader? = null
    /**
     * The order handed over by the caller; showPurchaseDetail reads its date, id, mall id and shop
     * code.
     */
    var purchaseInfo : PurchaseInfo? = null

    /**
     * Cleared on every onPause while it is not disposed, so subscriptions added to it only live
     * until the screen pauses.
     */
    var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Holds the activity itself, which is why the casts to BaseActivity below succeed.
     */
    var context: Context = this

    /**
     * Only grows, through addItem; entries are boxed Ints.
     */
    var items = ArrayList<Any>()

    /**
     * Needs purchaseInfo and purchaseLoader.purchaseList to be set: the list is dereferenced with
     * !!, and orderDate must parse as yyyy-MM-dd.
     */
    fun showPurchaseDetail(){
        val dt = Calendar.getInstance()
        dt.time =       // Date
            SimpleDateFormat("yyyy-MM-dd").parse(purchaseInfo?.orderDate)

        // Calendar months are zero-based, so a stored month of 0 prints as 1.
        findViewById<TextView>(R.id.time).text =String.format("%d. %d. %d", dt.get(Calendar.YEAR), dt.get(Calendar.MONTH) + 1, dt.get(Calendar.DAY_OF_MONTH))
        findViewById<TextView>(R.id.orderid).text = purchaseInfo?.orderId

        purchaseInfo?.let {

            val shopInfo = BowserManager.getInstance().getBowserData(it.mallId, this)

            // When the mall has a group code, the name comes only from the logo entry with that
            // code and is left unchanged if none matches. Otherwise the order's own shopName is
            // shown, then replaced by a logo entry whose shopCode matches.
            if (shopInfo != null && shopInfo.crawlerGroupMallCode.isNotEmpty()) {
                var logoList = LogoManager.getInstance(context as BaseActivity).getArray()
                logoList.firstOrNull { it.mallCode == shopInfo.crawlerGroupMallCode }?.let {
                    findViewById<TextView>(R.id.store).text = it.shopName
                }
            } else {
                findViewById<TextView>(R.id.store).text = it.shopName

                var logoList = LogoManager.getInstance(context as BaseActivity).getArray()
                logoList.firstOrNull { it.shopCode == purchaseInfo?.shopCode }?.let {
                    findViewById<TextView>(R.id.store).text = it.shopName
                }
            }
        }

        adapter = PurchaseAdapter(this, PurchaseItemListener(context))
        // Stable ids let the RecyclerView keep item views across the notifyDataSetChanged calls
        // here and in refreshAdapter.
        adapter?.setHasStableIds(true)
        adapter?.setItems(purchaseLoader?.purchaseList!!)

        var sum : Long = 0

        purchaseLoader?.purchaseList?.apply {
            // Each entry must be a PurchaseInfo, or the cast throws. A null, empty or non-numeric
            // price adds 0, so prices "12000", "" and "abc" give a sum of 12000.
            sum = sum + fold(0.toLong()) { total: Long, next: Any ->
                total + ((next as PurchaseInfo).price?.let { prceData ->

                    try {
                        if(prceData.isNullOrEmpty()) 0L else java.lang.Long.parseLong(prceData)
                    } catch (e: Exception) {
                        0L
                    }
                } ?: 0L)
            }
        }

        // The formatted sum gets the won suffix.
        findViewById<TextView>(R.id.totalPrice).text = CommonUtil.formatPrice("$sum") + "원"

        // Hides the progress bar that onCreate made visible before loading.
        findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE
        recyclerView?.layoutManager =
            LinearLayoutManager(this@PurchaseDetailActivityKt) //or use staggeredGridLayoutManager you wish
        recyclerView?.adapter = adapter
        adapter?.notifyDataSetChanged()

    }

    fun onLoadError(err : String) {
    }

    /**
     * Rebinds the loader's current list; like showPurchaseDetail, it throws if purchaseList is
     * null.
     */
    fun refreshAdapter()
    {
        adapter?.setItems(purchaseLoader?.purchaseList!!)
        adapter?.notifyDataSetChanged()
    }


    /**
     * Appends the value and returns the shared list itself, so callers see later additions too.
     */
    fun addItem(items : Int):ArrayList<Any>  {
        this.items.add(items)
        return this.items
    }

    /**
     * releaseResources is also called from onDestroy, so closing through finish reaches it twice.
     */
    override fun finish() {
        super.finish()
        releaseResources()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_purchase_detail)

        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)

        findViewById<TextView>(R.id.title).text = "구매 상세 내역"
        findViewById<LinearLayout>(R.id.layoutMenu).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layoutBack).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.layoutBack).setOnClickListener { this.finish() }
        // Stays open only when logged in or when the "L" preference is true; otherwise the screen
        // closes before any data is read.
        if(!LoginManager.getInstance(context as BaseActivity).isLogin() && !SharedPrefUtil.getInstance(context).getBoolean("L")){
            finish()
        }else{
            purchaseInfo = this.intent.getParcelableExtra<PurchaseInfo>("purchasedata")
            findViewById<ProgressBar>(R.id.progress)?.visibility = View.VISIBLE
            // The stored token supplies the MD5 user id that keys the loader.
            var order = DBManager.getInstance(context).readToken()
            var purchaseLoader = PurchaseLoader(context, order.getmUserIdMD5())
            // The field is set before load starts, so showPurchaseDetail and refreshAdapter read
            // this loader's list.
            this.purchaseLoader = purchaseLoader
            purchaseLoader.load()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
    }

    override fun onPause() {
        super.onPause()
        // clear keeps the container reusable after resume, where dispose would make it reject
        // later additions.
        if (!disposables!!.isDisposed()) {
            disposables!!.clear()
        }
    }

    override fun onResume() {
        super.onResume()
        (getApplication() as ApplicationMinovo).sendScreenLog(this, "shopping_orderlist_detail")
    }

    /**
     * Every branch casts context to BaseActivity, so it has to be an activity of that type.
     */
    class PurchaseItemListener(var context: Context) : PurchaseAdapter.ItemListener{
        override fun onItemClick(item: Any, view: View, position: Int) {
            // Taps on anything other than a PurchaseInfo are ignored.
            if (item is PurchaseInfo) {
                item.let {
                    val id = view.getId()
                    if (id == R.id.btnParcel) {
                        (context.applicationContext as ApplicationMinovo).doEventTrackerFA("shopping_report_detail", "parcel")
                        // The tracking screen gets the invoice number, shop code and tracking
                        // code, plus the whole order as a Parcelable.
                        var intent = Intent(context, TrackingActivityKt::class.java)
                        intent.putExtra("tracking_invoice", item.invoiceNo)
                        intent.putExtra("tracking_shopcode", item.shopCode)
                        intent.putExtra("tracking_code", item.trackingCode)
                        intent.putExtra("purchasedata", item as Parcelable)
                        intent.addFlags(Constants.ACTIVITY_FLAGS)
                        (context as BaseActivity).launchActivity(intent, -1)
                    } else if (id == R.id.btnPurchase) {

                        // With a model number, the product is saved as a recent entry keyed "G:"
                        // plus the model number. The VIP page for that model then opens with
                        // addrecentDB set.
                        if (CommonUtil.isNotEmpty(item.modelNo)) {
                            (context.getApplicationContext() as ApplicationMinovo).doEventTrackerFA("shopping_report_detail", "minprice_trend")
                            val minovoMainPageURL: String = Constants.VIP_URL
                            val attr: RecentDBVo = RecentDBVo(
                                item.goodsName,
                                "G:" + item.modelNo,
                                if (CommonUtil.isEmpty(item.imageUrl)) "" else item.imageUrl,
                                minovoMainPageURL + "?modelno=" + item.modelNo,
                                ""
                            )
                            DBManager.getInstance(context).insertRecent(attr, context as BaseActivity)
                            val intent = Intent(context, VipActivity::class.java)
                            intent.putExtra("url", minovoMainPageURL + "?modelno=" + item.modelNo)
                            intent.putExtra("addrecentDB", true)
                            intent.addFlags(Constants.ACTIVITY_FLAGS)
                            (context as BaseActivity).launchActivity(intent, -1)
                        } else {
                            // Without a model number, the link is chosen in this order: the item's
                            // goodsUrl, then a redirect built from goodsCode, then a lookup
                            // through requestGoodsInfo. Exceptions are only printed.
                            try {
                                (context.getApplicationContext() as ApplicationMinovo).doEventTrackerFA("shopping_report_detail", "purchase")
                                if (item.goodsUrl != null && item.goodsUrl.length > 0) {
                                    CommonUtil.openMallUrl(item.goodsUrl, context as BaseActivity)
                                } else if (item.goodsCode != null && item.goodsCode.length > 0) {
                                    this.openGoUrl(Constants.GO_URL + item.goodsCode + "&ver=" + ((context as BaseActivity).application as ApplicationMinovo).appVersion + "&device=aos")
                                } else {
                                    // If the lookup returns null, it falls back to the order URL.
                                    // An info with neither a url nor a positive goodsCode opens
                                    // nothing.
                                    CommonUtil.requestGoodsInfo(context, item) { info ->

                                        if(info != null){
                                            if (info.url != null && info.url.length > 0  ) {
                                                CommonUtil.openMallUrl(info.url, context as BaseActivity)
                                            } else if (info.goodsCode > 0) {
                                                this.openGoUrl(Constants.GO_URL + info.goodsCode + "&ver=" + ((context as BaseActivity).application as ApplicationMinovo).appVersion + "&device=aos")
                                            }
                                        }else{
                                            CommonUtil.openMallUrl(item.orderUrl, context as BaseActivity)
                                        }

                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                }
            }
        }

        /**
         * Change notifications are ignored by this listener.
         */
        override fun onItemChanged(item: Any, position: Boolean, negativeCallback: Int) {
        }

        /**
         * Fetches the given URL through ApiService and expects JSON with a "url" field, to which
         * the referrer, app version and os are appended before opening it. Network errors are
         * printed; parse failures are swallowed.
         */
        fun openGoUrl(url: String) {
            val apiManager = ApiManager.getInstance(context).create(ApiService::class.java, true)

            RxUtils.execute(
                apiManager.getUrl(url),
                object : ApiCallback<String> {
                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            // optString returns an empty string when the field is missing, so the
                            // opened URL would then be only the appended suffix.
                            val url = jsonObject.optString("url")

                            //redirect purpose
                            (context as BaseActivity).openUrl(null, url + "&referrer=subscribe&ver=" + ((context as BaseActivity).application as ApplicationMinovo).appVersion + "&os=aos", null)
                            (context.getApplicationContext() as ApplicationMinovo).doEventTrackerFA("shopping_report_detail", "purchase")
                        } catch (e: Exception) {
                        }
                    }
                }
            )
        }

    }
}
