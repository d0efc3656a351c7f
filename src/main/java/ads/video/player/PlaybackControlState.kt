package ads.video.player

/** Visibility state of the playback control button of DefaultResolvedAdViewGroup. */
sealed class PlaybackControlState {
    /** Shown since [startTime] (uptime ms); it fades out after the auto-hide delay. */
    data class Visible(val startTime: Long) : PlaybackControlState()

    /** Fading out. */
    object Hiding : PlaybackControlState()

    object Hidden : PlaybackControlState()
}
