package player

import ads.video.VideoProgressUpdate

/** Reports the publisher's content playback progress, so mid-roll ads can be scheduled. */
fun interface ContentProgressProvider {
    fun getProgress(): VideoProgressUpdate
}
