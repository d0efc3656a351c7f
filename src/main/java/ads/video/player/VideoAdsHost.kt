package ads.video.player

import ads.video.VideoAdsRenderingOptions
import com.naver.ads.video.VideoAdsRequest

/**
 * Host interface for video ads playback and event dispatching.
 *
 * This interface declares the core contract for handling ad playback progression,
 * tracking provider integration, ad request initialization, and event dispatch.
 *
 * @param TTrackingProvider The type of tracking dependency services required for this host implementation.
 */
interface VideoAdsHost<out TTrackingProvider : vastbase.VastElement> : ProgressListener {

    /**
     * Initializes the host with the necessary tracking services, request configuration,
     * and rendering options for ad playback.
     *
     */
    fun initialize(
        trackingProvider: @UnsafeVariance TTrackingProvider,
        request: VideoAdsRequest,
        renderingOptions: VideoAdsRenderingOptions
    )

    /**
     * Dispatches a particular ad event.
     * Forwards events to the [uiElementViewManager] for further processing.
     *
     */
    fun dispatchEvent(eventProvider: EventProvider) {
        // Default body. An override that does not call through stops events from reaching
        // uiElementViewManager.
        uiElementViewManager.dispatchEvent(eventProvider)
    }

    /**
     * Manager responsible for UI element view dispatching related to ad events.
     *
     */
    val uiElementViewManager: UiElementViewManager
}
