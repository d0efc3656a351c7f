/*
 * Holds a row whose actionButton passes taps to the shared listener. The constructor wires
 * nothing, so attachClickListener must be called.
 */
package com.minovo.android.browser.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R

class ButtonViewHolder(
    itemView: View,
    var context: Context,
    var listener: View.OnClickListener
) :
    RecyclerView.ViewHolder(itemView) {
    fun attachClickListener() {
        val btn: TextView = itemView.findViewById<TextView>(R.id.actionButton)
        btn.setOnClickListener(listener)
    }
}
