package ads.video.player

/** Visibility state of the playback control button of DefaultResolvedAdViewGroup. */
sealed class AdsRenderingOptions {
    /** Shown since [startTime] (uptime ms); it fades out after the auto-hide delay. */
    data class Visible(val startTime: Long) : AdsRenderingOptions()

    /** Fading out. */
    object Shown : AdsRenderingOptions()

    object Hidden : AdsRenderingOptions()
}
