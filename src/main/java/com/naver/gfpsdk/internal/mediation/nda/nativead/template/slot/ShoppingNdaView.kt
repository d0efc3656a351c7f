/*
 * Renders a shopping-style native ad slot: a square product image with an optional overlay badge,
 * then a stacked column of title, discount and price, delivery fee, installation fee and a coupon
 * or label badge. The companion create reads the ad's label resources and counts title lines to
 * build a ShoppingNdaCase, whose heightDp and widthDp describe the slot's size in dp.
 * renderTemplate binds each label to its view, picks dark or light colors, hides views whose label
 * is absent and registers the shown views with the GfpNativeAdView. measureAllChildrenWithRatio
 * sizes each child from the dp constants scaled by the actual width over the base width. onLayout
 * then stacks the children top to bottom, skipping the space of hidden ones.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import adstyle.AdStyleSlotsView
import ad.view.SlotsType
import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasImageView
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.TemplateSlot
import com.naver.gfpsdk.mediation.nda.R
import ads.util.DeviceUtils
import utils.TextLayoutUtils
import ads.util.measureExactly
import ads.util.measureUnspecified

/**
 * Template view for the SLIDE_HORIZONTAL_1 and COLLECTION_2 slot types; other slot types make
 * getBaseHeight throw.
 */
internal class ShoppingNdaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SlotNativeTemplateView<ShoppingNdaView.ShoppingNdaCase>(context, attrs, defStyleAttr), AdStyleSlotsView {

    /**
     * This init block precedes the findViewById property initializers, and Kotlin runs
     * initializers in declaration order, so the layout is inflated before the child views are
     * looked up.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_nda_view, this)
    }

    private val mediaContainer: NasFrameLayout = findViewById(R.id.media_container)
    private val media: GfpMediaView = findViewById(R.id.media)
    private val product: TextView = findViewById(R.id.product)
    private val discount: TextView = findViewById(R.id.discount)
    private val price: TextView = findViewById(R.id.price)
    private val deliveryFeeIcon: NasImageView = findViewById(R.id.delivery_fee_icon)
    private val deliveryFee: NasTextView = findViewById(R.id.delivery_fee)
    private val installationFee: NasTextView = findViewById(R.id.installation_fee)
    private val badge: NasTextView = findViewById(R.id.badge)
    private val overlayBadge: NasTextView = findViewById(R.id.overlay_badge)

    /**
     * The float constants are dp values that ShoppingNdaCase adds up and that measure and layout
     * scale by the width ratio; the string constants are label resource keys that also serve as
     * asset view keys.
     */
    companion object {
        const val FEE_ICON_SIZE = 16f
        const val FEE_ICON_END_MARGIN = 1f
        const val FEE_TEXT_SIZE = 13f
        const val FEE_TOP_MARGIN = 2f
        const val BADGE_HEIGHT = 18f
        const val BADGE_TEXT_SIZE = 12f
        const val BADGE_HORIZONTAL_PADDING = 4f
        const val BADGE_TOP_MARGIN = 4f
        const val OVERLAY_BADGE_HEIGHT = 24f
        const val OVERLAY_BADGE_TEXT_SIZE = 11f
        const val OVERLAY_BADGE_HORIZONTAL_PADDING = 8f
        const val OVERLAY_BADGE_MARGIN = 8f
        const val DISCOUNT_KEY = "discount"
        const val LABEL_TEXT_KEY = "labeltext"
        const val COUPON_KEY = "coupon"
        const val OVERLAY_BADGE_KEY = "overlaybadge"
        const val DELIVERY_FEE_KEY = "deliveryfee"
        const val INSTALLATION_FEE_KEY = "installationfee"
        const val BASE_HEIGHT_SLIDE = 156.00f
        const val BASE_HEIGHT_COLLECTION = 177f
        const val PRODUCT_TOP_MARGIN = 10.00f
        const val PRODUCT_TEXT_SIZE = 16f
        const val PRODUCT_ONE_LINE_HEIGHT = 23f
        const val PRODUCT_TWO_LINES_HEIGHT = 46f
        const val PRODUCT_LINE_SPACING_MULTIPLIER = 1.25f
        const val PRICE_HEIGHT = 22f
        const val PRICE_TEXT_SIZE = 15f
        const val DISCOUNT_END_MARGIN = 4f
        const val FEE_HEIGHT = 18f

        // Builds the size case from which labels exist: title lines capped at 2, and flags for
        // price (the body label), delivery fee, installation fee and a badge.
        @JvmStatic
        fun create(viewGroup: ViewGroup, resolvedAd: TemplateSlot): ShoppingNdaCase {
            val context = viewGroup.context
            val adStyleSlotsType = resolvedAd.slotsType

            // Text size in dp
            val productSpSize = 16.5f

            // Text layout used to count the title lines
            val textLayoutParams = TextLayoutUtils
                .paramsOf(NasTextView(context))
                .copy(
                    textPaint = TextPaint().apply {
                        // The title paint uses 16.5dp in pixels, the same text size
                        // measureAllChildrenWithRatio applies at a width ratio of 1, and lines are
                        // counted at the slot's base dimension plus half a dp.
                        textSize = DeviceUtils.dpToPxFloat(context, productSpSize)
                    },
                    width = DeviceUtils.dpToPx(context, getBaseHeight(adStyleSlotsType) + 0.5f),
                    lineSpacingMultiplier = PRODUCT_LINE_SPACING_MULTIPLIER,
                )

            // Content
            val product = resolvedAd.getLabelResource("title")?.value?.let {
                // The title is counted at the template's width and capped at 2 lines; a title that
                // wraps to 3 lines counts as 2, and a missing title gives 0.
                val lineCount = TextLayoutUtils.getLineCount(textLayoutParams, it)
                if (lineCount > 2) 2 else lineCount
            } ?: 0
            val price = resolvedAd.getLabelResource("body") != null
            val deliveryFee = resolvedAd.getLabelResource(DELIVERY_FEE_KEY) != null
            val installationFee = resolvedAd.getLabelResource(INSTALLATION_FEE_KEY) != null
            val labelText = resolvedAd.getLabelResource(LABEL_TEXT_KEY)
            val coupon = resolvedAd.getLabelResource(COUPON_KEY)
            // One badge view shows either the coupon or the label text, so either label alone
            // reserves badge height.
            val badge = labelText != null || coupon != null


            return ShoppingNdaCase(
                adStyleSlotsType,
                product,
                price,
                deliveryFee,
                installationFee,
                badge,
            )
        }

        // Returns the base dp dimension for the slot type, used both as the width for line
        // counting and as the case's width and base height; null or any other type throws
        // IllegalArgumentException.
        private fun getBaseHeight(adStyleSlotsType: SlotsType?) = when (adStyleSlotsType) {
            SlotsType.SLIDE_HORIZONTAL_1 -> BASE_HEIGHT_SLIDE
            SlotsType.COLLECTION_2 -> BASE_HEIGHT_COLLECTION
            else -> throw IllegalArgumentException(
                "Invalid ShoppingNdaCase adStyleSlotsType: $adStyleSlotsType"
            )

        }

    }

