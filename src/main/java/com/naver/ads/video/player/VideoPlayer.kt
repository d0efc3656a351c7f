package com.naver.ads.video.player

import ads.video.player.PlaybackState
import ads.video.AudioFocusController
import builder.VideoPlayerBuilder
import androidx.annotation.FloatRange
import com.naver.ads.NasLogger
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.TextureView

abstract class VideoPlayer(val context: Context) {

    var cachedVolume: Float = 1.0f

    abstract var playWhenReady: Boolean

    /**
     * Focus is requested only for audible playback, so muted playback never takes audio focus from
     * other apps.
     */
    fun play() {
        if (!isMuted) {
            audioFocusManager?.requestAudioFocus()
        }
        playInternal()
    }

    /**
     * Focus is given up before pausing. play() asks for it again unless the player is muted.
     */
    fun pause() {
        audioFocusManager?.abandonAudioFocusIfHeld()
        pauseInternal()
    }

    fun stop() {
        audioFocusManager?.abandonAudioFocusIfHeld()
        stopInternal()
    }

    /**
     * Focus is given up before the implementation releases its resources.
     */
    fun release() {
        audioFocusManager?.abandonAudioFocusIfHeld()
        releaseInternal()
    }

    /**
     * Returns true if the player is currently playing.
     */
    abstract val isPlaying: Boolean

    /**
     * Returns true if the player is currently loading media data.
     */
    abstract val isLoading: Boolean

    /**
     * Returns the current playback state.
     */
    abstract val playbackState: PlaybackState

    /**
     * Returns the duration of the current media item in milliseconds.
     */
    abstract val duration: Long

    /**
     * Returns the current playback position in milliseconds.
     */
    abstract val currentPosition: Long

    /**
     * Returns the current buffered position in milliseconds.
     */
    abstract val bufferedPosition: Long

    /**
     * Returns the current volume value.
     */
    @get:FloatRange(from = 0.0, to = 1.0)
    abstract val volume: Float

    /**
     * Returns whether the player is muted.
     */
    abstract val isMuted: Boolean

    abstract fun setMaxBitrateKbps(maxBitrateKbps: Int)

    /**
     * Sets the back buffer duration.
     */
    @Deprecated(
        "This method is deprecated. Use setBufferDurationsMs() instead.",
        ReplaceWith("setBufferDurationsMs(BufferDurationsMs(backBufferDurationMillis = backBufferDurationMillis))")
    )
    open fun setBackBufferDurationMillis(backBufferDurationMillis: Int) {
        // no-op by default
    }

    abstract fun setBufferDurationsMs(bufferDurationsMs: BufferDurationsMs)

    /**
     * Sets the [TextureView] to render the video.
     *
     * @param textureView the TextureView to render the video
     */
    abstract fun setVideoTextureView(textureView: TextureView)

    /**
     * Sets the video path to play.
     *
     * @param path The path of the video to play.
     */
    abstract fun setVideoPath(path: String)

    /**
     * Sets the video uri to play.
     *
     * @param uri The uri of the video to play.
     */
    abstract fun setVideoPath(uri: Uri)

    /**
     * Updates the volume.
     *
     * @param volume The volume of the player.
     */
    @Deprecated(message = "Typically mute is used to control the volume")
    open fun setVolume(@FloatRange(from = 0.0, to = 1.0) volume: Float) {
        // NO-OP: Default implementation does nothing
    }

    /**
     * Updates the mute state.
     *
     * While playing, abandons audio focus when muting and requests it when unmuting.
     *
     * @param mute The mute state of the player.
     */
    fun mute(mute: Boolean) {
        // Focus changes only while playing. When paused, play() later decides from isMuted, so
        // muting a paused player leaves focus alone here.
        if (isPlaying) {
            if (mute) {
                audioFocusManager?.abandonAudioFocusIfHeld()
            } else {
                audioFocusManager?.requestAudioFocus()
            }
        }
        // Runs in every case, after any focus change, so the mute state is always applied even
        // without an AudioFocusController.
        muteInternal(mute)
    }

    /**
     * Adds a listener to the player.
     *
     * @param listener The [PlayerListener] to be added.
     */
    abstract fun addPlayerListener(listener: PlayerListener)

    /**
     * Removes a listener from the player.
     *
     * @param listener The [PlayerListener] to be removed.
     */
    abstract fun removePlayerListener(listener: PlayerListener)

    /**
     * The [AudioFocusController] for managing audio focus, or null if there is none.
     */
    abstract val audioFocusManager: AudioFocusController?

    /**
     * Seeks to a specific position in the media item.
     *
     * @param positionMs The position in milliseconds to seek to.
     */
    abstract fun seekTo(positionMs: Long)

    /**
     * Implementation-specific play operation.
     *
     * @see [play] for the public API that calls [AudioFocusController.requestAudioFocus] before delegating to this method.
     */
    abstract fun playInternal()

    /**
     * Implementation-specific pause operation.
     *
     * @see [pause] for the public API that calls [AudioFocusController.abandonAudioFocusIfHeld] before delegating to this method.
     */
    abstract fun pauseInternal()

    /**
     * Implementation-specific stop operation.
     *
     * @see [stop] for the public API that calls [AudioFocusController.abandonAudioFocusIfHeld] before delegating to this method.
     */
    abstract fun stopInternal()

    /**
     * Implementation-specific release operation.
     *
     * @see [release] for the public API that calls [AudioFocusController.abandonAudioFocusIfHeld] before delegating to this method.
     */
    abstract fun releaseInternal()

    /**
     * Implementation-specific mute operation.
     *
     * @param mute true to mute the player, false to unmute.
     */
    abstract fun muteInternal(mute: Boolean)

    interface PlayerListener {
        fun onPlaybackStateChanged(playbackState: PlaybackState)
        fun onPlayingChanged(isPlaying: Boolean)
        fun onError(error: Throwable)
    }

    companion object {
        internal const val TAG = "VideoPlayer"

        /**
         * Read again on every access, so this can be null whenever VideoCache.DEFAULT_INSTANCE
         * holds nothing.
         */
        @JvmStatic
        val cacheManager: VideoCache?
            get() = VideoCache.getInstance()

        /**
         * Whether video file caching is enabled app-wide.
         */
        @JvmStatic
        var cacheEnabled: Boolean = true

        /** Unlimited bitrate, mapped to Int.MAX_VALUE by [kbpsToBps]. */
        const val UNLIMITED_MAX_BITRATE_KBPS = -1

        /**
         * Creates a new video player instance using the current [VideoPlayerBuilder] provider.
         */
        @JvmStatic
        fun create(context: Context): VideoPlayer {
            // The provider is looked up on each call, so a provider swapped in later applies to
            // players created afterwards.
            val builder = VideoPlayerBuilder.getProvider()
            NasLogger.logDebug(TAG, "creating player[${builder.name}]")
            return builder.create(context)
        }

        /**
         * Threads without a Looper fall back to the main Looper.
         */
        internal fun getLooperOrMain(): Looper = Looper.myLooper() ?: Looper.getMainLooper()

        /**
         * The Long multiply avoids Int overflow. For example, 2500 gives 2_500_000 and 3_000_000
         * gives 3e9, clamped to Int.MAX_VALUE. Negative values other than -1 clamp to 0.
         */
        internal fun kbpsToBps(kbps: Int): Int =
            if (kbps == UNLIMITED_MAX_BITRATE_KBPS) Int.MAX_VALUE
            else (kbps * 1000L).coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
    }
}
