/*
 * Renders a shopping-style native ad: a seller name with a store badge, a top divider, a media
 * area, a body text with up to two label badges, a CTA or bottom divider, a notice line and an
 * AdChoices icon. bind fills the views from the NativeAssetProvider, hides any view whose asset is
 * null, decides which badge slots get used and registers each view with the GfpNativeAdView.
 * measureAllChildrenWithRatio sizes every child from an AdSizeSpec picked by measured width and
 * scaled by a height ratio, and onLayout positions the children from those measured sizes and the
 * same spec. The spec cache, badgeType and view visibilities are shared between these steps, so
 * bind must run before measuring for the CTA and badge rules to match the current ad.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.shoppinglabel

import ads.util.ViewMeasureUtils
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasImageView
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.CompactAdSizeSpec
import com.naver.gfpsdk.internal.mediation.nda.LargeNativeAdLayout
import com.naver.gfpsdk.internal.mediation.nda.NdaLayout320
import com.naver.gfpsdk.internal.mediation.nda.NdaLayout360
import com.naver.gfpsdk.internal.mediation.nda.NdaLayout375
import com.naver.gfpsdk.internal.mediation.nda.AdSizeSpec
import com.naver.gfpsdk.internal.mediation.nda.NativeTemplateDimensions
import com.naver.gfpsdk.mediation.NativeAssetProvider
import com.naver.gfpsdk.mediation.NativeSimpleTemplateView
import com.naver.gfpsdk.mediation.nda.R
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

/**
 * Inflates its own layout in init, so every view field below is looked up once at construction and
 * never reassigned.
 */
internal class ShoppingLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NativeSimpleTemplateView(context, attrs, defStyleAttr) {

