/*
 * Mutable settings for a video ad request: accepted media types, autoplay, volume, bitrate,
 * timeout, ad position and player type, plus two deprecated player and UI container fields set
 * through their own setters. Media types start as progressive MP4 alone and are widened or
 * narrowed as a group by setStreamingEnabled.
 */
package app.ads

import ads.video.MediaTypeEntry
import android.view.View
import android.widget.FrameLayout
import com.naver.gfpsdk.mediation.AdVideoPlayer
import vast.DeliveryType
import androidx.annotation.IntRange
import androidx.annotation.FloatRange

class VideoAdOptions {
    /**
     * @deprecated Not used anymore, This will be removed in the future.
     */
    @Deprecated("Not used anymore, This will be removed in the future.")
    var player: AdVideoPlayer? = null
        private set

    private var uiContainer: FrameLayout? = null

    /**
     * @deprecated Not used anymore, This will be removed in the future.
     */
    @Deprecated("Not used anymore, This will be removed in the future.")
    val adUiContainer: FrameLayout?
        get() = uiContainer
    var adView: View? = null
    /**
     * Being a set, repeated enabling adds no duplicates, and insertion order is kept, so
     * PROGRESSIVE_MP4 comes first in both getters.
     */
    private val mediaTypes = mutableSetOf<MediaTypeEntry>(MediaTypeEntry.PROGRESSIVE_MP4)
    var autoPlay = false
    
    @FloatRange(from = 0.0, to = 1.0)
    var volume: Float? = null
    
    /**
     * UNSET, which is -1, is the only negative value the range allows.
     */
    @IntRange(from = -1L)
    var bitrate = UNSET
    
    @IntRange(from = 0L)
    var timeoutMillis = 8000
    
    var adPosition: VideoPosition = VideoPosition.PRE_ROLL
    var playerType = AppLanguage.SYSTEM

    @Deprecated("Not used anymore, This will be removed in the future.")
    fun setAdVideoPlayer(adVideoPlayer: AdVideoPlayer) {
        player = adVideoPlayer
    }

    @Deprecated("Not used anymore, This will be removed in the future.")
    fun setAdUiContainer(adUiContainer: FrameLayout) {
        uiContainer = adUiContainer
    }
    
    /**
     * Both getters build new lists, so callers cannot change the set through them.
     */
    fun getMediaTypeNames() = mediaTypes.map { it.mimeType }
    fun getMediaTypeList() = mediaTypes.toList()
    fun setStreamingEnabled(enabled: Boolean) {
        val streamingMediaTypes =
            MediaTypeEntry.values().filter { it.deliveryType == DeliveryType.STREAMING }
        if (enabled) {
            mediaTypes.addAll(streamingMediaTypes)
        } else {
            // Removes every streaming-delivery entry whatever added it, leaving entries of other
            // delivery types untouched.
            mediaTypes.removeAll(streamingMediaTypes.toSet())
        }
    }
    
    companion object {
        const val UNSET = -1
    }
}
