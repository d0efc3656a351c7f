package com.naver.ads.internal.video

import ads.video.AudioFocusController
import ads.video.player.PlaybackState
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.view.TextureView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.naver.ads.video.player.BufferDurationsMs
import com.naver.ads.video.player.VideoPlayer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The media3 ExoPlayer kind of [VideoPlayer]. The ExoPlayer is built when a video path is set, with the buffer
 * durations set so far, and built again after release, so a released player can be prepared again. Volume, bitrate,
 * texture and play flag are kept here and applied to each ExoPlayer.
 */
internal class ExoVideoPlayer(context: Context) : VideoPlayer(context) {

    private val listeners = CopyOnWriteArrayList<PlayerListener>()
    private var exoPlayer: ExoPlayer? = null
    private var textureView: TextureView? = null
    private var bufferDurationsMs = BufferDurationsMs()
    private var maxBitrateBps = Int.MAX_VALUE
    private var currentVolume = 1f
    // A seek made while no ExoPlayer exists is the start position of the next video path.
    private var startPositionMs = 0L
    private var lastState = PlaybackState.IDLE

    override val audioFocusManager: AudioFocusController? =
        AudioFocusController.create(context, Handler(VideoPlayer.getLooperOrMain()))

    override var playWhenReady: Boolean = false
        set(value) {
            field = value
            exoPlayer?.playWhenReady = value
        }

    override val isPlaying: Boolean
        get() = exoPlayer?.isPlaying ?: false

    override val isLoading: Boolean
        get() = exoPlayer?.isLoading ?: false

    override val playbackState: PlaybackState
        get() = lastState

    // ExoPlayer reports an unknown duration as C.TIME_UNSET; it is given as -1.
    override val duration: Long
        get() = exoPlayer?.duration?.takeIf { it >= 0 } ?: -1L

    override val currentPosition: Long
        get() = exoPlayer?.currentPosition ?: startPositionMs

    override val bufferedPosition: Long
        get() = exoPlayer?.bufferedPosition ?: 0L

    override val volume: Float
        get() = currentVolume

    override val isMuted: Boolean
        get() = currentVolume == 0f

    private val exoListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) = dispatchState()

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            dispatchState()
        }

        override fun onPlayerError(error: PlaybackException) {
            listeners.forEach { it.onError(error) }
        }
    }

    /**
     * READY maps to PLAYING while playing, to PAUSED once it has played, else to PREPARED. Listeners hear
     * only changes.
     */
    private fun dispatchState() {
        val player = exoPlayer ?: return
        val state = when (player.playbackState) {
            Player.STATE_BUFFERING -> PlaybackState.PREPARING
            Player.STATE_READY -> when {
                player.isPlaying -> PlaybackState.PLAYING
                lastState == PlaybackState.PLAYING || lastState == PlaybackState.PAUSED -> PlaybackState.PAUSED
                else -> PlaybackState.PREPARED
            }
            Player.STATE_ENDED -> PlaybackState.ENDED
            else -> PlaybackState.IDLE
        }
        if (state != lastState) {
            lastState = state
            listeners.forEach { it.onPlaybackStateChanged(state) }
        }
    }

    private fun buildPlayer(): ExoPlayer {
        val loadControl = with(bufferDurationsMs) {
            DefaultLoadControl.Builder()
                .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
                .setBackBuffer(backBufferDurationMillis, false)
                .build()
        }
        val builder = ExoPlayer.Builder(context).setLoadControl(loadControl).setLooper(VideoPlayer.getLooperOrMain())
        // Videos are read through the ad cache when caching is on and the cache can be created.
        if (VideoPlayer.cacheEnabled) {
            ExoCacheManager.buildCacheDataSourceFactory(context)?.let {
                builder.setMediaSourceFactory(DefaultMediaSourceFactory(it))
            }
        }
        return builder.build().apply {
            addListener(exoListener)
            textureView?.let { setVideoTextureView(it) }
            volume = currentVolume
            playWhenReady = this@ExoVideoPlayer.playWhenReady
            applyMaxBitrate(this)
        }
    }

    private fun applyMaxBitrate(player: ExoPlayer) {
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon().setMaxVideoBitrate(maxBitrateBps).build()
    }

    override fun setMaxBitrateKbps(maxBitrateKbps: Int) {
        maxBitrateBps = VideoPlayer.kbpsToBps(maxBitrateKbps)
        exoPlayer?.let(::applyMaxBitrate)
    }

    @Deprecated("This method is deprecated. Use setBufferDurationsMs() instead.")
    override fun setBackBufferDurationMillis(backBufferDurationMillis: Int) {
        setBufferDurationsMs(bufferDurationsMs.copy(backBufferDurationMillis = backBufferDurationMillis))
    }

    /** Applies to the next ExoPlayer built (the load control is fixed once a player is built). */
    override fun setBufferDurationsMs(bufferDurationsMs: BufferDurationsMs) {
        this.bufferDurationsMs = bufferDurationsMs
    }

    override fun setVideoTextureView(textureView: TextureView) {
        this.textureView = textureView
        exoPlayer?.setVideoTextureView(textureView)
    }

    override fun setVideoPath(path: String) = setVideoPath(Uri.parse(path))

    override fun setVideoPath(uri: Uri) {
        val player = exoPlayer ?: buildPlayer().also { exoPlayer = it }
        player.setMediaItem(MediaItem.fromUri(uri), startPositionMs.coerceAtLeast(0L))
        startPositionMs = 0L
        player.prepare()
    }

    @Deprecated(message = "Typically mute is used to control the volume")
    override fun setVolume(volume: Float) {
        currentVolume = volume
        exoPlayer?.volume = volume
    }

    override fun addPlayerListener(listener: PlayerListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun removePlayerListener(listener: PlayerListener) {
        listeners.remove(listener)
    }

    override fun seekTo(positionMs: Long) {
        val player = exoPlayer
        if (player == null) {
            startPositionMs = positionMs
        } else {
            player.seekTo(positionMs.coerceAtLeast(0L))
        }
    }

    override fun playInternal() {
        playWhenReady = true
    }

    override fun pauseInternal() {
        playWhenReady = false
    }

    override fun stopInternal() {
        exoPlayer?.stop()
    }

    override fun releaseInternal() {
        exoPlayer?.let {
            it.removeListener(exoListener)
            it.release()
        }
        exoPlayer = null
        lastState = PlaybackState.IDLE
    }

    /** Muting keeps the audible volume in [cachedVolume]; unmuting restores it. */
    override fun muteInternal(mute: Boolean) {
        if (mute) {
            if (currentVolume > 0f) {
                cachedVolume = currentVolume
            }
            currentVolume = 0f
        } else {
            currentVolume = cachedVolume
        }
        exoPlayer?.volume = currentVolume
        // OutStreamVideoAdPlayback, the listener's one reader, takes this flag as the mute state; playing
        // changes reach it as PLAYING and PAUSED states.
        listeners.forEach { it.onPlayingChanged(mute) }
    }
}
