/*
 * Inflates a control layout over a video ad and keeps its playback, rewind and mute buttons in
 * step with the player. initialize wires click listeners that flip a button's selected flag and
 * dispatch pause or resume, rewind, and mute or unmute events. internalUpdate runs on each player
 * update: it derives a new ControlState only when the player state changes, then syncs mute,
 * progress text and accessibility descriptions and calls autoHide. The state setter drives the
 * playback button's visibility and starts the animator on Timeout. initViews runs during
 * construction, so the layout must contain all five view ids.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.animation.Animator
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.player.VideoTimeBar
import com.naver.ads.video.vast.ResolvedAd
import com.naver.gfpsdk.mediation.nda.R
import ads.video.player.AdEvent2
import ads.video.player.ResolvedAdView
import ads.video.PlayerState2
import ads.video.VideoAdsRenderingOptions
import ads.video.VideoProgressUpdate
import ads.video.TimeOffset.Companion.formatTime
import ads.video.R as VideoR

/**
 * Base view for the playback, rewind and mute controls of a video ad.
 */
internal abstract class VideoPlaybackControls(
    context: Context,
    @LayoutRes private val layoutResId: Int,
) : ResolvedAdView(context), View.OnClickListener {

    companion object {
        const val HIDE_DELAY_MILLIS = 3_000L

        private fun onPlaybackClick(controls: VideoPlaybackControls, view: View) {
            // A selected button means the ad was playing, so the click pauses it; the flag is
            // flipped first so the updated description matches the new state.
            val isPlaying = view.isSelected
            view.isSelected = !view.isSelected
            val event = if (isPlaying) AdEvent2.PauseEvent else AdEvent2.ResumeEvent
            controls.dispatchEvent(event)
            controls.updatePlaybackDescription()
        }

        private fun onRewindClick(controls: VideoPlaybackControls, view: View) {
            val event = AdEvent2.RewindEvent
            controls.dispatchEvent(event)
        }

        private fun onMuteClick(controls: VideoPlaybackControls, view: View) {
            // A selected button means the ad was muted, so the click unmutes it.
            val isMuted = view.isSelected
            view.isSelected = !view.isSelected
            val event = if (isMuted) AdEvent2.UnmuteEvent else AdEvent2.MuteEvent
            controls.dispatchEvent(event)
            controls.updateMuteDescription()
        }
    }

    /**
     * Assigned by initViews during construction; reading one of these before that throws.
     */
    lateinit var playbackButton: ImageButton
        private set
    lateinit var rewindButton: ImageView
        private set
    lateinit var muteButton: ImageButton
        private set
    lateinit var timeBar: VideoTimeBar
        private set
    lateinit var progressText: TextView
        private set

    // Updates the playback button's visibility whenever the control state changes
    var state: ControlState = ControlState.Hidden
        set(value) {
            // Any running animator is cancelled first, so a fade from an earlier Timeout does not
            // continue after the state moves to Show or Hidden.
            cancelAnimator()
            when (value) {
                is ControlState.Hidden -> {
                    playbackButton.apply {
                        visibility = View.GONE
                        alpha = 0f
                    }
                }
                is ControlState.Show -> {
                    playbackButton.apply {
                        visibility = View.VISIBLE
                        alpha = 1f
                    }
                }
                is ControlState.Timeout -> {
                    playbackButton.visibility = View.VISIBLE
                    // Timeout leaves the button visible and hands the fade to the animator; with
                    // no animator the button stays at its current alpha.
                    animator?.start()
                }
            }
            field = value
        }

    /**
     * Stays null unless set from outside; while it is null, autoHide never moves the state to
     * Timeout.
     */
    var animator: Animator? = null

    init {
        initViews()
    }

    override fun initialize(
        trackingProvider: ResolvedAd,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: VideoAdsRenderingOptions,
    ) {
        // A selected playback button stands for playing, so autoplay starts it selected.
        val (autoplay, muted) = adsRequest.adWillAutoPlay to adsRequest.adWillPlayMuted
        playbackButton.apply {
            isSelected = autoplay
            setOnClickListener { onPlaybackClick(this@VideoPlaybackControls, it) }
        }
        updatePlaybackDescription()
        rewindButton.setOnClickListener { onRewindClick(this, it) }
        muteButton.apply {
            isSelected = muted
            setOnClickListener { onMuteClick(this@VideoPlaybackControls, it) }
        }
        updateMuteDescription()
        // The view registers itself as its own click listener, and onClick is left to subclasses
        // because this class does not implement it.
        setOnClickListener(this)
    }

    fun cancelAnimator() {
        if (animator?.isStarted == true) animator?.cancel()
    }

    fun initViews() {
        LayoutInflater.from(context)
            .inflate(layoutResId, this)
        playbackButton = findViewById(R.id.playback_control_button)
        rewindButton = findViewById(R.id.rewind_button)
        muteButton = findViewById(R.id.mute_control_button)
        timeBar = findViewById(R.id.time_bar)
        progressText = findViewById(R.id.position)
    }

    override fun internalUpdate(state: PlayerState2, adProgress: VideoProgressUpdate, isMuted: Boolean) {
        // Acting only on a change keeps the Show timestamp from being reset on every progress
        // update, which autoHide needs in order to measure elapsed time.
        if (this.lastState != state) {
            val newState = when (state) {
                PlayerState2.STATE_ENDED -> {
                    rewindButton.visibility = View.VISIBLE
                    cancelAnimator()
                    ControlState.Hidden
                }
                else -> {
                    rewindButton.visibility = View.GONE
                    when (state) {
                        PlayerState2.STATE_PLAYING -> {
                            playbackButton.isSelected = true
                            // Stamped with the current uptime, so autoHide can switch to Timeout
                            // once playback has run HIDE_DELAY_MILLIS.
                            ControlState.Show(SystemClock.uptimeMillis())
                        }
                        PlayerState2.STATE_PAUSED -> {
                            playbackButton.isSelected = false
                            // Long.MAX_VALUE makes the elapsed time in autoHide negative, so the
                            // controls stay shown for as long as the ad is paused.
                            ControlState.Show(Long.MAX_VALUE)
                        }
                        else -> ControlState.Hidden
                    }
                }
            }
            this.state = newState
            updatePlaybackDescription()
        }

        // Mute state and progress text are synced on every update, not only when the player state
        // changes.
        muteButton.isSelected = isMuted
        updateMuteDescription()

        progressText.text = formatTime(adProgress.currentTimeMillis).replace(":", "\uEE01")

        autoHide()
    }

    fun updateMuteDescription() {
        muteButton.contentDescription = context.resources.getString(
            if (muteButton.isSelected) {
                VideoR.string.mute_selected_description
            } else {
                VideoR.string.mute_unselected_description
            },
        )
    }

    fun updatePlaybackDescription() {
        playbackButton.contentDescription = context.resources.getString(
            if (playbackButton.isSelected) {
                VideoR.string.playback_selected_description
            } else {
                VideoR.string.playback_unselected_description
            },
        )
    }

    // Switches to the timeout state once the controls have been shown for HIDE_DELAY_MILLIS
    fun autoHide() {
        if (animator != null) {
            val showState = state as? ControlState.Show
            // Example: shown at 10_000 ms, an update at 12_500 ms leaves Show in place, while one
            // at 13_000 ms switches to Timeout; after that the cast to Show fails, so this check
            // does nothing further.
            if (showState != null && SystemClock.uptimeMillis() - showState.lastUpdateTimeMillis >= HIDE_DELAY_MILLIS) {
                this.state = ControlState.Timeout
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // In any player state other than STATE_NONE, touches are passed through to the child
        // buttons; only in STATE_NONE is the default interception used.
        if (lastState != PlayerState2.STATE_NONE) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Show carries the uptime it began at; Timeout and Hidden carry no data.
     */
    sealed interface ControlState {
        data class Show(
            val lastUpdateTimeMillis: Long,
        ) : ControlState

        object Timeout : ControlState
        object Hidden : ControlState
    }
}
