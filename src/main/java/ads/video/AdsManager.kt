package ads.video

import ads.video.player.AdManagerBase
import ads.video.player.ResolvedAdView
import ads.video.player.ResolvedCompanionAdViewGroup
import ads.video.player.VideoAdDisplayContainer
import android.content.Context
import com.naver.ads.internal.video.PrefetchedAdsRequest
import com.naver.ads.internal.video.VideoAdsManagerImpl
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedVast

/**
 * Controls ad playback and handles ad events.
 */
public interface AdsManager: AdManagerBase {
    /**
     * Initializes a video ads manager with a set of rendering settings.
     * Call this after receiving the manager, but before start() is called.
     *
     * @param options Rendering settings for customizing ad playback.
     */
    public fun initialize(options: VideoAdsRenderingOptions)

    /**
     * Returns the current ad instance.
     *
     * @return The current ad instance aligned with the video interaction, or null if no ad is
     * currently playing.
     */
    public fun getCurrentAd(): ResolvedAd?

    /**
     * Starts playing the video ads with the settings passed to [initialize].
     */
    public fun start()

    /**
     * Pauses the currently playing ad.
     */
    public fun pause()

    /**
     * Resumes the paused ad.
     */
    public fun resume()

    /**
     * Skips the current skippable ad. Does nothing for a non-skippable ad.
     */
    public fun skip()

    /**
     * Rewinds currently playing ad to the beginning.
     */
    public fun rewind()

    /**
     * Tracks corresponding verification script execution with a non-zero errorCode code.
     *
     * @param vendor The name of verification vendor.
     * @param errorCode A non-zero integer.
     */
    public fun trackVerificationNotExecuted(vendor: String, errorCode: Int)

    /**
     * Adds an ad event listener to the ads manager.
     */
    public fun addAdEventListener(listener: VideoAdEvent.VideoAdEventListener)

    /**
     * Removes an ad event listener from the ads manager.
     */
    public fun removeAdEventListener(listener: VideoAdEvent.VideoAdEventListener)

    /**
     * Adds an error listener to the ads manager.
     */
    public fun addAdErrorListener(listener: AdErrorListener)

    /**
     * Removes an error listener from the ads manager.
     */
    public fun removeAdErrorListener(listener: AdErrorListener)

    /**
     * Releases all loaded ad assets and frees up any holds on the SDK.
     */
    public fun destroy()

    /**
     * Returns the current [ResolvedAdView] instance.
     *
     * This returns null if no ad is currently playing.
     *
     * @return The current [ResolvedAdView] instance used in ad display, or null if no ads have been displayed yet.
     */
    public fun getCurrentAdControllerView(): ResolvedAdView?

    /**
     * Returns the current [ResolvedCompanionAdViewGroup] instance.
     *
     * This returns null if there are no companion ad views used with ads currently displayed.
     *
     * @return The current [ResolvedCompanionAdViewGroup] instance used in ad display, or null if no companion ad views are currently in use.
     */
    public fun getCurrentCompanionAdControllerView(): ResolvedCompanionAdViewGroup?

    public companion object Factory {
        // Builds a manager straight from an already resolved VAST, without going through
        // VideoAdsLoader and AdsLoadedListener. JvmStatic makes it callable from Java as
        // AdsManager.create.
        @JvmStatic
        public fun create(
            context: Context,
            adsRequest: VideoAdsRequest,
            resolvedVast: ResolvedVast,
            adDisplayContainer: VideoAdDisplayContainer,
        ): AdsManager {
            // The resolved ads are wrapped with the request in a PrefetchedAdsRequest, so the
            // manager starts with ads that are already resolved. adsRequest is also passed on its
            // own alongside that wrapper. Each call creates a separate manager; destroy it when
            // done to release its assets.
            return VideoAdsManagerImpl(
                context,
                PrefetchedAdsRequest(adsRequest, resolvedVast.resolvedAds),
                adsRequest,
                adDisplayContainer
            )
        }
    }
}
