/*
 * Hosts the shared controls of a full-screen video ad (mute button, time bar, ad-choices icon, CTA
 * button, optional companion image) and drives them from player updates. The host calls initialize
 * once to bind the mute state, record whether a companion creative exists, let the subclass build
 * the ad and set up ad choices; internalUpdate then feeds progress on every tick. When playback
 * comes within animationDuration of the end, the controls fade out together, and the companion
 * image may fade in. Subclasses provide view creation, ad setup, progress drawing and companion
 * hiding, and all listeners report back through dispatchEvent.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import ads.util.ApiConstants
import ads.util.ClickHandler
import ads.util.ViewMeasureUtils
import ads.video.PlayerState2
import ads.video.R
import ads.video.VideoAdsRenderingOptions
import ads.video.VideoProgressUpdate
import ads.video.player.AdEvent2 as AdEvent
import ads.video.player.ResolvedAdView
import ad.view.SimpleEventReporter
import androidx.annotation.VisibleForTesting
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedAdChoices
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.mediation.nda.R as AdResources

internal abstract class BaseVideoFullScreenAdViewGroup(context: Context) : ResolvedAdView(context) {

    lateinit var adChoice: GfpAdChoicesView
    lateinit var muteControlButton: ImageButton
    lateinit var timeBar: FullScreenVideoTimeBar
    lateinit var ctaButton: FrameLayout
    /**
     * Null when the subclass has no companion image; the fade-in branch of the disappear animation
     * is skipped then.
     */
    var companionView: ImageView? = null

    /**
     * Stays null until the first disappear animation starts; internalUpdate uses that null to
     * start the fade only once.
     */
    var disappearAnimatorSet: AnimatorSet? = null

    @VisibleForTesting
    var hasCompanionAd: Boolean = false
    /**
     * Compared with the linear creative's duration in initialize to decide whether the time bar
     * gets an explicit duration.
     */
    var mediaDuration = 0L

    @VisibleForTesting
    val interpolator = AccelerateInterpolator(1.3f)
    @VisibleForTesting
    val animationDuration = 500L
    /**
     * CTA width forced in onMeasure, read once from dimension resources when the view is built.
     */
    val maxCtaWidth = context.resources.getDimensionPixelSize(AdResources.dimen.gfp__ad__fullscreen_video_cta_button_max_width)
    val smallestCtaScreenWidth = context.resources.getDimensionPixelSize(AdResources.dimen.gfp__ad__fullscreen_video_cta_button_smallest_screen_width)

    @VisibleForTesting
    abstract fun setupViews()

    abstract fun setupAd(
        resolvedAd: ResolvedAd,
        request: VideoAdsRequest
    )

    abstract fun updateProgress(
        currentPositionMs: Long,
        durationMs: Long
    )

    abstract fun hideCompanionAd()

    /**
     * Overwritten in initialize from the request's companionAdWillDisplayWithOutSkip flag.
     */
    var autoPlayFlag = true

    init {
        // setupViews must assign the lateinit views before setupClickListeners, because that step
        // reads ctaButton.
        setupViews()
        setupClickListeners()
        isFocusable = true
    }

    @VisibleForTesting
    fun setupAdChoices(adChoices: ResolvedAdChoices?, clickHandler: ClickHandler) {
        // The ad-choices icon is shown and made clickable only when a non-blank click-through
        // exists; a null or blank one hides it.
        adChoices
            ?.takeIf { it.clickThrough.isNotBlank() }
            ?.let {
                adChoice.setOnClickListener { view ->
                    onAdChoicesClick(clickHandler, this@BaseVideoFullScreenAdViewGroup, it, view)
                }
                adChoice.visibility = View.VISIBLE
            }
            ?: run {
                adChoice.visibility = View.GONE
            }
    }


    fun bindMuteControl(adsRequest: VideoAdsRequest) {
        // Selected means muted, the same meaning that updateMuteDescription and onMuteClick use.
        muteControlButton.isSelected = adsRequest.adWillPlayMuted
        muteControlButton.setOnClickListener { view ->
            onMuteClick(this@BaseVideoFullScreenAdViewGroup, view)
        }
        updateMuteDescription()
    }

    open fun runDisappearComponentsAnimation(event: AdEvent? = null) {
        // Returns early while a previous set is running, so repeated calls during the fade do not
        // stack animations.
        if (disappearAnimatorSet?.isStarted == true) return

        // The main fader runs alpha from 1 to 0 over 500 ms on the controls, and its listener
        // hides them and dispatches the event when it ends.
        val animators = mutableListOf<ValueAnimator>(
            ValueAnimator
                .ofFloat(1f, 0f)
                .also { animator ->
                    animator.addUpdateListener {
                        updateAlpha(animator, this@BaseVideoFullScreenAdViewGroup, it)
                    }
                    animator.duration = this@BaseVideoFullScreenAdViewGroup.animationDuration
                    animator.interpolator = this@BaseVideoFullScreenAdViewGroup.interpolator
                    animator.addListener(
                        DisappearAnimatorListener(
                            event,
                            this@BaseVideoFullScreenAdViewGroup
                        )
                    )
                })

        // Fades the companion image in to half opacity while the controls fade out
        if (!this.shouldShowCompanion() && this.companionView != null) {
            animators.add(
                ValueAnimator
                    .ofFloat(0f, 1f)
                    .also { animator ->
                        animator.addUpdateListener {
                            updateCompanionAlpha(
                                animator,
                                this@BaseVideoFullScreenAdViewGroup,
                                it
                            )
                        }
                        // updateCompanionAlpha halves the animated value, so the image rises from
                        // 0 to 0.5 over 300 ms, and the end listener pins it at 0.5.
                        animator.duration = 300L
                        animator.interpolator = this@BaseVideoFullScreenAdViewGroup.interpolator
                        animator.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                companionView?.alpha = 0.5f
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }

                            override fun onAnimationStart(animation: Animator) {
                            }
                        })
                    })
        }
        this.disappearAnimatorSet = AnimatorSet()
        this.disappearAnimatorSet?.playTogether(animators)
        this.disappearAnimatorSet?.start()
    }

    class DisappearAnimatorListener(
        private val event: AdEvent?,
        private val parent: BaseVideoFullScreenAdViewGroup
    ) : Animator.AnimatorListener {

        override fun onAnimationCancel(animation: Animator) {
        }

        /**
         * The optional event is dispatched only after the fade completes, then the faded controls
         * leave layout; the CTA and companion are removed only when the companion is being shown.
         */
        override fun onAnimationEnd(animation: Animator) {
            event?.let {
                parent.dispatchEvent(it)
            }
            parent.muteControlButton.visibility = View.GONE
            parent.timeBar.visibility = View.GONE
            parent.adChoice.visibility = View.GONE
            if (parent.shouldShowCompanion()) {
                parent.hideCompanionAd()
                parent.ctaButton.visibility = View.GONE
            }
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    /**
     * Takes the duration of the last linear creative, or null when none exist; for linear
     * durations of 15000 and then 30000 it yields 30000.
     */
    fun getLinearAdDuration(resolvedAd: ResolvedAd): Long? {
        return resolvedAd.creatives
            .filterIsInstance<ResolvedLinear>()
            .map { it.duration }
            .lastOrNull()
    }

    @VisibleForTesting
    fun checkCompanionAds(resolvedAd: ResolvedAd): Boolean {
        return resolvedAd.creatives
            .filterIsInstance<ResolvedCompanion>()
            .isNotEmpty()
    }

    override fun initialize(
        trackingProvider: ResolvedAd,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        bindMuteControl(adsRequest)
        // Set before setupAd so the subclass and shouldShowCompanion can read it during setup.
        hasCompanionAd = checkCompanionAds(trackingProvider)
        setupAd(
            trackingProvider,
            adsRequest
        )

        // A missing linear duration counts as 0, which lets any positive mediaDuration through the
        // check below.
        val linearAdDurationMs: Long = getLinearAdDuration(trackingProvider) ?: 0L
        // The time bar takes mediaDuration only when it is positive and shorter than the linear
        // duration: 12000 against 15000 sets it, 20000 against 15000 does not.
        if (mediaDuration > 0 &&
            (linearAdDurationMs == 0L || mediaDuration < linearAdDurationMs)
        ) {
            timeBar.setDuration(mediaDuration)
        }

        setupAdChoices(trackingProvider.adChoices, adsRenderingOptions.clickHandler)
        autoPlayFlag = adsRequest.companionAdWillDisplayWithOutSkip
    }

    override fun internalUpdate(
        state: PlayerState2,
        adProgress: VideoProgressUpdate,
        adVolume: Boolean
    ) {
        // Ticks without a known duration are ignored entirely, including the mute state refresh.
        if (adProgress.durationMs <= 0L) return

        // The reported volume flag overwrites the button state on each tick, so it follows the
        // player even after local clicks.
        muteControlButton.isSelected = adVolume
        updateMuteDescription()
        updateProgress(adProgress.positionMs, adProgress.durationMs)

        // Starts the fade once playback is within 500 ms of the end: position 14600 with duration
        // 15000 gives 15100, which is at least 15000, so it runs.
        if (disappearAnimatorSet == null && adProgress.positionMs + animationDuration >= adProgress.durationMs) {
            runDisappearComponentsAnimation()
        }
    }

    // Touch events are only intercepted while no player state has been reported yet
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (lastState == PlayerState2.STATE_NONE) {
            return super.onInterceptTouchEvent(event)
        }
        return false
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val screenWidth = ApiConstants.getScreenWidth(context)
        // On wide enough screens the CTA is re-measured to the fixed maximum width while keeping
        // its measured height; a null screen width leaves it unchanged.
        if (screenWidth != null && screenWidth >= smallestCtaScreenWidth) {
            ViewMeasureUtils.measureExactly(ctaButton, maxCtaWidth, ctaButton.measuredHeight)
        }
    }

    @VisibleForTesting
    fun updateMuteDescription() {
        muteControlButton.contentDescription =
            if (muteControlButton.isSelected) context.resources.getString(R.string.mute_button_muted) else context.resources.getString(
                R.string.mute_button_unmuted
            )
    }

    /**
     * True only when the ad has a companion creative and the shared loading flag in FullScreenAd
     * is true; the fade and end listener both branch on it.
     */
    fun shouldShowCompanion() =
        hasCompanionAd && FullScreenAd.LOADING_FLAG.get() == true

    /**
     * Open so subclasses can add listeners; it runs from init, right after setupViews.
     */
    open fun setupClickListeners() {
        ctaButton.setOnClickListener { view ->
            onCtaClick(this@BaseVideoFullScreenAdViewGroup, view)
        }
    }

    companion object {
        private fun onAdChoicesClick(
            clickHandler: ClickHandler,
            parent: BaseVideoFullScreenAdViewGroup,
            adChoices: ResolvedAdChoices,
            v: View
        ) {
            // Click trackings are sent only when the handler reports that it handled the
            // click-through URL.
            if (clickHandler.handleClick(parent.context, adChoices.clickThrough)) {
                adChoices.clickTrackings.forEach { url ->
                    SimpleEventReporter.sendRequest(url)
                }
            }
        }

        private fun onMuteClick(
            parent: BaseVideoFullScreenAdViewGroup,
            v: View
        ) {
            // The pre-toggle selection is the old mute state, so a muted button flips to unmuted
            // and dispatches UnmuteEvent.
            val muted = v.isSelected
            v.isSelected = !v.isSelected
            parent.dispatchEvent(if (muted) AdEvent.UnmuteEvent else AdEvent.MuteEvent)
            parent.updateMuteDescription()
        }

        private fun onCtaClick(parent: BaseVideoFullScreenAdViewGroup, v: View) {
            // CTA taps only dispatch NoClickThroughEvent; the tap opens no URL here.
            parent.dispatchEvent(AdEvent.NoClickThroughEvent)
        }

        private fun updateAlpha(
            animator: ValueAnimator,
            parent: BaseVideoFullScreenAdViewGroup,
            animation: ValueAnimator
        ) {
            val alpha = animator.animatedValue as Float
            parent.muteControlButton.alpha = alpha
            parent.timeBar.alpha = alpha
            // The CTA fades only when the companion is shown, matching the end listener, which
            // hides it in that case only.
            if (parent.shouldShowCompanion()) {
                parent.ctaButton.alpha = alpha
            }
            parent.adChoice.alpha = alpha
        }

        private fun updateCompanionAlpha(
            animator: ValueAnimator,
            parent: BaseVideoFullScreenAdViewGroup,
            animation: ValueAnimator
        ) {
            val alpha = animator.animatedValue as Float
            // Halving caps the companion's opacity at 0.5 while the source value runs from 0 to 1.
            parent.companionView?.alpha = alpha / 2
        }
    }
}
