/*
 * Holds a playback snapshot in milliseconds, with UNSET using -1 for every field.
 */
package ads.video

import kotlin.math.roundToLong

public data class VideoProgressUpdate(
    val currentTimeMillis: Long,
    val bufferedTimeMillis: Long,
    val durationTimeMillis: Long,
) {
    /**
     * Rounds to the nearest second, so 1500 ms gives 2; zero or negative times give -1.
     */
    public val currentTimeSeconds: Long =
        if (currentTimeMillis > 0) (currentTimeMillis.toDouble() / 1000L).roundToLong() else -1L

    public companion object {
        @JvmField
        public val UNSET: VideoProgressUpdate = VideoProgressUpdate(-1L, -1L, -1L)
    }
}
