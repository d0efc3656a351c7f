// Stand-in for InMobi SDK 10's banner view com.inmobi.ads.InMobiBanner (only inmobi-ads 7.2.7 is served, without
// destroy() and the AdMetaInfo callbacks): no ad network, so load() always reports no fill.
package com.inmobi.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.RelativeLayout
import com.inmobi.ads.listeners.BannerAdEventListener

class InMobiBanner(context: Context, placementId: Long) : RelativeLayout(context) {
    enum class AnimationType { ANIMATION_OFF }

    private var listener: BannerAdEventListener? = null

    fun setBannerSize(widthInDp: Int, heightInDp: Int) {}

    fun setEnableAutoRefresh(enabled: Boolean) {}

    fun setAnimationType(animationType: AnimationType) {}

    fun setKeywords(keywords: String?) {}

    fun setListener(listener: BannerAdEventListener) {
        this.listener = listener
    }

    /** Reports NO_FILL on the main looper (not after destroy). */
    fun load() {
        Handler(Looper.getMainLooper()).post {
            listener?.onAdLoadFailed(this, InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL, "No ad (InMobi stand-in)."))
        }
    }

    fun destroy() {
        listener = null
    }
}
