/*
 * Binds one saved-goods row of a subscription list in a RecyclerView and handles that row's
 * checkbox taps. onBind looks up the row's views, sizes the thumbnail card, loads the image, and
 * fills the name, category, price and rating text according to vo.prodType. It then wires the
 * click listeners by the presenter's MODE_EDIT flag. In edit mode, the checkbox and image taps go
 * through onClickeventSubscribeSender, which toggles vo.chk, reports it to itemListener and syncs
 * every header row's all-check flag in the presenter's adapter.
 */
package com.minovo.android.subscription

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.newzzim.ZzimMyActivity
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.subscription.vo.SubscriptListData
import com.minovo.android.util.Cons
import com.minovo.android.util.GlideUtil
import com.minovo.android.util.Utils

/**
 * The holder shares state through mPresenter (edit mode, check count, adapter data) and gets row
 * actions through itemListener. The presenter's mContext must be a BaseActivity, because onBind
 * and the click handlers cast it to one.
 */
class SubscriptionZzimHolder(itemView: View, context: Context, mPresenter: SubscriptionPresenter, itemListener: ZzimMyActivity.OnItemListener) : RecyclerView.ViewHolder(itemView) {

    lateinit var card_view_goods: CardView
    lateinit var iv_goods: ImageView
    lateinit var iv_goods_wrapper: FrameLayout
    lateinit var check_item: ImageButton
    lateinit var tv_goods_name: TextView
    lateinit var tv_zzim_cate: TextView



    lateinit var tv_zzim_etc: TextView
    lateinit var tv_minprice: TextView
    lateinit var tv_minprice_cnt: TextView
    lateinit var ll_btn_delete: LinearLayout
    lateinit var iv_subscribe_drag: ImageView
    lateinit var ll_itemclicklayer: LinearLayout

    lateinit var ll_minprice_cnt:LinearLayout

