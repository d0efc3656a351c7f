/*
 * Shows purchase detail for one item picked from a list of PurchaseInfo passed in the intent, once
 * a login has been confirmed. onCreate chooses the current item and hands it, with the list, to
 * PurchaseMinpricePresenter before calling init. setView then fills the screen for a model: a
 * price graph web page, the image, name and price, a price-alarm button, a VIP-page button and a
 * dimmed list panel. Tapping an entry in that list goes through onListener, which updates curItem
 * and the presenter's selection and calls init again.
 */
package com.minovo.android.shoppingcloud.purchase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.VipActivity
import com.minovo.android.browser.utils.TokenManager
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.shoppingcloud.data.PurchaseInfo
import com.minovo.android.subscription.dialog.ZzimInsertDialog
import com.minovo.android.util.Cons
import com.minovo.android.util.GlideUtil
import com.minovo.android.util.SharedPrefManager
import com.minovo.android.util.Utils
import com.minovo.android.util.ZzimListData
import com.minovo.android.util.db.DataBaseUse
import com.minovo.android.vo.RecentDBVo
import com.minovo.android.vo.ZzimJsonVo

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.activity_purchase_minprice.*

class PurchaseMinpriceActivityKt : BaseActivity() {

    var mPresenter : PurchaseMinpricePresenter? = null
    var adapter : PurchaseAdapter? = null
    var compositeDisposable = CompositeDisposable()
    // Current selection. It is set in onCreate and replaced whenever a list entry is tapped.
    var curItem: PurchaseInfo? = null
    // Alias of the activity itself, used where a Context or BaseActivity is needed.
    var context: Context = this
    var index = 0
    val thisdata = ArrayList<PurchaseInfo>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_minprice)

        tv_title.text = "구매상세 내역"

        btn_back.visibility = View.GONE
        btn_back2.visibility = View.VISIBLE
        btn_back2.setOnClickListener {
            finish()
        }

        // The screen stays open only if TokenManager reports a login or the boolean preference
        // under "L" is true. Otherwise it finishes and returns before reading the intent.
        if (!TokenManager.getInstance(context as BaseActivity).isLogin
            && !SharedPrefManager.getInstance(context).getBooleanValue("L")
        ) {
            finish()
            return
        }

        val list = intent.getParcelableArrayListExtra<PurchaseInfo>("purchaselist")
        val orderOption = intent.getStringExtra("orderOption")
        val modelno = intent.getStringExtra("modelno")


        // Cleared first so the list holds only this intent's items. A missing extra leaves it
        // empty.
        thisdata.clear()
        list?.let {
            thisdata.addAll(list)
        }


        mPresenter = PurchaseMinpricePresenter(context, data = thisdata)
        // Without an order option the item is looked up by model number
        curItem = if (orderOption!!.isEmpty()) {
            thisdata.find { it.modelno == modelno }
        } else {
            thisdata.find { it.orderOption == orderOption }
        }

        // The presenter gets the selection before init. The list click handler below repeats the
        // same order: setSelectedData, then init.
        mPresenter?.setSelectedData(curItem!!)
        mPresenter?.init()
        ZzimListData.getInstance(this).init()
    }

    override fun onResume() {
        super.onResume()

        (application as ApplicationMinovo).doTracker(this, "minprice_trend")
    }

    // This is a nested class rather than an inner one, so it reaches the activity by casting the
    // context it was given. It must be constructed with a PurchaseMinpriceActivityKt.
    class onListener(var context: Context) : PurchaseAdapter.onDataListener {

        /**
         * curItem is looked up by matching the item text, while the presenter receives the tapped
         * object itself. Tapped values that are not PurchaseInfo are ignored.
         */
        override fun onClick(info: Any, v: View, position: Int) {
            when (info) {
                is PurchaseInfo -> {
                    (context as PurchaseMinpriceActivityKt).curItem = (context as PurchaseMinpriceActivityKt).thisdata.find {
                        (it as PurchaseInfo?)?.item == info.item
                    } as PurchaseInfo??
                    (context as PurchaseMinpriceActivityKt).mPresenter?.setSelectedData(info)
                    (context as PurchaseMinpriceActivityKt).mPresenter?.init()

                }
            }
        }

        override fun onCheck(data: Any, isSelected: Boolean, position: Int) {
        }

    }

    // Refreshes the whole screen for one model. Every call resets the click listeners, hides the
    // list panel and dim layer, and builds a new adapter over the presenter's data.
    fun setView(model: PurchaseInfo) {
        setWebview(wv_purchase)
        // The graph page is selected only by the model number, which is appended as a query
        // parameter.
        wv_purchase.loadUrl(Cons.DEPART_URL + "/mobilefirst/include/detailGraphFrame.jsp?modelno=" + model.modelno)

        GlideUtil.setImageForGlideSimple(this, model.productImg, goods_image)

        // Tapping the item area opens the list panel over a dim layer and reloads the adapter from
        // the presenter's current data.
        ll_purchase_minprice_item.setOnClickListener {
            rl_frame_purchasemodel_list.visibility = View.VISIBLE
            frame_dimmed.visibility = View.VISIBLE
            updateView()
        }

        goods_name.text = model.item
        tv_price.text = Utils.getStrMoney(model.price)

        btn_minpricealaram.setOnClickListener { v ->
            (application as ApplicationMinovo).doEventTrackerFA("minprice_trend", "minprice_trend")
            val vo: ZzimJsonVo = ZzimJsonVo()

            vo.modelnm = model.enurigoodsname
            vo.modelno = model.modelno
            // Both the price and the displayed minimum price come from minprice. The alarm
            // threshold starts at "0".
            vo.price = model.minprice
            vo.minPriceText = model.minprice
            vo.alarm_minprice = "0"
            vo.middleImageUrl = model.productImg

            val dialog = ZzimInsertDialog(this)
            dialog.show(vo)
        }
        btn_govip.setOnClickListener {
            (application as ApplicationMinovo).doEventTrackerFA("minprice_trend", "vip")

            val goodsname = if(model.enurigoodsname.isEmpty()){
                ""
            } else {
                model.enurigoodsname
            }
            // The recent-history key is the model number prefixed with "G:". Its URL is the same
            // VIP address that the intent below opens.
            val r = RecentDBVo(
                goodsname, "G:" + model.modelno, model.productImg,
                Cons.VIP_URL + "?modelno=" + model.modelno
            )

            DataBaseUse.getInstance(this).insertRecent(r)
            val vipIntent = Intent(this, VipActivity::class.java)
            vipIntent.putExtra("url", Cons.VIP_URL + "?modelno=" + model.modelno)
            vipIntent.addFlags(Cons.FLAGSET_VIP)
            startActivityAddAnimation(vipIntent, -1)
        }
        rl_frame_purchasemodel_list.visibility = View.GONE
        frame_dimmed.visibility = View.GONE

        adapter = PurchaseAdapter(this, onListener(context))
        adapter?.setData(mPresenter!!.data)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.setHasFixedSize(true)
        recycler_view.adapter = adapter
        adapter?.notifyDataSetChanged()
    }

    // Called when the list panel opens, so the list shows whatever the presenter holds at that
    // moment.
    fun updateView() {
        adapter?.setData(mPresenter!!.data)
        adapter?.notifyDataSetChanged()
    }


    fun errToastShow(err: String) {
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show()
    }

    override fun onPause() {
        super.onPause()
        // clear() disposes the held subscriptions but leaves the container usable, so new
        // subscriptions can still be added after the activity resumes.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.clear()
    }

    // Enables JavaScript and DOM storage for the graph page. A textZoom of 100 keeps its text at
    // normal size regardless of the system font scale.
    fun setWebview(view: WebView) {
        val webSetting = view.settings
        webSetting.allowContentAccess = true
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.loadsImagesAutomatically = true
        webSetting.blockNetworkImage = false
        webSetting.databaseEnabled = true
        webSetting.setAppCacheEnabled(true)
        webSetting.javaScriptEnabled = true
        webSetting.builtInZoomControls = false
        webSetting.domStorageEnabled = true
        webSetting.textZoom = 100
    }


    // reload runs after every returned activity, whatever the request code or result code.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        reload()
    }
}
