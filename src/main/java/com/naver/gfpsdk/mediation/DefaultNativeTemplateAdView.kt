/*
 * Fills a fixed native-ad layout from a NativeAssetProvider and registers each shown view with the
 * GfpNativeAdView, so that the ad view knows which child plays which role. Text and background
 * colors come from RenderingOptions: its dark-mode flag picks a dark or light color resource for
 * each part. When user interest changes, the call-to-action background, text and arrow tint either
 * animate over 500 ms to highlighted colors or switch at once back to the normal ones.
 * userShowInterest and interestAnimator join these two paths: cancelling a running animation makes
 * applyColors apply the colors of the latest interest state. The nested Factory builds instances
 * from a context alone.
 */
package com.naver.gfpsdk.mediation

import androidx.core.content.ContextCompat
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.R
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import androidx.annotation.ColorInt

/**
 * Each child reference is looked up once in init; bind and the color methods then reuse the same
 * views on every call.
 */
class DefaultNativeTemplateAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), NativeTemplateAdView {

    private val iconContainer: NasFrameLayout
    private val adIconView: ImageView
    private val titleView: TextView
    private val badgeView: ImageView
    private val adChoicesView: GfpAdChoicesView
    private val mediaView: GfpMediaView
    private val bodyView: TextView
    private val callToActionContainer: NasFrameLayout
    private val callToActionView: TextView
    private val callToActionArrow: ImageView

    init {
        // Inflating with this view as the root attaches the layout's children directly to this
        // ConstraintLayout. The findViewById calls below depend on that, since the ids exist only
        // after inflation.
        LayoutInflater.from(context).inflate(R.layout.default_native_template_ad_view, this)

        iconContainer = findViewById(R.id.ad_icon_container)
        adIconView = findViewById(R.id.ad_icon)
        titleView = findViewById(R.id.ad_title_advertiser)
        badgeView = findViewById(R.id.ad_badge)
        adChoicesView = findViewById(R.id.ad_choices_view)
        mediaView = findViewById(R.id.ad_media)
        bodyView = findViewById(R.id.ad_body)
        callToActionContainer = findViewById(R.id.ad_call_to_action_container)
        callToActionView = findViewById(R.id.ad_call_to_action)
        callToActionArrow = findViewById(R.id.ad_call_to_action_arrow)
    }

    override fun bind(
        nativeAdView: GfpNativeAdView,
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ) {
        setBackgroundColor(renderingOptions.getBackgroundColor())

        val title = nativeAssetProvider.title
        val advertiserName = nativeAssetProvider.advertiserName

        // Hiding first keeps the view gone when both title and advertiser name are null. The title
        // wins when both are present: title "A" with advertiser "B" shows "A" and registers it as
        // the title view. A null title with advertiser "B" shows "B" and registers it as the
        // advertiser view.
        titleView.setVisibility(View.GONE)
        if (title != null || advertiserName != null) {
            titleView.setVisibility(View.VISIBLE)
            titleView.setTextColor(renderingOptions.getTitleColor())
            titleView.text = title ?: advertiserName

            if (title != null) {
                nativeAdView.setTitleView(titleView)
            } else {
                nativeAdView.setAdvertiserView(titleView)
            }
        }

        // The badge is set whatever the assets hold, and getBadgeDrawable may return null.
        badgeView.setImageDrawable(renderingOptions.getBadgeDrawable())

        val body = nativeAssetProvider.body
        if (body != null) {
            bodyView.setVisibility(View.VISIBLE)
            bodyView.setTextColor(renderingOptions.getBodyColor())
            bodyView.text = body
            // The body view is registered only when a body exists. A null body only hides the
            // view.
            nativeAdView.setBodyView(bodyView)
        } else {
            bodyView.setVisibility(View.GONE)
        }

        val callToAction = nativeAssetProvider.callToAction
        if (callToAction != null) {
            callToActionContainer.setVisibility(View.VISIBLE)
            // These are the normal, not highlighted, colors. A later bind therefore resets any
            // highlight colors already on screen.
            callToActionContainer.setBackgroundColor(renderingOptions.getContainerBackgroundColor())
            callToActionContainer.setBorderColor(renderingOptions.getCallToActionBorderColor())
            callToActionArrow.backgroundTintList =
                ColorStateList.valueOf(renderingOptions.getCallToActionArrowColor())
            callToActionView.setTextColor(renderingOptions.getCallToActionTextColor())
            callToActionView.text = callToAction
            // The container, not callToActionView, is registered as the call-to-action view.
            nativeAdView.setCallToActionView(callToActionContainer)
        } else {
            callToActionContainer.setVisibility(View.GONE)
        }

        val icon = nativeAssetProvider.icon
        if (icon != null) {
            iconContainer.setVisibility(View.VISIBLE)
            adIconView.setImageDrawable(icon.drawable)
            // Visibility is toggled on iconContainer, but only adIconView itself is registered as
            // the icon view.
            nativeAdView.setIconView(adIconView)
        } else {
            iconContainer.setVisibility(View.GONE)
        }

        // The AdChoices and media views are registered on every bind, with no asset check.
        nativeAdView.setAdChoicesView(adChoicesView)
        nativeAdView.setMediaView(mediaView)
    }

