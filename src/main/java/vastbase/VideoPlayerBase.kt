package vastbase

import com.naver.ads.video.vast.ResolvedAdPodInfo
import vast.media.ResolvedAdMediaInfo

/** What an ad player does before and besides playback: prepare a media file and report its volume (0-100). */
interface VideoPlayerBase {
    fun prepare(adMediaInfo: ResolvedAdMediaInfo, adPodInfo: ResolvedAdPodInfo)

    fun getVolume(): Int
}
