/*
 * Shows the companion end card after a rewarded video, with a close button that reflects the
 * reward outcome. A status pushed through setVisibility2 is stored, and it reaches the button at
 * once only if the view is already displayed. On first visibility, the view reads reward settings
 * from the request extras, decides whether the reward point was reached, and picks the button
 * state from the stored status. Configuration changes reapply the button's right margin.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.BaseCompanionAdViewGroup
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.RewardVideoCloseButton
import com.naver.gfpsdk.mediation.nda.R
import ads.video.player.CompanionAdSlot
import ad.view.ResponseStatus

@SuppressLint("ViewConstructor")
internal class RewardVideoCompanionAdViewGroup @JvmOverloads constructor(
    context: Context, companionAdSlot: CompanionAdSlot, companion: ResolvedCompanion? = null, companionCreatives: List<ResolvedCompanion> = emptyList()
) : BaseCompanionAdViewGroup<RewardVideoCloseButton>(context, companionAdSlot, companion, companionCreatives),
    VisibilityListener {
    @VisibleForTesting
    var rewardGrant = 0L

    @VisibleForTesting
    var rewardStatus = ResponseStatus.IDLE

    /**
     * Set in onFirstVisible and passed along on later status updates, so the close-button choice
     * from the extras persists.
     */
    private var showCloseButton = false

    override fun getAdDescription(): String? {
        return StringBuilder()
            .append(resources?.getString(R.string.gfp__ad__fullscreen_companion_ad_desc))
            .append(' ')
            .append(childView2.visibleText)
            .toString()
    }

    override fun setEndCardAction(listener: () -> Unit) {
        childView2.setCloseClickListener { listener() }
    }

    override fun setVisibility2(rewardStatus: ResponseStatus, visible: Boolean) {
        this.rewardStatus = rewardStatus
        // Before the view is displayed, only the field is updated, and onFirstVisible then applies
        // it.
        if (isDisplayed()) childView2.setRewardStatus(rewardStatus, visible, showCloseButton)
    }

    override fun createChildView(): RewardVideoCloseButton {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__reward_video_companion, this)
        return findViewById<RewardVideoCloseButton>(R.id.gfp__ad__reward_video_close_button)
    }

    override fun onFirstVisible() {
        val existRewardCallback = videoAdsRequest?.extra?.getBoolean("exist_reward_callback") ?: false

        rewardGrant = videoAdsRequest?.extra?.getLong("reward_grant") ?: 0L
        // True only when a positive grant is less than 50 ahead of position. For example, grant
        // 30000 at position 29980 leaves a gap of 20, so it is complete; at position 20000 the gap
        // is 10000, so it is not; a grant of 0 never counts as complete.
        val rewardComplete =
            if (rewardGrant <= 0L || rewardGrant - position >= 50L) {
                false
            } else {
                true
            }

        // With no extras the close button stays shown; it is hidden only when the extras'
        // show_close_button reads false.
        val userWantsHideCloseButton = videoAdsRequest?.extra?.let {
            !it.getBoolean("show_close_button")
        } ?: false

        showCloseButton = !userWantsHideCloseButton
        if (!userWantsHideCloseButton) {
            childView2.setCountdownState(true, 1L)
        }

        when (rewardStatus) {
            ResponseStatus.SUCCESS -> {
                childView2.setRewardSuccessState(!rewardComplete, existRewardCallback)
            }

            ResponseStatus.FAIL -> {
                childView2.setRewardFailedState(!rewardComplete)
            }

            else -> {
                // An idle or other status counts as success when no reward callback exists;
                // otherwise the button waits for the callback's answer.
                if (!existRewardCallback) {
                    childView2.setRewardSuccessState(!rewardComplete, false)
                } else {
                    childView2.showRewardWait(!rewardComplete, showCloseButton)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // If the child's params are not FrameLayout params or the dimension lookup fails, the
        // error is swallowed and no layout pass is requested.
        runCatching {
            val layoutParams = childView2.layoutParams as FrameLayout.LayoutParams
            val rightMarginPx = context.resources.getDimensionPixelSize(R.dimen.gfp__ad__fullscreen_video_button_horizontal_margin)
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                rightMarginPx,
                layoutParams.bottomMargin
            )
        }.onSuccess {
            requestLayout()
        }
    }
}