    /**
     * Latest interest state. applyColors reads it to pick highlighted or normal call-to-action
     * colors.
     */
    private var userShowInterest = false

    /**
     * The last started interest animation. It is cancelled before the next interest change
     * applies its colors.
     */
    private var interestAnimator: AnimatorSet? = null

    override fun onUserShowInterestChanged(
        showInterest: Boolean,
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ) {
        // Stored before the running animation is cancelled and before branching, because the
        // cancel listener and applyColors both read this field.
        userShowInterest = showInterest
        // If an animation is still running, cancelling it fires onAnimationCancel, which calls
        // applyColors with the state just stored. A repeated true therefore snaps to the
        // highlighted colors, and then a new animation restarts from the normal colors.
        interestAnimator?.cancel()
        if (showInterest) {
            // Only the change to "interested" is animated; the change back applies the normal
            // colors at once.
            animateToInterestColors(nativeAssetProvider, renderingOptions)
        } else {
            applyColors(nativeAssetProvider, renderingOptions)
        }
    }

    private fun animateToInterestColors(
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ) {
        // ofArgb blends each ARGB channel separately. Each animation starts from the normal
        // rendering-option color, not from whatever color is on screen now.
        val colorBackgroundAnimator: ValueAnimator = ValueAnimator.ofArgb(
            renderingOptions.getContainerBackgroundColor(),
            nativeAssetProvider.getHighlightedCallToActionColor()
        )
        // All three animators share 500 ms, so the background, text and arrow reach their targets
        // together.
        colorBackgroundAnimator.setDuration(500)
        colorBackgroundAnimator.addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Int
            callToActionContainer.setBackgroundColor(animatedValue)
        }

