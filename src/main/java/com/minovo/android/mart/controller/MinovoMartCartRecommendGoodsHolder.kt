/*
 * Fills one recommended-goods row shown from the cart screen and handles taps on it. onBind stores
 * the item and its position in fields, then sets images, texts, the cart icon and the rating
 * views, and onClick later reads the stored item. Tapping the card opens MinovoMartVipActivity for
 * the item's seq and logs an analytics event, while tapping the cart icon hands the item to the
 * cart activity's listener. A tap before any onBind finds no item and only writes a log line.
 */
package com.minovo.android.mart.controller

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.mart.MinovoMartCartActivity
import com.minovo.android.mart.MinovoMartVipActivity
import com.minovo.android.mart.vo.MinovoMartCartGoodsVo
import com.minovo.android.util.Cons
import com.minovo.android.util.GlideUtil
import com.minovo.android.util.Utils

/**
 * context is used only for image loading; navigation and tracking take their context from the
 * tapped view instead.
 */
class MinovoMartCartRecommendGoodsHolder(
    var context: Context,
    itemView: View,
    var listener: MinovoMartCartActivity.OnItemListener
) :
    RecyclerView.ViewHolder(itemView),
    View.OnClickListener {

    /**
     * Null until the first onBind; onClick checks it before use.
     */
    var data: MinovoMartCartGoodsVo? = null
    /**
     * Used here only in the log lines written when a tap finds no item.
     */
    var dataIndex = 0

    /**
     * Every optional view has both its visible and its hidden state set in some branch, so a
     * reused holder keeps nothing from the item bound before.
     */
    fun onBind(index: Int, data: MinovoMartCartGoodsVo) {
        this.data = data
        dataIndex = index
        GlideUtil.setImageForGlideDefaultImgWithErrorImg(context, data.img_url, itemView.findViewById(R.id.item_good_thumbnail), R.drawable.minovo_rod)
        GlideUtil.setImageForGlideDefaultImgWithErrorImg(context, data.logo_url, itemView.findViewById(R.id.item_good_logo), R.drawable.minovo_rod)
        itemView.findViewById<TextView>(R.id.item_good_name).text = data.goods_nm
        itemView.findViewById<TextView>(R.id.item_good_price).text = Utils.getStrMoney(data.price.toString())
        // Both listeners are the holder itself; onClick tells them apart by view id.
        itemView.findViewById<ConstraintLayout>(R.id.frame_good).setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.item_good_insert_cart).setOnClickListener(this)

        val nCart = itemView.findViewById<ImageView>(R.id.item_good_insert_cart)
        // Only the exact string "Y" shows the filled icon; any other value, empty included, shows
        // the empty one.
        if(data.cart_yn == "Y") {
            nCart.setImageResource(R.drawable.icon_40_cart_on)
        }else {
            nCart.setImageResource(R.drawable.icon_40_cart_off)
        }


        if(data.unit.isEmpty()) {
            itemView.findViewById<TextView>(R.id.item_good_gram).visibility = View.GONE
        }else {
            itemView.findViewById<TextView>(R.id.item_good_gram).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.item_good_gram).text = data.unit
        }

        // The rating block hides only when both values are zero; for example score 0.0 with 12
        // reviews keeps the block, hides star and number, and shows the labeled count.
        if(data.bbs_score == 0.0f && data.bbs_cnt == 0){
            itemView.findViewById<LinearLayout>(R.id.frame_star).visibility = View.GONE
        }else {
            itemView.findViewById<LinearLayout>(R.id.frame_star).visibility = View.VISIBLE

            // Exact comparison with 0.0f, so any nonzero score, however small, is shown.
            if(data.bbs_score == 0.0f) {
                itemView.findViewById<ImageView>(R.id.star_icon).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.start_rating).visibility = View.GONE
            }else {
                itemView.findViewById<ImageView>(R.id.star_icon).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.start_rating).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.start_rating).text = data.bbs_score.toString()
            }

            if(data.bbs_cnt == 0) {
                itemView.findViewById<TextView>(R.id.start_total).visibility = View.GONE
            }else {
                itemView.findViewById<TextView>(R.id.start_total).visibility = View.VISIBLE
                // Without a rating the review label is spelled out
                if(data.bbs_score == 0.0f){
                    // Example: score 0.0 with 12 reviews gives the label followed by
                    // getStrMoney("12") in parentheses, while a score of 4.5 gives only the
                    // parenthesized count.
                    itemView.findViewById<TextView>(R.id.start_total).text = "상품평(${Utils.getStrMoney(data.bbs_cnt.toString())})"
                }else {
                    itemView.findViewById<TextView>(R.id.start_total).text = "(${Utils.getStrMoney(data.bbs_cnt.toString())})"
                }

            }
        }
    }

    override fun onClick(view: View?) {
        view?.let {
            when(view.id) {
                R.id.frame_good -> {
                    data?.let {
                        // The detail address is the fixed VIP URL with the item's seq appended as
                        // the seq query parameter.
                        val intent = Intent(view.context, MinovoMartVipActivity::class.java)
                        intent.putExtra("url", "${Cons.ENURIMART_VIP_URL}?seq=${data!!.seq}")
                        intent.addFlags(Cons.FLAGSET_VIP)
                        (view.context as BaseActivity).startActivityAddAnimation(intent, -1)
                        (((view.context as BaseActivity).application) as ApplicationMinovo).doEventTrackerFA("mart_purchase", "recommend_product_vip")
                    } ?: run{
                        // Reached only when onBind has not stored an item yet.
                        Utils.Print("MinovoMartListGoodsHolder frame_good 데이터 없음 $dataIndex")
                    }
                }
                R.id.item_good_insert_cart -> {
                    data?.let {
                        // Passes the stored item with the source tag "recommend"; this holder does
                        // not change cart_yn or the icon itself.
                        listener.OnItemCtlCart(data!!, "recommend")
                    } ?: run{
                        Utils.Print("MinovoMartListGoodsHolder item_good_insert_cart 데이터 없음 $dataIndex")
                    }
                }
            }
        }
    }

}
