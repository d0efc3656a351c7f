/*
 * Lays out a shopping search ad slot: a square main image with an optional label over it, then the
 * product title, discount and price, delivery and installation fee rows, a store row with icon,
 * name and badge, and a row of up to four badges. createShoppingSearchCase reads the ad's assets
 * to build a ShoppingSearchCase, whose width and height in dp give the slot's aspect ratio.
 * renderTemplate binds each asset to its view, hides views whose asset is missing and registers
 * the shown views with the GfpNativeAdView. measureAllChildrenWithRatio scales every size by the
 * ratio of the given width to the base width, and onLayout stacks the rows top to bottom, leaving
 * out the height of hidden rows. The measure pass turns the star badge's placeholders into icon
 * spans using the text, isDark and starDotIndex that renderTemplate set, so rendering has to come
 * before measuring.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import ad.view.ViewExtensions
import ads.util.DeviceUtils
import ads.util.ErrorInfo
import ads.util.ViewMeasureUtils
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.image.ImageCallback
import app.image.ImageRequest
import app.image.loadImage
import com.naver.ads.NasLogger
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasImageView
import com.naver.ads.ui.NasTextView
import com.naver.ads.ui.ResourceImageSpan
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.ResolvedAd2
import com.naver.gfpsdk.internal.mediation.nda.ResolvedAsset
import com.naver.gfpsdk.mediation.nda.R
import androidx.core.content.ContextCompat

/**
 * Its type argument ties this view to ShoppingSearchCase, which aspectRatioCase holds when
 * measuring; the view adds ViewExtensions helpers such as layoutAt and getVisibleText.
 */
internal class ShoppingSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SlotNativeTemplateView<ShoppingSearchView.ShoppingSearchCase>(context, attrs, defStyleAttr), ViewExtensions {

    /**
     * The layout has to be inflated before the property initializers below run, because they run
     * in declaration order and each findViewById result is stored in a non-null property.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_search_view, this)
    }

    /**
     * Each view is looked up once from the inflated layout. renderTemplate hides or shows the
     * views, and the measure and layout passes size and place them.
     */
    private val mediaContainer: NasFrameLayout = findViewById(R.id.media_container)
    private val media: GfpMediaView = findViewById(R.id.media)
    private val label: NasTextView = findViewById(R.id.label)
    private val product: NasTextView = findViewById(R.id.product)
    private val discount: NasTextView = findViewById(R.id.discount)
    private val price: NasTextView = findViewById(R.id.price)
    private val deliveryFeeIcon: NasImageView = findViewById(R.id.delivery_fee_icon)
    private val deliveryFee: NasTextView = findViewById(R.id.delivery_fee)
    private val installationFee: NasTextView = findViewById(R.id.installation_fee)
    private val storeIconContainer: NasFrameLayout = findViewById(R.id.store_icon_container)
    private val storeIcon: NasImageView = findViewById(R.id.store_icon)
    private val storeIconDimmedView: View = findViewById(R.id.store_icon_dimmed_view)
    private val storeText: NasTextView = findViewById(R.id.store_text)
    private val storeBadge: NasTextView = findViewById(R.id.store_badge)
    private val purchaseBadge: NasTextView = findViewById(R.id.purchase_badge)
    private val starBadge: NasTextView = findViewById(R.id.star_badge)
    private val reviewBadge: NasTextView = findViewById(R.id.review_badge)
    private val saveBadge: NasTextView = findViewById(R.id.save_badge)

    /**
     * Stored by renderTemplate so that measureAllChildrenWithRatio can pick the dark or light dot
     * drawable for the star badge.
     */
    private var isDark: Boolean = false

    /**
     * Start of "{dot}" in the star badge text, set in renderTemplate from the star value length.
     */
    private var starDotIndex: Int = DOT_INDEX