    private val advertiserView: TextView
    private val topDivider: View
    private val mediaContainer: NasFrameLayout
    private val mediaView: GfpMediaView
    private val bodyView: TextView
    private val firstBadgeContainer: NasFrameLayout
    private val firstImageBadge: NasImageView
    private val firstTextBadge: NasTextView
    private val secondBadgeContainer: NasFrameLayout
    private val secondImageBadge: NasImageView
    private val secondTextBadge: NasTextView
    private val ctaContainer: FrameLayout
    private val ctaView: NasTextView
    private val bottomDivider: View
    private val noticeView: TextView
    private val adChoicesView: GfpAdChoicesView
    private val storeImageBadge: NasImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_label_view, this)
        advertiserView = findViewById(R.id.advertiser)
        topDivider = findViewById(R.id.top_divider)
        mediaContainer = findViewById(R.id.media_container)
        mediaView = findViewById(R.id.media)
        bodyView = findViewById(R.id.body)
        firstBadgeContainer = findViewById(R.id.first_badge_container)
        firstImageBadge = findViewById(R.id.first_image_badge)
        firstTextBadge = findViewById(R.id.first_text_badge)
        secondBadgeContainer = findViewById(R.id.second_badge_container)
        secondImageBadge = findViewById(R.id.second_image_badge)
        secondTextBadge = findViewById(R.id.second_text_badge)
        ctaContainer = findViewById(R.id.cta_or_bottom_divider_container)
        ctaView = findViewById(R.id.cta)
        bottomDivider = findViewById(R.id.bottom_divider)
        noticeView = findViewById(R.id.notice)
        adChoicesView = findViewById(R.id.ad_choices)
        storeImageBadge = findViewById(R.id.store_image_badge)
    }

    /**
     * Memo for the spec getter; cachedSpec starts null, so the first read always builds a spec.
     */
    private var cachedSpec: AdSizeSpec? = null
    private var cachedWidthDp: Float = 0f
    private var cachedHasCta: Boolean = false

    /**
     * Read by measuring, layout, the badge helpers and both base-size overrides, so all of them
     * see the same spec for a given width and CTA state.
     */
    private val spec: AdSizeSpec
        get() {
            val widthDp = getMeasuredWidthInDp()
            val cached = cachedSpec
            // The cache is keyed on measured width and CTA visibility, so the spec chosen is
            // reused while both stay the same.
            val hasCta = ctaView.visibility == VISIBLE
            if (cached != null && cachedWidthDp == widthDp && cachedHasCta == hasCta) {
                return cached
            }
            // Thresholds are inclusive upper bounds checked in order: a width of 250 dp gives
            // NativeTemplateDimensions, 300 or 320 gives NdaLayout320, 400 gives CompactAdSizeSpec
            // and 500 falls through to LargeNativeAdLayout. Each spec receives hasCta.
            val newSpec = when {
                widthDp <= 250f -> NativeTemplateDimensions(context, hasCta)
                widthDp <= 320f -> NdaLayout320(context, hasCta)
                widthDp <= 360f -> NdaLayout360(context, hasCta)
                widthDp <= 375f -> NdaLayout375(context, hasCta)
                widthDp <= 414f -> CompactAdSizeSpec(context, hasCta)
                else -> LargeNativeAdLayout(context, hasCta)
            }
            cachedSpec = newSpec
            cachedWidthDp = widthDp
            cachedHasCta = hasCta
            return newSpec
        }

    // 시나리오 1 텍스트 배지 또는 시나리오 2이미지 배지 보이는 지
    private fun hasBadges(): Boolean =
        firstTextBadge.visibility == VISIBLE || firstImageBadge.visibility == VISIBLE

    // 가장 작은 레이아웃이 아니고 두 번째 배지가 보이는지
    private fun secondBadgeVisibility(): Boolean =
        spec !is NativeTemplateDimensions && (secondTextBadge.visibility == VISIBLE || secondImageBadge.visibility == VISIBLE)

    /**
     * Returns the pixel height of the body plus whatever badges onLayout puts under it, so the
     * block can be centred against the media height. For example, body 60, badge8 8, first badge
     * 20, badge4 4 and second badge 20 gives 112 when stacked and 88 when side by side.
     */
    private fun getBodyHeightInDp(ratio: Float): Int {
        val bodyHeight = bodyView.measuredHeight
        val bodyWidth = bodyView.measuredWidth
        val firstBadgeHeight = firstBadgeContainer.measuredHeight
        val secondBadgeHeight = secondBadgeContainer.measuredHeight
        val badge4 = spec.getPx4(ratio)
        val badge8 = spec.getPx8(ratio)
        val bodyWidthInDp =
            getBodyAvailableWidth(ratio)

        return when {
            // A body narrower than the combined badge row means onLayout stacks the badges, so
            // both badge heights and both gaps are counted.
            hasBadges() && bodyWidth < bodyWidthInDp -> {
                bodyHeight + badge8 + firstBadgeHeight + badge4 + secondBadgeHeight
            }

            hasBadges() -> {
                bodyHeight + badge8 + firstBadgeHeight
            }

            // With no badges visible but a body narrower than the badge row width, only the badge4
            // gap and the second container's height are added.
            bodyWidth < bodyWidthInDp -> {
                bodyHeight + badge4 + secondBadgeHeight
            }

            else -> {
                bodyHeight
            }
        }
    }

    /**
     * Last max width seen by measureAllChildrenWithRatio, starting at 0; the body line limit and
     * second-badge visibility are reapplied only when the spec's max width differs from it.
     */
    private var cachedMaxWidthPx2: Int = 0

    override fun measureAllChildrenWithRatio(
        parentWidth: Int,
        parentHeight: Int,
    ) {
        // Every spec size is scaled by this ratio; a parent height of 240 over a base height of
        // 200 gives 1.2.
        val ratio = parentHeight / baseHeightInPixels
        val px15 = spec.getPx15(ratio)
        if (spec.getMaxWidthPx() != cachedMaxWidthPx2) {
            if (spec is NativeTemplateDimensions) {
                bodyView.maxLines = 1
                // The smallest spec keeps the body to one line and hides only the second badge
                // matching badgeType; with badgeType NONE nothing is hidden.
                setBadgeVisibility(View.GONE)
            } else {
                bodyView.maxLines = MAX_LINES
                setBadgeVisibility(View.VISIBLE)
            }
            cachedMaxWidthPx2 = spec.getMaxWidthPx()
        }
        advertiserView.setTextSize(TypedValue.COMPLEX_UNIT_PX, spec.getTitlePx(ratio))
        // The seller name is first measured at its natural size so its width can be checked
        // against the room left beside the store badge.
        ViewMeasureUtils.measureUnspecified(
            advertiserView,
            parentWidth,
            parentHeight
        )
        val iconDiffHeight = advertiserView.measuredWidth
        val badgeHeightInDp = advertiserView.measuredHeight
        val px20 = spec.getPx20(ratio)
        ViewMeasureUtils.measureExactly(
            storeImageBadge,
            (aspectRatio(storeImageBadge) * px20).roundToInt(),
            px20,
        )
        val storeImageBadgeWidthInDp = storeImageBadge.measuredWidth
        val px6 = spec.getPx6Int(ratio)
        val noticeSidePadding = spec.getAvailableWidth(parentWidth, ratio)
        // If the name, the px6 gap and the store badge do not fit, the name is re-measured to the
        // leftover width: available 300, name 280, badge 30 and px6 6 needs 316, so the name gets
        // 264.
        if (noticeSidePadding < iconDiffHeight + storeImageBadgeWidthInDp + px6) {
            // name width
            ViewMeasureUtils.measureExactly(
                advertiserView,
                noticeSidePadding - (px6 + storeImageBadgeWidthInDp),
                badgeHeightInDp,
            )
        }
        ViewMeasureUtils.measureExactly(
            topDivider,
            noticeSidePadding,
            spec.getPx1(ratio),
        )
        val contentHeight = spec.getMediaHeight(ratio)
        ViewMeasureUtils.measureExactly(
            mediaContainer,
            spec.getPx1Point5(ratio),
            contentHeight,
        )
        val px12 = spec.getPx12(ratio)
        // Width left for the body and text badges after the px12 and px15 insets: a parent of 360
        // with px12 12 and px15 15 leaves 333.
        val availableWidth = parentWidth - (px12 + px15)
        val basePx = spec.getBasePx(ratio)
        val badgePx = spec.getBadgeTextSize(ratio)
        val px10 = spec.getPx10(ratio)
        if (hasBadges()) {
            if (firstTextBadge.visibility == View.VISIBLE) {
                firstTextBadge.setPadding(
                    px10,
                    firstTextBadge.paddingTop,
                    px10,
                    firstTextBadge.paddingBottom,
                )
                firstTextBadge.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    badgePx,
                )
                // The container is measured at natural size first, then forced to the text badge's
                // width capped at availableWidth, so a badge measuring 400 becomes 333 in the
                // example above.
                ViewMeasureUtils.measureUnspecified(
                    firstBadgeContainer,
                    parentWidth,
                    basePx,
                )

                val calWidthInDp = firstTextBadge.measuredWidth
                val finalWidth = if (calWidthInDp > availableWidth) {
                    availableWidth
                } else {
                    calWidthInDp
                }

                ViewMeasureUtils.measureExactly(
                    firstBadgeContainer,
                    finalWidth,
                    basePx
                )
            } else {
                // Image badges take the basePx height and a width from the drawable's aspect
                // ratio: a 2:1 drawable at basePx 20 gives width 40.
                val width = aspectRatio(firstImageBadge) * basePx
                ViewMeasureUtils.measureExactly(
                    firstBadgeContainer,
                    width.toInt(),
                    basePx,
                )
            }
        }
        // Second badges are sized only outside the smallest spec; otherwise the container keeps
        // whatever it was last measured to.
        if (secondBadgeVisibility()) {
            if (secondTextBadge.visibility == VISIBLE) {
                secondTextBadge.setPadding(
                    px10,
                    secondTextBadge.paddingTop,
                    px10,
                    secondTextBadge.paddingBottom
                )
                secondTextBadge.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    badgePx
                )
                ViewMeasureUtils.measureUnspecified(
                    secondBadgeContainer,
                    parentWidth,
                    basePx
                )

                val calWidthInDp = secondTextBadge.measuredWidth
                val finalWidth = if (calWidthInDp > availableWidth) {
                    availableWidth
                } else {
                    calWidthInDp
                }

                ViewMeasureUtils.measureExactly(
                    secondBadgeContainer,
                    finalWidth,
                    basePx
                )
            } else {
                val width = aspectRatio(secondImageBadge) * basePx
                ViewMeasureUtils.measureExactly(
                    secondBadgeContainer,
                    width.toInt(),
                    basePx
                )
            }
        }
        val firstBadgeHeight = firstBadgeContainer.measuredHeight
        val secondBadgeHeight = secondBadgeContainer.measuredHeight
        val badge4 = spec.getPx4(ratio)
        val badge8 = spec.getPx8(ratio)
        val bodyTextSize = spec.getBodyTextSize(ratio)
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyTextSize)
        // The body is measured at natural height for the available width, then fixed to exactly
        // that width and height.
        ViewMeasureUtils.measureUnspecified(bodyView, availableWidth, parentHeight)
        val originHeight = bodyView.measuredHeight
        ViewMeasureUtils.measureExactly(bodyView, availableWidth, originHeight)
        val bodyWidthInDp =
            getBodyAvailableWidth(ratio)
        // When the width left for the body is narrower than the badge row, the badges stack, so
        // the body gets the media height minus the stacked badges and gaps.
        if (availableWidth < bodyWidthInDp) {
            val remainingHeight = contentHeight - (badge8 + firstBadgeHeight + badge4 + secondBadgeHeight)
            ViewMeasureUtils.measureExactly(bodyView, availableWidth, remainingHeight)
        }
        val bodyHeight = bodyView.measuredHeight
        val bodyLineHeight = bodyView.lineHeight
        // The line limit is how many whole lines fit in the body height, clamped to 1..MAX_LINES:
        // height 70 with line height 20 gives 3, height 50 gives 2, height 10 gives 1.
        var newMaxLines = (bodyHeight / bodyLineHeight)
        if (newMaxLines < 1) {
            newMaxLines = 1
        }
        if (newMaxLines > MAX_LINES) {
            newMaxLines = MAX_LINES
        }

        bodyView.maxLines = newMaxLines
        // Below the maximum the body is measured again at the same size after its line limit
        // changes.
        if (newMaxLines != MAX_LINES) {
            ViewMeasureUtils.measureExactly(bodyView, availableWidth, bodyHeight)
        }

        // The container holds either the CTA, measured px34 high, or the bottom divider, measured
        // only px1 high; bind shows exactly one of the two.
        if (ctaView.visibility == VISIBLE) {
            ctaView.setTextSize(TypedValue.COMPLEX_UNIT_PX, spec.getPx14F(ratio))
            ViewMeasureUtils.measureExactly(
                ctaContainer, noticeSidePadding, spec.getPx34(ratio)
            )
        } else {
            ViewMeasureUtils.measureExactly(
                ctaContainer, noticeSidePadding, spec.getPx1(ratio)
            )
        }
        ViewMeasureUtils.measureUnspecified(
            adChoicesView, parentWidth, spec.getPx16(ratio)
        )
        val width = adChoicesView.measuredWidth
        val px6Second = spec.getPx6(ratio)
        // The notice gets the parent width minus both px15 side gaps, the AdChoices width and px6:
        // 360 - (30 + 16 + 6) leaves 308, truncated by toInt.
        val px: Float = px15 * 2 + width + px6Second
        val parentWidth = (parentWidth - px).toInt()
        noticeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, spec.getPx11(ratio))
        ViewMeasureUtils.measureExactly(
            noticeView, parentWidth, spec.getPx16Int(ratio)
        )
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
    ) {
        val right = measuredWidth
        val viewHeight = measuredHeight
        val ratio = (viewHeight / baseHeightInPixels)
        val gap = spec.getPx15(ratio)
        val iconWidth = advertiserView.measuredWidth
        // Difference between the name's measured height and the spec icon size, used to shift the
        // name so it lines up with the icon row.
        val heightDiff = (advertiserView.measuredHeight - spec.getIconPx(ratio))
        // 광고주 명 sellerName  높이 보정 값
        val py18 = if (heightDiff != 0) spec.getPx18(ratio) - heightDiff / 2 else spec.getPx18(ratio)
        val advertiserViewLeft = gap
        layoutAt(advertiserView, advertiserViewLeft, py18)

        val gap6 = spec.getPx6Int(ratio)
        val px19 = spec.getPx19(ratio)
        // The store badge sits right of the name's measured width plus the px6 gap, so it follows
        // any clamping done while measuring.
        val storeImageBadgeX = gap + iconWidth + gap6
        layoutAt(storeImageBadge, storeImageBadgeX, px19)
        layoutAt(topDivider, gap, spec.getTopDividerTop(ratio))
        layoutAt(mediaContainer, gap, spec.getMediaTop(ratio))
        val mediaHeight = mediaContainer.measuredHeight
        val bodyWidth = bodyView.measuredWidth
        val bodyHeight = bodyView.measuredHeight
        val firstBadgeWidth = firstBadgeContainer.measuredWidth
        val firstBadgeHeight = firstBadgeContainer.measuredHeight
        val badge4 = spec.getPx4(ratio)
        val badge8 = spec.getPx8(ratio)
        val bodyLeft = spec.getPx12(ratio)
        val bodyTop = spec.getBodyTop(ratio)
        val bodyWidthInDp =
            getBodyAvailableWidth(ratio)

        val bodyHeightInDp = getBodyHeightInDp(ratio)

        // Centres the body and badge block against the media: media 120 high with a block of 88
        // gives a top margin of 16; a taller block gets no margin.
        val topMargin = if (mediaHeight > bodyHeightInDp) {
            (mediaHeight - bodyHeightInDp) / 2
        } else {
            0
        }

        layoutAt(
            bodyView,
            bodyLeft,
            bodyTop + topMargin,
        )
        val lastBadgeLeft = spec.getPx12(ratio)
        // A body narrower than the badge row gets its badges stacked under it, the second one
        // badge4 below the first; otherwise they sit in one row badge8 below the body.
        if (bodyWidth < bodyWidthInDp) {
            val lastBadgeTop = bodyTop + bodyHeight + badge8
            layoutAt(
                firstBadgeContainer,
                lastBadgeLeft,
                lastBadgeTop + topMargin,
            )
            layoutAt(
                secondBadgeContainer,
                lastBadgeLeft,
                lastBadgeTop + firstBadgeHeight + badge4 + topMargin,
            )
        } else {
            val lastBadgeTop = bodyTop + bodyHeight + badge8 + topMargin
            val secondBadgeLeft = lastBadgeLeft + firstBadgeWidth + badge4
            layoutAt(firstBadgeContainer, lastBadgeLeft, lastBadgeTop)
            layoutAt(secondBadgeContainer, secondBadgeLeft, lastBadgeTop)
        }
        layoutAt(ctaContainer, gap, spec.getCtaTop(ratio))
        layoutAt(noticeView, gap, spec.getFullHeight(ratio))
        val adChoicesViewWidth = adChoicesView.measuredWidth
        // AdChoices is right-aligned, keeping the px15 gap from the right edge of this view.
        val adChoicesViewX = right - (adChoicesViewWidth + gap)
        layoutAt(
            adChoicesView,
            adChoicesViewX,
            spec.getContentHeight(ratio),
        )
    }

    /**
     * Every view is reset to its empty state before being filled, so binding a new ad after an old
     * one leaves no stale text, images or registrations on hidden views.
     */
    override fun bind(
        nativeAdView: GfpNativeAdView,
        nativeAssetProvider: NativeAssetProvider,
        isDarkMode: Boolean,
    ) {
        val callToActionData = nativeAssetProvider.callToActionWithOption
        val storeImage = nativeAssetProvider.getExtraImage(LABEL_IMAGE_STORE)
        val labelImage = nativeAssetProvider.getExtraImage(LABEL_IMAGE)
        val labelImage2 = nativeAssetProvider.getExtraImage(LABEL_IMAGE_2)
        val firstBadge = nativeAssetProvider.getExtraTextWithOption(LABEL_TEXT)
        val secondBadge = nativeAssetProvider.getExtraTextWithOption(LABEL_TEXT_2)
        val noticeData = nativeAssetProvider.noticeWithOption
        val bodyData = nativeAssetProvider.bodyWithOption
        val sellerNameData = nativeAssetProvider.advertiserNameWithOption
        val textColor: Int = if (isDarkMode) {
            ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_text_color_dark)
        } else {
            ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_text_color_light)
        }
        // Each optional asset follows the same pattern: hide the view, then show, fill, colour and
        // register it only when the asset is non-null.
        advertiserView.visibility = GONE
        sellerNameData?.let {
            advertiserView.visibility = VISIBLE
            advertiserView.text = it.text
            advertiserView.setTextColor(textColor)
            nativeAdView.setAdvertiserView(advertiserView)
        }
        topDivider.setBackgroundColor(
            getColor(
                if (isDarkMode) R.color.gfp__ad__shopping_label_divider_color_dark else R.color.gfp__ad__shopping_label_divider_color_light,
            ),
        )
        nativeAdView.setMediaView(mediaView)
        bodyView.visibility = GONE
        bodyData?.let {
            bodyView.visibility = VISIBLE
            bodyView.text = it.text
            bodyView.setTextColor(textColor)
            nativeAdView.setBodyView(bodyView)
        }
        firstImageBadge.visibility = GONE
        firstTextBadge.visibility = GONE
        secondImageBadge.visibility = GONE
        secondTextBadge.visibility = GONE
        badgeType = BadgeType.NONE
        // Counts used badge slots so at most two badges show, filled in priority order: first text
        // label, first image label, second image label, second text label.
        var useBadgeCount = 0
        firstBadge?.let { data ->
            useBadgeCount++
            val target = firstTextBadge
            target.visibility = VISIBLE
            target.text = data.text
            target.setTextColor(
                data.getTextColor(context) ?: getColor(R.color.gfp__ad__bon_ui_negative_text_color_light),
            )
            target.setBackgroundColor(
                data.getBgColor(context) ?: getColor(R.color.gfp__ad__shopping_label_badge_background_color),
            )
            nativeAdView.setExtraTextView(LABEL_TEXT, target)
        }
        labelImage?.let { data ->
            val target: NasImageView
            // No limit check is needed here because at most one slot is taken yet; text plus image
            // puts the image in the second slot and marks badgeType IMAGE.
            if (++useBadgeCount == 1) {
                target = firstImageBadge
            } else {
                badgeType = BadgeType.IMAGE
                target = secondImageBadge
            }
            target.visibility = VISIBLE
            target.setImageDrawable(data.drawable)
            nativeAdView.setExtraImageView(LABEL_IMAGE, target)
        }
        labelImage2?.let { data ->
            val target: NasImageView
            // Skipped when both slots are already used, for example when the first text label and
            // the first image label are both present.
            if (useBadgeCount < 2) {
                if (++useBadgeCount == 1) {
                    target = firstImageBadge
                } else {
                    badgeType = BadgeType.IMAGE
                    target = secondImageBadge
                }
                target.visibility = VISIBLE
                target.setImageDrawable(data.drawable)
                nativeAdView.setExtraImageView(LABEL_IMAGE_2, target)
            }
        }
        secondTextBadge.visibility = GONE
        secondBadge?.let { data ->
            if (useBadgeCount < 2) {
                val target: NasTextView
                if (++useBadgeCount == 1) {
                    target = firstTextBadge
                } else {
                    target = secondTextBadge
                }
                target.visibility = VISIBLE
                target.text = data.text
                target.setTextColor(
                    data.getTextColor(context)
                        ?: getColor(R.color.gfp__ad__bon_ui_negative_text_color_light),
                )
                target.setBackgroundColor(
                    data.getBgColor(context) ?: getColor(R.color.gfp__ad__shopping_label_badge_background_color),
                )
                nativeAdView.setExtraTextView(LABEL_TEXT_2, target)
                badgeType = BadgeType.TEXT
            }
        }
        // The bottom divider shows only when there is no CTA; the CTA replaces it inside the
        // shared container.
        bottomDivider.visibility = VISIBLE
        bottomDivider.setBackgroundColor(
            getColor(
                if (isDarkMode) R.color.gfp__ad__shopping_label_divider_color_dark else R.color.gfp__ad__shopping_label_divider_color_light,
            ),
        )
        ctaView.visibility = GONE
        callToActionData?.let {
            bottomDivider.visibility = GONE
            ctaView.visibility = VISIBLE
            ctaView.text = it.text
            ctaView.setTextColor(textColor)
            ctaView.setBorderColor(
                getColor(if (isDarkMode) R.color.gfp__ad__bon_ui_stroke_color_dark else R.color.gfp__ad__bon_ui_stroke_color_light),
            )
            nativeAdView.setCallToActionView(ctaView)
        }
        noticeView.visibility = GONE
        noticeData?.let {
            noticeView.visibility = VISIBLE
            noticeView.text = it.text
            noticeView.setTextColor(
                getColor(
                    if (isDarkMode) R.color.gfp__ad__bon_ui_subtitle_text_color_dark else R.color.gfp__ad__bon_ui_subtitle_text_color_light,
                ),
            )
            nativeAdView.setNoticeView(noticeView)
        }
        storeImageBadge.visibility = GONE
        storeImage?.let {
            storeImageBadge.visibility = VISIBLE
            storeImageBadge.setImageDrawable(it.drawable)
            nativeAdView.setExtraImageView(LABEL_IMAGE_STORE, storeImageBadge)
        }
        nativeAdView.setAdChoicesView(adChoicesView)
    }

    /**
     * Returns intrinsic width over height of the drawable, or 1 when there is none, so badge
     * widths default to square.
     */
    private fun aspectRatio(view: ImageView): Float {
        if (view.drawable == null) {
            return 1f
        }
        return view.drawable.intrinsicWidth.toFloat() / view.drawable.intrinsicHeight
    }

    enum class BadgeType {
        TEXT,
        IMAGE,
        NONE,
    }

    /**
     * Records which view type holds the second badge, so setBadgeVisibility can hide or show it
     * when the spec changes; set during bind.
     */
    private var badgeType: BadgeType = BadgeType.NONE

    private fun setBadgeVisibility(visibility: Int) {
        when (badgeType) {
            BadgeType.TEXT -> secondTextBadge.visibility = visibility
            BadgeType.IMAGE -> secondImageBadge.visibility = visibility
            else -> {}
        }
    }

    /**
     * Base size comes from the current spec, so it also changes when width or CTA visibility move
     * the spec to another size class.
     */
    override fun getBaseHeightInDp(): Float {
        return spec.getHeaderHeight()
    }

    override fun getBaseWidthInDp(): Float {
        return spec.getMaxWidth()
    }

    // 배지들이 한 줄에 나란히 놓일 때의 전체 너비
    private fun getBodyAvailableWidth(ratio: Float): Int {
        // Sums the badge row as onLayout places it in one line: first badge width, plus badge4 and
        // the second badge when it shows.
        var firstBadgeWidth = firstBadgeContainer.measuredWidth
        val secondBadgeWidth = secondBadgeContainer.measuredWidth
        val badge4 = spec.getPx4(ratio)
        if (!hasBadges()) {
            firstBadgeWidth = 0
        }
        // A first badge 60 wide, badge4 4 and a second badge 50 wide give 114; with no second
        // badge it is 60, and with no badges at all it is 0.
        return if (secondBadgeVisibility()) firstBadgeWidth + (badge4 + secondBadgeWidth) else firstBadgeWidth
    }

    /**
     * Keys passed to the provider to fetch extra assets and to the ad view when registering the
     * matching views.
     */
    companion object {
        private const val LABEL_TEXT_2 = "labeltext2"
        private const val LABEL_IMAGE = "label"
        private const val LABEL_IMAGE_2 = "label2"
        private const val LABEL_TEXT = "labeltext"
        private const val LABEL_IMAGE_STORE = "nstore"
        /**
         * Upper bound for the body's line count in every spec except the smallest, which is held
         * to one line.
         */
        private const val MAX_LINES = 3
    }
}
