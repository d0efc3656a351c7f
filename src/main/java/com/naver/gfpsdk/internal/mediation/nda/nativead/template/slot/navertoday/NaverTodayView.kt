/*
 * Shows a native ad in the Naver Today slot style: a square media area, a CTA row and a
 * description block stacked in a column. The column is centered and sized by NaverTodayLayoutSpec.
 * renderTemplate binds the media, CTA, title and body assets to the GfpNativeAdView and sets their
 * visibility and colors. It also sets up a visibility observer that fades out the non-highlighted
 * CTA button. measureAllChildrenWithRatio applies the spec's pixel sizes to the children, and
 * onLayout places them top to bottom. Both return early or fall back to zero until a spec is
 * available.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.navertoday

import ads.util.ViewMeasureUtils.measureExactly
import annotations2.m_2
import animation.Interpolators
import template.NativeTemplate
import visibility.ViewVisibilityObserver
import visibility.ViewVisibilityObserver.Companion.observeRatioVisible
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.ResolvedAd2
import com.naver.gfpsdk.internal.mediation.nda.ResolvedAsset
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.mediation.nda.R

internal class NaverTodayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SlotNativeTemplateView<NaverTodayLayoutSpec>(context, attrs, defStyleAttr), NativeTemplate {

    var visibilityObserver: ViewVisibilityObserver? = null

    private val mediaContainer by lazy {
        findViewById<NasFrameLayout>(R.id.media_container)
    }

    private val media by lazy {
        findViewById<GfpMediaView>(R.id.media)
    }

    private val desc1Text by lazy {
        findViewById<TextView>(R.id.gfp__ad__naver_today_desc1_text)
    }

    private val desc2Text by lazy {
        findViewById<TextView>(R.id.gfp__ad__naver_today_desc2_text)
    }

    private val ctaContainer by lazy {
        findViewById<ViewGroup>(R.id.gfp__ad__naver_today_cta_container)
    }

    private val ctaNotHighlighted by lazy {
        findViewById<NaverTodayCtaButton>(R.id.gfp__ad__naver_today_cta_not_highlighted)
    }

    private val ctaHighlighted by lazy {
        findViewById<NaverTodayCtaButton>(R.id.gfp__ad__naver_today_cta_highlighted)
    }

    private val descContainer by lazy {
        findViewById<ViewGroup>(R.id.desc_container)
    }

    private val descQuoteImage by lazy {
        findViewById<ImageView>(R.id.gfp__ad__naver_today_desc_quote)
    }

    /**
     * Runs alpha from 1 to 0 over 400 ms on the non-highlighted CTA only. The lazy view is first
     * resolved on an update, which happens after init has inflated the layout.
     */
    private val fadeAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        duration = 400L
        interpolator = Interpolators.gfpDecelerateInterpolator
        addUpdateListener { animation ->
            ctaNotHighlighted.alpha = animation.animatedValue as Float
        }
    }

    init {
        // Inflation must happen here because every lazy findViewById above reads from this layout.
        inflate(context, R.layout.gfp__ad__naver_today_view, this)
    }

    @Suppress("NestedBlockDepth")
    override fun renderTemplate(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAd2,
        isDark: Boolean,
        isVideoEnabled: Boolean,
    ) {
        // Hides the CTA container when there is no CTA text, and hides the description container
        // only when both title and body are missing.
        updateVisibility(resolvedAdForTemplate)

        nativeAdView.setMediaView(media)
        nativeAdView.setCallToActionView(ctaContainer)
        nativeAdView.setTitleView(desc1Text)
        nativeAdView.setBodyView(desc2Text)

        resolvedAdForTemplate.getMediaAsset("main_image")
            ?.also { mainImage ->
                media.contentDescription = mainImage.adDescription
            } ?: run {
            // Cleared when there is no main image, so getCaption never reads a description left
            // over from an earlier call.
            media.contentDescription = null
        }

        val mainCta: ResolvedAsset? = resolvedAdForTemplate.getTextAsset("call_to_action")
        ctaNotHighlighted.apply {
            setCtaData(mainCta)
            setHighlighted(false)
            // Restores full opacity so that a fade from an earlier render does not leave this
            // button invisible.
            alpha = 1f
        }
        ctaHighlighted.apply {
            // The highlighted button always uses the dark theme. The non-highlighted button gets
            // its theme later, from themeStyle.applyTo.
            setTheme(NaverTodayCtaButton.Theme.DARK)
            setCtaData(mainCta)
            setHighlighted(true)
        }

        visibilityObserver?.onAttached()
        // Whenever the visible-ratio entry is visible at a 0.5 threshold, the fade restarts.
        // Otherwise the non-highlighted CTA goes back to alpha 1.
        visibilityObserver = observeRatioVisible(
            threshold = 0.5,
            delay = 0,
        ) { _, newEntry ->
            if (newEntry.isVisible) {
                startFadeAnimation()
            } else {
                resetCtaAlpha()
            }
        }.apply {
            onWindowVisibilityChanged()
        }

        val themeStyle = if (isDark) ThemeStyle.DarkTheme else ThemeStyle.LightTheme
        // Used for title and body when their asset has no text color of its own.
        val defaultTextColor = getColor(this, themeStyle.textColor)

        val desc1TextAsset = resolvedAdForTemplate.getTextAsset("title")
        desc1Text.text = desc1TextAsset?.textValue
        desc1Text.setTextColor(
            desc1TextAsset?.toOption()?.getTextColor(context) ?: defaultTextColor,
        )

        val desc2TextAsset = resolvedAdForTemplate.getTextAsset("body")
        desc2Text.text = desc2TextAsset?.textValue
        desc2Text.setTextColor(
            desc2TextAsset?.toOption()?.getTextColor(context) ?: defaultTextColor,
        )

        themeStyle.applyTo(this)
    }

    override fun getCaption(): CharSequence {
        val captions = listOf(
            media.contentDescription,
            ctaNotHighlighted.text3,
            desc1Text.text,
            desc2Text.text,
        )
        // Joins the non-blank values in order with spaces. For example, "Photo", null, "Title" and
        // "" give "Photo Title".
        return captions.filter { !it.isNullOrBlank() }.joinToString(" ")
    }

    private fun updateVisibility(resolvedAd: ResolvedAd2) {
        val mainCtaText = resolvedAd.getTextAsset("call_to_action")?.textValue
        ctaContainer.visibility = if (mainCtaText == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        val desc1Text = resolvedAd.getTextAsset("title")?.textValue
        val desc2Text = resolvedAd.getTextAsset("body")?.textValue
        descContainer.visibility = if (desc1Text != null || desc2Text != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun startFadeAnimation() {
        // Cancelling first makes a repeated visibility event restart the fade from 1 even while a
        // fade is running.
        fadeAnimator.cancel()
        fadeAnimator.start()
    }

    private fun resetCtaAlpha() {
        ctaNotHighlighted.alpha = 1f
    }

    fun getContentWidth(): Int {
        // 0 until a layout spec exists, which also collapses every child width in measure and
        // layout.
        return getAspectRatioCase()?.availableWidth ?: 0
    }

    override fun measureAllChildrenWithRatio(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val aspectRatioCase = getAspectRatioCase() ?: return

        // The media container is square, using the content width for both sides.
        measureExactly(mediaContainer, getContentWidth(), getContentWidth())

        ctaNotHighlighted.applyStyle(aspectRatioCase)
        ctaHighlighted.applyStyle(aspectRatioCase)
        measureExactly(ctaContainer, getContentWidth(), aspectRatioCase.ctaHeight)

        descContainer.setPadding(
            aspectRatioCase.paddingStart,
            0,
            aspectRatioCase.paddingEnd,
            0,
        )
        // The size is given in pixels because the spec has already converted it from dp.
        desc1Text.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            aspectRatioCase.textSize,
        )
        desc2Text.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            aspectRatioCase.textSize,
        )
        measureExactly(
            descContainer,
            getContentWidth(),
            aspectRatioCase.descContainerHeight,
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Centers the content column horizontally in this view's own coordinates, so the view's
        // offset in its parent is not added. For example, left 0, right 1080 and content width 900
        // give 90.
        val contentLeft = (right - left - getContentWidth()) / 2

        layoutAt(mediaContainer, contentLeft, 0)
        // The CTA sits directly under the media, and the description sits under the CTA plus the
        // spec's spacing.
        layoutAt(ctaContainer, contentLeft, mediaContainer.getVisibleHeight())

        // Falls back to 0 without a spec and is truncated to whole pixels here.
        val descSpacing = getAspectRatioCase()?.descSpacing ?: 0f
        layoutAt(
            descContainer,
            contentLeft,
            mediaContainer.getVisibleHeight() + ctaContainer.getVisibleHeight() + descSpacing.toInt(),
        )
    }

    /**
     * applyTo can reach the outer view's private children because the interface is nested in
     * NaverTodayView.
     */
    interface ThemeStyle {
        @get:m_2
        val textColor: Int
        val ctaStyle: NaverTodayCtaButton.Theme

        @get:m_2
        val quoteImageColor: Int

        fun applyTo(target: NaverTodayView) {
            target.ctaNotHighlighted.setTheme(ctaStyle)
            target.descQuoteImage.apply {
                // quoteImageColor holds a color resource and is passed to setImageResource.
                setImageResource(quoteImageColor)
            }
        }

        object LightTheme : ThemeStyle {
            override val textColor: Int = R.color.gfp__ad__bon_ui_text_color_light
            override val ctaStyle = NaverTodayCtaButton.Theme.LIGHT

            override val quoteImageColor: Int =
                R.color.gfp__ad__naver_today_desc_quote_color_light
        }

        object DarkTheme : ThemeStyle {
            override val textColor: Int = R.color.gfp__ad__bon_ui_text_color_dark
            override val ctaStyle = NaverTodayCtaButton.Theme.DARK

            override val quoteImageColor: Int =
                R.color.gfp__ad__naver_today_desc_quote_color_dark
        }
    }

    companion object {
        @JvmStatic
        internal fun create(parent: ViewGroup, resolvedAd: ResolvedAd2): NaverTodayLayoutSpec {
            // resolvedAd is not used, so the spec depends only on the parent's size and padding.
            return NaverTodayLayoutSpec.create(viewGroup = parent)
        }

        @Suppress("unused")
        private const val serialVersionUID: Long = 0L
    }
}