    /**
     * Each asset's view is first set to GONE and shown again only if the asset exists, so a view
     * reused for a new ad never keeps an old value; bindText makes the view visible again.
     */
    @SuppressLint("SetTextI18n")
    override fun renderTemplate(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAd2,
        isDarkMode: Boolean,
        isStoreIconDimmed: Boolean
    ) {
        // The title is the only text given this mode-dependent fallback color; other views fall
        // back to their current color when the asset has none.
        this.isDark = isDarkMode
        val textColor = if (isDarkMode) {
            ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_text_color_dark)
        } else {
            ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_text_color_light)
        }

        // Assets are read by key. A missing asset is null, and its view stays hidden.
        val mainImageAsset = resolvedAdForTemplate.getMediaAsset("main_image")
        val newProductAsset = resolvedAdForTemplate.getTextAsset("newproduct")
        val labelTextAsset = resolvedAdForTemplate.getTextAsset("labeltext")
        val titleAsset = resolvedAdForTemplate.getTextAsset("title")
        val priceAsset = resolvedAdForTemplate.getTextAsset("body")
        val discountAsset = resolvedAdForTemplate.getTextAsset("discount")
        val deliveryFeeAsset = resolvedAdForTemplate.getTextAsset("deliveryfee")
        val installationFeeAsset = resolvedAdForTemplate.getTextAsset("installationfee")
        val iconAsset = resolvedAdForTemplate.getMediaAsset("icon")
        val advertiserAsset = resolvedAdForTemplate.getTextAsset("advertiser")
        val officialAsset = resolvedAdForTemplate.getTextAsset("official")
        val starAsset = resolvedAdForTemplate.getTextAsset("star")
        val starCountAsset = resolvedAdForTemplate.getTextAsset("starcount")
        val purchaseAsset = resolvedAdForTemplate.getTextAsset("purchase")
        val reviewAsset = resolvedAdForTemplate.getTextAsset("review")
        val zzimAsset = resolvedAdForTemplate.getTextAsset("zzim")

        // The media view is registered even without a main_image asset; its description is then
        // null, and getCaption drops it.
        nativeAdView.setMediaView(media)
        media.contentDescription = mainImageAsset?.let { getAdDescription(it) }

        // Both newproduct and labeltext bind to the same label view. When both exist, labeltext
        // binds second, so its text and colors are the ones shown.
        label.visibility = View.GONE
        newProductAsset?.let {
            label.bindText(it)
            nativeAdView.setAssetView("newproduct", label)
        }

        labelTextAsset?.let {
            label.bindText(it)
            nativeAdView.setAssetView("labeltext", label)
        }

        // The title fills the product view; its line count and height come later from
        // aspectRatioCase in the measure pass.
        product.visibility = View.GONE
        titleAsset?.let {
            product.bindText(it, textColor)
            nativeAdView.setTitleView(product)
        }

        // The discount sits left of the price on one row, and the measure and layout passes narrow
        // the price and shift it right when the discount is shown.
        discount.visibility = View.GONE
        discountAsset?.let {
            discount.bindText(it)
            nativeAdView.setAssetView("discount", discount)
        }

        price.visibility = View.GONE
        priceAsset?.let {
            price.bindText(it)
            nativeAdView.setBodyView(price)
        }

        // The delivery fee icon is shown only with the delivery fee text, and it is not registered
        // with the ad view.
        deliveryFeeIcon.visibility = View.GONE
        deliveryFee.visibility = View.GONE
        deliveryFeeAsset?.let {
            deliveryFeeIcon.setImageResource(R.drawable.gfp__ad__icon_delivery_fee)
            deliveryFeeIcon.visibility = View.VISIBLE
            deliveryFee.bindText(it)
            nativeAdView.setAssetView("deliveryfee", deliveryFee)
        }

        installationFee.visibility = View.GONE
        installationFeeAsset?.let {
            installationFee.bindText(it)
            nativeAdView.setAssetView("installationfee", installationFee)
        }

        // The store icon, store name and official badge are hidden together here but shown one by
        // one, each by its own asset.
        storeIconContainer.visibility = View.GONE
        storeText.visibility = View.GONE
        storeBadge.visibility = View.GONE
        iconAsset?.let {
            storeIconContainer.visibility = View.VISIBLE
            storeIcon.contentDescription = getAdDescription(it)
            // When isStoreIconDimmed is set, a view over the icon is shown; it is hidden
            // otherwise, so a reused view does not stay dimmed.
            storeIconDimmedView.visibility = if (isStoreIconDimmed) View.VISIBLE else View.GONE
            // The icon loads asynchronously from the asset's URI; the icon view is registered at
            // once and shows the bitmap only once the callback arrives.
            loadImage(
                ImageRequest(it.imageRequest.uri),
                object : ImageCallback {
                    override fun onResponse(request: ImageRequest, response: Bitmap) {
                        storeIcon.setImageDrawable(BitmapDrawable(context.resources, response))
                    }

                    // A failed load only logs a warning; the container stays visible with no
                    // image.
                    override fun onFailure(request: ImageRequest, e: Exception) {
                        NasLogger.logWarn(LOG_TAG, "Failed to load store icon.")
                    }
                }
            )
            // Only the icon view is registered, not its container or the dimming overlay.
            nativeAdView.setIconView(storeIcon)
        }
        // storeText and storeBadge were hidden above, and only bindText shows them again.
        advertiserAsset?.let {
            storeText.bindText(it)
            nativeAdView.setAdvertiserView(storeText)
        }
        officialAsset?.let {
            storeBadge.bindText(it, null)
            nativeAdView.setAssetView("official", storeBadge)
        }

        // The four badges below are placed in one row in the order purchase, star, review, zzim,
        // as badgeViews lists them.
        purchaseBadge.visibility = View.GONE
        purchaseAsset?.let {
            purchaseBadge.bindText(it, null)
            nativeAdView.setAssetView("purchase", purchaseBadge)
        }

        // The star badge needs both star and starcount; with only one of them it stays hidden.
        starBadge.visibility = View.GONE
        // Colors come from each asset's options and may be null, in which case that span is
        // skipped.
        if (starAsset != null && starCountAsset != null) {
            val starColor = starAsset.toOption().getTextColor(context)
            val starCountColor = starCountAsset.toOption().getTextColor(context)
            val borderColor = starAsset.toOption().getBorderColor(context)
            // For star "4.8", starDotIndex = 6 + 3 = 9; for star "10", it is 6 + 2 = 8, which
            // shifts "{dot}" and the count one place left.
            starDotIndex = STAR_INDEX + "${starAsset.getTextValue()}".length
            starBadge.run {
                visibility = View.VISIBLE
                // For star "4.8" and count "120" the text is "{star}4.8{dot}120"; the placeholders
                // stay in the text until the measure pass covers them with icons.
                text = String.format(
                    TEMPLATE_STAR_DOT,
                    starAsset.getTextValue(),
                    starCountAsset.getTextValue()
                )
                (text as Spannable).run {
                    // The cast requires the view to keep its text in a Spannable buffer; otherwise
                    // it throws ClassCastException. The star value gets its color over STAR_INDEX
                    // until starDotIndex, which is 6 until 9 for "4.8".
                    starColor?.let {
                        setSpan(
                            ForegroundColorSpan(starColor),
                            STAR_INDEX,
                            starDotIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // The star value is always bold, whether or not a star color is given.
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        STAR_INDEX,
                        starDotIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The count starts after "{dot}": starDotIndex + 14 - 9, which is 14 for "4.8"
                    // or 13 for "10", and runs to the end of the text.
                    starCountColor?.let {
                        setSpan(
                            ForegroundColorSpan(starCountColor),
                            starDotIndex + STAR_COUNT_INDEX - DOT_INDEX,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // Only the star asset's border color is used; starcount's border color is ignored.
                borderColor?.let { color ->
                    setBorderColor(color)
                }
            }
            // Only the star key is registered; starcount has no view of its own.
            nativeAdView.setAssetView("star", starBadge)
        }

        reviewBadge.visibility = View.GONE
        reviewAsset?.let {
            reviewBadge.bindText(it, null)
            nativeAdView.setAssetView("review", reviewBadge)
        }

        // The save badge is bound from the zzim asset.
        saveBadge.visibility = View.GONE
        zzimAsset?.let {
            saveBadge.bindText(it, null)
            nativeAdView.setAssetView("zzim", saveBadge)
        }
    }

    /**
     * Shows the view, sets its text and applies any bold, text, background and border options from
     * the asset. The text color is tried from the asset, then fallbackColor, then the view's
     * current color. Bold is only ever turned on here, and a missing background or border leaves
     * the old one in place.
     */
    private fun NasTextView.bindText(
        asset: ResolvedAsset,
        fallbackColor: Int? = null
    ) {
        // Each option is read through its own toOption() call.
        val isBold = asset.toOption().isBold
        val textColor = asset.toOption().getTextColor(context)
        val bgColor = asset.toOption().getBgColor(context)
        val borderColor = asset.toOption().getBorderColor(context)
        visibility = View.VISIBLE
        text = asset.getTextValue()
        if (isBold) {
            setTypeface(null, Typeface.BOLD)
        }
        setTextColor(textColor ?: fallbackColor ?: currentTextColor)
        bgColor?.let { setBackgroundColor(it) }
        borderColor?.let { setBorderColor(it) }
    }

    /**
     * Builds an accessibility caption by joining, with single spaces, the visible texts and image
     * descriptions in top-to-bottom order.
     */
    override fun getCaption(): CharSequence {
        val star = resources.getString(R.string.gfp__ad__shopping_search_star)
        val review = resources.getString(R.string.gfp__ad__shopping_search_review)

        // The star badge text still holds its "{star}" and "{dot}" placeholders, so they are
        // swapped for localized words; for example, "{star}4.8{dot}120" becomes star word, "4.8",
        // review word, "120".
        val contentDescriptions = arrayOf(
            label.getVisibleText(),
            media.contentDescription,
            product.getVisibleText(),
            discount.getVisibleText(),
            price.getVisibleText(),
            deliveryFee.getVisibleText(),
            installationFee.getVisibleText(),
            storeIcon.contentDescription,
            storeText.getVisibleText(),
            storeBadge.getVisibleText(),
            purchaseBadge.getVisibleText(),
            starBadge.getVisibleText()?.replace(Regex("\\{star\\}"), star)
                ?.replace(
                    Regex("\\{dot\\}"),
                    review
                ),
            reviewBadge.getVisibleText(),
            saveBadge.getVisibleText(),
        )

        // Null and blank entries are dropped, so hidden views and missing descriptions leave no
        // extra spaces.
        val visibleContentDescription = contentDescriptions
            .mapNotNull { it }
            .filter { it.isNotBlank() }

        return visibleContentDescription.joinToString(" ")
    }

    /**
     * Holds the asset layout that decides the slot's size: the title's line count (0 to 2) and
     * which rows exist. createShoppingSearchCase builds it, and measureAllChildrenWithRatio reads
     * productLineCount back from aspectRatioCase.
     */
    data class ShoppingSearchCase(
        val productLineCount: Int,
        val hasPrice: Boolean,
        val hasDeliveryFee: Boolean,
        val hasInstallationFee: Boolean,
        val hasStore: Boolean,
        val hasBadge: Boolean
    ) : SlotNativeTemplateView.AspectRatioCase {
        /**
         * The width is fixed; only the height changes with the rows present.
         */
        override fun getWidthDp(): Float {
            return DP_177_Z
        }

        /**
         * Adds the heights of the rows present, a fixed 8 dp, the gaps between rows and a 177 dp
         * square for the media. For example, 2 title lines with price, delivery fee, store and
         * badges give 46 + 22 + 18 + 24 + 18 + 8 = 136, plus gaps 4 + 4 + 8 = 16, plus 177, for
         * 329 dp.
         */
        override fun getHeightDp(): Float {
            // Any line count other than 1 or 2, such as 0 for a missing title, adds no height.
            val productViewHeight = when (productLineCount) {
                1 -> DP_23_K
                2 -> DP_46_L
                else -> 0f
            }

            val priceViewHeight = if (hasPrice) DP_22_G else 0f

            val deliveryFeeViewHeight = if (hasDeliveryFee) DP_18_N else 0f

            val installationFeeViewHeight = if (hasInstallationFee) DP_18_N else 0f

            val storeViewHeight = if (hasStore) DP_24_R else 0f

            val badgesHeight = if (hasBadge) DP_18_N else 0f

            // This 8 dp matches the media margin that onLayout puts below the media and above the
            // badges.
            val gapsHeight = DP_8_D

            val contentHeight = productViewHeight + priceViewHeight + deliveryFeeViewHeight +
                    installationFeeViewHeight + storeViewHeight + badgesHeight + gapsHeight

            // Counts the stacked rows between the media and the store row; store and badges are
            // not counted here, as they add their own gaps below.
            val visibleViewsCount =
                listOf(
                    productLineCount > 0,
                    hasPrice,
                    hasDeliveryFee,
                    hasInstallationFee
                ).count { it }

            val storeGap = if (hasStore) DP_4_S else 0f
            val badgeGap = if (hasBadge) DP_8_E0 else 0f
            // One 2 dp gap sits between each pair of counted rows, so 3 rows give 4 dp. With none
            // of them the result is -2 dp.
            val visibleViewGap =
                DP_2_B * (visibleViewsCount - 1)

            val gapHeight = visibleViewGap + storeGap + badgeGap

            // The extra 177 dp is the square media container, whose side equals the width.
            return contentHeight + gapHeight + DP_177_Z
        }
    }

    /**
     * Sets font sizes, paddings and exact sizes for every child, each scaled from a dp value by
     * the current width ratio. Many views are measured twice: first unspecified to find their
     * natural width, then exactly at that width with a fixed row height.
     */
    override fun measureAllChildrenWithRatio(widthPx: Int, heightPx: Int) {
        // For example, a base width of 354 px and a widthPx of 531 give a ratio of 1.5, so a 12 dp
        // size at density 2 becomes 12 × 2 × 1.5 = 36 px.
        val currentRatio = widthPx.toFloat() / baseWidthInPixels.toFloat()

        // The media container is a square whose side is the full width.
        ViewMeasureUtils.measureExactly(mediaContainer, widthPx, widthPx)

        val labelHorizontalPadding = scaleDp(DP_8_A, currentRatio).toInt()
        val labelVerticalPadding = scaleDp(DP_6_E, currentRatio).toInt()
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleDp(DP_12_C, currentRatio))
        label.setPadding(
            labelHorizontalPadding,
            labelVerticalPadding,
            labelHorizontalPadding,
            labelVerticalPadding
        )

        // The label keeps its natural size; it floats over the media and takes no row height.
        ViewMeasureUtils.measureUnspecified(label, widthPx, heightPx)

        // The title font is scaled the same way as scaleDp, from the 16.5 dp size that
        // createShoppingSearchCase also uses to count lines.
        val productFontSize = DeviceUtils.dpToPxFloat(context, DP_16_5_FONT_SIZE) * currentRatio
        // The title height comes from the line count in aspectRatioCase; with no case, or a count
        // of 0, both the height and maxLines are 0.
        val productLineHeight = when (aspectRatioCase?.productLineCount) {
            1 -> scaleDp(DP_23_K, currentRatio).toInt()
            2 -> scaleDp(DP_46_L, currentRatio).toInt()
            else -> 0
        }
        val productMaxLines = aspectRatioCase?.productLineCount ?: 0
        product.maxLines = productMaxLines
        product.setTextSize(TypedValue.COMPLEX_UNIT_PX, productFontSize)
        ViewMeasureUtils.measureExactly(product, widthPx, productLineHeight)

        // Discount and price share one font size and a 22 dp row height.
        val discountAndPriceFontSize = scaleDp(DP_15_H, currentRatio)
        val discountAndPriceHeight = scaleDp(DP_22_G, currentRatio).toInt()
        val discountAndPriceMargin = scaleDp(DP_4_W, currentRatio)
        discount.setTextSize(TypedValue.COMPLEX_UNIT_PX, discountAndPriceFontSize)
        // The discount is measured unspecified first to get its natural width, then fixed at that
        // width and the row height.
        ViewMeasureUtils.measureUnspecified(discount, widthPx, discountAndPriceHeight)
        // The remaining price width is computed from this exact measured width of the discount.
        ViewMeasureUtils.measureExactly(discount, discount.measuredWidth, discountAndPriceHeight)

        // A hidden or zero-width discount gives the price the full width. Otherwise the price gets
        // what remains after the discount and the 4 dp gap.
        val remainPriceWidthPx = if (discount.visibility == View.VISIBLE && discount.measuredWidth > 0) {
            (widthPx - discount.measuredWidth - discountAndPriceMargin).toInt()
        } else {
            widthPx
        }
        // The price is measured within what is left; for example, 354 px - 80 px discount - 8 px
        // gap = 266 px.
        price.setTextSize(TypedValue.COMPLEX_UNIT_PX, discountAndPriceFontSize)
        ViewMeasureUtils.measureUnspecified(price, remainPriceWidthPx, discountAndPriceHeight)
        ViewMeasureUtils.measureExactly(price, price.measuredWidth, discountAndPriceHeight)

        // Delivery and installation fees share an 18 dp row height and a 13 dp font.
        val deliveryAndInstallationHeight = scaleDp(DP_18_N, currentRatio).toInt()
        val deliveryAndInstallationFontSize = scaleDp(DP_13_Q, currentRatio)
        val deliveryFeeIconSize = scaleDp(DP_16_O, currentRatio).toInt()
        val deliveryFeeIconMargin = scaleDp(DP_1_P, currentRatio).toInt()
        // The delivery fee text gets the width left after the 16 dp icon and the 1 dp gap that
        // onLayout puts between them.
        val remainDeliveryFeeWidthPx = widthPx - deliveryFeeIconSize - deliveryFeeIconMargin
        deliveryFee.setTextSize(TypedValue.COMPLEX_UNIT_PX, deliveryAndInstallationFontSize)
        installationFee.setTextSize(TypedValue.COMPLEX_UNIT_PX, deliveryAndInstallationFontSize)
        ViewMeasureUtils.measureExactly(deliveryFeeIcon, deliveryFeeIconSize, deliveryFeeIconSize)
        // Both fee texts are measured unspecified, then fixed at their measured width and the row
        // height.
        ViewMeasureUtils.measureUnspecified(deliveryFee, remainDeliveryFeeWidthPx, heightPx)
        ViewMeasureUtils.measureExactly(deliveryFee, deliveryFee.measuredWidth, deliveryAndInstallationHeight)
        ViewMeasureUtils.measureUnspecified(installationFee, widthPx, heightPx)
        ViewMeasureUtils.measureExactly(installationFee, installationFee.measuredWidth, deliveryAndInstallationHeight)

        // The store row is 24 dp high, with a 24 dp icon container and a 4 dp gap after each part
        // present.
        val storeGap = scaleDp(DP_4_S, currentRatio)
        val storeHeight = scaleDp(DP_24_R, currentRatio).toInt()
        val storeIconContainerSize = scaleDp(DP_24_U, currentRatio).toInt()
        val storeBadgeMargin = scaleDp(DP_4_V, currentRatio).toInt()
        val storeBadgeHorizontalPadding = scaleDp(DP_4_W, currentRatio).toInt()
        val storeBadgeVerticalPadding = scaleDp(DP_2_B, currentRatio).toInt()
        val storeFontSize = scaleDp(DP_15_T, currentRatio)
        val storeBadgeFontSize = scaleDp(DP_11_C0, currentRatio)
        storeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, storeFontSize)
        storeBadge.setPadding(
            storeBadgeHorizontalPadding,
            storeBadgeVerticalPadding,
            storeBadgeHorizontalPadding,
            storeBadgeVerticalPadding
        )
        storeBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, storeBadgeFontSize)
        ViewMeasureUtils.measureExactly(
            storeIconContainer,
            storeIconContainerSize,
            storeIconContainerSize
        )
        // The store badge is measured with the row height less 4 dp top and bottom, 16 dp in all,
        // matching the 4 dp offset onLayout gives its top.
        ViewMeasureUtils.measureUnspecified(
            storeBadge,
            widthPx,
            storeHeight - storeBadgeMargin * 2
        )
        // Despite its name, this is a count of how many of the icon container and store badge have
        // a positive width, 0 to 2; each adds one gap.
        val storeBadgeWidth = listOf(
            storeIconContainer.measuredWidth,
            storeBadge.measuredWidth
        ).count { it > 0 }
        // For example, with a 354 px width, a 48 px icon, a 60 px badge and 8 px gaps, the store
        // name gets 354 - 60 - 48 - 2 × 8 = 230 px.
        val remainStoreWidthPx = widthPx - storeBadge.measuredWidth - storeIconContainer.measuredWidth - storeBadgeWidth * storeGap
        ViewMeasureUtils.measureUnspecified(
            storeText,
            remainStoreWidthPx.toInt(),
            heightPx
        )
        // The name is then fixed at its measured width and the full 24 dp row height.
        ViewMeasureUtils.measureExactly(storeText, storeText.measuredWidth, storeHeight)

        // Every badge gets the same 18 dp height, 12 dp font and 4 dp horizontal padding; vertical
        // padding is kept as it was.
        val badgeHeight = scaleDp(DP_18_N, currentRatio).toInt()
        val badgeHorizontalPadding = scaleDp(DP_4_H0, currentRatio).toInt()
        val badgeFontSize = scaleDp(DP_12_C, currentRatio)
        // The star badge is measured here as well, then again below, once its icon spans change
        // its width.
        for (badge in badgeViews()) {
            badge.setPadding(
                badgeHorizontalPadding,
                badge.paddingTop,
                badgeHorizontalPadding,
                badge.paddingBottom
            )
            badge.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeFontSize)
            ViewMeasureUtils.measureUnspecified(badge, widthPx, heightPx)
            ViewMeasureUtils.measureExactly(badge, badge.measuredWidth, badgeHeight)
        }

        val starBadgeSelector = starBadge
        // The star icon is 11 dp with a -0.5 dp vertical offset; the dot icon is 3 dp with 2 dp
        // margins.
        val badgeStarIconSize = scaleDp(DP_11_I0, currentRatio).toInt()
        val badgeStarIconVerticalMargin = scaleDp(DP_MINUS_0_5_J0, currentRatio).toInt()
        val badgeDotIconSize = scaleDp(DP_3_K0, currentRatio).toInt()
        val badgeDotIconMargin = scaleDp(DP_2_L0, currentRatio)
        // Replaces the "{star}" and "{dot}" placeholders with icons
        (starBadgeSelector.text as? Spannable)?.takeIf { starBadgeSelector.visibility == View.VISIBLE }?.run {
            // These spans are set on every measure pass while the badge is shown. They rely on the
            // text having been formatted from TEMPLATE_STAR_DOT in renderTemplate, and on the
            // starDotIndex and isDark values stored there.
            setSpan(
                ResourceImageSpan(
                    starBadgeSelector.context,
                    R.drawable.gfp__ad__badge_rating_star,
                    Rect(0, 0, badgeStarIconSize, badgeStarIconSize),
                    PointF(0f, badgeStarIconVerticalMargin.toFloat()),
                    rightMargin = badgeDotIconMargin
                ),
                0,
                STAR_FONT_SIZE_INDEX,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The dot icon covers "{dot}" from starDotIndex to starDotIndex + 5, which is 9 until
            // 14 for a three-character star value; the drawable follows the isDark value stored by
            // renderTemplate.
            setSpan(
                ResourceImageSpan(
                    starBadgeSelector.context,
                    if (isDark) R.drawable.gfp__ad__badge_rating_dot_dark else R.drawable.gfp__ad__badge_rating_dot_light,
                    Rect(0, 0, badgeDotIconSize, badgeDotIconSize),
                    leftMargin = badgeDotIconMargin,
                    rightMargin = badgeDotIconMargin
                ),
                starDotIndex,
                starDotIndex + DOT_FONT_SIZE_INDEX - DOT_INDEX,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The badge is measured again after the spans are set, since the icons replace the wider
        // placeholder text; its height is then fixed to the badge height.
        ViewMeasureUtils.measureUnspecified(starBadgeSelector, widthPx, heightPx)
        ViewMeasureUtils.measureExactly(
            starBadgeSelector,
            starBadgeSelector.measuredWidth,
            badgeHeight
        )
    }

    /**
     * Stacks the children with a running bottom edge, currentY. Each visible row moves currentY to
     * its own bottom, and a hidden row leaves it unchanged, so the next row takes its place.
     * Hidden views are still placed, at their measured sizes.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // This ratio is in dp, so it equals the pixel ratio used while measuring.
        val currentRatio = measuredWidthInDp / baseWidthInDp

        // The media margin is 8 dp; other gaps are 2 dp between stacked rows and 4 dp within the
        // store row and between badges.
        val mediaMargin = scaleDp(DP_8_D, currentRatio).toInt()
        val productToPriceGap = scaleDp(DP_2_B, currentRatio).toInt()
        val priceToDeliveryFeeGap = scaleDp(DP_4_W, currentRatio)
        val storeGap = scaleDp(DP_4_S, currentRatio).toInt()
        val badgeHorizontalMargin = scaleDp(DP_4_W, currentRatio).toInt()

        val mediaContainerLeft = 0
        val mediaContainerTop = 0
        // The media sits at the top left, and the label is placed 8 dp in from its top left
        // corner, over it.
        layoutAt(mediaContainer, mediaContainerLeft, mediaContainerTop)

        val labelLeft = scaleDp(DP_8_A, currentRatio).toInt()
        val labelTop = mediaContainerTop + scaleDp(DP_8_A, currentRatio).toInt()
        layoutAt(label, labelLeft, labelTop)

        val productLeft = 0
        // The title starts 8 dp below the media.
        val productTop = mediaContainer.bottom + mediaMargin
        layoutAt(product, productLeft, productTop)

        // Bottom of the last visible row; unchanged when a row is hidden
        var currentY = if (product.visibility == View.VISIBLE) {
            product.bottom
        } else {
            mediaContainer.bottom + (mediaMargin - productToPriceGap)
        }

        // With no title, currentY was set to media bottom + 8 dp - 2 dp, so the price still starts
        // 8 dp below the media.
        val priceTop = currentY + productToPriceGap

        // Aligns the discount's baseline with the price's baseline
        val discountLeft = 0
        // For example, a price baseline of 30 px and a discount baseline of 28 px put the discount
        // 2 px lower than the price top.
        val discountTop = priceTop + price.baseline - discount.baseline
        layoutAt(discount, discountLeft, discountTop)

        // The price starts after the discount and a 4 dp gap only when the discount is shown with
        // a positive width, matching the width measured for it.
        val priceLeft =
            discountLeft + if (discount.visibility == View.VISIBLE && discount.measuredWidth > 0) discount.measuredWidth + priceToDeliveryFeeGap.toInt() else 0
        layoutAt(price, priceLeft, priceTop)

        // Only a visible price moves the running bottom edge.
        if (price.visibility == View.VISIBLE) {
            currentY = price.bottom
        }

        val deliveryFeeIconLeft = 0
        // The delivery fee icon shares its top with the fee text, which starts 1 dp right of the
        // icon.
        val deliveryFeeIconTop = currentY + productToPriceGap
        layoutAt(deliveryFeeIcon, deliveryFeeIconLeft, deliveryFeeIconTop)

        val deliveryFeeIconMargin = scaleDp(DP_1_P, currentRatio).toInt()
        val deliveryFeeLeft = deliveryFeeIcon.right + deliveryFeeIconMargin
        val deliveryFeeTop = deliveryFeeIconTop
        layoutAt(deliveryFee, deliveryFeeLeft, deliveryFeeTop)

        // The icon does not move currentY; the fee text does, and only when visible.
        if (deliveryFee.visibility == View.VISIBLE) {
            currentY = deliveryFee.bottom
        }

        val installationFeeLeft = 0
        val installationFeeTop = currentY + productToPriceGap
        layoutAt(installationFee, installationFeeLeft, installationFeeTop)

        if (installationFee.visibility == View.VISIBLE) {
            currentY = installationFee.bottom
        }

        val storeIconContainerLeft = 0
        // The store row starts 4 dp below the last visible row.
        val storeIconContainerTop = currentY + scaleDp(DP_4_V, currentRatio).toInt()
        // The store name follows the icon container plus a 4 dp gap, or starts at 0 when the
        // container has no width.
        val storeTextLeft = storeIconContainer.measuredWidth + if (storeIconContainer.measuredWidth > 0) storeGap else 0
        // The store badge follows the name plus a 4 dp gap when the name has a width.
        val storeBadgeLeft = storeTextLeft + if (storeText.measuredWidth > 0) storeText.measuredWidth + storeGap else 0
        layoutAt(storeIconContainer, storeIconContainerLeft, storeIconContainerTop)
        layoutAt(storeText, storeTextLeft, storeIconContainerTop)
        // The badge is offset 4 dp down so that its 16 dp height sits centered in the 24 dp row.
        layoutAt(storeBadge, storeBadgeLeft, storeIconContainerTop + scaleDp(DP_4_W, currentRatio).toInt())
        // Only a visible store name moves currentY; an icon or badge without a name does not.
        currentY = if (storeText.visibility == View.VISIBLE) {
            storeText.bottom
        } else {
            currentY
        }
        // The badge row starts 8 dp below the last visible row.
        currentY += mediaMargin

        // Badges
        var badgeLeft = 0
        // Badges run left to right with a 4 dp gap after each badge that has a width.
        for (badge in badgeViews()) {
            layoutAt(badge, badgeLeft, currentY)
            // A badge whose right edge passes the scaled base width is hidden and stays hidden
            // until renderTemplate runs again. For example, with a 354 px limit and widths 120,
            // 100, 90 and 80 px with 8 px gaps, the lefts are 0, 128, 236 and 334, and the last
            // badge, ending at 414, is hidden.
            if (badge.measuredWidth + badgeLeft > scaleDp(baseWidthInDp, currentRatio)) {
                badge.visibility = View.GONE
            }
            // badgeLeft still advances by the measured width of a badge hidden above.
            badgeLeft +=
                badge.measuredWidth + if (badge.measuredWidth > 0) badgeHorizontalMargin else 0
        }
    }

    /**
     * This order sets both the left-to-right order of the badge row and which badges are dropped
     * first when the row overflows: the later ones.
     */
    private fun badgeViews(): List<NasTextView> {
        return listOf(purchaseBadge, starBadge, reviewBadge, saveBadge)
    }

    /**
     * Converts dp to pixels for the current density, then multiplies by the width ratio.
     */
    private fun scaleDp(dp: Float, scale: Float): Float {
        return DeviceUtils.dpToPxFloat(context, dp) * scale
    }

    companion object {
        /**
         * Builds the aspect ratio case from the ad's assets by counting how many lines the title
         * takes at the base font and width, capped at 2, and noting which rows have assets.
         */
        @JvmStatic
        fun createShoppingSearchCase(
            viewGroup: ViewGroup,
            resolvedAd: ResolvedAd2
        ): ShoppingSearchCase? {
            val context = viewGroup.context
            // The title is measured with a 16.5 dp font, a width of 177.5 dp converted to pixels
            // and a line spacing multiplier of 1.25.
            val errorInfo = ErrorInfo.obtain(NasTextView(context)).configure(
                paint = TextPaint().apply {
                    textSize = DeviceUtils.dpToPxFloat(context, DP_16_5_FONT_SIZE)
                },
                measuredWidth = DeviceUtils.dpToPx(context, DP_177_Z_C),
                lineSpacingMultiplier = DP_1_25_M
            )

            // A missing title gives 0 lines, so the case adds no title height and the product view
            // is measured with no height.
            val productLineCount =
                resolvedAd.getTextAsset("title")?.getTextValue()?.let { productText ->
                    ErrorInfo.lineCount(errorInfo, productText).coerceAtMost(MAX_PRODUCT_LINE_COUNT)
                } ?: 0
            // Each row flag is true when its asset exists. The store row depends on advertiser
            // only, not on icon or official.
            val hasPrice = resolvedAd.getTextAsset("body") != null
            val hasDeliveryFee = (resolvedAd.getTextAsset("deliveryfee")) != null
            val hasInstallationFee = (resolvedAd.getTextAsset("installationfee")) != null
            val hasStore = (resolvedAd.getTextAsset("advertiser")) != null
            // Any one of the four badge assets makes the badge row count toward the height.
            val hasBadge = listOf(
                resolvedAd.getTextAsset("star"),
                resolvedAd.getTextAsset("purchase"),
                resolvedAd.getTextAsset("review"),
                resolvedAd.getTextAsset("zzim")
            ).any { it != null }
            return ShoppingSearchCase(
                productLineCount,
                hasPrice,
                hasDeliveryFee,
                hasInstallationFee,
                hasStore,
                hasBadge
            )
        }

        /**
         * Size values in dp, used through scaleDp, or directly in ShoppingSearchCase for heights.
         */
        private const val DP_8_A = 8f
        private const val DP_2_B = 2f
        private const val DP_12_C = 12f
        private const val DP_8_D = 8f
        private const val DP_6_E = 6f
        private const val DP_8_F = 8f
        private const val DP_22_G = 22f
        private const val DP_15_H = 15f
        private const val DP_4_I = 4f
        private const val DP_16_J = 16f
        private const val DP_23_K = 23f
        private const val DP_46_L = 46f
        /**
         * Used as the line spacing multiplier when counting title lines, not as a dp size.
         */
        private const val DP_1_25_M = 1.25f
        private const val DP_18_N = 18f
        private const val DP_16_O = 16f
        private const val DP_1_P = 1f
        private const val DP_13_Q = 13f
        private const val DP_24_R = 24f
        private const val DP_4_S = 4f
        private const val DP_15_T = 15f
        private const val DP_24_U = 24f
        private const val DP_4_V = 4f
        private const val DP_4_W = 4f
        private const val DP_4_A0 = 4f
        private const val DP_2_B0 = 2f
        private const val DP_11_C0 = 11f
        private const val DP_18_D0 = 18f
        private const val DP_8_E0 = 8f
        private const val DP_12_F0 = 12f
        private const val DP_4_G0 = 4f
        private const val DP_4_H0 = 4f
        private const val DP_11_I0 = 11f
        private const val DP_MINUS_0_5_J0 = -.5f
        private const val DP_3_K0 = 3f
        private const val DP_2_L0 = 2f
        /**
         * The title font size, shared by createShoppingSearchCase and the measure pass.
         */
        private const val DP_16_5_FONT_SIZE = 16.5f
        private const val DP_177_Z_C = 177.5f
        private const val DP_177_Z = 177f
        private const val MAX_PRODUCT_LINE_COUNT = 2
        /**
         * The String.format pattern for the star badge: the first %s takes the star value and the
         * second the star count.
         */
        private const val TEMPLATE_STAR_DOT = "{star}%s{dot}%s"
        private const val KEY_DISCOUNT = "discount"
        private const val KEY_LABEL_TEXT = "labeltext"
        private const val KEY_NEW_PRODUCT = "newproduct"
        private const val KEY_STAR = "star"
        private const val KEY_STAR_COUNT = "starcount"
        private const val KEY_OFFICIAL = "official"
        private const val KEY_REVIEW = "review"
        private const val KEY_ZZIM = "zzim"
        private const val KEY_PURCHASE = "purchase"
        private const val KEY_DELIVERY_FEE = "deliveryfee"
        private const val KEY_INSTALLATION_FEE = "installationfee"
        /**
         * Offsets into the text formatted from TEMPLATE_STAR_DOT for a three-character star value.
         * "{star}" fills 0 until 6, the star value 6 until 9, "{dot}" fills 9 until 14, and the
         * count starts at 14. For example, star "4.8" and count "120" give "{star}4.8{dot}120". For
         * a star value of any other length, the "{dot}" and count offsets move by
         * starDotIndex - DOT_INDEX.
         */
        private const val STAR_INDEX = 6
        private const val DOT_INDEX = 9
        private const val STAR_COUNT_INDEX = 14
        /**
         * Ranges that measureAllChildrenWithRatio covers with icons. 0 until 6 is "{star}" and
         * DOT_INDEX until 14 is "{dot}"; only the "{dot}" range moves, by starDotIndex - DOT_INDEX.
         */
        private const val STAR_FONT_SIZE_INDEX = 6
        private const val DOT_FONT_SIZE_INDEX = 14

        /**
         * The tag used when logging a store icon load failure.
         */
        private val LOG_TAG = ShoppingSearchView::class.java.simpleName
    }
}
