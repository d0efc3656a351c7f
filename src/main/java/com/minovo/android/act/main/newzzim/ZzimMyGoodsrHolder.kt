/*
 * Binds one saved-goods row in a RecyclerView list: the constructor looks up the child views once
 * and sizes the product image as a square scaled to the screen width, and onBind fills them from a
 * ZzimJsonVo. onBind picks one of two price layouts, either an alarm and price-comparison layout
 * or a plain price layout, then routes clicks to ZzimMyActivity.OnItemListener as action codes 0,
 * 1 or 2, or as a check toggle. The vo is stored in view tags so that onClickeventSender can flip
 * its isChecked flag and report the new value with the holder position. Visibility, text style and
 * margins are set again on every bind, because recycled holders keep whatever the previous row
 * left.
 */
package com.minovo.android.act.main.newzzim

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.Cons
import com.minovo.android.util.GlideUtil
import com.minovo.android.util.Utils
import com.minovo.android.util.db.DataBaseUse
import com.minovo.android.vo.ZzimJsonVo

/**
 * Holds the activity for image loading, the adult-setting lookup and dp conversion, and holds the
 * listener that receives every row action.
 */
class ZzimMyGoodsrHolder(var mAct: BaseActivity, itemView: View,
                         var itemListener: ZzimMyActivity.OnItemListener
                         ) : RecyclerView.ViewHolder(itemView) {
    //이미지뷰
    lateinit var iv_goods_wrapper: FrameLayout
    lateinit var card_view_goods:CardView
    lateinit var iv_goods: ImageView
    lateinit var ll_visible_alarm: LinearLayout
    lateinit var ll_setting_alarm: LinearLayout
    lateinit var check_item: ImageButton
    lateinit var tv_goods_name: TextView

    lateinit var tv_zzim_cate: TextView
    lateinit var tv_zzim_etc: TextView
    lateinit var tv_alarm_minprice: TextView
    lateinit var tv_minprice: TextView
    lateinit var tv_plno_minprice: TextView
    lateinit var btn_go_alarmlist: LinearLayout
    lateinit var btn_go_minpriceview: LinearLayout
    lateinit var btn_minpricealaram: LinearLayout
    lateinit var ll_btn_delete : LinearLayout
    lateinit var tv_subscription_tag: TextView
    init {

        ll_visible_alarm = itemView.findViewById(R.id.ll_visible_alarm)
        ll_setting_alarm = itemView.findViewById(R.id.ll_setting_alarm)
        card_view_goods = itemView.findViewById(R.id.card_view_goods)
        iv_goods = itemView.findViewById(R.id.iv_goods)
        iv_goods_wrapper = itemView.findViewById(R.id.iv_goods_wrapper)
        check_item = itemView.findViewById(R.id.check_item)

        tv_goods_name = itemView.findViewById(R.id.tv_goods_name)

        tv_zzim_cate = itemView.findViewById(R.id.tv_zzim_cate)
        tv_zzim_etc = itemView.findViewById(R.id.tv_zzim_etc)
        tv_alarm_minprice = itemView.findViewById(R.id.tv_alarm_minprice)
        tv_minprice = itemView.findViewById(R.id.tv_minprice)
        tv_plno_minprice = itemView.findViewById(R.id.tv_plno_minprice)

        ll_btn_delete = itemView.findViewById(R.id.ll_btn_delete)
        btn_go_alarmlist = itemView.findViewById(R.id.btn_go_alarmlist)
        btn_go_minpriceview = itemView.findViewById(R.id.btn_go_minpriceview)
        btn_minpricealaram = itemView.findViewById(R.id.btn_minpricealaram)

        val defaultWidth = 360
        val baseActivity = mAct
        val designScreenWidth = baseActivity?.getDesigndeviceWidth() ?: defaultWidth
        // Multiplying before the integer division keeps precision: with MAIN_SCREEN_WIDTH 1080 and
        // a design width of 360, the result is 1080*110/360 = 330 px. When no design width is
        // obtained, the divisor falls back to 360.
        val layoutSize = Cons.MAIN_SCREEN_WIDTH * 110 / designScreenWidth
        iv_goods.layoutParams.width = layoutSize
        iv_goods.layoutParams.height = layoutSize

        // The card uses the same size as the image, so the image fills it as a square.
        card_view_goods.layoutParams.width = layoutSize
        card_view_goods.layoutParams.height = layoutSize
        tv_subscription_tag = itemView.findViewById(R.id.tv_subscription_tag)
    }


    /**
     * isVisible selects edit mode, which shows the checkbox and delete button. Each view touched
     * in one price branch is also set in the other, so a recycled row never shows stale parts.
     */
    fun onBind(vo: ZzimJsonVo, isVisible: Boolean) {
        var listener: View.OnClickListener? = null
        // Hidden first on every bind so that only the check below can show the tag.
        tv_subscription_tag.visibility = View.GONE
        //상품 이미지
        if (vo.getAdultImageFlag() == "Y" && !DataBaseUse.getInstance(mAct).selectAdult()) {
            // 성인인증 비허용시 - 무조건 비허용 이미지 처리
            iv_goods.setImageResource(R.drawable.image_lp_19)
        } else {
            // The middle-size image is preferred and the small one is used when it is null or
            // empty. thumb_ready is the placeholder in both cases.
            if (vo.getMiddleImageUrl().isNullOrEmpty()) {
                GlideUtil.setImageForGlideSimple(
                    mAct,
                    vo.getSmallImageUrl(),
                    iv_goods,
                    R.drawable.thumb_ready
                )
            } else {
                GlideUtil.setImageForGlideSimple(
                    mAct,
                    vo.getMiddleImageUrl(),
                    iv_goods,
                    R.drawable.thumb_ready
                )
            }
        }
        tv_goods_name!!.text = Utils.convertHtml(vo.getModelnm())

        // The tag appears when Utils.isEmpty0 reports a model number and mksp_model_no is empty.
        if (!Utils.isEmpty0(vo.getModelno()) && vo.mksp_model_no.isEmpty()) {
            tv_subscription_tag.visibility = View.VISIBLE
        }
        // By De Morgan's law this means "not isEmpty0(modelno) and isEmpty(minPriceText)". `or` is
        // the non-short-circuit infix, so both checks always run. Example: modelno "123" with
        // empty price text takes this branch.
        if (!(Utils.isEmpty0(vo.getModelno()) or !Utils.isEmpty(vo.getMinPriceText()))){
            //모델번호가 있고 최저가 문구가 없을때
            itemView.findViewById<ConstraintLayout>(R.id.cl_plno_price_view).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.rl_current_price_view).visibility = View.VISIBLE
            // With no alarm date or no alarm price, the alarm row becomes INVISIBLE, which keeps
            // its space, and the "set alarm" prompt replaces the alarm display.
            if (Utils.isEmpty(vo.minprice_regdate) or Utils.isEmpty(vo.alarm_minprice)){
                itemView.findViewById<LinearLayout>(R.id.rl_alarm_price_view).visibility = View.INVISIBLE
                itemView.findViewById<LinearLayout>(R.id.ll_price_compare_view).visibility = View.GONE

                ll_visible_alarm.visibility = View.GONE
                ll_setting_alarm.visibility = View.VISIBLE
            }else{
                itemView.findViewById<LinearLayout>(R.id.rl_alarm_price_view).visibility = View.VISIBLE
                ll_visible_alarm.visibility = View.VISIBLE
                ll_setting_alarm.visibility = View.GONE
                // Both strings are parsed with toLong, so they must hold plain digits here.
                // Example: alarm 50000 and current 45000 show a drop of 5000. Equal or higher
                // current prices hide the comparison.
                if (vo.alarm_minprice.toLong() > vo.getMinPricProc().toLong()) {
                    itemView.findViewById<TextView>(R.id.tv_compare_minprice).text = Utils.getStrMoney((vo.alarm_minprice.toLong() - vo.getMinPricProc().toLong()).toString())
                    itemView.findViewById<LinearLayout>(R.id.ll_price_compare_view).visibility = View.VISIBLE
                }else{
                    itemView.findViewById<LinearLayout>(R.id.ll_price_compare_view).visibility = View.GONE
                }

            }

            tv_zzim_cate.text = vo.getStrDDcate()
            //구분선
            if (vo.getStrDDcate()==null || vo.getStrDDcate().isBlank()) {
                itemView.findViewById<View>(R.id.view_bar).visibility = View.GONE
            }else{
                itemView.findViewById<View>(R.id.view_bar).visibility = View.VISIBLE
            }

            tv_zzim_etc.visibility = View.VISIBLE
            // Shows the mall count, for example "가격비교(12)".
            tv_zzim_etc.text = "가격비교(" + vo.getMallcnt() + ")"
            tv_alarm_minprice.text = Utils.getStrMoney(vo.alarm_minprice)
            if (!Utils.isEmpty(vo.getMinPriceText())){
                tv_minprice.text = Utils.getStrMoney(vo.getMinPriceText())
                itemView.findViewById<TextView>(R.id.tv_minprice_won).visibility = View.GONE
                tv_minprice.setTextColor(Color.parseColor("#d43031"))
            }else{
                // Formatted with the blue price color, and the won suffix is shown next to the
                // number.
                tv_minprice.text = Utils.getStrMoney(vo.getMinPricProc())
                itemView.findViewById<TextView>(R.id.tv_minprice_won).visibility = View.VISIBLE
                tv_minprice.setTextColor(Color.parseColor("#1a70dd"))
            }

            val rl_main : RelativeLayout = itemView.findViewById(R.id.rl_main)
            // The cast requires rl_main to sit inside a LinearLayout. This branch uses a 0 dp
            // bottom margin and the other branch uses 10 dp.
            var mp = rl_main.layoutParams as LinearLayout.LayoutParams
            mp.bottomMargin = Utils.pxFromDp(mAct,0)
        }else{
            //모델번호가 없거나 최저가 문구가 있을때
            itemView.findViewById<ConstraintLayout>(R.id.cl_plno_price_view).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.rl_alarm_price_view).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.rl_current_price_view).visibility = View.GONE
            ll_visible_alarm.visibility = View.GONE
            ll_setting_alarm.visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.ll_price_compare_view).visibility = View.GONE
            tv_zzim_cate.text = vo.getStrDDcate()
            itemView.findViewById<View>(R.id.view_bar).visibility = View.GONE
            tv_zzim_etc.visibility = View.GONE
            // Size, typeface and color are set in both branches because a recycled view may keep
            // the other style. Free price text is shown raw at 16dp normal red without the won
            // suffix, and a numeric price is shown at 18dp bold blue with it.
            if (!Utils.isEmpty(vo.getMinPriceText())){
                tv_plno_minprice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F);
                tv_plno_minprice.setTypeface(null, Typeface.NORMAL)
                tv_plno_minprice.text = vo.getMinPriceText()
                tv_plno_minprice.setTextColor(Color.parseColor("#d43031"))
                itemView.findViewById<TextView>(R.id.tv_plno_won).visibility = View.GONE
            }else{
                tv_plno_minprice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F);
                tv_plno_minprice.setTypeface(null, Typeface.BOLD)
                tv_plno_minprice.text = Utils.getStrMoney(vo.getMinPricProc())
                tv_plno_minprice.setTextColor(Color.parseColor("#1a70dd"))
                itemView.findViewById<TextView>(R.id.tv_plno_won).visibility = View.VISIBLE
            }

           // Reset before the check so that a factory name from an earlier row does not remain.
           itemView.findViewById<TextView>(R.id.tv_plno_factory).visibility = View.GONE
            if (!Utils.isEmpty(vo.factory)){
                itemView.findViewById<TextView>(R.id.tv_plno_factory).text = vo.factory
                itemView.findViewById<TextView>(R.id.tv_plno_factory).visibility = View.VISIBLE
            }

            val rl_main : RelativeLayout = itemView.findViewById(R.id.rl_main)
            var mp = rl_main.layoutParams as LinearLayout.LayoutParams
            mp.bottomMargin = Utils.pxFromDp(mAct,10)
        }


        // The tags let onClickeventSender recover the vo from whichever view was clicked.
        this.check_item.tag = vo
        this.iv_goods.tag = vo

        // In edit mode a click on the image toggles the check instead of opening the item. Outside
        // edit mode the image sends action 2, the same as the row click layer.
        if (isVisible) { //체크ui 가 보일때의 이벤트
            this.check_item.setEnabled(true)
            this.check_item.visibility = View.VISIBLE
            this.ll_btn_delete.visibility = View.VISIBLE
            listener = View.OnClickListener { view: View? -> onClickeventSender(view!!) }
            this.check_item.setOnClickListener(listener)
            this.iv_goods.setOnClickListener(listener)
        } else {
            this.check_item.setEnabled(false)
            this.check_item.visibility = View.GONE
            this.ll_btn_delete.visibility = View.GONE
            listener = View.OnClickListener { view: View? -> itemListener.OnItemSendingAction(vo, 2) }
            this.iv_goods.setOnClickListener(listener)
        }
        // The checkbox drawable changes only here, so a toggle becomes visible only when the row
        // is bound again.
        if (vo.isChecked) {
            this.check_item.setBackgroundResource(R.drawable.btn_20_zzim_checkbox_on)
        } else {
            this.check_item.setBackgroundResource(R.drawable.btn_20_zzim_checkbox_off)
        }

        // Action 1 passes this button's own tag rather than vo. Buttons 0 and 2 pass vo directly.
        this.btn_go_alarmlist.setOnClickListener{ view: View? -> itemListener!!.OnItemSendingAction(view!!.getTag(), 1) }
        this.btn_go_minpriceview.setOnClickListener{ view: View? -> itemListener!!.OnItemSendingAction(vo, 0) }
        this.btn_minpricealaram.setOnClickListener{ view: View? -> itemListener!!.OnItemSendingAction(vo, 0) }
        this.ll_btn_delete.tag = vo
        // Delete clicks reach the listener's onClick with ll_btn_delete, whose tag is vo. The cast
        // requires the listener object to also implement View.OnClickListener.
        this.ll_btn_delete.setOnClickListener(itemListener as View.OnClickListener?)

        itemView.findViewById<LinearLayout>(R.id.ll_itemclicklayer).tag = vo
        // A click anywhere on the row's click layer sends action 2 with this row's vo.
        itemView.findViewById<LinearLayout>(R.id.ll_itemclicklayer).setOnClickListener(
            View.OnClickListener { view -> itemListener.OnItemSendingAction(vo, 2) }
        )

    }

    /**
     * Flips isChecked on the tagged vo in place, so the list data changes before the listener is
     * told. The listener then receives the new value and the holder position. If the tag is not a
     * ZzimJsonVo, the exception is caught and nothing is reported.
     */
    fun onClickeventSender(view: View) {
        try {
            (view.tag as ZzimJsonVo).isChecked = !(view.tag as ZzimJsonVo).isChecked
            itemListener.OnItemChecked(view.tag, this.position, (view.tag as ZzimJsonVo).isChecked)
        } catch (e: Exception) {
            e.stackTrace
        }
    }
}
