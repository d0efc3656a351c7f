/*
 * Binds a section title: sets the heading text and, when the given string is non-blank and
 * contains '#', parses it as a colour for the background frame.
 */
package com.minovo.android.views.holder.pick

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R
import com.minovo.android.vo.PickDataVo.PickTagListTitle

class PickTagListTitleViewHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView){
    var context : Context = context
    var tv_pick_tagitem_title = itemView.findViewById<TextView>(R.id.tv_pick_tagitem_title)
    fun onBind(vo : PickTagListTitle, framebackgroundcolor: String?) {
        tv_pick_tagitem_title.text = vo.title
        if(framebackgroundcolor != null) {
            if (!framebackgroundcolor.isNullOrBlank() && framebackgroundcolor.contains("#")) {
                itemView.findViewById<RelativeLayout>(R.id.frame_tagview_background).setBackgroundColor(Color.parseColor(framebackgroundcolor))
            }
        }

    }

}
