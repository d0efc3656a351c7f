package com.minovo.android.subscription

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The "show all" row under the subscription list.
 */
class SubscriptionListMoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun onBind() {
        itemView.visibility = View.VISIBLE
    }
}
