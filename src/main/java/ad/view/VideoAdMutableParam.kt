/*
 * Bundles video ad options, the player and the UI container with an optional click handler;
 * @JvmOverloads lets Java callers omit that handler.
 */
package ad.view

import ads.util.ClickHandler
import app.ads.VideoAdOptions
import com.naver.gfpsdk.mediation.AdVideoPlayer
import android.view.ViewGroup

data class VideoAdMutableParam @JvmOverloads constructor(
    val videoAdOptions: VideoAdOptions,
    val adVideoPlayer: AdVideoPlayer,
    val uiContainer: ViewGroup,
    val clickHandler: ClickHandler? = null
)
