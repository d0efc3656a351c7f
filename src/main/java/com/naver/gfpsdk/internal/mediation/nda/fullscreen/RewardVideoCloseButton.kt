/*
 * A full-screen reward video's corner button that shows a countdown line, then swaps it for a
 * wait, success or failed reward message next to a close icon. Callers feed timer ticks through
 * updateCountdown, which formats the remaining seconds and colours the number. setRewardStatus
 * routes to one state setter. Each setter cancels the running animatorSet before starting a new
 * one, so only one transition plays at a time. The animators share textAlpha to fade the countdown
 * while the message view widens and fades in, and their listeners choose which click listener the
 * close icon gets.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.VisibleForTesting
import androidx.core.content.res.ResourcesCompat
import com.naver.gfpsdk.mediation.nda.R
import java.text.MessageFormat
import kotlin.jvm.JvmOverloads
import kotlin.math.ceil
import kotlin.math.roundToInt
import ad.view.ResponseStatus

class RewardVideoCloseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Pattern with one placeholder, filled by MessageFormat in updateCountText.
     */
    private val countTextFormat = resources.getString(R.string.gfp__ad__reward_video_count_text)
    private val countTextView: TextView
    private val rewardTextView: TextView
    @VisibleForTesting
    val closeIcon: ImageView
    private val rewardFailedTextView: TextView
    private val rewardWaitTextView: TextView
    private val counterColor = ResourcesCompat.getColor(
        resources,
        R.color.gfp__ad__fullscreen_video_close_counter,
        null
    )
    private val buttonTextColor =
        ResourcesCompat.getColor(resources, R.color.gfp__ad__fullscreen_video_button_text, null)
    /**
     * Factor 1.3 gives a slow start and a fast finish; every AnimatorSet built here uses it.
     */
    private val interpolator = AccelerateInterpolator(1.3f)
    /**
     * Kept so later transitions can put the close listener back on closeIcon after it has been
     * swapped for the reward listener.
     */
    private var closeClickListener: OnClickListener? = null
    /**
     * Only stored here; an animator start listener moves it onto closeIcon when the
     * content-description flag was true at creation.
     */
    private var rewardClickListener: OnClickListener? = null
    /**
     * The single transition in progress; each state setter cancels and replaces it, so overlapping
     * transitions never both write to the views.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Opacity factor from 0 to 1 for the countdown text and its number span. The hide animator
     * animates it, and prepareForReward and the collapse listener set it to 0.
     */
    private var textAlpha = 1f

    init {
        View.inflate(context, R.layout.gfp__ad__reward_video_close_button, this)
        countTextView =
            findViewById<TextView>(R.id.gfp__ad__reward_video_close_count_text_button)
        rewardTextView =
            findViewById<TextView>(R.id.gfp__ad__reward_video_close_reward_text_button)
        closeIcon = findViewById<ImageView>(R.id.gfp__ad__reward_video_close_icon)
        rewardFailedTextView =
            findViewById<TextView>(R.id.gfp__ad__reward_video_close_reward_failed_text)
        rewardWaitTextView =
            findViewById<TextView>(R.id.gfp__ad__reward_video_close_reward_wait_text)
        // The frame gets no listener of its own; clicks are taken only through closeIcon.
        setOnClickListener(null)
    }

    fun setCloseClickListener(listener: OnClickListener) {
        // Takes effect on the icon at once, unlike the reward listener.
        closeIcon.setOnClickListener(listener)
        closeClickListener = listener
    }

    fun setRewardClickListener(listener: OnClickListener) {
        rewardClickListener = listener
    }

    /**
     * WAIT passes isClose on as needShowCloseIcon. SUCCESS passes animation as its isClose, which
     * picks the show or the hide animator. FAIL uses neither flag. Any other status throws.
     */
    fun setRewardStatus(status: ResponseStatus, animation: Boolean, isClose: Boolean) {
        when (status) {
            ResponseStatus.WAIT -> setRewardWaitState(true, isClose)
            ResponseStatus.SUCCESS -> setRewardSuccessState(true, animation)
            ResponseStatus.FAIL -> setRewardFailedState(true)
            else -> throw RuntimeException("Not valid Reward verification status")
        }
    }

    /**
     * Returns the first message view that is fully opaque, checked in this order. While a fade is
     * still running every alpha is below 1, so the countdown text is returned.
     */
    fun getVisibleText(): String {
        return when {
            rewardTextView.alpha == 1f -> rewardTextView.text
            rewardWaitTextView.alpha == 1f -> rewardWaitTextView.text
            rewardFailedTextView.alpha == 1f -> rewardFailedTextView.text
            else -> countTextView.text
        }.toString()
    }

    /** Scales the alpha channel of this color by [alpha]. */
    @VisibleForTesting
    @ColorInt
    fun @receiver:ColorInt Int.withAlpha(alpha: Float): Int {
        // The alpha channel is scaled and rounded, and RGB is kept; e.g. alpha 255 with factor 0.5
        // gives 127.5, which rounds to 128.
        return Color.argb(
            (Color.alpha(this) * alpha).roundToInt(),
            Color.red(this),
            Color.green(this),
            Color.blue(this)
        )
    }

    /**
     * `now` is the end time: elapsed if it lies in [1, total), otherwise total. Example: total
     * 30000, elapsed 0, current 12300 gives now 30000 and 17700 ms left, so ceil(17.7) shows 18. A
     * difference of zero or less is raised to 1 ms, so the count shows 1.
     */
    fun updateCountdown(current: Long, total: Long, elapsed: Long = 0) {
        val now = if (1L <= elapsed && elapsed < total) {
            elapsed
        } else {
            total
        }
        // Ticks at 0 or at or past total leave the text unchanged.
        if (current in 1L until total) {
            updateCountText(ceil((now - current).coerceAtLeast(1L) / 1000.0).toLong())
        }
    }

    fun updateCountText(count: Long) {
        // The count is passed as a string so MessageFormat adds no number grouping, such as a
        // separator in 1000.
        val text = MessageFormat.format(countTextFormat, count.toString())
        // The colour span covers the first place the digits appear in the formatted text. If they
        // are not found (-1), the view is left untouched.
        val start = text.indexOf(count.toString())
        if (start > -1) {
            val spannedText = SpannableString(text)
            spannedText.setSpan(
                ForegroundColorSpan(counterColor.withAlpha(textAlpha)),
                start,
                start + count.toString().length,
                0
            )
            // SPANNABLE keeps the span, so later setText calls can still restyle it.
            countTextView.setText(SpannableStringBuilder().append(spannedText), TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Puts the countdown in its plain form. The icon is either fully shown or gone, and the text's
     * end padding uses the wider value when the icon sits beside it.
     */
    fun setCountdownState(needShowCloseIcon: Boolean, count: Long) {
        updateCountText(count)
        closeIcon.visibility = if (needShowCloseIcon) VISIBLE else GONE
        closeIcon.alpha = if (needShowCloseIcon) 1F else 0F

        countTextView.setPadding(
            countTextView.paddingLeft,
            countTextView.paddingTop,
            context.resources.getDimensionPixelSize(
                if (needShowCloseIcon) R.dimen.gfp__ad__fullscreen_video_close_button_text_padding_for_image else R.dimen.gfp__ad__fullscreen_video_close_button_text_padding
            ),
            countTextView.paddingBottom
        )
    }

    /**
     * show=true fades the wait message in through createHideAnimator. show=false applies the final
     * look at once, with no animation.
     */
    fun setRewardWaitState(show: Boolean, needShowCloseIcon: Boolean) {
        animatorSet?.cancel()
        animatorSet = null

        if (show) {
            animatorSet = createHideAnimator(rewardWaitTextView, needShowCloseIcon).also {
                it.start()
            }
        } else {
            // The icon must be set before prepareForReward, because that method reads the icon
            // state to choose the padding.
            if (needShowCloseIcon) {
                closeIcon.visibility = VISIBLE
                closeIcon.alpha = 1F
            }

            prepareForReward(rewardWaitTextView)
        }
    }

    fun setRewardSuccessState(show: Boolean, isClose: Boolean) {
        animatorSet?.cancel()
        animatorSet = null

        // show with isClose fades the success text in over the wait text. show alone runs the hide
        // animator with the icon forced on. Otherwise the final state is set directly and there is
        // nothing to start.
        animatorSet = when {
            show && isClose -> {
                createShowAnimator(rewardTextView)
            }
            show -> {
                createHideAnimator(rewardTextView, true)
            }
            else -> {
                closeIcon.visibility = VISIBLE
                closeIcon.alpha = 1F
                prepareForReward(rewardTextView)
                null
            }
        }

        // Null in the direct branch, so nothing is started.
        animatorSet?.start()
    }

    fun setRewardFailedState(show: Boolean) {
        animatorSet?.cancel()
        animatorSet = null

        if (show) {
            animatorSet = createShowAnimator(rewardFailedTextView).also {
                it.start()
            }
        } else {
            // Non-animated failure: the other messages are cleared, the icon is made opaque and
            // visible, and the plain close listener goes back on it.
            rewardWaitTextView.alpha = 0f
            rewardTextView.alpha = 0f
            closeIcon.alpha = 1f
            closeIcon.visibility = VISIBLE
            closeIcon.setOnClickListener(closeClickListener)

            prepareForReward(rewardFailedTextView)
        }
    }

    private fun prepareForReward(showView: TextView) {
        // Derived from the icon's current state, so callers set the icon first (the else branches
        // above do).
        val needShowCloseIcon = closeIcon.visibility == VISIBLE && closeIcon.alpha == 1F

        // Count width is the message width minus its current end padding plus the target padding;
        // e.g. 300 − 20 + 40 = 320.
        countTextView.width = showView.width - showView.paddingRight + context.resources.getDimensionPixelSize(
            if (needShowCloseIcon) R.dimen.gfp__ad__fullscreen_video_close_button_text_padding_for_image else R.dimen.gfp__ad__fullscreen_video_close_button_text_padding
        )

        showView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        showView.alpha = 1f
        // A textAlpha of 0 hides the countdown text and its number, leaving only the message
        // visible.
        textAlpha = 0f
        applyCountTextStyle()
        showView.visibility = VISIBLE

        showView.setPadding(
            showView.paddingLeft,
            showView.paddingTop,
            context.resources.getDimensionPixelSize(
                if (needShowCloseIcon) R.dimen.gfp__ad__fullscreen_video_close_button_text_padding_for_image else R.dimen.gfp__ad__fullscreen_video_close_button_text_padding
            ),
            showView.paddingBottom
        )
    }

    @VisibleForTesting
    fun createHideAnimator(hideView: TextView, needShowCloseIcon: Boolean): AnimatorSet {
        // The flag is read once, here, and fixed for this animation; it decides whether the start
        // listener installs the reward or the close listener.
        val contentDescription = FullScreenAd.creativeContentDescription.get()
        val endPadding = context.resources.getDimensionPixelSize(
            if (needShowCloseIcon) R.dimen.gfp__ad__fullscreen_video_close_button_text_padding_for_image else R.dimen.gfp__ad__fullscreen_video_close_button_text_padding
        )
        // The same width formula as prepareForReward, so the animated and direct paths end at the
        // same size.
        val endWidth = hideView.width - hideView.paddingRight + endPadding

        // True when the icon should end visible but is not yet opaque; the icon then fades in with
        // the message.
        val isShowReplaceCloseIcon = needShowCloseIcon && closeIcon.alpha != 1F

        return AnimatorSet().apply {
            // Timeline before the interpolator is applied: the countdown fades over 0–100 ms,
            // width and padding change over 100–200 ms, and the message fades in over 150–250 ms.
            val textAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                addUpdateListener { animation1 ->
                    textAlpha = (animation1.animatedValue as Float)
                    applyCountTextStyle()
                }
                duration = 100
            }

            val fadeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener { animation1 ->
                    hideView.alpha = (animation1.animatedValue as Float)

                    if (isShowReplaceCloseIcon) {
                        closeIcon.alpha = hideView.alpha
                    }
                }
                duration = 100
                startDelay = 150
            }

            val widthAnimator = ValueAnimator.ofInt(countTextView.width, endWidth).apply {
                addUpdateListener {
                    countTextView.width = it.animatedValue as Int
                }
                duration = 100
                startDelay = 100
            }

            val paddingAnimator = ValueAnimator.ofInt(hideView.paddingRight, endPadding).apply {
                addUpdateListener { animation ->
                    hideView.setPadding(
                        hideView.paddingLeft,
                        hideView.paddingTop,
                        animation.animatedValue as Int,
                        hideView.paddingBottom
                    )
                }
                duration = 100
                startDelay = 100
            }

            playTogether(
                textAnimator,
                fadeAnimator,
                widthAnimator,
                paddingAnimator
            )
            // Setting the interpolator on the set applies it to each child animator.
            interpolator = this@RewardVideoCloseButton.interpolator
            // The same view is passed as both show and hide view; the listener resizes it on
            // cancel and marks it not important for accessibility on end.
            addListener(
                ExpandAnimatorListener(
                    hideView,
                    hideView,
                    this@RewardVideoCloseButton,
                    endPadding,
                    isShowReplaceCloseIcon,
                    contentDescription
                )
            )
        }
    }

    @VisibleForTesting
    fun createShowAnimator(showView: TextView): AnimatorSet {
        val contentDescription = FullScreenAd.creativeContentDescription.get()
        // The wait view's current opacity, saved so the fade starts from it. Its alpha is alpha −
        // t, floored at 0; e.g. from 0.3 it reaches 0 at t = 0.3.
        val alpha = rewardWaitTextView.alpha
        // Always the padding for the with-icon layout, whatever the icon's current state.
        val endPadding =
            context.resources.getDimensionPixelSize(R.dimen.gfp__ad__fullscreen_video_close_button_text_padding_for_image)
        // False only when the icon is already visible and fully opaque; otherwise the icon fades
        // in with the message.
        val needReplaceCloseIcon = !(closeIcon.visibility == VISIBLE && closeIcon.alpha == 1F)
        val closeAlpha = closeIcon.alpha

        return AnimatorSet().apply {
            val expandAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener { animation1 ->
                    rewardWaitTextView.alpha =
                        ((animation1.animatedValue as Float)
                            .run {
                                alpha - this
                            }).coerceAtLeast(0f)
                }
                duration = 80
            }

            val fadeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener { animation1 ->
                    val fraction = animation1.animatedValue as Float
                    showView.alpha = fraction

                    if (needReplaceCloseIcon) {
                        // The icon never goes below its starting alpha; e.g. with a start of 0.5,
                        // a fraction of 0.2 keeps it at 0.5.
                        closeIcon.alpha = fraction.coerceAtLeast(closeAlpha)
                    }
                }
                duration = 80
                startDelay = 80
            }

            // The message and the countdown grow together, from the wait view's width to the
            // message's own width measured at creation.
            val widthAnimator = ValueAnimator.ofInt(rewardWaitTextView.width, showView.width).apply {
                addUpdateListener { animation ->
                    showView.width = animation.animatedValue as Int
                    countTextView.width = animation.animatedValue as Int
                }
                duration = 90
            }

            val paddingAnimator = ValueAnimator.ofInt(showView.paddingRight, endPadding).apply {
                addUpdateListener { animation ->
                    showView.setPadding(
                        showView.paddingLeft,
                        showView.paddingTop,
                        animation.animatedValue as Int,
                        showView.paddingBottom
                    )
                }
                duration = 90
            }

            // The wait text fades out over 0–80 ms, the new message fades in over 80–160 ms, and
            // width and padding change over 0–90 ms.
            playTogether(
                expandAnimator,
                fadeAnimator,
                widthAnimator,
                paddingAnimator
            )
            interpolator = this@RewardVideoCloseButton.interpolator
            addListener(
                CollapseAnimatorListener(
                    showView,
                    showView,
                    this@RewardVideoCloseButton,
                    needReplaceCloseIcon,
                    contentDescription
                )
            )
        }
    }

    /**
     * Redraws the countdown for a count of 1 so the text colour and the number span both pick up
     * the current textAlpha.
     */
    private fun applyCountTextStyle() {
        countTextView.setTextColor(buttonTextColor.withAlpha(textAlpha))
        updateCountText(1)
    }

    /**
     * Attached by createShowAnimator with the same view in both roles; needHideCloseIcon receives
     * the needReplaceCloseIcon value.
     */
    class CollapseAnimatorListener(
        private val hideView: TextView,
        private val showView: TextView,
        private val button: RewardVideoCloseButton,
        private val needHideCloseIcon: Boolean,
        private val contentDescription: Boolean
    ) : Animator.AnimatorListener {

        override fun onAnimationEnd(animation: Animator) {
            hideView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        /**
         * A cancelled show snaps the message and the icon to fully opaque, so the next state
         * starts from visible views.
         */
        override fun onAnimationCancel(animation: Animator) {
            hideView.alpha = 1f
            button.closeIcon.alpha = 1f
            hideView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        /**
         * At start the countdown is hidden, and the message gets a 20-pixel horizontal fading
         * edge. The icon gets the reward listener only when one is set and the flag was true,
         * otherwise the close listener.
         */
        override fun onAnimationStart(animation: Animator) {
            button.textAlpha = 0f
            button.applyCountTextStyle()
            showView.isHorizontalFadingEdgeEnabled = true
            showView.setFadingEdgeLength(20)
            button.closeIcon.setOnClickListener(
                if (button.rewardClickListener != null && contentDescription) button.rewardClickListener else button.closeClickListener
            )
            if (needHideCloseIcon) {
                button.closeIcon.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Attached by createHideAnimator; endPadding is the padding the animation was heading toward.
     */
    class ExpandAnimatorListener(
        private val showView: TextView,
        private val hideView: TextView,
        private val button: RewardVideoCloseButton,
        private val endPadding: Int,
        private val needReplaceCloseIcon: Boolean,
        private val contentDescription: Boolean
    ) : Animator.AnimatorListener {

        override fun onAnimationEnd(animation: Animator) {
            showView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        /**
         * On cancel the width and padding jump to their end values, the same formula the animation
         * was heading toward; alphas stay where they stopped.
         */
        override fun onAnimationCancel(animation: Animator) {
            button.countTextView.width = hideView.width - hideView.paddingRight + endPadding
            hideView.setPadding(
                hideView.paddingLeft,
                hideView.paddingTop,
                endPadding,
                hideView.paddingBottom
            )
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        /**
         * The listener is chosen by the same rule as the collapse listener. The icon is made
         * visible before it fades in, when it is to be shown.
         */
        override fun onAnimationStart(animation: Animator) {
            hideView.isHorizontalFadingEdgeEnabled = true
            hideView.setFadingEdgeLength(20)
            button.closeIcon.setOnClickListener(
                if (button.rewardClickListener != null && contentDescription) button.rewardClickListener else button.closeClickListener
            )
            if (needReplaceCloseIcon) {
                button.closeIcon.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        const val COUNTDOWN_INTERVAL_MS = 50L
    }
}
