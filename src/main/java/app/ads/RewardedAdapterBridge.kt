/*
 * Connects a rewarded mediation adapter to its ad manager. attach starts the ad request, and each
 * adapter callback is then passed on to the manager, to the attached listener, or to both.
 */
package app.ads

import ad.view.RewardedAdMutableParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.AdCallEvent
import com.naver.gfpsdk.mediation.GfpRewardedAdAdapter
import com.naver.gfpsdk.mediation.RewardedAdapterListener

internal class RewardedAdapterBridge(
    adapter: GfpRewardedAdAdapter,
    private val rewardedAdParam: RewardedAdMutableParam,
    private val rewardedAdManager: BaseRewardedAd
) :
    AdAdapterWrapper<GfpRewardedAdAdapter>(adapter), RewardedAdapterListener {

    /**
     * super.attach runs first so that the wrapper is attached before requestAd can trigger any
     * callbacks.
     */
    override fun attach(adapterProcessorListener: AdEventListener2, event: AdCallEvent) {
        super.attach(adapterProcessorListener, event)
        adapter.requestAd(rewardedAdParam, this)
    }

    override fun onAdClicked(adapter: GfpRewardedAdAdapter) {
        rewardedAdManager.notifyClicked()
        listener?.onAdClicked()
    }

    /**
     * A close is reported to the manager as notifyRewarded, and the listener is not told.
     */
    override fun onAdClosed(adapter: GfpRewardedAdAdapter) {
        rewardedAdManager.notifyRewarded()
    }

    override fun onAdCompleted(adapter: GfpRewardedAdAdapter, reward: RewardItem2) {
        rewardedAdManager.onRewardEarned()
    }

    /**
     * Load failures reach only the listener, while show failures below go to the manager as well.
     */
    override fun onAdFailedToLoad(adapter: GfpRewardedAdAdapter, error: GfpError) {
        listener?.onLoadError(error)
    }

    override fun onAdFailedToShow(adapter: GfpRewardedAdAdapter, error: GfpError) {
        rewardedAdManager.onShowFailed(error)
        listener?.onAdError(error)
    }

    override fun onAdLoaded(adapter: GfpRewardedAdAdapter) {
        rewardedAdManager.onLoadSuccess()
        listener?.onAdLoaded(rewardedAdManager)
    }

    override fun onAdStarted(adapter: GfpRewardedAdAdapter) {
        rewardedAdManager.notifyOpened()
    }
}
