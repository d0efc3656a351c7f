/*
 * Binds one purchase-option row inside a compare card: a red or grey favorite icon from strZzimYN,
 * the option name, and a per-unit price line. The bound GroupModel is stored as the row's tag, and
 * the click handler casts it back from there.
 */
package com.minovo.android.subscription.setting

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R
import com.minovo.android.subscription.vo.SubscriptCompareListGoods

class SubscriptionCompareGroupItemHolder(itemView: View, context: Context, adapter: SubscriptCompareListAdapter) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    var context : Context
    var adapter : SubscriptCompareListAdapter
    var tv_compare_item_opt : TextView
    var tv_compare_item_unit : TextView
    var iv_compare_item_zzim : ImageView

    init {
        tv_compare_item_opt = itemView.findViewById(R.id.tv_compare_item_opt)
        tv_compare_item_unit = itemView.findViewById(R.id.tv_compare_item_unit)
        iv_compare_item_zzim = itemView.findViewById(R.id.iv_compare_item_zzim)
        this.context = context
        this.adapter = adapter
    }
    var thisposition = 0
    fun onBind(vo: SubscriptCompareListGoods.GroupModel, position: Int) {
        thisposition = position

        if(vo.strZzimYN.equals("Y")){
            iv_compare_item_zzim.setImageResource(R.drawable.icon_24_ff_4646_favorite)
        }else{
            iv_compare_item_zzim.setImageResource(R.drawable.icon_24_ccc_favorite)
        }

        tv_compare_item_opt.text = vo.strCondiName
        // The unit line is hidden first so that a recycled row does not keep the line from its
        // previous item. It is shown again only when strunitMM is not exactly "0". The parent
        // holder sets strunitMM to strChange followed by strUnit.
        tv_compare_item_unit.visibility = View.GONE
        if(!vo.strunitMM.equals("0")) {
            tv_compare_item_unit.visibility = View.VISIBLE
            tv_compare_item_unit.text = vo.strunitMM + "당 " + vo.strUnitPrice + "원"
        }

        // The tag is the only link from the clicked view back to its model. onClick depends on it
        // being a GroupModel.
        itemView.tag = vo
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        v?.let {
            val vo = it.tag as SubscriptCompareListGoods.GroupModel
            if(vo.strZzimYN.equals("Y")){

            }
        }
    }
}
