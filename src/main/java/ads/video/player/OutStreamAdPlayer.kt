package ads.video.player

import android.content.Context
import com.naver.ads.internal.video.OutStreamAdManager
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import ads.video.AdErrorListener
import ads.video.VideoAdEvent
import ads.video.VideoAdsRenderingOptions
import com.naver.ads.video.VideoAdsRequest

interface OutStreamAdPlayer {

    /**
     * Schedules the outstream ad request for playback.
     *
     * @param videoAdRequest the ad request to play
     */
    fun requestAndPlayAds(videoAdRequest: VideoAdsRequest)

    /**
     * Schedules the outstream ad request for playback.
     *
     * @param videoAdsRequest the ad request to play
     * @param adsRenderingOptions the rendering options to adjust the ad
     */
    fun requestAndPlayAds(videoAdsRequest: VideoAdsRequest, adsRenderingOptions: VideoAdsRenderingOptions?)

    /**
     * Resumes the currently playing video ad or outstream ad.
     */
    fun resume()

    /**
     * Pauses the currently playing video ad or outstream ad.
     */
    fun pause()

    /**
     * Temporarily suspends all ads loading and playback.
     */
    fun suspend()

    /**
     * Restores all ads loading and playback.
     */
    fun restore()

    /**
     * Releases all ads resources and destroys this [OutStreamAdPlayer].
     */
    fun destroy()

    companion object Factory {

        // @JvmStatic lets Java call OutStreamAdPlayer.create directly. @JvmOverloads adds
        // overloads that drop the trailing listeners, which then default to null. companionAdSlot
        // may be null but must be passed.
        @JvmStatic
        @JvmOverloads
        fun create(
            context: Context,
            adPlayback: OutStreamVideoAdPlayback,
            companionAdSlot: CompanionAdSlot?,
            errorListener: AdErrorListener? = null,
            eventListener: VideoAdEvent.VideoAdEventListener? = null
        ): OutStreamAdPlayer {
            // The factory always returns an OutStreamAdManager, so every player built this way
            // shares that implementation.
            return OutStreamAdManager(context, adPlayback, companionAdSlot, errorListener, eventListener)
        }
    }
}
