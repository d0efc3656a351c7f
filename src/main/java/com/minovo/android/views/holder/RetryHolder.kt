/*
 * A list row whose retry button rebuilds the hosting screen by recreating the activity.
 * setupRetryClick must be called to wire the button.
 */
package com.minovo.android.views.holder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.R

class RetryHolder(itemView: View, var context: Context) : RecyclerView.ViewHolder(itemView) {

    var retryButton: TextView = itemView.findViewById(R.id.retry_button)
    fun setupRetryClick() {
        // The context must be a BaseActivity, or the cast throws on click.
        retryButton.setOnClickListener {
            (context as BaseActivity).recreate()
        }
    }
}
