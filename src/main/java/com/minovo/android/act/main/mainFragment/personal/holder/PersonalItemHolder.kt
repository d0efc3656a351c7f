/*
 * Fills one LinearLayout with a freshly inflated card per JSON object of the goods' shuffle list,
 * clearing it first on every bind. Each card's image, name and price are read through text, so a
 * missing or JSON-null field becomes an empty string.
 */
package com.minovo.android.act.main.mainFragment.personal.holder

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.minovo.android.R
import app.main.activity.MinovoBaseActivity
import com.minovo.android.util.GlideUtil
import com.minovo.android.util.Utils
import com.minovo.android.vo.MainPersonalVo

/**
 * Personal recommendation row: one card per goods of the shuffle list (recommend keys img_url,
 * enr_model_nm, enr_min_prc).
 */
open class PersonalItemHolder(var mAct: MinovoBaseActivity, itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val llGoods: LinearLayout = itemView.findViewById(R.id.ll_personal_goods)

    fun onBind(goods: MainPersonalVo.PersonalGoods) {
        // The holder is recycled, so cards from the previous bind must go or the new ones would
        // stack after them.
        llGoods.removeAllViews()
        val inflater = LayoutInflater.from(mAct)
        for (item in goods.shuffleList) {
            // attachToRoot is false so the cell gets llGoods' layout params but is attached only
            // once, by addView below.
            val cell = inflater.inflate(R.layout.cell_home_personal_recommend_item, llGoods, false)
            val img = text(item, "img_url")
            // Cards are new on each bind, so skipping the load for an empty URL leaves the
            // layout's own image and never a stale one.
            if (!Utils.isEmpty(img)) {
                GlideUtil.setImageForGlideSimple(mAct, img, cell.findViewById<ImageView>(R.id.iv_personal_goods))
            }
            cell.findViewById<TextView>(R.id.tv_personal_goods_name).text = Utils.convertHtml(text(item, "enr_model_nm"))
            cell.findViewById<TextView>(R.id.tv_personal_goods_price).text = Utils.getStrMoney(text(item, "enr_min_prc"))
            llGoods.addView(cell)
        }
    }

    /**
     * For example, "img_url": null and an absent "enr_min_prc" both give "", and a numeric 12900
     * comes back as "12900".
     */
    private fun text(item: JsonObject, key: String): String {
        val e = item.get(key)
        return if (e == null || e.isJsonNull) "" else e.asString
    }
}
