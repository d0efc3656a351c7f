package ads.video.player

import ads.video.PlayerState2
import ads.video.VideoProgressUpdate

/** A player UI element that follows the ad's playback progress. */
interface ProgressListener {
    fun update(state: PlayerState2, progressUpdate: VideoProgressUpdate, playWhenReady: Boolean)
}
