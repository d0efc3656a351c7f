package com.minovo.android.browser.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.AppResources

class TitleViewHolder(
    itemView: View,
    var context: Context,
    var listener: View.OnClickListener
) :
    RecyclerView.ViewHolder(itemView) {
    var titleView: TextView = itemView.findViewById<TextView>(AppResources.ViewIds.headerTitle)

    /**
     * The constructor does not attach the listener; it takes effect only after this call.
     */
    fun attachClickListener() {
        titleView.setOnClickListener(listener)
    }
}
