/*
 * Copies a HealthNoResultVo's title and subtitle into a text-line binding. A null vo leaves the
 * binding's earlier values unchanged.
 */
package com.minovo.android.views.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextLineBinding
import com.minovo.android.vo.pelvator.HealthNoResultVo

class HealthNoResultViewHolder(
    val binding: TextLineBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(vo: HealthNoResultVo?){
         vo?.run {
             binding.subtitle = vo.subtitle
             binding.title = vo.title
        }
    }
}
