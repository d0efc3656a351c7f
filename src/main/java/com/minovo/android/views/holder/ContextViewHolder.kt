/*
 * Plain RecyclerView holder that keeps the passed Context in a mutable field; reset does nothing.
 */
package com.minovo.android.views.holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ContextViewHolder(itemView: View, context: Context) :
    RecyclerView.ViewHolder(itemView) {
    var context: Context = context

    fun reset() {}
}
