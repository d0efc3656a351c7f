package ads.video.player

import android.view.ViewGroup
import com.naver.ads.video.player.AdPlayer
import kotlin.jvm.JvmOverloads

/**
 * Represents the container view for where the currently playing linear video and companion ads are displayed.
 *
 * <li> [adContainer] is a [ViewGroup] where the ad will be rendered.
 * <li> [adPlayer] is the player used for ad playback.
 * <li> [companionAdSlot] should contain a [CompanionAdSlot] if you want to support companion ads.
 */
data class VideoAdDisplayContainer @JvmOverloads constructor(
    val adContainer: ViewGroup,
    val adPlayer: AdPlayer,
    val companionAdSlot: CompanionAdSlot? = null,
)
