/*
 * Binds a titled section of the pick list. It may tint the section background, then sets the
 * title, then rebuilds the section's item strip from scratch. It does this by inflating a pager
 * cell into the LinearLayout container and handing a copy of the section's items to a
 * PickRecyclerBinder.
 */
package com.minovo.android.views.holder.pick

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.act.main.mainFragment.MainPICKFragment
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.vo.PickDataVo

class PickSubListHolder(itemView: View, var context: Context) : RecyclerView.ViewHolder(itemView) {
    var tv_pick_sublist_title: TextView = itemView.findViewById<TextView>(R.id.tv_pick_sublist_title)
    var recycle_pick_sublist: LinearLayout = itemView.findViewById<LinearLayout>(R.id.recycle_pick_sublist)



    fun onBind(vo: PickDataVo.PickSubTitleVo, framebackgroundcolor: String?) {

        // The colour is applied only when the string is non-blank and contains "#". Otherwise the
        // background is left untouched, so a reused row keeps whatever colour it had before.
        if(framebackgroundcolor != null && framebackgroundcolor.isNotEmpty() and framebackgroundcolor.isNotBlank()
            and framebackgroundcolor.contains("#")) {

            itemView.findViewById<LinearLayout>(R.id.frame_picksubtitle_background).setBackgroundColor(Color.parseColor(framebackgroundcolor))

        }

        tv_pick_sublist_title.setText(vo.sub_title)

        var datas: ArrayList<Any?>? = ArrayList<Any?>()
        datas?.addAll(vo.sub_datas)
        // Earlier children are removed first so that rebinding a reused row does not stack a
        // second pager cell. Inflating with attach set to true then adds the new cell to the
        // container.
        recycle_pick_sublist.removeAllViews()
        val pickRecyclerBinder = PickRecyclerBinder(context as BaseActivity, LayoutInflater.from(context).inflate(R.layout.cell_pickitem_pager, recycle_pick_sublist, true), MainPICKFragment.PICK_PAGERITEM_CENTERHORIZONTAL)
        pickRecyclerBinder.binding(datas)

    }
}
