/*
 * Overlays playback, mute, close, time bar and CTA controls on a video ad and turns taps on them
 * into ad events. initialize seeds the selected state of the playback and mute buttons from the
 * ads request, where selected means playing or muted, and wires the click listeners.
 * internalUpdate then moves the playback button through Visible, Hiding and Hidden as the player
 * state changes, and a tap on the view group shows it again. A Visible state records its start
 * time: while playing the button fades out after three seconds, and while paused it stays.
 */
package ads.video.player

import anim.Interpolator2
import ads.video.PlayerState2
import ads.video.R
import ads.video.VideoAdsRenderingOptions
import ads.video.VideoProgressUpdate
import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.view.isVisible
import com.naver.ads.ui.CtaTextView
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.player.VideoTimeBar
import com.naver.ads.video.vast.ResolvedAd

@SuppressLint("ViewConstructor")
open class DefaultResolvedAdViewGroup(
    context: Context,
    private val renderingOptions: RenderingOptions
) : ResolvedAdView(context), View.OnClickListener {

    class Factory(private val renderingOptions: RenderingOptions = RenderingOptions()) :
        ResolvedAdView.Factory {
        override fun create(context: Context): ResolvedAdView {
            return DefaultResolvedAdViewGroup(context, renderingOptions)
        }
    }

    /**
     * Each flag decides whether one control is shown. When showPlaybackControlButton is false,
     * setControlsState ignores every state, so the playback button stays hidden.
     */
    data class RenderingOptions(
        val showPlaybackControlButton: Boolean = true,
        val showMuteControlButton: Boolean = true,
        val showCloseButton: Boolean = true,
        val showTimeBar: Boolean = true,
        val showCtaButton: Boolean = true,
    )

    private val playbackControlButton: ImageButton
    private val muteControlButton: ImageButton
    private val closeButton: ImageView
    private val timeBar: VideoTimeBar
    private val ctaButton: CtaTextView
    private val hideAnimator: Animator

    /**
     * Updated only when the playback button is enabled; it stays Hiding after the fade ends,
     * because the animator listener changes only visibility.
     */
    private var controlsState: PlaybackControlState = PlaybackControlState.Hidden

    init {
        LayoutInflater.from(context).inflate(R.layout.resolved_ad_view, this)
        playbackControlButton = findViewById(R.id.playback_control_button)
        // Starts hidden and fully transparent whatever the options say; only setControlsState
        // shows it.
        playbackControlButton.isVisible = false
        playbackControlButton.alpha = 0f

        muteControlButton = findViewById(R.id.mute_control_button)
        muteControlButton.isVisible = renderingOptions.showMuteControlButton

        closeButton = findViewById(R.id.close_button)
        closeButton.isVisible = renderingOptions.showCloseButton

        timeBar = findViewById(R.id.time_bar)
        timeBar.isVisible = renderingOptions.showTimeBar

        ctaButton = findViewById(R.id.cta_button)
        ctaButton.isVisible = renderingOptions.showCtaButton

        // Fades the playback button from opaque to transparent over 500 ms; the explicit start
        // value of 1 makes every run begin at full opacity.
        hideAnimator = ObjectAnimator.ofFloat(playbackControlButton, ALPHA, 1f, 0f).apply {
            duration = 500L
            interpolator = Interpolator2.FADE_OUT
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Hides the button once the fade finishes or is cancelled.
                    playbackControlButton.isVisible = false
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }
    }

    private fun onMuteClicked(v: View) {
        // A selected button means muted before the toggle, so tapping a selected button dispatches
        // Unmute and leaves it unselected.
        val isMuted = v.isSelected
        v.isSelected = !v.isSelected
        dispatchEvent(if (isMuted) AdEvent2.UnmuteEvent else AdEvent2.MuteEvent)
        updateMuteControlDescription()
    }

    private fun onCloseClicked(v: View) {
        // The close button reports an EndCardShownEvent.
        dispatchEvent(AdEvent2.EndCardShownEvent)
    }

    private fun onCtaClicked(v: View) {
        // The CTA button reports a NoClickThroughEvent.
        dispatchEvent(AdEvent2.NoClickThroughEvent)
    }

    private fun onPlaybackControlClicked(v: View) {
        // A selected button means playing before the toggle, so tapping it dispatches Pause and
        // leaves it unselected.
        val isPlaying = v.isSelected
        v.isSelected = !v.isSelected
        dispatchEvent(if (isPlaying) AdEvent2.PauseEvent else AdEvent2.ResumeEvent)
        updatePlaybackControlDescription()
    }

    private fun updatePlaybackControlDescription() {
        // The description follows the selected state, so it is refreshed after every toggle or
        // player state change.
        playbackControlButton.contentDescription = if (playbackControlButton.isSelected)
            context.resources.getString(R.string.playback_control_playing_description)
        else
            context.resources.getString(R.string.playback_control_paused_description)
    }

    private fun updateMuteControlDescription() {
        muteControlButton.contentDescription = if (muteControlButton.isSelected)
            context.resources.getString(R.string.mute_control_muted_description)
        else
            context.resources.getString(R.string.mute_control_unmuted_description)
    }

    companion object {
        private const val AUTO_HIDE_DELAY_MS = 3000L
        /**
         * A Visible start time that never expires: current uptime minus Long.MAX_VALUE is negative
         * for any non-negative uptime, for example 5000 - Long.MAX_VALUE, so the three-second
         * check never passes.
         */
        private const val HIDDEN_TIME = Long.MAX_VALUE
    }

    override fun initialize(
        trackingProvider: ResolvedAd,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        // Autoplay marks the playback button as playing, and a muted start marks the mute button
        // as muted.
        val (adWillAutoPlay, adWillPlayMuted) = Pair(
            adsRequest.adWillAutoPlay,
            adsRequest.adWillPlayMuted
        )

        playbackControlButton.isSelected = adWillAutoPlay
        playbackControlButton.setOnClickListener(::onPlaybackControlClicked)
        updatePlaybackControlDescription()

        muteControlButton.isSelected = adWillPlayMuted
        muteControlButton.setOnClickListener(::onMuteClicked)
        updateMuteControlDescription()

        closeButton.setOnClickListener(::onCloseClicked)
        ctaButton.setOnClickListener(::onCtaClicked)

        // Clicks on the group itself go to onClick, which reveals the playback control.
        setOnClickListener(this@DefaultResolvedAdViewGroup)
    }

    private fun cancelHideAnimation() {
        if (hideAnimator.isStarted) {
            hideAnimator.cancel()
        }
    }

    /**
     * Applies a state to the playback button only when the rendering options enable it.
     */
    private fun setControlsState(state: PlaybackControlState) {
        if (renderingOptions.showPlaybackControlButton) {
            // The cancel must come first. Its onAnimationEnd hides the button and would otherwise
            // undo the Visible or Hiding state set below.
            cancelHideAnimation()
            when (state) {
                is PlaybackControlState.Visible -> {
                    playbackControlButton.isVisible = true
                    playbackControlButton.alpha = 1f
                }

                is PlaybackControlState.Hiding -> {
                    playbackControlButton.isVisible = true
                    // The button stays visible while its alpha animates to zero; the animator's
                    // end listener then hides it.
                    hideAnimator.start()
                }

                is PlaybackControlState.Hidden -> {
                    playbackControlButton.isVisible = false
                    playbackControlButton.alpha = 0f
                }
            }

            controlsState = state
        }
    }

    override fun internalUpdate(
        state: PlayerState2,
        progress: VideoProgressUpdate,
        postRoll: Boolean
    ) {
        // The control state is rebuilt only when the player state changes; updates in the same
        // state only run the auto-hide check below.
        if (lastState != state) {
            val nextState = when (state) {
                PlayerState2.STATE_PLAYING -> {
                    playbackControlButton.isSelected = true
                    // Playing shows the button with a live timer, so it will auto-hide.
                    PlaybackControlState.Visible(SystemClock.uptimeMillis())
                }

                PlayerState2.STATE_PAUSED -> {
                    playbackControlButton.isSelected = false
                    // Paused keeps the button shown until the state changes or it is tapped.
                    PlaybackControlState.Visible(HIDDEN_TIME)
                }

                else ->
                    PlaybackControlState.Hidden
            }

            setControlsState(nextState)
            updatePlaybackControlDescription()
        }

        // The auto-hide check runs on every update, so the fade starts at the first update at
        // least 3000 ms after the start time. For example, if playing began at 10,000 ms, an
        // update at 13,200 ms gives 3,200 and switches to Hiding. Hiding is not Visible, so the
        // fade starts only once.
        val visibleState = controlsState
        if (visibleState is PlaybackControlState.Visible) {
            val elapsedShowingTime = SystemClock.uptimeMillis() - visibleState.startTime
            if (elapsedShowingTime >= AUTO_HIDE_DELAY_MS) {
                // hide playback control
                setControlsState(PlaybackControlState.Hiding)
            }
        }
    }

    override fun onClick(v: View?) {
        // A tap while playing restarts the three-second timer; in any other state the shown button
        // does not auto-hide.
        val startTime = if (lastState == PlayerState2.STATE_PLAYING) SystemClock.uptimeMillis() else HIDDEN_TIME
        setControlsState(PlaybackControlState.Visible(startTime))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (lastState != PlayerState2.STATE_NONE) {
            // Leave touches to the child views once the player has a state.
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }
}
