/*
 * Fills one recommended-goods row on the mart home list and forwards taps on it to
 * MinovoMartPresenter. onBind keeps the item and its position in fields that onClick reads, so
 * onBind must run before any tap. Review display depends on the shop name: one fixed shop gets
 * only a labeled review count, and other shops get star, score and count. Each tap also logs an
 * analytics event, with the cart event chosen from the item's cart state at tap time.
 */
package com.minovo.android.mart.controller

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.mart.MinovoMartPresenter
import com.minovo.android.mart.vo.MinovoMartListGoodsVo
import com.minovo.android.util.GlideUtil
import com.minovo.android.util.Utils

/**
 * act supplies the image-loading context, the application used for tracking and the activity
 * passed to the presenter.
 */
class RecommeedViewHolder (val act : BaseActivity, itemView: View, val presenter : MinovoMartPresenter)
    : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    /**
     * Passed to presenter.clickGoodsCartItem as the row's position.
     */
    var dataIndex = 0

    /**
     * Because it is lateinit, reading it in onClick before the first onBind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var  recommData : MinovoMartListGoodsVo


    fun onBind( index : Int, d : MinovoMartListGoodsVo) {
        recommData = d
        Utils.Print("RecommeedViewHolder $index $recommData")

        dataIndex = index

        // The thumbnail gets a fallback drawable argument, while the logo below is loaded through
        // the simpler call without one.
        GlideUtil.setImageForGlideDefaultImgWithErrorImg(act, recommData.img_url, itemView.findViewById(R.id.item_good_thumbnail), R.drawable.minovo_rod)

        var logo_url = recommData.logo_url
        GlideUtil.setImageForGlideSimple(act, logo_url, itemView.findViewById(R.id.item_good_logo))
        itemView.findViewById<TextView>(R.id.item_good_name).text = recommData.goods_nm
        itemView.findViewById<TextView>(R.id.item_good_price).text = Utils.getStrMoney(recommData.price.toString())
        itemView.findViewById<ConstraintLayout>(R.id.frame_good).setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.item_good_insert_cart).setOnClickListener(this)

        val nCart = itemView.findViewById<ImageView>(R.id.item_good_insert_cart)
        if(recommData.cart_yn ==  "Y") {
            nCart.setImageResource(R.drawable.icon_40_cart_on)
        }else {
            nCart.setImageResource(R.drawable.icon_40_cart_off)
        }


        if(recommData.unit.isEmpty()) {
            itemView.findViewById<TextView>(R.id.item_good_gram).visibility = View.GONE
        }else {
            itemView.findViewById<TextView>(R.id.item_good_gram).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.item_good_gram).text = recommData.unit
        }

        // Hidden only when score and count are both zero; with no wrapping container here, the
        // three views are hidden one by one.
        if( recommData.bbs_score == 0.0f && recommData.bbs_cnt == 0){
            itemView.findViewById<ImageView>(R.id.star_icon).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.start_rating).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.start_total).visibility = View.GONE
        }else {

            // Coupang items show only the review count, without a rating
            val isCullPang = recommData.shop_nm == "쿠팡"
            // For other shops, score 0.0 with 5 reviews still shows the star, "0.0" and the count
            // from getStrMoney("5") in parentheses, because only the both-zero case hides them.
            if(!isCullPang) {
                itemView.findViewById<ImageView>(R.id.star_icon).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.start_rating).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.start_rating).text = recommData.bbs_score.toString()
                itemView.findViewById<TextView>(R.id.start_total).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.start_total).text = "(${Utils.getStrMoney(recommData.bbs_cnt.toString())})"
            }else {
                itemView.findViewById<ImageView>(R.id.star_icon).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.start_rating).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.start_total).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.start_total).text = "상품평 (${Utils.getStrMoney(recommData.bbs_cnt.toString())})"
            }

        }
    }

    override fun onClick(view: View?) {

        view?.let {
            when(view.id) {
                R.id.frame_good -> {
                    val res = recommData
                    (act.application as ApplicationMinovo).doEventTrackerFA("mart_home", "recommend_product_vip")
                    // Opening the item is left to the presenter, after the tracking event.
                    presenter.clickGoodsItem(act, res)
                }
                R.id.item_good_insert_cart ->{

                    // Sets the icon from cart_yn as it stands before the tap; nothing in this
                    // holder changes cart_yn.
                    if(recommData.cart_yn ==  "Y") {
                        itemView.findViewById<ImageView>(R.id.item_good_insert_cart).setImageResource(R.drawable.icon_40_cart_on)
                    }else {
                        itemView.findViewById<ImageView>(R.id.item_good_insert_cart).setImageResource(R.drawable.icon_40_cart_off)
                    }


                    // Example: cart_yn "Y" logs recommend_cart_out, and any other value logs
                    // recommend_cart_in.
                    if(recommData.cart_yn ==  "Y") {
                        (act.application as ApplicationMinovo).doEventTrackerFA("mart_home", "recommend_cart_out")
                    }else {
                        (act.application as ApplicationMinovo).doEventTrackerFA("mart_home", "recommend_cart_in")
                    }



                    // The presenter call comes last, after the icon and the event have used the
                    // pre-tap cart state.
                    presenter.clickGoodsCartItem(act, dataIndex, recommData)
                }
            }
        }

    }

}
