/*
 * Binds an empty-list row: tapping its layout_empty area asks the presenter's activity to show the
 * bottom view with the item's strMessage. The activity must be non-null when the tap happens.
 */
package com.minovo.android.views.holder.pelvator

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.listing2.LpListPresenter
import com.minovo.android.R
import com.minovo.android.vo.pelvator.EmptyVo

class EmptyListItemHolder(var presenter: LpListPresenter, itemView: View): RecyclerView.ViewHolder(itemView){
    fun bind(vo:EmptyVo){
        itemView.findViewById<LinearLayout>(R.id.layout_empty)!!.setOnClickListener {
            presenter.activity!!.setBottomViewVisible(true, null, vo.strMessage, null);
        }
    }

}
