/*
 * Holds the four text views of a log row, looked up once when the holder is created so that
 * binding does not search the view tree again.
 */
package com.minovo.android.shoppingcloud.purchase

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R

class LoglistHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var time : TextView
    var msg : TextView
    var tag : TextView
    var shopcode : TextView
    init {
        time = itemView.findViewById(R.id.tv_time)
        msg = itemView.findViewById(R.id.tv_msg)
        tag = itemView.findViewById(R.id.tv_tag)
        shopcode = itemView.findViewById(R.id.tv_shopcode)
    }
}
