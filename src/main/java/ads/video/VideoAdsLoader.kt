package ads.video

import ads.video.player.VideoAdDisplayContainer
import android.content.Context
import com.naver.ads.internal.video.VideoAdsLoaderImpl
import com.naver.ads.video.VideoAdsRequest

/**
 * Initializes the Video Ads SDK and controls loading VAST ad tags to VideoAdsManager instances.
 */
public interface VideoAdsLoader {

    /**
     * Provides ad managers to an AdsLoadedListener after the VAST document is loaded and all of its
     * dependent ads are resolved.
     *
     * @param manager The VideoAdsManager instance.
     */
    public fun interface AdsLoadedListener {
        /**
         * As a fun interface this can be passed as a lambda from Kotlin or Java. Its one method
         * receives each manager produced by requestAds.
         */
        public fun onAdsLoaded(manager: AdsManager)
    }

    /**
     * Adds an error listener to the loader to listen for errors during ad loading.
     *
     * @param listener The error listener to add.
     */
    public fun addAdErrorListener(listener: AdErrorListener)

    /**
     * Removes an error listener from the loader.
     *
     * @param listener The error listener to remove.
     */
    public fun removeAdErrorListener(listener: AdErrorListener)

    /**
     * Adds an ads loaded listener to the loader to listen for successful ad loading.
     *
     * @param listener The ads loaded listener to add.
     */
    public fun addAdsLoadedListener(listener: AdsLoadedListener)

    /**
     * Removes an ads loaded listener from the loader.
     *
     * @param listener The ads loaded listener to remove.
     */
    public fun removeAdsLoadedListener(listener: AdsLoadedListener)

    /**
     * Requests the loading of ads using the provided ads request.
     *
     * @param request The ads request to load.
     */
    public fun requestAds(request: VideoAdsRequest)

    /**
     * Releases any resources held by the loader.
     * Intended to be called when the loader is no longer needed.
     */
    public fun release()

    /**
     * Named companion so Java can reach it as VideoAdsLoader.Factory as well as through the static
     * method.
     */
    public companion object Factory {
        // JvmStatic exposes create as a static method on VideoAdsLoader for Java callers.
        @JvmStatic
        public fun create(
            context: Context,
            adDisplayContainer: VideoAdDisplayContainer,
        ): VideoAdsLoader {
            // Each call returns a new loader bound to the given context and display container.
            // Loaders do not share listeners, so release each one separately.
            return VideoAdsLoaderImpl(context, adDisplayContainer)
        }
    }
}
