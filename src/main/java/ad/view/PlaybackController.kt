package ad.view

import ads.video.AdEventType
import ads.video.VideoProgressUpdate
import ads.video.player.AdEvent2

/** Controls the video of a native ad (MediaData.getVideo) and reports its playback. */
interface PlaybackController {
    fun setMuted(muted: Boolean)
    fun dispatchEvent(event: AdEvent2)
    fun play()
    fun pause()
    fun stop()
    fun getAdProgress(): VideoProgressUpdate
    fun isPaused(): Boolean
    fun isVideoPlaying(): Boolean
    fun seekTo(positionMs: Long)
    fun setPlaybackCallbacks(callbacks: PlaybackListener)

    /** Hears the video's events; the renderer calls these on each player event. */
    interface PlaybackListener {
        fun onAdEvent(adEventType: AdEventType)
        fun onProgress(progress: VideoProgressUpdate)
        fun onPlay()
        fun onPause()
        fun onComplete()
        fun onMuteChanged(muted: Boolean)
    }
}
