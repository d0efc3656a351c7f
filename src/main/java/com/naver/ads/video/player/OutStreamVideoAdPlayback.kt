/*
 * Hosts an out-stream video ad: the view inflates a layout holding a texture view, buffering
 * spinner, saved-frame view, thumbnail, dim layer and ad overlay, and drives a VideoPlayer that
 * renders into the texture view. An ads manager reaches playback through the AdPlayer built in
 * init, handed out by createAdDisplayContainer; its prepare call sets currentAdMediaInfo and loads
 * the media. Player events come back through playerListener, which turns them into
 * AdPlayerListener callbacks only while media info is set. The fields playWhenReady, muted,
 * adProgressValue and playState carry state across a player release: initialize seeds them,
 * saveStateAndRelease and pauseAndRelease store them, and resumeAds and prepare reapply them.
 * initialize registers playerListener and reset removes it.
 */
package com.naver.ads.video.player

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import ads.util.measureExactly
import ads.video.AdsManager
import ads.video.AudioFocusController
import ads.video.ErrorCode
import ads.video.PlayException
import ads.video.PlayerState2
import ads.video.R
import ads.video.VideoProgressUpdate
import ads.video.player.CompanionAdSlot
import ads.video.player.PlaybackState
import ads.video.player.TransformOption
import ads.video.player.VideoAdDisplayContainer
import com.naver.ads.NasLogger
import com.naver.ads.internal.video.NativeVideoPlayer
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedAdPodInfo
import vast.media.ResolvedAdMediaInfo

