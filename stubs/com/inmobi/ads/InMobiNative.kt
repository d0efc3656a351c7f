// Stand-in for InMobi SDK 10's native ad com.inmobi.ads.InMobiNative (only inmobi-ads 7.2.7 is served, without
// isVideo and the AdMetaInfo callbacks): no ad network, so load() always reports no fill and no asset is set.
package com.inmobi.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.inmobi.ads.listeners.NativeAdEventListener

class InMobiNative(context: Context, placementId: Long, private var listener: NativeAdEventListener?) {
    val isVideo: Boolean? get() = null
    val adTitle: String? get() = null
    val adDescription: String? get() = null
    val adCtaText: String? get() = null
    val adIconUrl: String? get() = null

    fun setKeywords(keywords: String?) {}

    /** Reports NO_FILL on the main looper (not after destroy). */
    fun load() {
        Handler(Looper.getMainLooper()).post {
            listener?.onAdLoadFailed(this, InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL, "No ad (InMobi stand-in)."))
        }
    }

    /** No ad is loaded, so there is no primary view. */
    fun getPrimaryViewOfWidth(context: Context, convertView: View?, parent: ViewGroup, viewWidthInPixels: Int): View? = null

    fun reportAdClickAndOpenLandingPage() {}

    fun destroy() {
        listener = null
    }
}
