/*
 * Binds one mission-guidance item into a RecyclerView row by looking up both text views once per
 * holder, then setting a fixed heading and the item's content.
 */
package com.minovo.android.views.holder

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R
import com.minovo.android.vo.TnkMoreGuidanceData

class MissionGuideHolder(itemView: View, var context: Context) : RecyclerView.ViewHolder(itemView) {
    var contentText: TextView = itemView.findViewById(R.id.CONTENT_TEXT)
    var titleText: TextView = itemView.findViewById(R.id.TITLE_TEXT)

    fun bind(vo: TnkMoreGuidanceData) {
        // The heading is constant, so only the content text changes from row to row.
        titleText.text = "적립 미션 안내"
        contentText.text = vo.content
    }
}
