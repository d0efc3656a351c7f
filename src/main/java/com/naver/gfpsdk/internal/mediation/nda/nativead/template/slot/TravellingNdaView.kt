/*
 * Renders a travel-style native ad slot: a square media image with discount and address badges
 * over its top-left corner, then a title, a price line and either a star-rating badge or a review
 * badge stacked beneath. The companion's createView picks a size case from the parent's measured
 * size in dp and from whether body, star or review assets exist. The chosen case fixes the width
 * that measuring works against. renderTemplate fills and shows only the views whose assets are
 * present and registers them with the native ad view. measureAllChildrenWithRatio then sizes the
 * children from density-cached pixel values, and onLayout stacks them top to bottom, so the
 * visibility set while rendering drives both later passes.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import ads.util.DeviceUtils
import ads.util.ViewMeasureUtils
import ad.view.ViewExtensions
import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.text.Spannable
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.ResourceImageSpan
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.ResolvedAd
import com.naver.gfpsdk.mediation.nda.R
import androidx.core.content.ContextCompat
import ui.Pair2

/**
 * Holds the inflated child views and the pixel sizes derived from the dp constants below; the type
 * parameter ties the view to the CaseBase size cases.
 */
class TravellingNdaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    SlotNativeTemplateView<TravellingNdaView.CaseBase>(context, attrs, defStyleAttr), ViewExtensions {

    companion object {
        /**
         * All sizes here are in dp and are turned into pixels by updateDensityDimens; the gap
         * values are vertical spaces between rows, and the badge values size the overlay and
         * rating badges.
         */
        const val MEDIA_TITLE_GAP = 10f
        const val TITLE_TOP_MARGIN = 17f
        const val TITLE_TEXT_SIZE = 14f
        const val PRICE_TOP_GAP = 4f
        const val PRICE_TOP_MARGIN = 17f
        const val PRICE_TEXT_SIZE = 13f
        const val BADGE_TOP_GAP = 6f
        const val RATING_BADGE_SIZE = 14f
        const val BADGE_TEXT_SIZE = 12f
        const val RATING_TEXT_SIZE = 12f
        const val STAR_OFFSET_Y = -0.5f
        const val STAR_OFFSET_X = 2f

        const val BADGE_HEIGHT = 22f
        const val RATING_STAR_SIZE = 12f
        const val BADGE_PADDING_H = 8f
        const val BADGE_GAP = 4f
        const val BADGE_MARGIN = 8f

        /**
         * Width in dp of each size case, which is also the side of the square media area; for
         * example the 360 case with price and badge rows is 184 + 68 = 252 dp tall.
         */
        const val WIDTH_250 = 144f
        const val WIDTH_320 = 162f
        const val WIDTH_360 = 184f
        const val WIDTH_375 = 208f

        /**
         * Evaluates to 32 dp and reaches the more-images icon through CaseBase.minHeight; the 250
         * case uses 28 dp instead.
         */
        const val BADGE_MIN_HEIGHT = BADGE_HEIGHT + 10f
        const val CASE_BASE_HEIGHT = 28f

        /**
         * The first %s takes the star value and the second the review count, so star 4.5 with 120
         * reviews gives {star}4.5 (120); the six-character {star} prefix is later covered by a
         * star image span.
         */
        const val STAR_FORMAT = "{star}%s (%s)"

        /**
         * Asset keys read from ResolvedAd and also used to register the matching badge views with
         * the native ad view.
         */
        const val DISCOUNT_KEY = "discount"
        const val STAR_KEY = "star"
        const val REVIEW_KEY = "review"
        const val ADDRESS_KEY = "address"

        // Size of the view group in dp
        private fun measureViewGroup(viewGroup: ViewGroup): Pair2<Int, Int> {
            val width = DeviceUtils.pxToDp(viewGroup.context, viewGroup.measuredWidth)
            val height = DeviceUtils.pxToDp(viewGroup.context, viewGroup.measuredHeight)
            return Pair2(width, height)
        }

        @JvmStatic
        fun createView(
            viewGroup: ViewGroup,
            resolvedAd: ResolvedAd
        ): CaseBase {
            val viewGroupSize = measureViewGroup(viewGroup)
            val width = viewGroupSize.first
            val height = viewGroupSize.second
            val body = resolvedAd.getTextAsset("body")
            val star = resolvedAd.getTextAsset(STAR_KEY)
            val review = resolvedAd.getTextAsset(REVIEW_KEY)
            // A price row counts whenever a body asset exists, and a badge row when either star or
            // review exists, matching what renderTemplate shows.
            val hasPrice = body != null
            val hasBadge = star != null || review != null
            // Thresholds are checked from largest to smallest and each needs both width and
            // height, so a 400 x 250 dp parent fails 375 and 360 on height and gets the 320 case;
            // anything below 320 x 230 falls through to the 250 case. Each height threshold equals
            // that case's full heightDp with both rows, e.g. 208 + 68 = 276.
            return if (width >= 375 && height >= 276) {
                TravellingNda375Case(hasPrice, hasBadge)
            } else if (width >= 360 && height >= 252) {
                TravellingNda360Case(hasPrice, hasBadge)
            } else if (width >= 320 && height >= 230) {
                TravellingNda320Case(hasPrice, hasBadge)
            } else {
                TravellingNda250Case(hasPrice, hasBadge)
            }
        }
    }