    /**
     * Size model for one ad: the media is as tall as it is wide, so the height is the base
     * dimension plus the extra heights of the visible text rows.
     */
    data class ShoppingNdaCase(
        val adStyleSlotsType: SlotsType?,
        val productLineCount: Int,
        val hasPrice: Boolean,
        val hasDeliveryFee: Boolean,
        val hasInstallationFee: Boolean,
        val hasBadge: Boolean,
    ) : SlotNativeTemplateView.AspectRatioCase {

        /**
         * Calls getBaseHeight during construction, so a case with an unsupported slot type fails
         * when it is created.
         */
        private val baseHeight = getBaseHeight(adStyleSlotsType)

        /**
         * The parts are getters without backing fields, so reading them here is valid despite
         * their later declaration. Example for SLIDE_HORIZONTAL_1 with a 2-line title, price,
         * delivery fee and a badge: 22 + 46 + 18 + 10 + 4 + 20 + 0 = 120, giving heightDp 276 and
         * widthDp 156.
         */
        private val extraHeight = priceExtra +
                productHeight +
                badgeHeight +
                topPadding +
                badgeTopSpace +
                deliveryExtra +
                installExtra

        override val heightDp: Float = extraHeight + baseHeight
        override val widthDp: Float = baseHeight

        private val productHeight: Float
            get() = when (productLineCount) {
                1 -> PRODUCT_ONE_LINE_HEIGHT
                2 -> PRODUCT_TWO_LINES_HEIGHT
                else -> 0f
            }

        private val priceExtra: Float
            get() = if (hasPrice) PRICE_HEIGHT else 0f

        private val badgeHeight: Float
            get() = if (hasBadge) BADGE_HEIGHT else 0f

        /**
         * The badge gets its top margin only when some text row (price or title) sits above it.
         */
        private val badgeMargin: Float
            get() = if (hasPrice || (productLineCount != 0)) BADGE_TOP_MARGIN else 0f

        private val topPadding: Float
            get() = PRODUCT_TOP_MARGIN

        private val badgeTopSpace
            get() = if (hasBadge) badgeMargin else 0f

        /**
         * Each fee row adds its own height plus a 2dp top margin, 20dp in total.
         */
        private val deliveryExtra: Float
            get() = if (hasDeliveryFee) FEE_HEIGHT + FEE_TOP_MARGIN else 0f

        private val installExtra: Float
            get() = if (hasInstallationFee) FEE_HEIGHT + FEE_TOP_MARGIN else 0f
    }

