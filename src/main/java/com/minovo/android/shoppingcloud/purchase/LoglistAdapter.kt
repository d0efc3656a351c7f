/*
 * Binds log entries to rows inflated from the layout id passed in, and looks up each row's views
 * through LoglistHolder.
 */
package com.minovo.android.shoppingcloud.purchase

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.shoppingcloud.data.LogData

class LoglistAdapter(val context : Context, val resourceId : Int) : RecyclerView.Adapter<LoglistHolder>() {
    /**
     * The activity replaces this list as a whole, so a notifyDataSetChanged call must follow, as
     * updateView does.
     */
    var data : ArrayList<Any> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoglistHolder {
        val view = LayoutInflater.from(context).inflate(resourceId, parent,false)
        return LoglistHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: LoglistHolder, position: Int) {
        // The elements are typed Any, so each one must be a LogData or this cast throws
        // ClassCastException.
        val item = data[position] as LogData

        holder.time.text = item.date
        holder.msg.text = item.msg
        holder.tag.text = item.tag
        holder.itemView.tag = item
        holder.shopcode.text = item.shopcode
    }
}