        val colorTextAnimator: ValueAnimator = ValueAnimator.ofArgb(
            renderingOptions.getCallToActionTextColor(),
            getInterestTextColor()
        )
        colorTextAnimator.setDuration(500)
        colorTextAnimator.addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Int
            callToActionView.setTextColor(animatedValue)
        }

        val colorArrowTintAnimator: ValueAnimator = ValueAnimator.ofArgb(
            renderingOptions.getCallToActionArrowColor(),
            getInterestArrowColor()
        )
        colorArrowTintAnimator.setDuration(500)
        colorArrowTintAnimator.addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Int
            callToActionArrow.setBackgroundTintList(ColorStateList.valueOf(animatedValue))
        }

        val animatorSet = AnimatorSet()
        // playTogether starts the three color animators at the same moment under one set, so a
        // single cancel stops them all.
        animatorSet.playTogether(colorBackgroundAnimator, colorTextAnimator, colorArrowTintAnimator)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Nothing is needed on end, because the final animated values equal what applyColors
            // sets in its interested branch.
            override fun onAnimationEnd(animation: Animator) {}

            // The listener captures this call's provider and options, but applyColors reads the
            // current userShowInterest, not the value from when this animation began.
            override fun onAnimationCancel(animation: Animator) {
                applyColors(nativeAssetProvider, renderingOptions)
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })

        // The set is stored before it starts so that the next interest change can cancel it.
        interestAnimator = animatorSet
        animatorSet.start()
    }

    private fun applyColors(
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ) {
        // Both branches set the same three properties that the animation targets, so a cancel
        // leaves no part at a blended color.
        if (userShowInterest) {
            callToActionContainer.setBackgroundColor(
                nativeAssetProvider.getHighlightedCallToActionColor()
            )
            callToActionView.setTextColor(getInterestTextColor())
            callToActionArrow.setBackgroundTintList(
                ColorStateList.valueOf(
                    getInterestArrowColor()
                )
            )
        } else {
            callToActionContainer.setBackgroundColor(
                renderingOptions.getContainerBackgroundColor()
            )
            callToActionView.setTextColor(renderingOptions.getCallToActionTextColor())
            callToActionArrow.setBackgroundTintList(
                ColorStateList.valueOf(renderingOptions.getCallToActionArrowColor())
            )
        }
    }

    /**
     * Each of these RenderingOptions extensions resolves its color on every call through
     * ContextCompat with the view's context. isDarkMode selects the _dark resource, otherwise the
     * _light one.
     */
    @ColorInt
    private fun NativeTemplateAdView.RenderingOptions.getBackgroundColor(): Int {
        return if (this.isDarkMode) ContextCompat.getColor(
            context,
            R.color.native_template_background_dark
        ) else ContextCompat.getColor(context, R.color.native_template_background_light)
    }

    @ColorInt
    private fun NativeTemplateAdView.RenderingOptions.getTitleColor(): Int {
        return if (this.isDarkMode) ContextCompat.getColor(
            context,
            R.color.native_template_title_dark
        ) else ContextCompat.getColor(context, R.color.native_template_title_light)
    }

    @ColorInt
    private fun NativeTemplateAdView.RenderingOptions.getBodyColor(): Int {
        return if (this.isDarkMode) ContextCompat.getColor(
            context,
            R.color.native_template_body_dark
        ) else ContextCompat.getColor(context, R.color.native_template_body_light)
    }

    @ColorInt
    private fun NativeTemplateAdView.RenderingOptions.getCallToActionTextColor(): Int {
        return if (this.isDarkMode) ContextCompat.getColor(
            context,
            R.color.native_template_cta_text_dark
        ) else ContextCompat.getColor(context, R.color.native_template_cta_text_light)
    }

    @ColorInt
    private fun NativeTemplateAdView.RenderingOptions.getCallToActionBorderColor(): Int {
        return if (this.isDarkMode) ContextCompat.getColor(
            context,
            R.color.native_template_cta_border_dark
        ) else ContextCompat.getColor(context, R.color.native_template_cta_border_light)
    }

    @ColorInt
    private fun NativeTemplateAdView.RenderingOptions.getContainerBackgroundColor(): Int {
        return if (this.isDarkMode) ContextCompat.getColor(
            context,
            R.color.native_template_cta_background_dark
        ) else ContextCompat.getColor(context, R.color.native_template_cta_background_light)
    }

    @ColorInt
    private fun NativeTemplateAdView.RenderingOptions.getCallToActionArrowColor(): Int {
        return if (this.isDarkMode) ContextCompat.getColor(
            context,
            R.color.native_template_cta_arrow_dark
        ) else ContextCompat.getColor(context, R.color.native_template_cta_arrow_light)
    }

    /**
     * The highlighted arrow and text colors do not depend on dark mode.
     */
    @ColorInt
    private fun getInterestArrowColor(): Int {
        return ContextCompat.getColor(context, R.color.native_template_cta_arrow_highlighted)
    }

    @ColorInt
    private fun getInterestTextColor(): Int {
        return ContextCompat.getColor(context, R.color.native_template_cta_text_highlighted)
    }

    /**
     * Follows the same dark/light choice as the color getters, but returns a nullable drawable
     * that is passed straight to badgeView.
     */
    private fun NativeTemplateAdView.RenderingOptions.getBadgeDrawable(): Drawable? {
        return if (this.isDarkMode) ContextCompat.getDrawable(
            context,
            R.drawable.native_template_badge_dark
        ) else ContextCompat.getDrawable(context, R.drawable.native_template_badge_light)
    }

    /**
     * An ad-supplied highlight color takes priority. The resource color is the fallback when
     * callToActionWithOption is null or its getHighlightedBgColor returns null.
     */
    @ColorInt
    private fun NativeAssetProvider.getHighlightedCallToActionColor(): Int {
        val callToActionWithOption = this.callToActionWithOption
        if (callToActionWithOption != null) {
            val highlightedBgColor = callToActionWithOption.getHighlightedBgColor(context)
            if (highlightedBgColor != null) {
                return highlightedBgColor
            }
        }
        return ContextCompat.getColor(context, R.color.native_template_cta_background_highlighted)
    }

    class Factory : NativeTemplateAdView.Factory {
        override fun create(context: Context): NativeTemplateAdView {
            return DefaultNativeTemplateAdView(context)
        }
    }
}
