/*
 * Renders a shopping native ad as one horizontal group: square media on the left, a text column of
 * title, a row of discount, price and badge views, and sponsor, and an optional arrow icon on the
 * right. bind fills the views from the asset provider, hides each view that has no asset and
 * registers the rest with the GfpNativeAdView. measureAllChildrenWithRatio scales every size by
 * the ratio of the available width to the spec's card height, and it decides whether the arrow is
 * shown. onLayout reads that decision and centres the group horizontally, so bind must come before
 * measuring and measuring before layout.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.specialshopping

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ads.TextStyle
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasTextView
import com.naver.ads.ui.ResourceImageSpan
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.widget.ShadowFrameLayout
import com.naver.gfpsdk.mediation.NativeAssetProvider
import com.naver.gfpsdk.mediation.NativeSimpleTemplateView
import com.naver.gfpsdk.mediation.nda.R
import kotlin.math.max
import kotlin.math.roundToInt
import ads.util.measureExactly
import ads.util.measureUnspecified

/**
 * Sizes come from a ShoppingLayoutSpec rebuilt from the measured width, so the same view can
 * switch between spec variants as its width changes.
 */
internal class SpecialShoppingNdaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NativeSimpleTemplateView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * These keys serve two purposes: they read extra text from the asset provider, and they
         * register the matching view with setExtraView.
         */
        private const val DISCOUNT_KEY = "discount"
        private const val LABEL_TEXT_KEY = "labeltext"
        private const val STAR_KEY = "star"
        /**
         * The leading "{star}" is six characters long, which matches the 0 to 6 range the image
         * span covers in measure; the rating text follows it unchanged.
         */
        private const val STAR_FORMAT = "{star}%s"

        /**
         * All of these values are in dp and are scaled by the width ratio on every measure and
         * layout pass.
         */
        private const val BASE_GAP = 16f
        private const val SMALL_GAP = 4f
        private const val LINE_HEIGHT = 17f
        private const val SECONDARY_TEXT_SIZE = 14f
        private const val BADGE_HEIGHT = 18f
        private const val BADGE_TEXT_SIZE = 12f
        private const val STAR_PADDING_END = 0.75f
        private const val STAR_PADDING_START = 3f
        private const val STAR_OFFSET_Y = -0.5f
        private const val ARROW_ICON_SIZE = 24f
        /**
         * Applied to arrowIconShadow in bind; its scale is then set to the ratio during measuring.
         */
        private const val SHADOW_ALPHA = 0.14f
        private const val SHADOW_OFFSET_X = 0f
        private const val SHADOW_OFFSET_Y = 1f
        private const val SHADOW_BLUR_RADIUS = 6f
    }

    init {
        // This init block must stay above the findViewById properties because Kotlin runs
        // initializers in textual order; if it ran later, the lookups would run against an empty
        // view.
        View.inflate(context, R.layout.gfp__ad__special_shopping_nda_view, this)
    }

    private val mediaContainer: NasFrameLayout = findViewById(R.id.media_container)
    private val media: GfpMediaView = findViewById(R.id.media)
    private val titleView: NasTextView = findViewById(R.id.title)
    private val sponsorView: NasTextView = findViewById(R.id.sponsor)
    private val discountView: NasTextView = findViewById(R.id.discount)
    private val priceView: NasTextView = findViewById(R.id.price)
    private val labelBadge: NasTextView = findViewById(R.id.label_badge)
    private val starBadge: NasTextView = findViewById(R.id.star_badge)
    private val arrowIconContainer: FrameLayout = findViewById(R.id.arrow_icon_container)
    private val arrowIconShadow: ShadowFrameLayout = findViewById(R.id.arrow_icon_shadow)
    private val arrowIcon: ImageView = findViewById(R.id.arrow_icon)
    private val adChoicesView: GfpAdChoicesView = findViewById(R.id.ad_choices)

    init {
        // Lets children draw beyond their own bounds.
        clipChildren = false
    }

    /**
     * Written at the end of measureAllChildrenWithRatio and read by onLayout, which does not
     * re-decide it.
     */
    private var arrowVisible = false

    /**
     * A new spec is created on every call, so each caller gets the one for the current
     * measuredWidthInDp.
     */
    private fun getLayoutSpec(): ShoppingLayoutSpec {
        return ShoppingLayoutSpec.LayoutFactory.instance.create(measuredWidthInDp)
    }

    /**
     * The order matters: onLayout places the visible views left to right in this order, and
     * measuring sums all of them except priceView as the badge width.
     */
    private fun textViews() = listOf(discountView, priceView, labelBadge, starBadge)

    /**
     * -1 marks that the star span has not been sized yet, so the next measure pass installs it.
     * bind resets it because it replaces the star text; later passes redo the span only when the
     * ratio changes.
     */
    private var lastScale = -1f
    /**
     * The dp value is converted with dpToFloatPx and then multiplied by the ratio; for example, if
     * dpToFloatPx(4f) gives 8f and the ratio is 0.5, the result is 4f.
     */
    private fun scale(value: Float, scale: Float) = dpToFloatPx(value) * scale

    /**
     * Bold applies when either the caller or the style asks for it. The style's text colour
     * overrides the default, and a border colour is set only when the style provides one.
     */
    private fun NasTextView.applyStyle(
        defaultTextColor: Int,
        textWithStyle: TextStyle,
        isBold: Boolean = false,
    ) {
        text = textWithStyle.text
        if (isBold || textWithStyle.isBold) {
            setTypeface(null, Typeface.BOLD)
        }
        setTextColor(textWithStyle.getTextColor(context) ?: defaultTextColor)
        textWithStyle.getBorderColor(context)?.let { setBorderColor(it) }
        isVisible = true
    }

    /**
     * Each view is hidden first and shown again only when its asset exists, so rebinding with
     * fewer assets leaves the missing views gone.
     */
    override fun bind(
        nativeAdView: GfpNativeAdView,
        nativeAssetProvider: NativeAssetProvider,
        isBrandProduct: Boolean,
    ) {
        // isBrandProduct selects the dark palette, used here and for the discount, label and
        // arrow; otherwise the light palette is used.
        val defaultTextColor = if (isBrandProduct) ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_text_color_dark)
        else ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_text_color_light)

        val title = nativeAssetProvider.titleWithOption
        val sponsor = nativeAssetProvider.advertiserNameWithOption
        val discount = nativeAssetProvider.getExtraTextWithOption(DISCOUNT_KEY)
        val price = nativeAssetProvider.bodyWithOption
        val labelText = nativeAssetProvider.getExtraTextWithOption(LABEL_TEXT_KEY)
        val starRating = nativeAssetProvider.getExtraTextWithOption(STAR_KEY)

        // The media view is registered unconditionally, whereas every text view is registered only
        // when its asset exists.
        nativeAdView.setMediaView(media)
        titleView.isGone = true
        title?.let {
            titleView.applyStyle(defaultTextColor, it, true)
            nativeAdView.setTitleView(titleView)
        }
        sponsorView.isGone = true
        sponsor?.let {
            sponsorView.applyStyle(defaultTextColor, it, false)
            nativeAdView.setAdvertiserView(sponsorView)
        }
        discountView.isGone = true
        discount?.let {
            val discountTextColor =
                if (isBrandProduct) {
                    ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_negative_text_color_dark)
                } else {
                    ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_negative_text_color_light)
                }
            discountView.applyStyle(discountTextColor, it, true)
            nativeAdView.setExtraView(DISCOUNT_KEY, discountView)
        }

        priceView.isGone = true
        price?.let {
            priceView.applyStyle(defaultTextColor, it, true)
            nativeAdView.setBodyView(priceView)
        }

        labelBadge.isGone = true
        labelText?.let {
            val labelTextColor =
                if (isBrandProduct) getColor(R.color.gfp__ad__bon_ui_secondary_foreground_dark)
                else getColor(R.color.gfp__ad__bon_ui_secondary_foreground_light)
            labelBadge.applyStyle(labelTextColor, it, false)
            nativeAdView.setExtraView(LABEL_TEXT_KEY, labelBadge)
        }

        // The star badge can appear only when the label badge is hidden, so at most one badge is
        // visible. This check depends on the label block above having already run.
        starBadge.isGone = true
        lastScale = -1f
        if (!labelBadge.isVisible) {
            starRating?.let {
                // The text becomes "{star}" followed by the rating; the placeholder gets its image
                // span during the next measure pass.
                starBadge.text = String.format(STAR_FORMAT, it.text)
                starBadge.setTypeface(null, Typeface.BOLD)
                starBadge.setTextColor(
                    it.getTextColor(starBadge.context) ?: defaultTextColor
                )
                it.getBorderColor(starBadge.context)?.let { color ->
                    starBadge.setBorderColor(color)
                }
                starBadge.isVisible = true
                nativeAdView.setExtraView(STAR_KEY, starBadge)
            }
        }

        arrowIconShadow.apply {
            offsetX = SHADOW_OFFSET_X
            offsetY = SHADOW_OFFSET_Y
            shadowAlpha = SHADOW_ALPHA
            blurRadius = SHADOW_BLUR_RADIUS
        }
        arrowIcon.setImageResource(
            if (isBrandProduct) R.drawable.gfp__ad__icon_arrow_landing_dark
            else R.drawable.gfp__ad__icon_arrow_landing_light
        )
        // AdChoices starts hidden but is still handed to the ad view.
        adChoicesView.isGone = true
        nativeAdView.setAdChoicesView(adChoicesView)
    }

    override val baseHeightInDp: Float get() {
        return getLayoutSpec().getTotalHeight()
    }

    /**
     * The small layout reports its card height as its base width, while the large layout uses the
     * measured width.
     */
    override val baseWidthInDp: Float get() {
        return when (val spec = getLayoutSpec()) {
            is ShoppingLayoutSpec.SmallShoppingLayout -> spec.getCardHeight()
            else -> measuredWidthInDp // LargeShoppingLayout
        }
    }

    /**
     * The ratio is the effective width divided by the card height in px. For example, with a
     * reference of 300px, a parent of 150 gives 0.5, and a parent of 400 is capped to 300, giving
     * 1.
     */
    override fun measureAllChildrenWithRatio(parentWidthSpec: Int, parentHeightSpec: Int) {
        val referenceWidth = dpToPx(getLayoutSpec().getCardHeight())
        val effectiveParentWidth = if (parentWidthSpec > referenceWidth) referenceWidth else parentWidthSpec
        val ratio = effectiveParentWidth / referenceWidth.toFloat()

        // Each scaled pixel size is truncated to Int, except marginStart, the text sizes and
        // contentWidth, which stay Float until they are used.
        val smallGap = scale(SMALL_GAP, ratio).toInt()
        val marginStart = scale(getLayoutSpec().getMarginStart(), ratio)
        val lineHeight = scale(LINE_HEIGHT, ratio).toInt()
        val secondaryTextSize = scale(SECONDARY_TEXT_SIZE, ratio)
        val badgeHeight = scale(BADGE_HEIGHT, ratio).toInt()
        val badgeTextSize = scale(BADGE_TEXT_SIZE, ratio)
        val mediaSize = scale(getLayoutSpec().getImageHeight(), ratio).toInt()
        val iconSize = scale(getLayoutSpec().getButtonHeight(), ratio).toInt()
        mediaContainer.measureExactly(mediaSize, mediaSize)
        // The space left for text after the media, the button size and two start margins; the
        // title, sponsor and price widths are bounded by it.
        val contentWidth = effectiveParentWidth - mediaSize - iconSize - 2 * marginStart
        val titleTextSize = scale(getLayoutSpec().getSubTextSize(), ratio)
        val titleHeightPx = scale(getLayoutSpec().getNameTextSize(), ratio).toInt()
        val contentWidthInt = contentWidth.toInt()
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        // Measuring without a height limit gives the text's natural width, and the second measure
        // then fixes the height to the scaled value while keeping that width.
        titleView.measureUnspecified(contentWidthInt, parentHeightSpec)
        titleView.measureExactly(titleView.measuredWidth, titleHeightPx)
        sponsorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondaryTextSize)
        sponsorView.measureUnspecified(contentWidthInt, parentHeightSpec)
        sponsorView.measureExactly(sponsorView.measuredWidth, lineHeight)

        discountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondaryTextSize)
        // The discount and badges are measured against the whole effective width, not
        // contentWidth.
        discountView.measureUnspecified(effectiveParentWidth, parentHeightSpec)
        discountView.measureExactly(discountView.measuredWidth, lineHeight)

        labelBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize)
        // Only the horizontal padding scales with the ratio; the vertical padding is kept as it
        // is.
        labelBadge.setPadding(
            smallGap,
            labelBadge.paddingTop,
            smallGap,
            labelBadge.paddingBottom
        )
        labelBadge.measureUnspecified(effectiveParentWidth, parentHeightSpec)
        labelBadge.measureExactly(labelBadge.measuredWidth, badgeHeight)

        val starPaddingStart = scale(STAR_PADDING_START, ratio)
        val starPaddingEnd = scale(STAR_PADDING_END, ratio)
        starBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize)
        starBadge.setPadding(
            starBadge.paddingLeft,
            starBadge.paddingTop,
            smallGap,
            starBadge.paddingBottom
        )

        // Draw the rating star icon over the "{star}" placeholder, resized for the current ratio
        if (lastScale != ratio) {
            (starBadge.text as Spannable).setSpan(
                ResourceImageSpan(
                    starBadge.context,
                    R.drawable.gfp__ad__badge_rating_star,
                    Rect(
                        0, 0, badgeTextSize.toInt(), badgeTextSize.toInt()
                    ),
                    PointF(0f, scale(STAR_OFFSET_Y, ratio)),
                    starPaddingStart,
                    starPaddingEnd
                ),
                0,
                6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            lastScale = ratio
        }
        starBadge.measureUnspecified(effectiveParentWidth, parentHeightSpec)
        starBadge.measureExactly(starBadge.measuredWidth, badgeHeight)

        // The badge width is the sum of each visible discount, label and star width plus smallGap.
        // For example, a discount of 40 and a label of 30 with a gap of 4 give 78.
        val badgeWidth =
            textViews().filter { it != priceView && it.isVisible }.sumOf { it.measuredWidth + smallGap }
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondaryTextSize)
        // The price gets whatever remains of contentWidth after the badges, rounded to the nearest
        // pixel.
        priceView.measureUnspecified((contentWidth - badgeWidth).roundToInt(), parentHeightSpec)
        priceView.measureExactly(priceView.measuredWidth, lineHeight)

        val arrowSize = scale(ARROW_ICON_SIZE, ratio).toInt()
        arrowIconShadow.scale = ratio
        arrowIconContainer.measureExactly(arrowSize, arrowSize)

        val iconSizePx = scale(getLayoutSpec().getThumbnailSize(), ratio)
        val baseGapPx = scale(BASE_GAP, ratio)
        // The widest text line: the title, the price plus badges, or the sponsor.
        val maxWidth = max(
            titleView.measuredWidth,
            max(priceView.measuredWidth + badgeWidth, sponsorView.measuredWidth),
        )
        // The arrow is shown only when the remaining space fits it on both sides
        val iconVisible =
            (parentWidthSpec - (mediaContainer.measuredWidth + baseGapPx + maxWidth)) >= (2 * iconSizePx)

        this.arrowVisible = iconVisible
        arrowIconContainer.isVisible = iconVisible
    }

    /**
     * The ratio is recomputed here the same way, but from measuredWidth instead of the width spec.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val referenceWidth = dpToPx(getLayoutSpec().getCardHeight())
        val effectiveParentWidth = if (measuredWidth > referenceWidth) referenceWidth else measuredWidth
        val ratio = effectiveParentWidth / referenceWidth.toFloat()

        val smallGap = scale(SMALL_GAP, ratio).toInt()
        val gap = scale(getLayoutSpec().getGap(), ratio).toInt()
        val mediaWidth = mediaContainer.measuredWidth
        // This gap between the media and the text column is the spec's icon size when the arrow is
        // shown, and BASE_GAP otherwise.
        val paddingStart = if (arrowVisible) scale(getLayoutSpec().getIconSize(), ratio).toInt() else scale(BASE_GAP, ratio).toInt()
        // Width of the widest of three lines: the title, the row of visible text views joined by
        // smallGap, and the sponsor.
        val totalWidth = mediaWidth + paddingStart + max(
            titleView.measuredWidth,
            max(textViews().filter { it.isVisible }
                .sumOf { it.measuredWidth + smallGap } - smallGap, sponsorView.measuredWidth)
        )
        // When the arrow is shown, the group gains a second gap of paddingStart and the arrow's
        // width.
        val fullWidth = if (arrowVisible) {
            totalWidth + paddingStart + arrowIcon.measuredWidth
        } else {
            totalWidth
        }

        // Centres the group horizontally; for example, a measuredWidth of 360 and a fullWidth of
        // 300 give a startX of 30.
        val startX = (measuredWidth - fullWidth) / 2
        // The top of the media comes from the spec's bottom padding, scaled by the ratio.
        val startY = scale(getLayoutSpec().getBottomPadding(), ratio).toInt()
        mediaContainer.layoutAt(startX, startY)

        // Centres the title, the row (counted by priceView's height) and the sponsor, with two
        // gaps, inside the media height. For example, media 100, title 20, price 17, sponsor 17
        // and gap 4 give (100 - 62) / 2 = 19.
        val middleY =
            startY + (mediaContainer.measuredHeight - (titleView.measuredHeight + priceView.measuredHeight + 2 * gap + sponsorView.measuredHeight)) / 2
        titleView.layoutAt(mediaContainer.right + paddingStart, middleY)

        var nextTop = titleView.bottom + gap
        var previousRight = mediaContainer.right + paddingStart
        // Visible row views sit side by side starting at the text column, each one followed by
        // smallGap.
        textViews().filter { it.isVisible }.forEach { view ->
            view.layoutAt(previousRight, nextTop)
            previousRight += view.measuredWidth + smallGap
        }

        // The sponsor's top follows priceView's bottom, so the height of the row is taken from
        // priceView.
        nextTop = priceView.bottom + gap
        sponsorView.layoutAt(mediaContainer.right + paddingStart, nextTop)
        // When none of the four row views is visible, the row contributes 0.
        val iconLeft = max(titleView.right, max(textViews().filter { it.isVisible }
            .maxOfOrNull { it.right } ?: 0, sponsorView.right)
        ) + paddingStart
        // The arrow sits one paddingStart to the right of the widest text line, centred vertically
        // against the media.
        arrowIconContainer.layoutAt(iconLeft, startY + (mediaContainer.measuredHeight - arrowIcon.measuredHeight) / 2)
    }
}
