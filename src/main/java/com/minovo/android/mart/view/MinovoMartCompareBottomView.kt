/*
 * Shows a bottom panel that compares per-mart order totals as swipeable cards in a looping pager,
 * or a placeholder when there is nothing to compare. initialize inflates the layout and, for a
 * logged-in user, requests the bill summary; a successful response goes to onbind, while logout,
 * errors or an unsuccessful response go to setEmptyView. onbind builds the pager adapter and also
 * stores the mart list in the pager's tag, which the adapter's instantiateItem reads when it
 * builds each card. Each card works out the displayed price from the mart's free-shipping
 * threshold and shipping fee. It can send the mart's goods to the add-to-cart screen or open that
 * mart's bill order screen. Both the view's context and the adapter's context are cast to the
 * app's activity base classes, so they must be hosted in those activities.
 */
package com.minovo.android.mart.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.browser.utils.MinovoBrowserDataVo
import com.minovo.android.browser.utils.MinovoBrowserDatas
import com.minovo.android.browser.utils.TokenManager
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.loopviewpager.LoopViewPager
import com.minovo.android.mart.MinovoMartAddCartAnimationActivity
import com.minovo.android.mart.MinovoMartBaseActivity
import com.minovo.android.mart.MinovoMartBillOrderActivity
import com.minovo.android.mart.MinovoMartPresenter
import com.minovo.android.mart.vo.MinovoMartBillList.BillGoodsAddCartVo
import com.minovo.android.mart.vo.MinovoMartBillSummary
import com.minovo.android.mart.vo.MinovoMartBillSummary.BillMart
import com.minovo.android.util.Cons
import com.minovo.android.util.GlideUtil
import com.minovo.android.util.Utils
import com.minovo.android.views.DefaultBottomView
import com.minovo.android.vo.DefineVo
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MinovoMartCompareBottomView : DefaultBottomView {

    /**
     * Set in initialize and passed to the pager adapter, so every card is inflated with this
     * view's context.
     */
    lateinit var inflater: LayoutInflater

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context)
    }

    /**
     * Page indicator dots, filled in initialize in pager order; onPageSelected highlights the dot
     * whose index equals the selected position.
     */
    var ivdots = ArrayList<ImageView>()
    fun initialize(context: Context) {
        inflater = LayoutInflater.from(context)
        // Attaches the layout directly to this view, so the lookups below and in the other methods
        // search this view's own children.
        val v = inflater.inflate(R.layout.cell_mart_compare_bottom, this, true)

        // The close button hides the whole bottom view, not just the summary area.
        v.findViewById<LinearLayout>(R.id.btn_martsummary_close).setOnClickListener {
            visibility = View.GONE
        }
        // Both the summary and empty areas start hidden, so neither shows until the request result
        // or setEmptyView picks one.
        findViewById<LinearLayout>(R.id.ll_mart_compare_summary).visibility = View.GONE
        findViewById<LinearLayout>(R.id.mart_compare_summary_empty).visibility = View.GONE

        // The context is cast to BaseActivity both for the login check and to add the subscription
        // to that activity's disposable helper.
        if (TokenManager.getInstance(context as BaseActivity).isLogin) {
            context.getmCompositeDisposableHelper().add(MinovoMartPresenter.getMartBillSummary(context)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError {
                    it.printStackTrace()
                    // A failed request shows the placeholder instead of leaving both areas hidden.
                    setEmptyView()
                }
                .subscribe({
                    // The response is parsed as a JSON string into the summary; only the success
                    // flag decides between binding and the placeholder.
                    val data = Gson().fromJson<MinovoMartBillSummary>(it, MinovoMartBillSummary::class.java)
                      if (data.success) {
                          onbind(data)
                      } else {
                          setEmptyView()
                      }
                }, {}))
        } else {
            setEmptyView()
        }

        // Cleared first so a second initialize call does not add duplicate entries to the dot
        // list.
        ivdots.clear()
        ivdots.add(findViewById(R.id.iv_tab_pager_dot1))
        ivdots.add(findViewById(R.id.iv_tab_pager_dot2))
        ivdots.add(findViewById(R.id.iv_tab_pager_dot3))
        ivdots.add(findViewById(R.id.iv_tab_pager_dot4))
    }


    /**
     * Null data, a null list or an empty list all end in setEmptyView; otherwise the pager is set
     * up with one card per mart in the list.
     */
    fun onbind(data: MinovoMartBillSummary?) {


        data?.data?.let { obj ->
            if (data == null || data.data == null || data.data.size <= 0) {
                setEmptyView()
                return
            } else {
                findViewById<TextView>(R.id.tv_title).text = "요약주문서"
                findViewById<TextView>(R.id.tv_detail).text = "장보기 상품 중 체크박스 활성화된 상품의 합계"

                // Hides the placeholder before the summary is shown, in case setEmptyView ran
                // earlier.
                findViewById<LinearLayout>(R.id.mart_compare_summary_empty).visibility = View.GONE

                // Turning off clipping and adding 42dp of side padding lets the neighbouring cards
                // show at the edges, with 10dp between pages.
                findViewById<LoopViewPager>(R.id.vp_mart_compare_summary).clipToPadding = false
                findViewById<LoopViewPager>(R.id.vp_mart_compare_summary).setPadding(Utils.pxFromDp(context, 42), 0,
                    Utils.pxFromDp(context, 42), 0)
                findViewById<LoopViewPager>(R.id.vp_mart_compare_summary).pageMargin = Utils.pxFromDp(context, 10)


                // A new adapter is made on each bind, so earlier cards are discarded and rebuilt
                // from obj.
                val adapter = MinovoMartComparePagerViewAdapter(inflater, findViewById<LoopViewPager>(R.id.vp_mart_compare_summary))
                adapter.data.clear()
                adapter.setData(context, obj)

                findViewById<LoopViewPager>(R.id.vp_mart_compare_summary).adapter = adapter
                // instantiateItem reads its card data from this tag rather than from the adapter's
                // own list, so both must hold the same marts.
                findViewById<LoopViewPager>(R.id.vp_mart_compare_summary).tag = obj
                findViewById<LoopViewPager>(R.id.vp_mart_compare_summary).currentItem = 0
                findViewById<LinearLayout>(R.id.ll_mart_compare_summary).visibility = View.VISIBLE

                findViewById<LoopViewPager>(R.id.vp_mart_compare_summary).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    // For example, with four dots and position 2, the third dot gets the highlight
                    // drawable and the other three get the grey one.
                    override fun onPageSelected(position: Int) {
                        var i = 0
                        val size = ivdots.size
                        while (i < size) {
                            if (i == position) {
                                ivdots[i].setBackgroundResource(R.drawable.round_ef2d4d_8)
                            } else {
                                ivdots[i].setBackgroundResource(R.drawable.round_d8d8d8_8)
                            }
                            i++
                        }
                        // Looks up the selected mart's shop code for the tracking event, and sends
                        // an empty string if the list entry or its code is null.
                        val checkShopcode = (findViewById<LoopViewPager>(R.id.vp_mart_compare_summary).adapter as MinovoMartComparePagerViewAdapter).data?.get(position)?.shop_code
                            ?: ""
                        ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerShopId("mart_common", "bill_cart", checkShopcode)
                    }
                })
            }
        } ?: setEmptyView()
    }


    /**
     * 로그인 안했거나 합계 가격비교를 위한 계산을 할 데이터가 없는 경우
     */
    fun setEmptyView() {
        // Used when the user is logged out, the request fails or the summary has no marts, and
        // swaps the summary area for the placeholder.
        findViewById<TextView>(R.id.tv_title).text = "마트별 합계 가격비교"
        findViewById<TextView>(R.id.tv_detail).text = "장보기 상품의 합계를 비교할 수 있어요"

        findViewById<LinearLayout>(R.id.ll_mart_compare_summary).visibility = View.GONE
        findViewById<LinearLayout>(R.id.mart_compare_summary_empty).visibility = View.VISIBLE
    }


    /**
     * Builds one card per mart for the looping pager; mainView is kept so cards can read the mart
     * list from its tag.
     */
    class MinovoMartComparePagerViewAdapter(var inflater: LayoutInflater, val mainView: LoopViewPager) : PagerAdapter() {
        /**
         * Assigned in setData; any card built before setData runs would fail on this uninitialized
         * property.
         */
        lateinit var context: Context
        val data = ArrayList<BillMart>()
        /**
         * Replaces the whole list and tells the pager to rebuild, so passing the same list twice
         * does not duplicate cards.
         */
        fun setData(context: Context, data: ArrayList<BillMart>) {
            this.context = context
            this.data.clear()
            this.data.addAll(data)
            notifyDataSetChanged()
        }

        /**
         * Matches because instantiateItem returns the inflated page view itself as the page key.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return data.size
        }

        override fun notifyDataSetChanged() {
            for (mart in data) {
            }
            super.notifyDataSetChanged()
        }

        /**
         * Wraps the position with modulo so any position maps to a mart, e.g. with 3 marts
         * position 4 builds the card for index 1.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            @Suppress("UNCHECKED_CAST")
            val realdatas = mainView.tag as ArrayList<BillMart>
            val data = realdatas[position % realdatas.size]
            var view = inflater.inflate(R.layout.cell_enurimart_bill_summary, null, true)
            // The mart's shop record supplies the logo path, which is joined with the image domain
            // and "/images" to form the logo URL.
            val v = MinovoMartPresenter.getMartShopFromShopCode(context, data.shop_code)
            GlideUtil.setImageForGlideWithListener(context,
                DefineVo.getInstance().imageDomain + "/images" + v.logoVo.img_logo_16, view.findViewById(R.id.iv_logo),

                object : RequestListener<Bitmap> {
                    // When the logo cannot load it is hidden; returning false leaves Glide's
                    // normal failure handling in place.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                        view.findViewById<ImageView>(R.id.iv_logo).visibility = View.GONE
                        return false
                    }

                    // Resizes the logo on the main thread once the bitmap arrives; returning false
                    // lets Glide still set the image on the target.
                    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        (context as BaseActivity).getmCompositeDisposableHelper().add(Observable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {

                                if (view.findViewById<ImageView>(R.id.iv_logo) != null) {
                                    val params = view.findViewById<ImageView>(R.id.iv_logo).layoutParams
                                    // The height is 16 design units scaled to the screen, and the
                                    // width keeps the bitmap's aspect ratio; e.g. screen 1080,
                                    // design 360 gives height 48, and a 200x50 bitmap gives width
                                    // 48*200/50 = 192.
                                    params.height = (Cons.MAIN_SCREEN_WIDTH * 16) / (context as BaseActivity).getDesigndeviceWidth()
                                    params.width =
                                        ((Cons.MAIN_SCREEN_WIDTH * 16) / (context as BaseActivity).getDesigndeviceWidth()
                                                * resource.width) / resource.height
                                    view.findViewById<ImageView>(R.id.iv_logo).layoutParams = params
                                }
                            })
                        return false
                    }
                })


            // Per-shop settings supply the free-shipping threshold, the shipping fee, the cart
            // target and the shop name; this may be null.
            val browserDataVo: MinovoBrowserDataVo? = MinovoBrowserDatas.getInstance().getBrowserDatafromShopCode(data.shop_code, this.context as BaseActivity)

            // A missing threshold counts as 0, so any positive order is then treated as free
            // shipping.
            val martFREEPARCELPAY = browserDataVo?.MARTFREEPARCELPAY?.let { it.toInt() } ?: 0
            view.findViewById<TextView>(R.id.tv_itemcount).text = data.bill_cnt.toString() + "개 상품"

            val sbDeliveryInfo = StringBuffer()
            sbDeliveryInfo.append("주문금액 ").append(Utils.getStrMoney(data.bill_price.toString()))
            // A zero total shows only the price, with no shipping note. Below the threshold, the
            // fee is added, e.g. a threshold of 40000, a price of 35000 and a fee of 3000 show
            // 38000; otherwise shipping is free.
            if (data.bill_price == 0) {
                view.findViewById<TextView>(R.id.tv_itemprice).text = Utils.getStrMoney(data.bill_price.toString())
            } else if (data.bill_price < martFREEPARCELPAY) { // 무배금액 미달
                sbDeliveryInfo.append(" + 배송비 ").append(Utils.getStrMoney(browserDataVo?.MARTPARCELPAY.toString()))
                    .append("원")
                view.findViewById<TextView>(R.id.tv_itemprice).text = Utils.getStrMoney((data.bill_price + (browserDataVo?.MARTPARCELPAY?.toInt()
                    ?: 0)).toString())
            } else {
                sbDeliveryInfo.append(" + 무료배송 ")
                view.findViewById<TextView>(R.id.tv_itemprice).text = Utils.getStrMoney(data.bill_price.toString())
            }
            view.findViewById<TextView>(R.id.tv_item_etc).text = sbDeliveryInfo.toString()

            // Only goods with a landing URL are sent to the cart. Their seqs are joined with
            // commas and the last comma is cut off for the "B1" log.
            view.findViewById<androidx.cardview.widget.CardView>(R.id.cart_addmartcart).setTag(data)
            view.findViewById<androidx.cardview.widget.CardView>(R.id.cart_addmartcart).setOnClickListener {
                // A toast is shown when there is no seq list, no shop code, or no item with a
                // landing URL.
                if (data.seqs != null && data.seqs.size > 0 && !Utils.isEmpty(data.shop_code)) {
                    val bundle = Bundle()
                    val goodslist = ArrayList<BillGoodsAddCartVo>()
                    val sbMartLogSeqs = StringBuffer()
                    for (goodsAddCartVo in data.seqs) {
                        if (!Utils.isEmpty(goodsAddCartVo.land_url)) {
                            goodslist.add(BillGoodsAddCartVo(data.shop_code, data.shop_nm, goodsAddCartVo.seq, goodsAddCartVo.land_url, goodsAddCartVo.goods_nm))
                            sbMartLogSeqs.append(goodsAddCartVo.seq).append(",")
                        }
                    }

                    if (goodslist.size > 0) {
                        if (browserDataVo != null) {
                            // Shops whose cart target is "pc" first show a confirmation dialog;
                            // the cart screen opens only if the user taps the positive button, and
                            // cancel does nothing.
                            if (browserDataVo.MARTCARTTARGET.equals("pc")) { // PC 장바구니로 연결되는 쇼핑몰은 안내 후 진행
                                AlertDialog.Builder(context)
                                        .setMessage(browserDataVo.HOMESHOPPINGNAME + " 쇼핑몰은 쇼핑몰 내 내부사정으로 PC화면의 장바구니 페이지로 연결됩니다. ")
                                        .setCancelable(true)
                                        .setPositiveButton("확인") { dialog, which ->
                                            bundle.putParcelableArrayList("goodslist", goodslist)
                                            bundle.putString("shopcode", data.shop_code)
                                            MinovoMartPresenter.sendMartLog(this@MinovoMartComparePagerViewAdapter.context, if (sbMartLogSeqs.length > 0) sbMartLogSeqs.substring(0, sbMartLogSeqs.length - 1) else "", "B1")
                                            (context as MinovoMartBaseActivity).startActivityAddAnimation(Intent(this@MinovoMartComparePagerViewAdapter.context, MinovoMartAddCartAnimationActivity::class.java).putExtra("bundle", bundle), -1)
                                        }
                                        .setNegativeButton("취소") { dialog, id -> }.show()
                            } else {
                                // With no dialog needed, it sends the same bundle, log and
                                // animated cart screen as the dialog's confirm path.
                                bundle.putParcelableArrayList("goodslist", goodslist)
                                bundle.putString("shopcode", data.shop_code)
                                MinovoMartPresenter.sendMartLog(this@MinovoMartComparePagerViewAdapter.context, if (sbMartLogSeqs.length > 0) sbMartLogSeqs.substring(0, sbMartLogSeqs.length - 1) else "", "B1")
                                (context as MinovoMartBaseActivity).startActivityAddAnimation(Intent(this@MinovoMartComparePagerViewAdapter.context, MinovoMartAddCartAnimationActivity::class.java).putExtra("bundle", bundle), -1)
                            }
                        } else {
                            // A shop with no browser settings still goes straight to the cart
                            // screen, the same as a non-"pc" shop.
                            bundle.putParcelableArrayList("goodslist", goodslist)
                            bundle.putString("shopcode", data.shop_code)
                            MinovoMartPresenter.sendMartLog(this@MinovoMartComparePagerViewAdapter.context, if (sbMartLogSeqs.length > 0) sbMartLogSeqs.substring(0, sbMartLogSeqs.length - 1) else "", "B1")
                            (context as MinovoMartBaseActivity).startActivityAddAnimation(Intent(this@MinovoMartComparePagerViewAdapter.context, MinovoMartAddCartAnimationActivity::class.java).putExtra("bundle", bundle), -1)
                        }
                    } else { Toast.makeText(context, "상품의 정보가 부족해서 장바구니에 담을 수 없습니다.", Toast.LENGTH_SHORT).show() }
                } else {
                    Toast.makeText(context, "상품의 정보가 부족해서 장바구니에 담을 수 없습니다.", Toast.LENGTH_SHORT).show()
                }
            }

            // Tapping the card body logs a "compare" event and a "C3" mart log with the
            // comma-joined seqs, then opens the bill order screen for this shop.
            view.findViewById<androidx.cardview.widget.CardView>(R.id.summary_root).setOnClickListener {
                val goodslist = StringBuffer()
                // orEmpty lets a null seq list log an empty string instead of failing.
                for (goodsAddCartVo in data.seqs.orEmpty()) {
                    if (!Utils.isEmpty(goodsAddCartVo.land_url)) {
                        goodslist.append(goodsAddCartVo.seq).append(",")
                    }
                }
                ((context as MinovoMartBaseActivity).application as ApplicationMinovo).doEventTrackerFA("mart_common", "compare")
                MinovoMartPresenter.sendMartLog(context,
                    if (goodslist.length > 0) goodslist.substring(0, goodslist.length - 1) else "", "C3")
                (context as MinovoMartBaseActivity).startActivityAddAnimation(Intent(context, MinovoMartBillOrderActivity::class.java).putExtra("shopCode", data.shop_code), -1)
            }


            container.addView(view)
            // The view is tagged with itself, and the same view is returned as the page key that
            // isViewFromObject checks.
            view.setTag(view)
            return view
        }

        /**
         * Casts the container to ViewPager to remove the page; this adapter is only attached to
         * the LoopViewPager in onbind.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val view = `object` as View
            (container as ViewPager).removeView(view)
        }

        /**
         * Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so
         * cards always reflect the current list.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

    }
}
