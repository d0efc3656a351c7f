/*
 * Draws the interstitial video overlay and decides when the viewer may leave. setupViews inflates
 * the layout and binds the shared controls, then setupAd reads the skip extras and picks the
 * countdown length. updateProgress then counts down until it sets closeEnabled. Until that
 * happens, either a circular countdown view in the top right corner or the close button's own
 * countdown shows the remaining seconds. After closeEnabled is set, progress updates are ignored.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import ads.video.player.AdEvent2
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.CircularCountdownView
import com.naver.gfpsdk.mediation.nda.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Overlay drawn over an interstitial video ad: mute control, close button, time bar,
 * CTA button and privacy icon.
 *
 * When the ad can't be skipped, the close button is hidden and a circular countdown
 * is shown at the top right corner instead until the close button may appear.
 */
@SuppressLint("ViewConstructor")
internal class InterstitialVideoAdViewGroup(
    context: Context,
    private val adInfoProvider: FullScreenAdController.FullScreenAdOption?
) : BaseVideoFullScreenAdViewGroup(context) {

    /**
     * Its visibility and state are switched between countdown, close and skip modes as playback
     * advances.
     */
    private lateinit var closeButton: InterstitialCloseButton
    /**
     * Set only when the ad is not skippable; while set, updateProgress drives this view instead of
     * the close button's countdown.
     */
    private var countdownButton: CircularCountdownView? = null
    /**
     * Latches true once the countdown ends, so later progress calls return at once.
     */
    private var closeEnabled: Boolean = false

    constructor(context: Context) : this(context, null)

    override fun setupViews() {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__interstitial_overlay, this)
        muteControlButton = findViewById(R.id.gfp__ad__interstitial_mute_control_button)
        closeButton = findViewById(R.id.gfp__ad__interstitial_close_button)
        timeBar = findViewById(R.id.gfp__ad__interstitial_time_bar)
        ctaButton = findViewById(R.id.gfp__ad__interstitial_cta_button)
        adChoicesView = findViewById(R.id.gfp__ad__interstitial_privacy_icon)
    }

    override fun setupAd(trackingProvider: ResolvedAd, adsRequest: VideoAdsRequest) {
        // The extras hold seconds, which are multiplied by 1000 to compare with the ad duration in
        // milliseconds.
        val skipAfter = adsRequest.extra?.getInt("skipAfter") ?: 0
        val skipMin = adsRequest.extra?.getInt("skipMin") ?: 0

        val linearAdDuration = trackingProvider.getLinearAdDuration() ?: 0L
        // The ad counts as skippable only if it lasts at least skipMin seconds; with no extras,
        // skipMin is 0 and any duration qualifies.
        val skippable = linearAdDuration >=
                skipMin.times(1000L)

        if (!skippable || adInfoProvider?.interstitialInfoOrNull?.adSkippable != true) {
            addCountdownButton()
        }

        mediaDuration = when {
            // For example, a 30000 ms ad with skipMin 10 and skipAfter 5 gives 5000 ms, so the
            // countdown shows 5.
            skipAfter > 0 && skippable -> skipAfter.times(1000L)
            else -> linearAdDuration
        }

        if (mediaDuration > 0) {
            // Capped at the real ad length, so a skipAfter longer than the ad counts down only the
            // ad's own seconds.
            val countdownValue = mediaDuration.coerceAtMost(linearAdDuration) / 1000L
            countdownButton?.setCountdown(countdownValue.toInt(), 0F) ?: run {
                closeButton.setCountdownState(false, countdownValue.toInt())
            }
        }
    }

    override fun updateProgress(currentPosition: Long, duration: Long) {
        if (closeEnabled) {
            return
        }

        // Falls back to the player's duration when mediaDuration is zero or longer than the media.
        val adDuration = if (mediaDuration in 1..duration) {
            mediaDuration
        } else {
            duration
        }
        val remainingTimeMs = max(0L, adDuration - currentPosition)
        // Rounded to the nearest second, so 400 ms left already reads 0.
        val remainingTime = (remainingTimeMs / 1000F).roundToInt()

        if (countdownButton != null) {
            var ratio = 0f
            if (adDuration > 0) {
                ratio = currentPosition.toFloat() / adDuration
                ratio = min(1f, ratio)
            }
            countdownButton?.animateCountdown(remainingTime, ratio)

            // Both checks must pass. For example, at 4600 ms of a 5000 ms countdown, the remaining
            // time rounds to 0 and the ratio is 0.92, so the close button appears about half a
            // second early.
            if (remainingTime <= 0 && ratio >= 0.9F) {
                closeEnabled = true
                countdownButton?.animateFadeOut()
                closeButton.setVisibility(VISIBLE)
                closeButton.setCloseVisible(shouldShowCompanion())
            }
        } else {
            // Without the circular view, the close button is enabled only when no milliseconds
            // remain at all, not on the rounded value.
            if (remainingTimeMs <= 0) {
                closeEnabled = true
                closeButton.setCloseEnabled(shouldShowCompanion())
            } else {
                closeButton.setCountdownValue(remainingTime)
            }
        }
    }

    override fun runDisappearComponentsAnimation(surfaceEvent: AdEvent2?) {
        // Without autoplay and with no triggering event, the overlay stays up and only the close
        // button is revealed. The assigned AnimatorSet is empty and is never started.
        if (isAutoPlay || surfaceEvent != null) {
            super.runDisappearComponentsAnimation(surfaceEvent)
        } else {
            disappearAnimatorSet = AnimatorSet()
            closeButton.setCloseVisible(shouldShowCompanion())
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)

        // The remaining time is only announced while the close button shows the countdown.
        val closeButtonText = if (countdownButton?.visibility == VISIBLE || closeEnabled) {
            ""
        } else {
            closeButton.getVisibleText()
        }
        info?.contentDescription =
            "${resources.getString(R.string.gfp__ad__interstitial_ad_desc)} $closeButtonText"
    }

    override fun hideCompanionAd() {
        // Also hides every child view from accessibility services.
        closeButton.setVisibility(GONE)
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }

    override fun setupClickListeners() {
        super.setupClickListeners()

        closeButton.setCloseClickListener {
            // Closing raises the end card event rather than dismissing the view directly.
            dispatchEvent(AdEvent2.EndCardShownEvent)
        }

        closeButton.setSkipClickListener {
            runDisappearComponentsAnimation(AdEvent2.SkipEvent)
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun addCountdownButton() {
        // In countdown mode, the close button stays hidden until updateProgress makes it visible.
        closeButton.setVisibility(GONE)

        // The countdown view is attached only when the close button sits inside a FrameLayout,
        // because its layout params are FrameLayout params.
        val parent = closeButton.parent as? FrameLayout

        val circularCountdownView = CircularCountdownView(context).apply {
            val iconMargin = resources.getDimensionPixelSize(R.dimen.gfp__ad__fullscreen_video_close_icon_margin)
            val horizontalMargin = resources.getDimensionPixelSize(
                R.dimen.gfp__ad__fullscreen_video_button_horizontal_margin
            )
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.TOP or Gravity.RIGHT
                topMargin = iconMargin
                rightMargin = horizontalMargin + iconMargin
                bottomMargin = iconMargin
            }
            visibility = VISIBLE
            // Clears any click listener so taps on the countdown do nothing.
            setOnClickListener(null)
        }.also {
            this.countdownButton = it
        }

        parent?.addView(circularCountdownView)
    }
}