    /**
     * Base for the four size cases: each subclass fixes widthDp and derives heightDp from it plus
     * the rows that the two flags switch on.
     */
    abstract class CaseBase : SlotNativeTemplateView.AspectRatioCase {

        /**
         * Side in dp of the more-images icon measured in measureAllChildrenWithRatio.
         */
        open val minHeight: Float = BADGE_MIN_HEIGHT

        // Height in dp of the title row, plus the price and rating badge rows when present
        val contentWidth: Float
            get() = (if (hasPrice) 21f else 0f) + 27f + (if (hasBadge) 20f else 0f)

        /**
         * True when a star or review asset exists; adds the 20 dp badge row.
         */
        abstract val hasBadge: Boolean

        /**
         * True when a body asset exists; adds the 21 dp price row.
         */
        abstract val hasPrice: Boolean
    }

    data class TravellingNda250Case(
        override val hasPrice: Boolean,
        override val hasBadge: Boolean
    ) : CaseBase() {
        override val widthDp = WIDTH_250
        /**
         * With both flags false this is 144 + 27 = 171 dp; with both true it is 144 + 68 = 212 dp.
         */
        override val heightDp = widthDp + contentWidth
        override val minHeight = CASE_BASE_HEIGHT
    }

    data class TravellingNda320Case(
        override val hasPrice: Boolean,
        override val hasBadge: Boolean
    ) : CaseBase() {
        override val widthDp = WIDTH_320
        override val heightDp = widthDp + contentWidth
    }

    data class TravellingNda360Case(
        override val hasPrice: Boolean,
        override val hasBadge: Boolean
    ) : CaseBase() {
        override val widthDp = WIDTH_360
        override val heightDp = widthDp + contentWidth
    }

    data class TravellingNda375Case(
        override val hasPrice: Boolean,
        override val hasBadge: Boolean
    ) : CaseBase() {
        override val widthDp = WIDTH_375
        override val heightDp = widthDp + contentWidth
    }

    /**
     * Child views found in the inflated layout; rendering toggles them, measuring sizes them and
     * onLayout places them.
     */
    private val mediaContainer: NasFrameLayout
    private val mediaView: GfpMediaView
    private val titleView: TextView
    private val priceView: TextView
    private val discountBadge: TextView
    private val addressBadge: TextView
    private val moreImageIcon: ImageView
    private val starBadge: TextView
    private val reviewBadge: TextView