    /**
     * Property initializers run before init, so this reads the constructor parameter mPresenter,
     * not the property.
     */
    var mAct: Context = mPresenter.mContext
    var dataSet = "N"
    var context: Context = mPresenter.mContext
    var mPresenter: SubscriptionPresenter
    var itemListener: ZzimMyActivity.OnItemListener
    /**
     * Every view field is looked up again on each bind, so the lateinit fields throw if read
     * before the first onBind. All visibility, text, listener and checkbox state is set on every
     * call, so a recycled holder keeps nothing from its last row.
     */
    fun onBind(vo: SubscriptListData.SubscriptListGoodsVo, position: Int, isVisible: Boolean) {
        card_view_goods = itemView.findViewById(R.id.card_view_goods) as CardView
        iv_goods = itemView.findViewById(R.id.iv_goods) as ImageView
        iv_goods_wrapper = itemView.findViewById(R.id.iv_goods_wrapper) as FrameLayout
        check_item = itemView.findViewById(R.id.check_item) as ImageButton
        tv_goods_name = itemView.findViewById(R.id.tv_goods_name) as TextView
        tv_zzim_cate = itemView.findViewById(R.id.tv_zzim_cate) as TextView
        tv_zzim_etc = itemView.findViewById(R.id.tv_zzim_etc) as TextView
        tv_minprice = itemView.findViewById(R.id.tv_minprice) as TextView
        tv_minprice_cnt = itemView.findViewById(R.id.tv_minprice_cnt) as TextView
        ll_btn_delete = itemView.findViewById(R.id.ll_btn_delete) as LinearLayout
        iv_subscribe_drag = itemView.findViewById(R.id.iv_subscribe_drag) as ImageView
        ll_itemclicklayer = itemView.findViewById(R.id.ll_itemclicklayer) as LinearLayout
        ll_minprice_cnt = itemView.findViewById(R.id.ll_minprice_cnt) as LinearLayout

//        썸네일 영역 크기 조정
        val designdeviceWidth = (mAct as BaseActivity).getDesigndeviceWidth()
        // Multiplying before the integer division keeps precision: with MAIN_SCREEN_WIDTH 1080 and
        // a design width of 360, the result is 1080 * 88 / 360 = 264 px. The card stays square.
        card_view_goods.layoutParams.width = Cons.MAIN_SCREEN_WIDTH * 88 / designdeviceWidth
        card_view_goods.layoutParams.height = Cons.MAIN_SCREEN_WIDTH * 88 / designdeviceWidth

        // A null or empty thumbnail takes the else branch.
        if (vo.info.thumbnail != null && vo.info.thumbnail.isNotEmpty()) {
            GlideUtil.setImageViewResizeByDrawableWithErrorImg(context, vo.info.thumbnail, iv_goods, R.drawable.minovo_rod, object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    // Returning false lets Glide go on with its default handling, so the error
                    // drawable is still shown on failure.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    return false
                }
            })
        } else {
            // Clearing cancels any load still running for a recycled holder, so an older image
            // cannot replace the placeholder later.
            Glide.with(context).clear(iv_goods)
            iv_goods.setImageResource(R.drawable.minovo_rod)
        }
        var strMain = ""
        var strUnit = ""
        var strCate = ""
        // Rows with prodType "G" show the model name, category and mall count. All other rows show
        // the product name, shop name and rating data.
        if (vo.prodType == "G") {
            strMain = Utils.convertHtml(vo.info.modelName)
            strCate = vo.info.categoryName

            // A blank or "0" mall count hides the count block.
            if (!vo.info.mallCnt.isBlank() && vo.info.mallCnt != "0") {
                ll_minprice_cnt.visibility = View.VISIBLE
                tv_minprice_cnt.text = "(" + vo.info.mallCnt + ")"
            } else{
                ll_minprice_cnt.visibility = View.GONE
            }
            strUnit = "가격비교"

        } else {
            strMain = Utils.convertHtml(vo.info.prodName)
            strCate = vo.info.shopName
            // The zero checks compare strings, so only the exact values "0" and "0.0" count as no
            // rating. With bbsPoint "4.5" and bbsNum "0", the rating label shows with empty count
            // text. With bbsPoint "0.0" and bbsNum "12", the review label shows with "(12)".
            if (!vo.info.bbsPoint.isBlank() && vo.info.bbsPoint != "0" && vo.info.bbsPoint != "0.0") {
                if (!vo.info.bbsNum.isBlank() && vo.info.bbsNum != "0") {
                    ll_minprice_cnt.visibility = View.VISIBLE
                    strUnit = "평점 " + vo.info.bbsPoint
                    tv_minprice_cnt.text = "(" + vo.info.bbsNum + ")"
                } else {
                    ll_minprice_cnt.visibility = View.VISIBLE
                    strUnit = "평점 " + vo.info.bbsPoint
                    tv_minprice_cnt.text = ""

                }
            } else if (!vo.info.bbsNum.isBlank() && vo.info.bbsNum != "0") {
                ll_minprice_cnt.visibility = View.VISIBLE
                strUnit = "상품평"
                tv_minprice_cnt.text = "(" + vo.info.bbsNum + ")"
            } else{
                ll_minprice_cnt.visibility = View.GONE
            }

        }

        // The price text is set in both branches. Only the currency suffix view changes
        // visibility.
        if (!Utils.isEmpty(vo.info.price)) {
            tv_minprice.text = Utils.getStrMoney(vo.info.price)
            (itemView.findViewById(R.id.tv_minprice_won) as TextView).visibility = View.VISIBLE
        } else {
            tv_minprice.text = Utils.getStrMoney(vo.info.price)
            (itemView.findViewById(R.id.tv_minprice_won) as TextView).visibility = View.GONE
        }

        // These overrides run after the price is set. If both flags are "Y", the sold-out text
        // wins because it is applied last.
        if (vo.info.openExpectYn.equals("Y")) {
            tv_minprice.text = "출시예정"
            (itemView.findViewById(R.id.tv_minprice_won) as TextView).visibility = View.GONE
        }
        if (vo.info.soldYn.equals("Y")) {
            tv_minprice.text = "재입고예정"
            (itemView.findViewById(R.id.tv_minprice_won) as TextView).visibility = View.GONE
        }

        tv_goods_name.text = strMain
        tv_zzim_etc.text = strUnit
        tv_zzim_cate.text = strCate

        tv_zzim_etc.visibility = View.VISIBLE

        if (mPresenter.MODE_EDIT) {
            check_item.visibility = View.VISIBLE
        } else {
            check_item.visibility = View.GONE
        }

        //그룹 ID가 "0"일 때만 드래그 아이콘 노출
        if (mPresenter.mAdapter.currentGroupId.equals("0")) {
            iv_subscribe_drag.visibility = View.VISIBLE
        } else {
            iv_subscribe_drag.visibility = View.GONE
        }


        // Both views carry vo because onClickeventSubscribeSender reads the row from the tapped
        // view's tag, not from onBind's arguments.
        check_item.tag = vo
        iv_goods.tag = vo

        if (mPresenter.MODE_EDIT) {
            check_item.isEnabled = true
            check_item.visibility = View.VISIBLE
            // The bottom bar is refreshed only after the toggle, so it sees the new check state.
            check_item.setOnClickListener({ view ->
                onClickeventSubscribeSender(view)
                mPresenter.fragment.bottom_show(mPresenter.chk)

            })
            iv_goods.setOnClickListener({ view -> onClickeventSubscribeSender(view) })
        } else {
            check_item.isEnabled = false
            check_item.visibility = View.GONE

            // Outside edit mode, an image tap sends the same action (vo, 2) as a tap on the row's
            // click layer.
            iv_goods.setOnClickListener { view -> itemListener.OnItemSendingAction(vo, 2) }
        }

        // The checkbox background is set from vo.chk on every bind, which keeps recycled rows from
        // showing a stale check state.
        if (vo.chk) {
            check_item.setBackgroundResource(R.drawable.btn_20_zzim_checkbox_on)
        } else {
            check_item.setBackgroundResource(R.drawable.btn_20_zzim_checkbox_off)
        }
        ll_btn_delete.tag = vo
        // itemListener must also implement View.OnClickListener, or this cast throws. The tag set
        // here is the only row data on the delete button.
        ll_btn_delete.setOnClickListener(itemListener as View.OnClickListener)

        // The analytics event label depends on prodType, and the row action is sent after the
        // event is logged.
        ll_itemclicklayer.setOnClickListener { view ->
            if (vo.prodType == "G") {
                ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subscription_mng_goods", "card_model")
            } else {
                ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subscription_mng_goods", "card_not_model")
            }

            itemListener.OnItemSendingAction(vo, 2)
        }

    }


    //체크박스 버튼 클릭 처리
    fun onClickeventSubscribeSender(view: View) {
        // The check limit applies only when checking an item. With 200 items already checked,
        // tapping an unchecked row shows the dialog and leaves vo.chk unchanged, while unchecking
        // is always allowed.
        try {
            if (!(view.tag as SubscriptListData.SubscriptListGoodsVo).chk && mPresenter.getChkCount() + 1 > 200) {
                mPresenter.fragment.showDialog()
                return
            }
            if ((view.tag as SubscriptListData.SubscriptListGoodsVo).chk) {
                ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subscription_mng_goods", "unchk_goods")
            } else {
                ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subscription_mng_goods", "chk_goods")
            }
            (view.tag as SubscriptListData.SubscriptListGoodsVo).chk = !(view.tag as SubscriptListData.SubscriptListGoodsVo).chk
            // position is the value RecyclerView.ViewHolder reports for this holder. The new chk
            // value is passed after the flip.
            itemListener.OnItemChecked(view.tag, position, (view.tag as SubscriptListData.SubscriptListGoodsVo).chk)


            // mPresenter.allChk is read after OnItemChecked. Every SubscriptHeaderChkVo in the
            // adapter's dataList gets that value and is redrawn through notifyItemChanged, so a
            // list with several headers updates all of them.
            if (mPresenter.allChk) {
                val list: List<*> = mPresenter.mAdapter.dataList
                for (i in list.indices) {
                    if (mPresenter.mAdapter.dataList.get(i) is SubscriptListData.SubscriptHeaderChkVo) {
                        (mPresenter.mAdapter.dataList.get(i) as SubscriptListData.SubscriptHeaderChkVo).isAllChk = true
                        mPresenter.mAdapter.notifyItemChanged(i)
                    }
                }
            } else {
                for (i in mPresenter.mAdapter.dataList.indices) {
                    if (mPresenter.mAdapter.dataList[i] is SubscriptListData.SubscriptHeaderChkVo) {
                        (mPresenter.mAdapter.dataList[i] as SubscriptListData.SubscriptHeaderChkVo).isAllChk = false
                        mPresenter.mAdapter.notifyItemChanged(i)
                    }
                }
            }
        } catch (ex: Exception) {
            ex.stackTrace
        }

    }

    /**
     * These assignments fill the declared properties from the constructor parameters, which the
     * listener lambdas and onClickeventSubscribeSender use.
     */
    init {
        this.mPresenter = mPresenter
        this.itemListener = itemListener
    }
}
