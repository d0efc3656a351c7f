/*
 * Shows a control row with the connected-shop count and a mode button, and switches the list's
 * mode when the row is tapped. onBind writes the count into a format string resource, stores the
 * row's vo as the tag of the clickable layout, and picks the button icon from vo.type. onClick
 * reads that tag back, so a click only does something after onBind has run. It logs "setup_out"
 * when the type is edit mode and "setup_in" otherwise, then hands the same type to
 * presenter.modeChange.
 */
package com.minovo.android.browser

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R

class MinovoShopLoginlistControlHolder(  var presenter: MinovoShoppingmallListPresenter, itemView: View) : RecyclerView.ViewHolder(itemView) ,
    View.OnClickListener{
    var tv_shop_count: TextView
    var ll_allround_crawlling: LinearLayout


    init {
        tv_shop_count = itemView.findViewById<View>(R.id.tv_shop_count) as TextView
        ll_allround_crawlling =
            itemView.findViewById<View>(R.id.ll_allround_crawlling) as LinearLayout
    }

    fun onBind(vo: MinovoShopListVo.MinovoShopControl) {
        tv_shop_count.setText(
            java.lang.String.format(
                presenter!!.activity.resources.getString(R.string.mymenu_shoplist_connectcount),
                vo.connectlistcnt
            )
        )
        ll_allround_crawlling!!.setOnClickListener(this)
        // The vo travels with the view as its tag, so onClick works with whichever item this
        // recycled holder was bound to last.
        ll_allround_crawlling!!.setTag(vo)
        // The edit type gets the first icon. Every other type gets the second.
        if (vo.type == MinovoShopListVo.ENURISHOPLOGIN_TYPE_EDIT) {
            (itemView.findViewById<View>(R.id.btn_allround_crawlling) as ImageView).setImageResource(
                R.drawable.icon_24_30_a_7_f_7_modify
            )
        } else {
            (itemView.findViewById<View>(R.id.btn_allround_crawlling) as ImageView).setImageResource(
                R.drawable.icon_24_666_modify
            )
        }
    }


    override fun onClick(view: View?) {
        // A view with no tag (never bound) is ignored.
        val `object` = view?.tag ?: return
        val vo = `object` as MinovoShopListVo.MinovoShopControl
        if (vo.type == MinovoShopListVo.ENURISHOPLOGIN_TYPE_EDIT) {
            presenter!!.doEventTrackerFA("setup_out")
        } else {
            presenter!!.doEventTrackerFA("setup_in")
        }
        presenter!!.modeChange(vo.type)
    }

}
