// Stand-in for InMobi SDK 10's com.inmobi.ads.listeners.BannerAdEventListener (callbacks the adapters override).
package com.inmobi.ads.listeners

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner

/**
 * InMobi's listener also has callbacks such as onAdDisplayed and onAdDismissed, which this stub
 * lacks.
 */
abstract class BannerAdEventListener {
    open fun onAdLoadSucceeded(ad: InMobiBanner, info: AdMetaInfo) {}

    open fun onAdLoadFailed(ad: InMobiBanner, status: InMobiAdRequestStatus) {}

    open fun onAdClicked(ad: InMobiBanner, params: Map<Any?, Any?>?) {}

    open fun onAdImpression(ad: InMobiBanner) {}
}
