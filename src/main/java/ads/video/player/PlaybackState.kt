package ads.video.player

import java.util.EnumSet

/**
 * Represents the current state of the video ad playback.
 */
enum class PlaybackState {
    IDLE,
    PREPARING,
    PREPARED,
    PLAYING,
    PAUSED,
    ENDED;

    companion object {

        @JvmStatic
        fun isPrepared(currentState: PlaybackState?): Boolean {
            // Every state after PREPARING counts, including ENDED; IDLE, PREPARING and null give
            // false.
            val prepared = EnumSet.of(PREPARED, PLAYING, PAUSED, ENDED)
            return prepared.contains(currentState)
        }
    }
}
