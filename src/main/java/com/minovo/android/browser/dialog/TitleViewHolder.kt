/*
 * Holds a header row. titleView is looked up once at construction, and attachClickListener must be
 * called to send its taps to listener.
 */
package com.minovo.android.browser.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R

class TitleViewHolder(
    itemView: View,
    var context: Context,
    var listener: View.OnClickListener
) :
    RecyclerView.ViewHolder(itemView) {
    var titleView: TextView = itemView.findViewById<TextView>(R.id.headerTitle)

    fun attachClickListener() {
        titleView.setOnClickListener(listener)
    }
}
