/*
 * Holds a single text label whose taps go to the listener passed in at construction. Nothing is
 * wired until applyListener is called.
 */
package com.minovo.android.browser.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R

class ClickableItemHolder(
    itemView: View,
    var context: Context,
    var listener: View.OnClickListener
) : RecyclerView.ViewHolder(itemView) {

    var label: TextView = itemView.findViewById(R.id.tv_clickable_label)

    fun applyListener() {
        label.setOnClickListener(listener)
    }
}
