/*
 * Draws the rewarded video overlay and routes its close and reward taps. setupAd wires the close
 * button's listeners, reads the reward extras and may build a leave-confirmation dialog from the
 * current activity. Progress updates and reward status are forwarded to the close button. The
 * stored status and dialog then decide whether a tap shows the dialog, skips to the companion, or
 * raises the end card event. On configuration changes, the layout margins are re-read from
 * resources.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import ad.view.ResponseStatus
import ads.video.player.AdEvent2
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.FullscreenDialog
import com.naver.gfpsdk.internal.mediation.nda.VisibilityListener
import com.naver.gfpsdk.mediation.nda.R
import kotlin.math.ceil

internal class RewardVideoAdViewGroup(context: Context) : BaseVideoFullScreenAdViewGroup(context),
    VisibilityListener {

    /**
     * Owns the countdown and reward display; this class only feeds it durations, progress and
     * status.
     */
    private lateinit var closeButton: RewardVideoCloseButton

    @VisibleForTesting
    var showCloseButton: Boolean = true

    @VisibleForTesting
    var dialog: FullscreenDialog? = null

    /**
     * Stays null until setVisibility2 runs, and a null value is treated like any status other than
     * FAIL in the click handlers.
     */
    private var rewardStatus: ResponseStatus? = null

    override fun setupViews() {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__reward_video_overlay, this)
        muteControlButton = findViewById(R.id.gfp__ad__reward_video_mute_control_button)
        closeButton = findViewById(R.id.gfp__ad__reward_video_close_button)
        timeBar = findViewById(R.id.gfp__ad__reward_video_time_bar)
        ctaButton = findViewById(R.id.gfp__ad__reward_video_cta_button)
        adChoicesView = findViewById(R.id.gfp__ad__reward_video_privacy_icon)
        companionView = findViewById(R.id.gfp__ad__reward_video_dimmed_layer)
    }

    override fun setupAd(trackingProvider: ResolvedAd, adsRequest: VideoAdsRequest) {
        closeButton.setCloseClickListener { onCloseClick(it) }
        closeButton.setRewardClickListener { onRewardClick(it) }

        // Time in milliseconds after which the reward is granted; 0 means the extra is absent.
        mediaDuration = adsRequest.extra?.getLong("reward_grant") ?: 0L

        showCloseButton = adsRequest.extra?.getBoolean("show_close_button") ?: true
        val preventLeave = adsRequest.extra?.getBoolean("prevent_leave") ?: false

        var totalDuration = trackingProvider.getLinearAdDuration() ?: 0L
        // For example, a reward_grant of 15500 ms within a 30000 ms ad makes the countdown start
        // at ceil(15.5) = 16 seconds. A value of 0, or one longer than the ad, keeps the full
        // length.
        if (mediaDuration in 1..totalDuration) {
            totalDuration = mediaDuration
        }

        closeButton.setCountdownState(showCloseButton, ceil(totalDuration / 1000.0).toLong())

        if (preventLeave) {
            val activity = FullScreenAdController.getCurrentActivity()

            if (activity === null) {
                NasLogger.logInfo(TAG, "Could not create dialog due to empty activity")
                // With no activity, dialog stays null and later taps go straight to the end card.
                return
            }

            val fullscreenDialog = FullscreenDialog(activity)

            fullscreenDialog.setContentClickListener {
                // Confirming in the dialog dismisses it before the end card event is sent.
                fullscreenDialog.dismiss()
                dispatchEvent(AdEvent2.EndCardShownEvent)
            }

            dialog = fullscreenDialog
        }
    }

    override fun updateProgress(currentPosition: Long, duration: Long) {
        // mediaDuration is passed along so the button can count down to the reward point instead
        // of the ad's end.
        closeButton.updateCountdown(currentPosition, duration, mediaDuration)
    }

    override fun setVisibility2(rewardStatus: ResponseStatus, rewardGranted: Boolean) {
        this.rewardStatus = rewardStatus
        // The status is kept for the click handlers, and showCloseButton is passed on so the close
        // control stays hidden when the extra turned it off.
        this.closeButton.setRewardStatus(rewardStatus, rewardGranted, showCloseButton)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)

        info?.contentDescription =
            "${resources.getString(R.string.gfp__ad__reward_video_reward_ad_desc)} ${closeButton.getVisibleText()}"
    }

    override fun hideCompanionAd() {
        closeButton.setVisibility(View.GONE)
        // Dropping the dialog makes later close or reward taps skip the confirmation.
        dialog = null
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A view whose params are not MarginLayoutParams throws inside runCatching. Margins set
        // before that point stay applied, but requestLayout is skipped.
        runCatching {
            (this.ctaButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(
                    resources.getDimensionPixelSize(R.dimen.gfp__ad__fullscreen_video_cta_button_left_margin),
                    topMargin,
                    rightMargin,
                    bottomMargin
                )
            }
            (this.muteControlButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(
                    resources.getDimensionPixelSize(R.dimen.gfp__ad__fullscreen_video_button_horizontal_margin),
                    topMargin,
                    rightMargin,
                    bottomMargin
                )
            }
            (this.closeButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
                val horizontalMargin = resources.getDimensionPixelSize(
                    R.dimen.gfp__ad__fullscreen_video_button_horizontal_margin
                )
                setMargins(
                    leftMargin,
                    topMargin,
                    horizontalMargin,
                    bottomMargin
                )
            }
        }.onSuccess {
            requestLayout()
        }
    }

    companion object {
        private const val TAG = "RewardVideoAdViewGroup"

        private fun RewardVideoAdViewGroup.onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
            // The dialog is offered only when one exists and the reward has not failed. Otherwise
            // the end card is raised at once.
            if (rewardStatus != ResponseStatus.FAIL && dialog != null) {
                dialog?.show()
            } else {
                dispatchEvent(AdEvent2.EndCardShownEvent)
            }
        }

        private fun RewardVideoAdViewGroup.onRewardClick(@Suppress("UNUSED_PARAMETER") view: View) {
            if (rewardStatus != ResponseStatus.FAIL && dialog != null) {
                dialog?.show()
            } else if (shouldShowCompanion()) {
                runDisappearComponentsAnimation(AdEvent2.SkipEvent)
            } else {
                dispatchEvent(AdEvent2.EndCardShownEvent)
            }
        }
    }
}
