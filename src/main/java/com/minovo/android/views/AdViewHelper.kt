package com.minovo.android.views

import android.view.View
import com.minovo.android.R
import com.minovo.android.vo.pelvator.PelvaTorListVo

/**
 * The ad badge of a list card. An ad product shows the badge, and its card then hides the zzim
 * and option controls (bind returns true); SRP cards compute the result but keep the badge hidden.
 */
class AdViewHelper(itemView: View) {
    private val badgeView: View? = itemView.findViewById(R.id.ad_badge)

    fun bind(vo: PelvaTorListVo): Boolean {
        val isAd = vo.isAdProdFlag()
        badgeView?.visibility = if (isAd) View.VISIBLE else View.GONE
        return isAd
    }

    fun hide() {
        badgeView?.visibility = View.GONE
    }
}
