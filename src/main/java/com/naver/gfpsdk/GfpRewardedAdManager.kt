/*
 * Loads rewarded ads through the mediation base class and passes their outcomes to a
 * BaseRewardedAd listener. The class supplies the base class with the rewarded mediator type, the
 * product type and a timeout. When an adapter is ready, it wraps it in a RewardedAdapterBridge and
 * attaches the event logger. The request id from the ad call response is stored first, then used
 * when the picked ad's server callback info is built. Load failures, show failures and event
 * results go to the listener until clear drops it.
 */
package com.naver.gfpsdk

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import ad.view.ProductType
import ad.view.RewardCallbackParam
import ad.view.RewardedAdMutableParam
import app.ads.BaseRewardedAd
import app.ads.AdError2
import app.ads.GfpSdk
import app.ads.RewardedAdapterBridge
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.AdCallResponse
import com.naver.gfpsdk.internal.MediatorType
import com.naver.gfpsdk.mediation.GfpRewardedAdAdapter
import ads.ApiException
import ads.util.checkNotNull

internal class GfpRewardedAdManager(
    context: Context,
    adParam: AdParam,
    private var rewardedAdListener: BaseRewardedAd?,
) : AdMediator<GfpRewardedAdAdapter, RewardedAdMutableParam>(context, adParam, false) {
    /**
     * Set by onAdPicked; null when the picked ad has no server-to-server callback info.
     */
    var rewardedAdInfo: RewardCallbackParam? = null
    /**
     * Stays empty until onAdCallResponse runs, and createRewardedAdInfo copies whatever value it
     * holds at pick time.
     */
    private var requestId: String = ""

    /**
     * Null when the logger's adapter is not a GfpRewardedAdAdapter, and then isAdInvalidated and
     * isAdLoaded both report false.
     */
    val rewardedAdapter: GfpRewardedAdAdapter?
        get() = eventLogger.adapter as? GfpRewardedAdAdapter

    val isAdInvalidated: Boolean
        get() = rewardedAdapter?.isAdInvalidated ?: false

    val isAdLoaded: Boolean
        get() = rewardedAdapter?.isLoaded ?: false

    override fun getSupportedTypes(): Set<MediatorType> {
        return setOf(MediatorType.REWARDED)
    }

    override fun getAdType(): ProductType {
        return ProductType.REWARDED
    }

    /**
     * A positive listener timeout wins, e.g. 5000 gives 5000, while null, 0 or -1 fall back to the
     * SDK's rewarded request timeout.
     */
    override fun getTimeoutMillis(): Long {
        return rewardedAdListener?.verificationTimeout
            ?.takeIf { it > 0 }
            ?: GfpSdk.sdkProperties.rewardedAdRequestTimeout
    }

    override fun onAdResult(error: ApiException) = Unit

    override fun onAdFailed(error: GfpError) {
        NasLogger.logWarn(
            LOG_TAG,
            "onFailed: code[%d] subCode[%s] message[%s]",
            error.errorCode,
            error.errorSubCode,
            error.errorMessage
        )
        rewardedAdListener?.onLoadFailed(error)
    }

    private fun createRewardedAdInfo(ad: Ad): RewardCallbackParam? {
        // Returns null if adInfo, rewardedInfo or s2sCallback is missing; the adInfo!! reads
        // inside let cannot fail because let only runs when adInfo was non-null.
        return ad.adInfo?.rewardedInfo?.s2sCallback?.let {
            RewardCallbackParam(
                it.url,
                requestId,
                ad.adProviderName,
                ad.adInfo!!.placeId,
                ad.adInfo!!.campaignId,
                ad.adInfo!!.creativeId,
                requestInfo.adUnitId,
                it.callTimeoutMillis
            )
        }
    }

    override fun onAdapterReady(adapter: GfpRewardedAdAdapter) {
        // checkNotNull throws if the request or the listener is null, for example after clear, and
        // attach runs only after the bridge is in place.
        eventLogger.setAdapter(
            RewardedAdapterBridge(adapter, checkNotNull(request), checkNotNull(rewardedAdListener))
        )
        eventLogger.attach()
    }

    fun showRewardedAd(activity: Activity): Boolean {
        // Returns showAd's result, or false when there is no adapter or showAd throws; a thrown
        // error goes to onShowFailed, or is only logged when the listener is null.
        return kotlin.runCatching { rewardedAdapter?.showAd(activity) }
            .onFailure { e ->
                rewardedAdListener?.onShowFailed(
                    GfpError.create(
                        AdError2.REWARDED_RENDERING_ERROR,
                        "GFP_FAILED_TO_RENDER_REWARDED_AD",
                        e.message,
                    )
                ) ?: NasLogger.logError(
                    LOG_TAG,
                    "Failed to show rewarded ad. Because the RewardedAdManager is null, error is not passed to the callback and are only logged"
                )
            }
            .getOrNull() ?: false
    }

    override fun onSuccess(errorCode: String?) {
        // The base handling runs before the event is passed on to the listener.
        super.onSuccess(errorCode)
        rewardedAdListener?.sendEvent(errorCode)
    }

    override fun onFailure(errorCode: String?, message: String?) {
        super.onFailure(errorCode, message)
        rewardedAdListener?.sendEventWithParam(errorCode, message)
    }

    override fun onAdPicked(currentAd: Ad) {
        rewardedAdInfo = createRewardedAdInfo(currentAd)
    }

    override fun onAdCallResponse(adCallResponse: AdCallResponse) {
        requestId = adCallResponse.requestId
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    override fun clear() {
        super.clear()
        // With the listener gone, later callbacks do nothing and onAdapterReady's checkNotNull
        // would throw.
        rewardedAdListener = null
    }

    companion object {
        private val LOG_TAG = GfpRewardedAdManager::class.java.simpleName
    }
}
