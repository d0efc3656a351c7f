/*
 * Binds a plain spacer row in a RecyclerView: bindSpacer sets the item height with AppUtils.dpToPx
 * and paints color_F2F5F6 from the activity. A null view throws at construction.
 */
package com.minovo.android.act.main.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.util.AppUtils

class SearchSpacerViewHolder(mAct : MinovoBaseActivity, view: View?
) : RecyclerView.ViewHolder(
    view!!
) {
    private val activity  = mAct
    fun bindSpacer(height:Int){
        itemView.layoutParams.height = AppUtils.dpToPx(activity, height)
        itemView.setBackgroundColor(activity.getColor(R.color.color_F2F5F6))
    }
}
