/*
 * Fills a banner row's title and subtitle from a list of subtab banners.
 */
package com.minovo.android.browser.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.vo.EclubVo
import java.util.ArrayList

class SubtabBannerHolder(
    itemView: View,
    var context: Context
) : RecyclerView.ViewHolder(itemView) {

    var titleView: TextView = itemView.findViewById(R.id.tv_banner_title)
    var subtitleView: TextView = itemView.findViewById(R.id.tv_banner_subtitle)

    /**
     * Only the first element is shown, so the list must hold at least one banner. An empty list
     * throws.
     */
    fun bind(vo: ArrayList<EclubVo.EclubSubtabBanner>) {
        titleView.text = vo[0].title
        subtitleView.text = vo[0].subtitle
    }
}