    /**
     * Binds each label resource to its view and registers the shown views with the native ad view
     * so it can track them.
     */
    override fun renderTemplate(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: TemplateSlot,
        isDarkMode: Boolean,
        isCompact: Boolean
    ) {
        nativeAdView.mediaView = media

        val imageAsset = resolvedAdForTemplate.getImageAsset("main_image")

        // All labels are read up front; the body label is the price and also gates the discount.
        val bodyLabelRes = resolvedAdForTemplate.getLabelResource("body")
        val discountLabelRes = resolvedAdForTemplate.getLabelResource(DISCOUNT_KEY)
        val titleLabelRes = resolvedAdForTemplate.getLabelResource("title")
        val saleLabelRes = resolvedAdForTemplate.getLabelResource(LABEL_TEXT_KEY)
        val couponLabelRes = resolvedAdForTemplate.getLabelResource(COUPON_KEY)
        val overlayLabelRes = resolvedAdForTemplate.getLabelResource(OVERLAY_BADGE_KEY)
        val deliveryFeeLabelRes = resolvedAdForTemplate.getLabelResource(DELIVERY_FEE_KEY)
        val installationFeeLabelRes = resolvedAdForTemplate.getLabelResource(INSTALLATION_FEE_KEY)

        // Apply Media
        media.contentDescription = imageAsset?.getAdDescription()

        // Each view is first set to GONE and only made visible when its label exists, so nothing
        // from an earlier render stays visible for an ad that lacks that label.
        product.setVisibility(View.GONE)
        if (titleLabelRes != null) {
            product.setVisibility(View.VISIBLE)
            product.text = titleLabelRes.value
            product.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isDarkMode) R.color.gfp__ad__bon_ui_text_color_dark
                    else R.color.gfp__ad__bon_ui_text_color_light
                )
            )
            nativeAdView.titleView = product
        }

        discount.setVisibility(View.GONE)
        // The discount is shown only beside a price; a discount label without a body label leaves
        // it hidden.
        if (bodyLabelRes != null && discountLabelRes != null) {
            discount.setVisibility(View.VISIBLE)
            discount.text = discountLabelRes.value
            discount.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isDarkMode) R.color.gfp__ad__bon_ui_negative_text_color_dark
                    else R.color.gfp__ad__bon_ui_negative_text_color_light
                )
            )
            nativeAdView.setAssetView(DISCOUNT_KEY, discount)

        }

        price.setVisibility(View.GONE)
        if (bodyLabelRes != null) {
            price.setVisibility(View.VISIBLE)
            price.text = bodyLabelRes.value
            price.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isDarkMode) R.color.gfp__ad__bon_ui_text_color_dark
                    else R.color.gfp__ad__bon_ui_text_color_light
                )
            )
            nativeAdView.bodyView = price
        }

        // One subtitle color is shared by both fee rows.
        val textSubtitleColor = ContextCompat.getColor(
            context,
            if (isDarkMode) R.color.gfp__ad__bon_ui_subtitle_text_color_dark
            else R.color.gfp__ad__bon_ui_subtitle_text_color_light
        )
        // The delivery fee icon and text are shown and hidden together.
        deliveryFeeIcon.setVisibility(View.GONE)
        deliveryFee.setVisibility(View.GONE)
        if (deliveryFeeLabelRes != null) {
            deliveryFeeIcon.setVisibility(View.VISIBLE)
            deliveryFee.setVisibility(View.VISIBLE)
            deliveryFee.text = deliveryFeeLabelRes.value
            deliveryFee.setTextColor(textSubtitleColor)
            nativeAdView.setAssetView(DELIVERY_FEE_KEY, deliveryFee)
        }

        installationFee.setVisibility(View.GONE)
        if (installationFeeLabelRes != null) {
            installationFee.setVisibility(View.VISIBLE)
            installationFee.text = installationFeeLabelRes.value
            installationFee.setTextColor(textSubtitleColor)
            nativeAdView.setAssetView(INSTALLATION_FEE_KEY, installationFee)
        }


        // When both exist the coupon wins and is registered under COUPON_KEY; otherwise the label
        // text fills the same badge view under LABEL_TEXT_KEY.
        badge.setVisibility(View.GONE)
        if (couponLabelRes != null) {
            badge.setVisibility(View.VISIBLE)
            badge.text = couponLabelRes.value
            val rhsTextStyle = couponLabelRes.toOption()

            // Colors from the label's own style take precedence; the theme colors apply only when
            // the style gives none.
            val textColor = rhsTextStyle.getTextColor(context) ?: if (isDarkMode)
                getColor(R.color.gfp__ad__bon_ui_secondary_foreground_dark)
            else
                getColor(R.color.gfp__ad__bon_ui_secondary_foreground_light)
            val borderColor = rhsTextStyle.getBorderColor(context) ?: if (isDarkMode)
                getColor(R.color.gfp__ad__shopping_nda_coupon_badge_border_color_dark)
            else
                getColor(R.color.gfp__ad__shopping_nda_coupon_badge_border_color_light)
            badge.setTextColor(textColor)
            badge.setBorderColor(borderColor)

            nativeAdView.setAssetView(COUPON_KEY, badge)
        } else if (saleLabelRes != null) {
            badge.setVisibility(View.VISIBLE)
            badge.text = saleLabelRes.value

            val rhsTextStyle = saleLabelRes.toOption()

            val textColor = rhsTextStyle.getTextColor(context) ?: if (isDarkMode)
                getColor(R.color.gfp__ad__shopping_nda_label_badge_text_color_dark)
            else
                getColor(R.color.gfp__ad__shopping_nda_label_badge_text_color_light)
            val borderColor = rhsTextStyle.getBorderColor(context) ?: if (isDarkMode)
                getColor(R.color.gfp__ad__bon_ui_main_ad_orange_red_dark)
            else
                getColor(R.color.gfp__ad__bon_ui_main_ad_orange_red_light)

            badge.setTextColor(textColor)
            badge.setBorderColor(borderColor)

            nativeAdView.setAssetView(LABEL_TEXT_KEY, badge)
        }

        overlayBadge.setVisibility(View.GONE)
        // The overlay badge text is static white unless the label's style sets a text color; only
        // its background follows dark mode.
        if (overlayLabelRes != null) {
            overlayBadge.setVisibility(View.VISIBLE)
            overlayBadge.text = overlayLabelRes.value

            val rhsTextStyle = overlayLabelRes.toOption()


            val textColor = rhsTextStyle.getTextColor(context) ?: getColor(R.color.gfp__ad__bon_ui_foreground_static_white)
            val backgroundColor = rhsTextStyle.getBgColor(context) ?: if (isDarkMode)
                getColor(R.color.gfp__ad__shopping_nda_overlay_badge_color_dark)
            else
                getColor(R.color.gfp__ad__shopping_nda_overlay_badge_color_light)

            overlayBadge.setTextColor(textColor)
            overlayBadge.setBackgroundColor(backgroundColor)
        }
    }

    /**
     * Converts dp to pixels and scales by the width ratio; 15dp at density 2 with ratio 1.5 gives
     * 30 × 1.5 = 45px.
     */
    private fun dpToPxWithRatio(dp: Float, ratio: Float): Float =
        DeviceUtils.dpToPxFloat(context, dp) * ratio

    /**
     * Builds one accessible caption from the media description and the visible texts in reading
     * order, dropping null or blank entries and joining the rest with spaces.
     */
    override fun getCaption(): CharSequence {
        val texts = listOf(
            media.contentDescription,
            overlayBadge.getVisibleText(),
            product.getVisibleText(),
            discount.getVisibleText(),
            price.getVisibleText(),
            deliveryFee.getVisibleText(),
            installationFee.getVisibleText(),
            badge.getVisibleText(),
        )

        return texts
            .filter { !it.isNullOrBlank() }
            .joinToString(" ")
    }

    /**
     * Scales every child from its base dp size by the ratio of the real width to the base width,
     * so the whole template grows or shrinks uniformly.
     */
    override fun measureAllChildrenWithRatio(
        parentWidth: Int,
        parentHeight: Int
    ) {
        // Example: a 156dp base at density 3 is 468px; a parent 702px wide gives a ratio of 1.5.
        val widthRatio = parentWidth.toFloat() / getBaseWidthInPixels()

        // The media container is measured as a square of the full width.
        mediaContainer.measureExactly(parentWidth, parentWidth)

        val productTextSize = DeviceUtils.dpToPxFloat(context, 16.5f) * widthRatio
        // Title height follows the case's line count: a 2-line title gets 46dp scaled, and 0 lines
        // gives a height of 0.
        val productHeight = when (getAspectRatioCase()?.productLineCount) {
            1 -> dpToPxWithRatio(PRODUCT_ONE_LINE_HEIGHT, widthRatio)
            2 -> dpToPxWithRatio(PRODUCT_TWO_LINES_HEIGHT, widthRatio)
            else -> 0f
        }.toInt()
        // Max lines match the counted lines so the title cannot grow past the height reserved for
        // it; with no case it falls back to 0.
        product.setMaxLines(getAspectRatioCase()?.productLineCount ?: 0)
        product.setTextSize(TypedValue.COMPLEX_UNIT_PX, productTextSize)
        // The unspecified pass lays out the text at the new size before the exact pass fixes it to
        // the full width and reserved height.
        product.measureUnspecified(parentWidth, parentHeight)
        product.measureExactly(parentWidth, productHeight)

        val priceTextSize = dpToPxWithRatio(PRICE_TEXT_SIZE, widthRatio)
        val priceHeight = dpToPxWithRatio(PRICE_HEIGHT, widthRatio)
        discount.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize)
        // Discount and price take their natural width from the unspecified pass, then are fixed to
        // the scaled price row height.
        discount.measureUnspecified(parentWidth, priceHeight.toInt())
        discount.measureExactly(discount.measuredWidth, priceHeight.toInt())

        price.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize)
        price.measureUnspecified(parentWidth, priceHeight.toInt())
        price.measureExactly(price.measuredWidth, priceHeight.toInt())

        val feeTextSize = dpToPxWithRatio(FEE_TEXT_SIZE, widthRatio)
        val feeHeight = dpToPxWithRatio(FEE_HEIGHT, widthRatio)
        val feeIconImageSize = dpToPxWithRatio(FEE_ICON_SIZE, widthRatio).toInt()
        val feeGap = dpToPxWithRatio(FEE_ICON_END_MARGIN, widthRatio)
        // The delivery fee text may only use the width left after the icon and its gap.
        val feeTextInnerWidth = parentWidth - feeIconImageSize - feeGap.toInt()
        deliveryFee.setTextSize(TypedValue.COMPLEX_UNIT_PX, feeTextSize)
        installationFee.setTextSize(TypedValue.COMPLEX_UNIT_PX, feeTextSize)
        deliveryFeeIcon.measureExactly(feeIconImageSize, feeIconImageSize)
        deliveryFee.measureUnspecified(feeTextInnerWidth, parentHeight)
        deliveryFee.measureExactly(deliveryFee.measuredWidth, feeHeight.toInt())
        // The installation fee has no icon, so it is measured against the full width.
        installationFee.measureUnspecified(parentWidth, parentHeight)
        installationFee.measureExactly(installationFee.measuredWidth, feeHeight.toInt())

        val badgeTextSize = dpToPxWithRatio(BADGE_TEXT_SIZE, widthRatio)
        val badgeHeight = dpToPxWithRatio(BADGE_HEIGHT, widthRatio)
        val badgePadding = dpToPxWithRatio(BADGE_HORIZONTAL_PADDING, widthRatio).toInt()
        // Only the horizontal padding is scaled; the vertical padding is kept as set.
        badge.setPadding(badgePadding, badge.paddingTop, badgePadding, badge.paddingBottom)
        badge.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize)
        badge.measureUnspecified(parentWidth, parentHeight)
        badge.measureExactly(badge.measuredWidth, badgeHeight.toInt())


        val overlayBadgeTextSize = dpToPxWithRatio(OVERLAY_BADGE_TEXT_SIZE, widthRatio)
        val overlayBadgeHeight = dpToPxWithRatio(OVERLAY_BADGE_HEIGHT, widthRatio)
        val overlayBadgePadding = dpToPxWithRatio(OVERLAY_BADGE_HORIZONTAL_PADDING, widthRatio).toInt()
        val overlayBadgeMargin = dpToPxWithRatio(OVERLAY_BADGE_MARGIN, widthRatio).toInt()
        overlayBadge.setPadding(
            overlayBadgePadding,
            overlayBadge.paddingTop,
            overlayBadgePadding,
            overlayBadge.paddingBottom
        )
        overlayBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, overlayBadgeTextSize)
        // The overlay badge's available width leaves room for its padding and its offset from the
        // media edge.
        overlayBadge.measureUnspecified(
            parentWidth - overlayBadgePadding - overlayBadgeMargin,
            parentHeight
        )
        overlayBadge.measureExactly(overlayBadge.measuredWidth, overlayBadgeHeight.toInt())
    }

    /**
     * Stacks the children below the square media from the left edge, moving down only past rows
     * that are visible.
     */
    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // Computes the same width ratio as measuring, but from dp values.
        val widthRatio = measuredWidthInDp / getBaseWidthInDp()

        val preViewL = 0
        // The media sits at the origin, so the overlay badge's coordinates inside this view also
        // place it inside the media.
        mediaContainer.layoutAt(preViewL, 0)

        val productTopMargin = dpToPxWithRatio(PRODUCT_TOP_MARGIN, widthRatio).toInt()
        val overlayBadgeMargin = dpToPxWithRatio(OVERLAY_BADGE_MARGIN, widthRatio).toInt()

        // 오버레이 뱃지는 mediaContainer 내부에서 왼쪽, 상단으로 OVERLAY_BADGE_MARGIN(8dp)만큼 떨어진 좌표에 배치합니다.
        overlayBadge.layoutAt(overlayBadgeMargin, overlayBadgeMargin)

        val mediaBottom = mediaContainer.bottom
        // The title is placed even when hidden; the code below uses its bottom only when it is
        // visible.
        product.layoutAt(preViewL, mediaBottom + productTopMargin)

        // 상품명이 보이지 않으면 가격 영역이 상품명의 상단 여백을 대신 사용합니다.
        val (productBottom, priceTopMargin) = if (product.visibility == View.VISIBLE) {
            product.bottom to 0
        } else {
            mediaBottom to productTopMargin
        }
        // preViewTop tracks the bottom of the last visible row and is moved down past price and
        // delivery fee only when they are visible.
        var preViewTop = productBottom
        val priceTop = priceTopMargin + preViewTop
        discount.layoutAt(preViewL, priceTop)

        // A hidden discount counts as width 0, so the price starts at the left edge. Example: a
        // 60px discount with a 4dp margin at density 3 and ratio 1 puts the price's left edge at
        // 60 + 12 = 72px.
        val discountWidth = if (discount.visibility == View.VISIBLE) discount.measuredWidth else 0
        // When the discount is visible and has a measured width, the price starts after it plus
        // DISCOUNT_END_MARGIN. Otherwise the price starts at the left edge.
        val priceLeft: Number = if (discountWidth > 0) {
            discountWidth + preViewL + dpToPxWithRatio(DISCOUNT_END_MARGIN, widthRatio)
        } else {
            preViewL
        }
        price.layoutAt(priceLeft.toInt(), priceTop)

        if (price.visibility == View.VISIBLE) {
            preViewTop = price.bottom
        }

        // Each fee row starts 2dp (scaled) below the previous visible row; the icon takes the left
        // edge and the text follows after the icon's end margin.
        val deliveryFeeTop = dpToPxWithRatio(FEE_TOP_MARGIN, widthRatio).toInt() + preViewTop
        val feeIconMargin = dpToPxWithRatio(FEE_ICON_END_MARGIN, widthRatio).toInt()

        deliveryFeeIcon.layoutAt(preViewL, deliveryFeeTop)
        deliveryFee.layoutAt(deliveryFeeIcon.right + feeIconMargin, deliveryFeeTop)
        if (deliveryFee.visibility == View.VISIBLE) {
            preViewTop = deliveryFee.bottom
        }


        val installationFeeTop = dpToPxWithRatio(FEE_TOP_MARGIN, widthRatio).toInt() + preViewTop
        installationFee.layoutAt(preViewL, installationFeeTop)

        // The badge goes below the installation fee when it is visible, otherwise below the last
        // visible row, plus the scaled badge top margin.
        val badgeTop = (if (installationFee.visibility == View.VISIBLE) installationFee.bottom else preViewTop) +
                dpToPxWithRatio(BADGE_TOP_MARGIN, widthRatio)
        badge.layoutAt(preViewL, badgeTop.toInt())
    }
}