    /**
     * Starts at 0 so the first updateDensityDimens call always fills the pixel fields below.
     */
    private var lastDensity: Float = 0f
    /**
     * Pixel values cached from the dp constants; all are rewritten together whenever the display
     * density changes.
     */
    private var badgeTextSizePx = 0f
    private var badgeHeightPx = 0
    private var badgePaddingHPx = 0
    private var badgeMarginPx = 0
    private var badgeGapPx = 0
    private var titleHeightPx = 0
    private var titleTextSizePx = 0f
    private var priceHeightPx = 0
    private var priceTextSizePx = 0f
    private var ratingHeightPx = 0
    private var ratingTextSizePx = 0f
    private var ratingStarSizePx = 0
    private var starOffsetYPx = 0f
    private var starOffsetXPx = 0f
    private var mediaTitleGapPx = 0
    private var titlePriceGapPx = 0
    private var priceBadgeGapPx = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__travelling_nda_view, this)
        mediaContainer = findViewById(R.id.media_container)
        mediaView = findViewById(R.id.media)
        titleView = findViewById(R.id.title)
        priceView = findViewById(R.id.price)
        discountBadge = findViewById(R.id.overlay_discount_badge)
        addressBadge = findViewById(R.id.overlay_address_badge)
        moreImageIcon = findViewById(R.id.overlay_more_image_icon)
        starBadge = findViewById(R.id.star_badge)
        reviewBadge = findViewById(R.id.review_badge)
        // Filled here so the pixel fields hold real values before any measure pass.
        updateDensityDimens()
    }

    override fun renderTemplate(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAd,
        isDarkBackground: Boolean,
        enableContentDescription: Boolean
    ) {
        nativeAdView.mediaView = mediaView
        val mainImage = resolvedAdForTemplate.getMediaAsset("main_image")
        val title = resolvedAdForTemplate.getTextAsset("title")
        val body = resolvedAdForTemplate.getTextAsset("body")
        val discount = resolvedAdForTemplate.getTextAsset(DISCOUNT_KEY)
        val address = resolvedAdForTemplate.getTextAsset(ADDRESS_KEY)
        val star = resolvedAdForTemplate.getTextAsset(STAR_KEY)
        val review = resolvedAdForTemplate.getTextAsset(REVIEW_KEY)

        // Null when there is no main image asset, which clears any earlier description.
        mediaView.contentDescription = mainImage?.getAdDescription()

        // Title and price share this colour: white on a dark background, black otherwise.
        val mainTextColor = if (isDarkBackground) {
            getColor(R.color.gfp__ad__bon_ui_foreground_static_white)
        } else {
            getColor(R.color.gfp__ad__bon_ui_foreground_static_black)
        }

        // Each view is hidden first and shown only if its asset exists, so a view reused for a new
        // ad keeps no text or visibility from an earlier one.
        titleView.visibility = GONE
        title?.let {
            titleView.isVisible = true
            titleView.text = title.textValue
            titleView.setTextColor(mainTextColor)
            nativeAdView.setTitleView(titleView)
        }

        priceView.visibility = GONE
        body?.let {
            priceView.isVisible = true
            priceView.text = body.textValue
            priceView.setTextColor(mainTextColor)
            nativeAdView.setBodyView(priceView)
        }

        discountBadge.visibility = GONE
        discount?.let {
            // Only the discount badge's background follows the background mode; the address badge
            // gets no colour here.
            val badgeBackground = if (isDarkBackground) ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_negative_text_color_dark) else ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_negative_text_color_light)
            discountBadge.visibility = VISIBLE
            discountBadge.text = discount.textValue
            discountBadge.setBackgroundColor(badgeBackground)
            nativeAdView.setAssetView(DISCOUNT_KEY, discountBadge)
        }

        addressBadge.visibility = GONE
        address?.let {
            addressBadge.visibility = VISIBLE
            addressBadge.text = address.textValue
            nativeAdView.setAssetView(ADDRESS_KEY, addressBadge)
        }

        starBadge.visibility = GONE
        reviewBadge.visibility = GONE
        // The rating text colour stays the same whatever isDarkBackground says.
        val ratingTextColor = getColor(R.color.gfp__ad__bon_ui_subtitle_text_color_light)
        // Only one rating badge is shown: star wins when both exist and carries the review count
        // inside its text, using 0 when no review asset is present.
        if (star != null) {
            val reviewText = review?.textValue ?: "0"
            starBadge.visibility = VISIBLE
            starBadge.text = String.format(STAR_FORMAT, star.textValue, reviewText)
            starBadge.setTextColor(ratingTextColor)
            nativeAdView.setAssetView(STAR_KEY, starBadge)
        } else if (review != null) {
            reviewBadge.visibility = VISIBLE
            reviewBadge.text = review.textValue
            reviewBadge.setTextColor(ratingTextColor)
            nativeAdView.setAssetView(REVIEW_KEY, reviewBadge)
        }
    }

    /**
     * Joins the texts in on-screen order with single spaces and skips null or blank ones, so a
     * view showing only a title and price yields those two texts joined by a space.
     */
    override fun getCaption(): CharSequence = listOf(
        mediaView.contentDescription,
        titleView.visibleText,
        priceView.visibleText,
        discountBadge.visibleText,
        addressBadge.visibleText,
        starBadge.visibleText,
        reviewBadge.visibleText
    ).filterNot { it.isNullOrBlank() }.joinToString(" ")

    /**
     * Compares against lastDensity so the conversions rerun only when density differs from the
     * last computed value; called from init and at the start of every measure pass.
     */
    fun updateDensityDimens() {
        val density = displayMetrics.density
        if (lastDensity != density) {
            lastDensity = density
            badgeTextSizePx = dpToFloatPx(BADGE_TEXT_SIZE)
            badgeHeightPx = dpToPx(BADGE_HEIGHT)
            badgePaddingHPx = dpToPx(BADGE_PADDING_H)
            badgeMarginPx = dpToPx(BADGE_MARGIN)
            badgeGapPx = dpToPx(BADGE_GAP)
            titleHeightPx = dpToPx(TITLE_TOP_MARGIN)
            titleTextSizePx = dpToFloatPx(TITLE_TEXT_SIZE)
            priceHeightPx = dpToPx(TITLE_TOP_MARGIN)
            priceTextSizePx = dpToFloatPx(PRICE_TEXT_SIZE)
            ratingHeightPx = dpToPx(RATING_BADGE_SIZE)
            ratingTextSizePx = dpToFloatPx(RATING_TEXT_SIZE)
            ratingStarSizePx = dpToPx(RATING_STAR_SIZE)
            starOffsetYPx = dpToFloatPx(STAR_OFFSET_Y)
            starOffsetXPx = dpToFloatPx(STAR_OFFSET_X)
            mediaTitleGapPx = dpToPx(MEDIA_TITLE_GAP)
            titlePriceGapPx = dpToPx(PRICE_TOP_GAP)
            priceBadgeGapPx = dpToPx(BADGE_TOP_GAP)
        }
    }

    override fun measureAllChildrenWithRatio(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Refreshes pixel sizes first so a density change since the last pass applies before any
        // child is sized.
        updateDensityDimens()
        // Width comes from the chosen case, e.g. 162 dp at density 3 gives 486 px; without a case
        // the incoming width spec value is used as it is.
        val measuredWidth = aspectRatioCase?.let { dpToPx(it.widthDp) } ?: widthMeasureSpec

        // The media area is square with side equal to the content width, and its bottom anchors
        // the title in onLayout.
        ViewMeasureUtils.measureExactly(mediaContainer, measuredWidth, measuredWidth)

        if (discountBadge.isVisible) {
            // Badges keep a margin on both sides, e.g. 486 - 2 * 24 = 438 px at density 3.
            val availableDiscountWidth = measuredWidth - (badgeMarginPx * 2)
            discountBadge.setPadding(
                badgePaddingHPx, discountBadge.paddingTop,
                badgePaddingHPx, discountBadge.paddingBottom
            )

            discountBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSizePx)
            // The unspecified pass reads the badge's natural width; the exact pass then clamps it
            // to the space left, so a 500 px badge becomes 438 px.
            ViewMeasureUtils.measureUnspecified(discountBadge, availableDiscountWidth, badgeHeightPx)

            ViewMeasureUtils.measureExactly(
                discountBadge,
                if (discountBadge.measuredWidth <= availableDiscountWidth) discountBadge.measuredWidth else availableDiscountWidth,
                badgeHeightPx
            )
        }

        // Tested against GONE rather than isVisible, so a badge made INVISIBLE by an earlier pass
        // is measured again when the width allows.
        if (addressBadge.visibility != GONE) {
            val discountWidth = if (discountBadge.isVisible) (discountBadge.measuredWidth + badgeGapPx) else 0
            // Space left after the discount badge and its gap: with 438 px inside the margins and
            // a 150 px discount plus a 12 px gap, 276 px remain.
            val availableAddressWidth = measuredWidth - (badgeMarginPx * 2) - discountWidth

            // The badge is kept only if the space exceeds its two horizontal paddings; otherwise
            // it turns INVISIBLE, and onLayout skips it because isVisible is then false.
            if (availableAddressWidth > badgePaddingHPx * 2) {
                addressBadge.visibility = VISIBLE
                addressBadge.setPadding(
                    badgePaddingHPx, addressBadge.paddingTop,
                    badgePaddingHPx, addressBadge.paddingBottom
                )

                addressBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSizePx)
                ViewMeasureUtils.measureUnspecified(addressBadge, availableAddressWidth, badgeHeightPx)

                ViewMeasureUtils.measureExactly(
                    addressBadge,
                    if (addressBadge.measuredWidth <= availableAddressWidth) addressBadge.measuredWidth else availableAddressWidth,
                    badgeHeightPx
                )
            } else {
                addressBadge.visibility = INVISIBLE
            }
        }

        // Icon side comes from the case's minHeight, 28 or 32 dp; with no case the icon is
        // measured at zero.
        val iconSize = aspectRatioCase?.let { dpToPx(it.minHeight) } ?: 0
        ViewMeasureUtils.measureExactly(moreImageIcon, iconSize, iconSize)

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSizePx)
        // Title and price get fixed row heights at full width whether or not they are shown;
        // onLayout reads the price bottom only when price is visible.
        ViewMeasureUtils.measureExactly(titleView, measuredWidth, titleHeightPx)

        priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSizePx)
        ViewMeasureUtils.measureExactly(priceView, measuredWidth, priceHeightPx)

        if (starBadge.isVisible) {
            starBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratingTextSizePx)
            // The span covers indices 0 to 6, exactly the {star} prefix of STAR_FORMAT, drawing
            // the star image as a ratingStarSizePx square shifted by starOffsetYPx and followed by
            // starOffsetXPx of space.
            if (starBadge.text.isNotEmpty()) {
                (starBadge.text as Spannable).setSpan(
                    ResourceImageSpan(
                        starBadge.context,
                        R.drawable.gfp__ad__badge_yellow_rating_star,
                        Rect(0, 0, ratingStarSizePx, ratingStarSizePx),
                        PointF(0f, starOffsetYPx),
                        paddingEnd = starOffsetXPx
                    ),
                    0,
                    6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            ViewMeasureUtils.measureExactly(starBadge, measuredWidth, ratingHeightPx)
        }

        if (reviewBadge.isVisible) {
            reviewBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratingTextSizePx)
            ViewMeasureUtils.measureExactly(reviewBadge, measuredWidth, ratingHeightPx)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The media sits at the top-left corner, and the badges are then placed over it, inset by
        // badgeMarginPx.
        layoutAt(mediaContainer, 0, 0)

        layoutAt(discountBadge, badgeMarginPx, badgeMarginPx)

        // Sits to the right of the discount badge, separated by badgeGapPx only when the discount
        // badge is shown.
        if (addressBadge.isVisible) {
            val offset = if (discountBadge.isVisible) badgeGapPx else 0
            layoutAt(addressBadge, discountBadge.right + offset, badgeMarginPx)
        }

        // Rows stack downward: title below the media plus its gap, then price below the title plus
        // its gap.
        layoutAt(titleView, 0, mediaContainer.bottom + mediaTitleGapPx)
        layoutAt(priceView, 0, titleView.bottom + titlePriceGapPx)

        // A hidden price row is skipped, so the rating badge moves up under the title.
        var currentBottom = if (priceView.isVisible) {
            priceView.bottom
        } else {
            titleView.bottom
        }

        currentBottom += priceBadgeGapPx

        // After renderTemplate at most one rating badge is visible, and star takes precedence here
        // just as it does there.
        if (starBadge.isVisible) {
            layoutAt(starBadge, 0, currentBottom)
        } else if (reviewBadge.isVisible) {
            layoutAt(reviewBadge, 0, currentBottom)
        }
    }
}