class OutStreamVideoAdPlayback @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textureView: ResizableTextureView
    private val bufferingView: ProgressBar
    private val frameView: SavedFrameView
    private val thumbnailView: TransformImageView
    private val player: VideoPlayer
    private val dimmedView: View
    private val adOverlayView: ViewGroup
    private val adPlayback: AdPlayer

    /**
     * Set only by adPlayback.prepare and cleared by reset; while null, adProgress returns the
     * cached value, seekTo returns false and playerListener ignores every event.
     */
    private var currentAdMediaInfo: ResolvedAdMediaInfo? = null
    private var playWhenReady = false
    private var muted = false
    /**
     * Cached progress; its currentTimeMillis is the position prepare and resumeAds seek to, so it
     * decides whether a reloaded ad starts over or continues.
     */
    private var adProgressValue = VideoProgressUpdate.UNSET
    /**
     * This view's own state, separate from the player's PlaybackState; it picks onPlay versus
     * onResume and gates onPause and the end-of-ad visuals.
     */
    private var playState = PlayerState2.STATE_NONE
    private var bufferingOption: BufferingOrThumbnailVisibleOption = BufferingOrThumbnailVisibleOption.Hidden
    private var saveLastFrame = false
    /**
     * Filled and emptied only through adPlayback's addListener and removeListener.
     */
    private val listeners = mutableListOf<AdPlayer.AdPlayerListener>()

    /**
     * Reading this has a side effect: when media is loaded it refreshes adProgressValue from the
     * player before returning it.
     */
    val adProgress: VideoProgressUpdate
        get() = if (currentAdMediaInfo == null) {
            adProgressValue
        } else {
            adProgressValue = VideoProgressUpdate(
                currentTimeMillis = player.currentPosition,
                bufferedTimeMillis = player.bufferedPosition,
                durationTimeMillis = player.duration
            )
            adProgressValue
        }

    fun getAudioFocusManager(): AudioFocusController? = player.audioFocusManager

    fun getAdDisplayContainer() = createAdDisplayContainer()

    @Deprecated(
        message = "이 메서드는 더 이상 사용되지 않습니다. BufferDurationsMs를 사용하는 새로운 initialize 메서드를 사용하세요.",
        replaceWith = ReplaceWith(
            "initialize(adsRequest, adProgress, BufferDurationsMs(backBufferDurationMillis = backBufferDurationMillis), bufferingOrThumbnailVisibleOption, dimmedColor, ended)"
        )
    )
    /**
     * Wraps backBufferDurationMillis into a BufferDurationsMs whose other fields keep their
     * defaults, then delegates.
     */
    fun initialize(
        adsRequest: VideoAdsRequest,
        adProgress: VideoProgressUpdate = VideoProgressUpdate.UNSET,
        backBufferDurationMillis: Int,
        bufferingOrThumbnailVisibleOption: BufferingOrThumbnailVisibleOption = BufferingOrThumbnailVisibleOption.Hidden,
        dimmedColor: Int? = null,
        ended: Boolean = false
    ): Unit = initialize(
        adsRequest,
        adProgress,
        BufferDurationsMs(backBufferDurationMillis = backBufferDurationMillis),
        bufferingOrThumbnailVisibleOption,
        dimmedColor,
        ended
    )

    @JvmOverloads
    fun initialize(
        adsRequest: VideoAdsRequest,
        adProgress: VideoProgressUpdate = VideoProgressUpdate.UNSET,
        bufferDurationsMs: BufferDurationsMs = BufferDurationsMs(),
        bufferingOrThumbnailVisibleOption: BufferingOrThumbnailVisibleOption = BufferingOrThumbnailVisibleOption.Hidden,
        dimmedColor: Int? = null,
        ended: Boolean = false
    ): Unit = run {
        bufferingOption = bufferingOrThumbnailVisibleOption
        // Cleared first so a drawable from an earlier initialize does not linger when the new
        // option is Hidden or carries no drawable.
        thumbnailView.setImageDrawable(null)
        if (bufferingOrThumbnailVisibleOption is BufferingOrThumbnailVisibleOption.Visible) {
            bufferingOrThumbnailVisibleOption.drawable?.let { drawable ->
                thumbnailView.setImageDrawable(drawable)
            }
            thumbnailView.scaleType = bufferingOrThumbnailVisibleOption.scaleType
        }
        // Shows the thumbnail or spinner until PREPARED or PLAYING hides it; with the Hidden
        // option this call changes nothing.
        updateBufferingVisibility(visible = true, ended = false)
        dimmedView.visibility = GONE
        dimmedColor?.let { color ->
            dimmedView.visibility = VISIBLE
            dimmedView.setBackgroundColor(color)
        }
        showAdOverlay()
        playWhenReady = adsRequest.adWillAutoPlay
        muted = adsRequest.adWillPlayMuted
        // The buffered time is set to -1 so restored progress does not claim data is already
        // buffered.
        adProgressValue = adProgress.copy(bufferedTimeMillis = -1)
        // For example ended false and currentTimeMillis 5000 gives PAUSED, so the first PLAYING
        // event reports onResume; a position of 0 gives NONE and reports onPlay.
        playState = when {
            ended -> PlayerState2.STATE_ENDED
            adProgressValue.currentTimeMillis > 0 -> PlayerState2.STATE_PAUSED
            else -> PlayerState2.STATE_NONE
        }
        // Removed first and added last, so repeated initialize calls do not stack registrations
        // and the player settings below are applied before events reach this view.
        player.removePlayerListener(playerListener)
        player.mute(muted)
        player.setBufferDurationsMs(bufferDurationsMs)
        player.playWhenReady = playWhenReady
        player.addPlayerListener(playerListener)
    }

    fun isEnded() = playState == PlayerState2.STATE_ENDED

    /**
     * Reads the player's actual mute state into the cached flag so the next prepare or resume
     * reapplies it.
     */
    fun syncMuted(): Boolean {
        muted = player.isMuted
        return muted
    }

    fun isPlaying() = player.isPlaying

    fun setMuted(muted: Boolean) {
        this.muted = muted
        player.mute(muted)
    }

    fun attachAdsManager(
        adsManager: AdsManager
    ) {
        this.resumeAds(adsManager)
    }

    /**
     * Reapplies saved media only if prepare ran earlier. A non-null playWhenReady overrides the
     * stored flag for this call without being saved.
     */
    fun resumeAds(
        adsManager: AdsManager,
        playWhenReady: Boolean? = null
    ) {
        currentAdMediaInfo?.let {
            player.mute(muted)
            player.seekTo(adProgressValue.currentTimeMillis)
            player.setVideoPath(it.mediaUrl)
            player.setMaxBitrateKbps(it.maxBitrateKbps)
        }
        val willPlayWhenReady = playWhenReady ?: this.playWhenReady
        player.playWhenReady = willPlayWhenReady
        // An ended ad keeps its end visuals and the ads manager gets neither resume nor pause.
        if (playState == PlayerState2.STATE_ENDED) {
            updateBufferingVisibility(visible = true, ended = true)
        } else if (willPlayWhenReady) {
            adsManager.resume()
        } else {
            adsManager.pause()
        }
    }

    /**
     * Returns false without touching the player when no media has been prepared.
     */
    fun seekTo(seekTimeMs: Long) = currentAdMediaInfo?.let {
        player.seekTo(seekTimeMs)
        true
    } ?: false


    /**
     * The container pairs the overlay view with adPlayback, which is how an ads manager drives
     * this view.
     */
    fun createAdDisplayContainer(
        companionAdSlot: CompanionAdSlot? = null
    ): VideoAdDisplayContainer {
        val containerCompanionAdSlot = companionAdSlot
        return VideoAdDisplayContainer(
            adContainer = adOverlayView,
            adPlayer = adPlayback,
            companionAdSlot = containerCompanionAdSlot
        )
    }

    fun getPlayWhenReady(): Boolean {
        playWhenReady = player.playWhenReady
        return playWhenReady
    }

    /**
     * The offset's x takes topRatio and its y takes rightRatio, as written.
     */
    fun setTransformInternal(
        anchorType: Int = Gravity.TOP,
        widthRatio: Float = 0f,
        heightRatio: Float = 0f,
        topRatio: Float = 0f,
        rightRatio: Float = 0f
    ) {
        setTransformOptions(
            TransformOption(
                size = PointF(widthRatio, heightRatio),
                offset = PointF(topRatio, rightRatio),
                anchorType = anchorType
            )
        )
    }

    /**
     * Expects the texture view's layout params to be RelativeLayout.LayoutParams; any failure,
     * such as a failed cast, is logged as a warning and leaves the margins as they were.
     */
    fun setMarginsInternally(leftMargin: Int, topMargin: Int, rightMargin: Int, bottomMargin: Int) {
        runCatching {
            val layoutParams = textureView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
            textureView.layoutParams = layoutParams
        }.onFailure {
            NasLogger.logWarn("OutStreamVideoAdPlayback", "setMarginsInternally is failed. error: ${it.message}")
        }
    }

    /**
     * Uses alpha rather than visibility, so the overlay stays laid out and measured while hidden.
     */
    fun showAdOverlay() {
        adOverlayView.alpha = 1f
    }

    fun hideAdOverlay() {
        adOverlayView.alpha = 0f
    }

    /**
     * Drops the position: with UNSET progress, the next prepare seeks to UNSET's time instead of
     * where the ad stopped, and it will not autoplay.
     */
    fun pauseAndRelease(
        adsManager: AdsManager
    ) {
        playWhenReady = false
        muted = player.isMuted
        adProgressValue = VideoProgressUpdate.UNSET
        player.release()
        adsManager.pause()
    }

    fun saveStateAndRelease(
        adsManager: AdsManager
    ) {
        playWhenReady = player.playWhenReady
        muted = player.isMuted
        // adProgress reads the player here, so this must run before player.release() below.
        adProgressValue = adProgress.copy(bufferedTimeMillis = -1)
        adsManager.pause()
        player.release()
    }

    private fun clearFrame() {
        frameView.frame = null
    }

    /**
     * Acts only with the Visible option. With a drawable the thumbnail stands in for the spinner
     * and, unless the player is a NativeVideoPlayer, the texture is hidden by alpha; without one
     * the spinner shows, except that it stays hidden once the ad has ended.
     */
    private fun updateBufferingVisibility(visible: Boolean, ended: Boolean) {
        if (bufferingOption is BufferingOrThumbnailVisibleOption.Visible) {
            val visibility = if (visible) VISIBLE else GONE
            val drawable = (bufferingOption as BufferingOrThumbnailVisibleOption.Visible).drawable
            if (drawable != null) {
                bufferingView.visibility = GONE
                thumbnailView.visibility = visibility
                if (visible) {
                    if (player !is NativeVideoPlayer) {
                        textureView.alpha = 0f
                    }
                } else {
                    textureView.alpha = 1f
                }
            } else {
                if (ended) {
                    bufferingView.visibility = GONE
                } else {
                    bufferingView.visibility = visibility
                }
                thumbnailView.visibility = GONE
            }
        }
    }

    fun setTransformOptions(transformOption: TransformOption) {
        textureView.transformOption = transformOption
        thumbnailView.transform = transformOption
    }

    /**
     * The texture view's measured size drives the whole layout; the overlay children are then
     * forced to exactly that size. Example: a zero suggested minimum and a 640x360 texture under
     * AT_MOST 1080x1920 specs gives 640x360.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChild(textureView, widthMeasureSpec, heightMeasureSpec)
        val textureWidth = textureView.measuredWidth
        val textureHeight = textureView.measuredHeight
        val minWidth = suggestedMinimumWidth
        val width = resolveSize(if (minWidth >= textureWidth) minWidth else textureWidth, widthMeasureSpec)
        val height = resolveSize(textureHeight, heightMeasureSpec)
        frameView.measureExactly(width, height)
        thumbnailView.measureExactly(width, height)
        dimmedView.measureExactly(width, height)
        adOverlayView.measureExactly(width, height)
        // The spinner is measured against the parent specs so it keeps its own size instead of
        // filling the view.
        measureChild(bufferingView, widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    /**
     * Copies the current texture image into frameView when saveLastFrame is on; called on pause
     * and on end so the last picture stays visible.
     */
    private fun releaseSavedFrame() {
        if (saveLastFrame) {
            frameView.captureFrom(textureView)
        }
    }

    /**
     * Turning the option off also drops any frame already captured.
     */
    fun setSaveLastFrame(saveLastFrame: Boolean) {
        this.saveLastFrame = saveLastFrame
        if (!saveLastFrame) {
            clearFrame()
        }
    }

    fun reset() {
        // Must run before the option becomes Hidden, since afterward the call would do nothing; it
        // hides the thumbnail or spinner and restores the texture alpha.
        updateBufferingVisibility(false, false)
        bufferingOption = BufferingOrThumbnailVisibleOption.Hidden
        thumbnailView.setImageDrawable(null)
        hideAdOverlay()
        playWhenReady = false
        muted = false
        adProgressValue = VideoProgressUpdate.UNSET
        currentAdMediaInfo = null
        playState = PlayerState2.STATE_NONE
        player.removePlayerListener(playerListener)
    }

    fun setAspectRatio(aspectRatio: Float) {
        textureView.aspectRatio = aspectRatio
    }

    fun setResizeType(resizeType: Int) {
        textureView.resizeType = resizeType
    }

    private val playerListener = object : VideoPlayer.PlayerListener {
        // The value passed in is treated as the mute state and forwarded as onMuteChanged.
        override fun onPlayingChanged(muted: Boolean) {
            this@OutStreamVideoAdPlayback.muted = muted
            currentAdMediaInfo?.let { adMediaInfo ->
                listeners.forEach { it.onMuteChanged(adMediaInfo, muted) }
            }
        }

        // Every listener gets the throwable wrapped as a VIDEO_PLAY_ERROR PlayException.
        override fun onError(throwable: Throwable) {
            currentAdMediaInfo?.let { adMediaInfo ->
                for (s in listeners) {
                    s.onError(adMediaInfo, PlayException(ErrorCode.VIDEO_PLAY_ERROR, throwable))
                }
            }
        }

        override fun onPlaybackStateChanged(playbackState: PlaybackState) {
            currentAdMediaInfo?.let { adMediaInfo ->
                when (playbackState) {
                    PlaybackState.PREPARING -> {
                        updateBufferingVisibility(visible = true, ended = false)
                        for (s in listeners) {
                            s.onBuffering(adMediaInfo)
                        }
                    }

                    PlaybackState.PREPARED -> {
                        adProgress.let {
                            // An ended ad reloaded at least one second before its end is treated
                            // as not ended. Example: duration 15000 and position 13000, which is
                            // at or below 14000, gives NONE and hides the buffering view; at 14500
                            // the end visuals stay.
                            if (isEnded() && it.currentTimeMillis <= it.durationTimeMillis - 1_000) {
                                playState = PlayerState2.STATE_NONE
                            }
                        }
                        if (!isEnded()) {
                            updateBufferingVisibility(visible = false, ended = false)
                        }
                        for (s in listeners) {
                            s.onPrepared(adMediaInfo)
                        }
                    }

                    PlaybackState.PLAYING -> {
                        updateBufferingVisibility(visible = false, ended = false)
                        clearFrame()
                        // The previous state picks the callback: PAUSED reports onResume, while
                        // ENDED, NONE or PLAYING report onPlay.
                        val prevState = playState
                        playState = PlayerState2.STATE_PLAYING
                        when (prevState) {
                            PlayerState2.STATE_PAUSED -> {
                                for (s in listeners) {
                                    s.onResume(adMediaInfo)
                                }
                            }

                            PlayerState2.STATE_ENDED, PlayerState2.STATE_NONE, PlayerState2.STATE_PLAYING -> {
                                for (s in listeners) {
                                    s.onPlay(adMediaInfo)
                                }
                            }

                            else -> {}
                        }
                    }

                    PlaybackState.PAUSED -> {
                        // Only a pause that follows playing counts, so repeated pauses or a pause
                        // before playback produce no onPause.
                        if (playState == PlayerState2.STATE_PLAYING) {
                            releaseSavedFrame()
                            playState = PlayerState2.STATE_PAUSED
                            for (s in listeners) {
                                s.onPause(adMediaInfo)
                            }
                        }
                    }

                    PlaybackState.ENDED -> {
                        releaseSavedFrame()
                        playState = PlayerState2.STATE_ENDED
                        updateBufferingVisibility(visible = true, ended = true)
                        for (s in listeners) {
                            s.onEnded(adMediaInfo)
                        }
                        // Cleared after the callbacks, so a later prepare or resume seeks from
                        // UNSET's time instead of the end.
                        adProgressValue = VideoProgressUpdate.UNSET
                    }

                    else -> {}
                }
            }

        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.outstream_video_ad_playback, this)
        setBackgroundColor(Color.BLACK)
        contentDescription = resources.getString(R.string.outstream_video_ad_content_description)
        textureView = findViewById(R.id.texture_view)
        bufferingView = findViewById(R.id.buffering_view)
        frameView = findViewById(R.id.frame_view)
        thumbnailView = findViewById(R.id.thumbnail_view)
        // Created after textureView is found because the player needs that view to render into.
        player = VideoPlayer.create(context).apply { setVideoTextureView(textureView) }
        dimmedView = findViewById(R.id.dimmed_view)
        adOverlayView = findViewById(R.id.ad_overlay_view)
        adPlayback = object : AdPlayer {
            override fun release() {
                playState = PlayerState2.STATE_NONE
                adProgressValue = VideoProgressUpdate.UNSET
                player.release()
            }

            override fun resume(adMediaInfo: ResolvedAdMediaInfo) {
                playState = PlayerState2.STATE_NONE
                adProgressValue = VideoProgressUpdate.UNSET
                player.stop()
            }

            override fun setMuted(muted: Boolean) {
                player.mute(muted)
            }

            override fun addListener(listener: AdPlayer.AdPlayerListener) {
                listeners.add(listener)
            }

            override fun getAdProgress(): VideoProgressUpdate = adProgress

            // The player volume is multiplied by 100 and truncated, e.g. 0.555 becomes 55.
            override fun getVolume(): Int = (player.volume * 100).toInt()

            override fun isPlaying(): Boolean = player.isPlaying

            override fun removeListener(listener: AdPlayer.AdPlayerListener) {
                listeners.remove(listener)
            }

            override fun play(adMediaInfo: ResolvedAdMediaInfo) {
                player.play()
            }

            override fun pause(adMediaInfo: ResolvedAdMediaInfo) {
                player.pause()
            }

            override fun isEnded(): Boolean = this@OutStreamVideoAdPlayback.isEnded()

            override fun seekTo(adMediaInfo: ResolvedAdMediaInfo, seekTime: Long) {
                player.seekTo(seekTime)
            }

            // Records the media so playerListener starts forwarding events, then applies the
            // cached mute flag, autoplay flag and position to the player.
            override fun prepare(adMediaInfo: ResolvedAdMediaInfo, adPodInfo: ResolvedAdPodInfo) {
                currentAdMediaInfo = adMediaInfo
                player.mute(muted)
                player.setVideoPath(adMediaInfo.mediaUrl)
                player.setMaxBitrateKbps(adMediaInfo.maxBitrateKbps)
                player.playWhenReady = playWhenReady
                player.seekTo(adProgressValue.currentTimeMillis)
            }
        }
    }

    /**
     * Hidden shows nothing while loading.
     */
    interface BufferingOrThumbnailVisibleOption {
        object Hidden : BufferingOrThumbnailVisibleOption

        /**
         * With a drawable the thumbnail shows it using scaleType; with a null drawable the spinner
         * is used instead.
         */
        class Visible @JvmOverloads
        constructor(val drawable: Drawable?, val scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER) :
            BufferingOrThumbnailVisibleOption
    }
}
