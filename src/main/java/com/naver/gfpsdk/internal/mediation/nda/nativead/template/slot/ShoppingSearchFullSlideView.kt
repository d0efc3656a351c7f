/*
 * Renders a full-width shopping search ad slot: a fixed-size media frame with an overlaid label,
 * then a title, a price row, an optional installation fee line, and a store row followed by a bar
 * of purchase, rating, save and review badges. renderTemplate binds resolved assets to the
 * inflated child views, hiding each view first and showing it only when its asset exists, and
 * registers each one with the GfpNativeAdView; it also saves darkTheme, which the later measure
 * pass reads. measureAllChildrenWithRatio scales every dp size by one factor taken from the
 * container and measures children in an order where later widths depend on earlier ones, then
 * onLayout places them by hand with the same factor and horizontal offset. The companion's create
 * picks the taller variant when an installation fee text is present, and caption joins the visible
 * texts into one accessibility string.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.Size
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.naver.ads.NasLogger
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasImageView
import com.naver.ads.ui.NasTextView
import com.naver.ads.ui.ResourceImageSpan
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.ImageResource
import com.naver.gfpsdk.internal.mediation.nda.ResolvedAsset
import com.naver.gfpsdk.internal.mediation.nda.TemplateSlot
import com.naver.gfpsdk.mediation.nda.R as AdR
import androidx.core.content.ContextCompat
import app.image.ImageCallback
import app.image.ImageRequest
import image.loadImage
import kotlin.math.min
import kotlin.math.roundToInt
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.NativeAdTemplate
import ads.util.DeviceUtils
import ads.util.measureExactly
import ads.util.measureUnspecified

/**
 * Overrides measureAllChildrenWithRatio and onLayout for sizing and placement, and implements
 * renderTemplate and caption for binding and accessibility; baseWidthInPixels and
 * baseHeightInPixels used for scaling are inherited, not defined here.
 */
internal class ShoppingSearchFullSlideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView<com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.ShoppingSearchFullSlideView.TemplateVariant>(context, attrs, defStyle),
    NativeAdTemplate {

    /**
     * Theme passed to the last renderTemplate; measureChildren reads it to choose the light or
     * dark rating dot drawable.
     */
    private var darkTheme: Boolean = false

    /**
     * Design width the scale is taken against; it equals TemplateVariant.widthDp and 16 dp margin
     * + 361 dp frame + 16 dp margin.
     */
    override val baseWidthInDp: Float = 393f

    private val mediaContainer: NasFrameLayout
    private val mediaView: GfpMediaView
    private val labelView: NasTextView
    private val productView: NasTextView
    private val discountView: NasTextView
    private val priceView: NasTextView
    private val deliveryFeeIcon: NasImageView
    private val deliveryFeeText: NasTextView
    private val installationFeeView: NasTextView
    private val storeIconContainer: NasFrameLayout
    private val storeIcon: NasImageView
    private val storeIconDimmedView: View
    private val storeTextView: NasTextView
    private val storeBadge: NasTextView
    private val purchaseBadge: NasTextView
    private val starBadge: NasTextView
    private val reviewBadge: NasTextView
    private val saveBadge: NasTextView

    /**
     * Inflates the layout with this view as parent and caches each child by id. This block runs
     * before the badgeBar initializer below it, so BadgeBar's list captures views that are already
     * assigned.
     */
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(AdR.layout.gfp__ad__shopping_search_fullslide_view, this)

        mediaContainer = findViewById(AdR.id.media_container)
        mediaView = findViewById(AdR.id.media)
        labelView = findViewById(AdR.id.label)
        productView = findViewById(AdR.id.product)
        discountView = findViewById(AdR.id.discount)
        priceView = findViewById(AdR.id.price)
        deliveryFeeIcon = findViewById(AdR.id.delivery_fee_icon)
        deliveryFeeText = findViewById(AdR.id.delivery_fee_text)
        installationFeeView = findViewById(AdR.id.installation_fee)
        storeIconContainer = findViewById(AdR.id.store_icon_container)
        storeIcon = findViewById(AdR.id.store_icon)
        storeIconDimmedView = findViewById(AdR.id.store_icon_dimmed_view)
        storeTextView = findViewById(AdR.id.store_text)
        storeBadge = findViewById(AdR.id.store_badge)
        purchaseBadge = findViewById(AdR.id.purchase_badge)
        starBadge = findViewById(AdR.id.star_badge)
        reviewBadge = findViewById(AdR.id.review_badge)
        saveBadge = findViewById(AdR.id.save_badge)
    }

    /** 배지 그룹 (purchase + star + zzim + review) */
    private val badgeBar = BadgeBar()

    /**
     * Two size cases sharing the 393 dp width; WITH_INSTALLATION_FEE is 20 dp taller (478 vs 458)
     * to hold the extra fee line, and create chooses between them.
     */
    enum class TemplateVariant(
        override val heightDp: Float,
    ) : SlotNativeTemplateView.AspectRatioCase {
        DEFAULT(458f),
        WITH_INSTALLATION_FEE(478f),
        ;

        override val widthDp = 393f
    }

    /**
     * Converts dp to device pixels and then applies the template scale; e.g. 16 dp at density 2.75
     * and scale 1.0 gives 44 px. Callers truncate or round the float themselves.
     */
    private fun dpToPixels(dp: Float, scaleRatio: Float): Float {
        return DeviceUtils.dpToPxFloat(context, dp) * scaleRatio
    }

    /**
     * Takes the smaller of the width and height ratios so the whole design fits both ways; e.g.
     * ratios 1.2 and 1.05 give 1.05, and the spare width is absorbed by the horizontal offset.
     */
    private fun computeScaleFactor(width: Int, height: Int): Float {
        return min(width / baseWidthInPixels, height / baseHeightInPixels)
    }

    /** MediaContainer의 고정 크기를 적용하여 실제 크기를 반환 */
    private fun computeFrameSize(scaleRatio: Float): Size {
        // Besides returning the size, this measures mediaContainer exactly, so onLayout can later
        // read mediaContainer.measuredWidth as the frame width. At scale 1 the frame is 361 x 368
        // dp.
        val width = dpToPixels(BASE_FRAME_WIDTH, scaleRatio).roundToInt()
        val height = dpToPixels(BASE_FRAME_HEIGHT, scaleRatio).roundToInt()
        mediaContainer.measureExactly(width, height)
        return Size(width, height)
    }

    /** 컨테이너 너비와 콘텐츠 너비의 차이를 최소 마진 기준으로 균등 분배 */
    private fun computeHorizontalOffset(scaleRatio: Float, containerWidth: Int, contentWidth: Int): Int {
        // Centers the frame but never nearer than 16 dp to an edge; at 1 px per dp, a 433 px
        // container and a 361 px frame give 36 px, while a 385 px container gives 12 px centered,
        // so 16 px is returned. Callers apply the result on both sides.
        val minOffset = dpToPixels(BASE_MARGIN_16, scaleRatio).toInt()
        val availableSpace = containerWidth - contentWidth
        val centeredOffset = (availableSpace / 2f).toInt()
        return if (centeredOffset >= minOffset) centeredOffset else minOffset
    }

    /**
     * Every asset group follows one pattern: hide the view, and if the asset exists bind it (which
     * makes it visible), recolor it where the theme requires, and register it with nativeAdView
     * under its key. Hiding first means a view reused for another ad does not stay visible and
     * count in measuring and layout without an asset.
     */
    @SuppressLint("SetTextI18n")
    override fun renderTemplate(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: TemplateSlot,
        darkTheme: Boolean,
        dimStoreIcon: Boolean
    ) {
        this.darkTheme = darkTheme

        // Theme default text color for the title and price when their assets carry no color, and
        // the fallback for the star value color.
        val titleColor: Int = if (darkTheme) {
            ContextCompat.getColor(context, AdR.color.gfp__ad__bon_ui_text_color_dark)
        } else {
            ContextCompat.getColor(context, AdR.color.gfp__ad__bon_ui_text_color_light)
        }

        // In this method mainImage is read only to build mediaView's content description.
        val mainImage: ImageResource? = resolvedAdForTemplate.getImage("main_image")

        val title: ResolvedAsset? = resolvedAdForTemplate.getText(TITLE_KEY)
        val discount: ResolvedAsset? = resolvedAdForTemplate.getText(DISCOUNT_KEY)
        val price: ResolvedAsset? = resolvedAdForTemplate.getText(BODY_KEY)

        // 배송비
        val deliveryFee: ResolvedAsset? = resolvedAdForTemplate.getText(DELIVERY_FEE_KEY)

        // 설치비
        val installationFee: ResolvedAsset? = resolvedAdForTemplate.getText(INSTALLATION_FEE_KEY)

        // 배지
        val newProduct: ResolvedAsset? = resolvedAdForTemplate.getText(NEW_PRODUCT_KEY)
        val labelText: ResolvedAsset? = resolvedAdForTemplate.getText(LABEL_TEXT_KEY)

        // 스토어 아이콘
        val icon: ImageResource? = resolvedAdForTemplate.getImage("icon")
        // 스토어 이름
        val storeName: ResolvedAsset? = resolvedAdForTemplate.getText("advertiser")

        // 스토어 배지
        val officialBadge: ResolvedAsset? = resolvedAdForTemplate.getText(OFFICIAL_KEY)
        // 별점 + 별점 수
        val star: ResolvedAsset? = resolvedAdForTemplate.getText(STAR_KEY)
        val starCount: ResolvedAsset? = resolvedAdForTemplate.getText(STAR_COUNT_KEY)
        // 구매 건수
        val purchase: ResolvedAsset? = resolvedAdForTemplate.getText(PURCHASE_KEY)
        // 리뷰 개수
        val reviewCount: ResolvedAsset? = resolvedAdForTemplate.getText(REVIEW_KEY)
        // 찜 횟수
        val saveCount: ResolvedAsset? = resolvedAdForTemplate.getText(ZZIM_KEY)

        nativeAdView.setMediaView(mediaView)
        mediaView.contentDescription = mainImage?.let { getAdDescription(it) }

        // 라벨: 신제품 또는 라벨 텍스트
        labelView.visibility = GONE

        // Both assets target the same labelView; when both exist, labelText is bound last so its
        // text and style remain, while both keys are registered to that view.
        if (newProduct != null) {
            bindTextView(labelView, newProduct)
            nativeAdView.setAssetView(NEW_PRODUCT_KEY, labelView)
        }
        if (labelText != null) {
            bindTextView(labelView, labelText)
            nativeAdView.setAssetView(LABEL_TEXT_KEY, labelView)
        }

        // 상품명 (titleColor 사용)
        productView.visibility = GONE
        // Title and price pass titleColor as the default, so an asset color still wins over the
        // theme color.
        if (title != null) {
            bindTextView(productView, title, titleColor)
            nativeAdView.setTitleView(productView)
        }

        // 할인율 — Light: bon_ui_negative_text_color_light, Dark: bon_ui_negative_text_color_dark
        discountView.visibility = GONE
        if (discount != null) {
            bindTextView(discountView, discount)

            // Set after bindTextView, so the theme's negative color replaces any text color the
            // discount asset carries.
            discountView.setTextColor(
                if (darkTheme) {
                    ContextCompat.getColor(
                        context,
                        AdR.color.gfp__ad__bon_ui_negative_text_color_dark
                    )
                } else {
                    ContextCompat.getColor(
                        context,
                        AdR.color.gfp__ad__bon_ui_negative_text_color_light
                    )
                }
            )

            nativeAdView.setAssetView(DISCOUNT_KEY, discountView)
        }

        // 가격 (titleColor 사용)
        priceView.text = ""
        // Unlike its neighbours, priceView is cleared rather than hidden; with no price it keeps
        // its place with empty text, and the store row below still anchors to its bottom.
        if (price != null) {
            bindTextView(priceView, price, titleColor)
            nativeAdView.setBodyView(priceView)
        }

        // 배송비 아이콘 + 텍스트 — Light: bon_ui_subtitle_text_color_light, Dark: bon_ui_subtitle_text_color_dark
        val deliveryFeeColor = if (darkTheme) {
            ContextCompat.getColor(
                context,
                AdR.color.gfp__ad__bon_ui_subtitle_text_color_dark,
            )
        } else {
            ContextCompat.getColor(
                context,
                AdR.color.gfp__ad__bon_ui_subtitle_text_color_light,
            )
        }
        // deliveryFeeColor is shared by the fee text, the installation fee, the store name and the
        // star count fallback. The icon is hidden and shown together with the fee text.
        deliveryFeeIcon.visibility = GONE
        deliveryFeeText.visibility = GONE

        // As with the discount, the subtitle color is forced after binding, replacing any asset
        // text color.
        if (deliveryFee != null) {
            deliveryFeeIcon.visibility = VISIBLE
            bindTextView(deliveryFeeText, deliveryFee)
            deliveryFeeText.setTextColor(deliveryFeeColor)

            nativeAdView.setAssetView(DELIVERY_FEE_KEY, deliveryFeeText)
        }

        // 설치비 — Light: bon_ui_subtitle_text_color_light, Dark: bon_ui_subtitle_text_color_dark
        installationFeeView.visibility = GONE
        // Reuses the delivery fee color and registers under its own key; create uses the same key
        // to pick the taller variant.
        if (installationFee != null) {
            bindTextView(installationFeeView, installationFee)
            installationFeeView.setTextColor(deliveryFeeColor)

            nativeAdView.setAssetView(INSTALLATION_FEE_KEY, installationFeeView)
        }

        // 스토어 아이콘 + 이름 + 뱃지 — Light: bon_ui_subtitle_text_color_light, Dark: bon_ui_subtitle_text_color_dark
        // storeBadge는 bon_ui_secondary_foreground 색 사용
        storeIconContainer.visibility = GONE
        storeTextView.visibility = GONE
        storeBadge.visibility = GONE

        // The dim overlay follows dimStoreIcon. The bitmap arrives through the callback, so the
        // icon can stay empty until onResponse runs; on failure only a warning is logged and the
        // container stays visible.
        if (icon != null) {
            storeIconContainer.visibility = VISIBLE
            storeIcon.contentDescription = icon.let { getAdDescription(it) }
            storeIconDimmedView.visibility = if (dimStoreIcon) VISIBLE else GONE
            ImageRequest(icon.imageRequest.uri).loadImage(
                object : ImageCallback {
                    override fun onResponse(request: ImageRequest, image: Bitmap) {
                        storeIcon.setImageDrawable(
                            BitmapDrawable(context.resources, image)
                        )
                    }

                    override fun onFailure(request: ImageRequest, e: Exception) {
                        NasLogger.logWarn(
                            LOG_TAG,
                            "Failed to load store icon.",
                        )
                    }
                }
            )

            nativeAdView.setIconView(storeIcon)
        }
        // The store name takes the subtitle color after binding, overriding an asset color.
        if (storeName != null) {
            bindTextView(storeTextView, storeName)
            storeTextView.setTextColor(deliveryFeeColor)

            nativeAdView.setAdvertiserView(storeTextView)
        }
        // The official badge's text color is forced to the theme's secondary foreground after
        // binding; its background and border still come from the asset.
        if (officialBadge != null) {
            bindTextView(storeBadge, officialBadge)

            storeBadge.setTextColor(
                resolveColor(
                    this,
                    if (darkTheme) {
                        AdR.color.gfp__ad__bon_ui_secondary_foreground_dark
                    } else {
                        AdR.color.gfp__ad__bon_ui_secondary_foreground_light
                    }
                )
            )

            nativeAdView.setAssetView(OFFICIAL_KEY, storeBadge)
        }

        purchaseBadge.visibility = GONE
        // Purchase count keeps whatever styling its asset supplies through bindTextView.
        if (purchase != null) {
            bindTextView(purchaseBadge, purchase)
            nativeAdView.setAssetView(PURCHASE_KEY, purchaseBadge)
        }

        starBadge.visibility = GONE
        // Shown only when both the star value and the count exist. Colors fall back in turn: star
        // value to titleColor, count to deliveryFeeColor, border to the theme's orange-red.
        if (star != null && starCount != null) {
            val starTextColor = star.toOption().getTextColor(context) ?: titleColor
            val reviewTextColor =
                starCount.toOption().getTextColor(context) ?: deliveryFeeColor
            val borderColor = star.toOption().getBorderColor(context)
                ?: resolveColor(
                    this,
                    if (darkTheme) {
                        AdR.color.gfp__ad__bon_ui_main_ad_orange_red_dark
                    } else {
                        AdR.color.gfp__ad__bon_ui_main_ad_orange_red_light
                    }
                )

            starBadge.visibility = VISIBLE

            // E.g. star "4.8" and count "1,234" give "{star}4.8{dot}1,234", 19 chars: the value
            // sits at 6..9 and the count at 14..19, so the fixed spans below line up only with a
            // three-character star value.
            val mergedText = String.format(STAR_FORMAT, star.textValue, starCount.textValue)
            starBadge.text = mergedText

            // 고정 위치: "{star}" 0..6, 별점 값 6..9, "{dot}" 9..14, 이후 별점 수
            (SpannableString.valueOf(starBadge.text) as Spannable).apply {
                setSpan(
                    ForegroundColorSpan(starTextColor),
                    6,
                    9,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The star value is both colored and bolded; the count gets its own color from 14
                // to the end of the text.
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    6,
                    9,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(reviewTextColor),
                    14,
                    starBadge.text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Assigning the spanned copy back is what puts the spans on screen;
                // measureChildren later rebuilds from this text and adds the image spans over the
                // placeholders.
                starBadge.text = this
            }

            // starBadge skips bindTextView, so only the merged text, these spans and this border
            // are applied, not the assets' bold or background options.
            starBadge.setBorderColor(borderColor)
            nativeAdView.setAssetView(STAR_KEY, starBadge)
        }

        reviewBadge.visibility = GONE
        // Review count uses the asset styling as bound, with no theme override.
        if (reviewCount != null) {
            bindTextView(reviewBadge, reviewCount)
            nativeAdView.setAssetView(REVIEW_KEY, reviewBadge)
        }

        saveBadge.visibility = GONE
        // Save count text is forced to the secondary foreground color like the official badge.
        if (saveCount != null) {
            bindTextView(saveBadge, saveCount)
            saveBadge.setTextColor(
                resolveColor(
                    this,
                    if (darkTheme) {
                        AdR.color.gfp__ad__bon_ui_secondary_foreground_dark
                    } else {
                        AdR.color.gfp__ad__bon_ui_secondary_foreground_light
                    }
                )
            )
            nativeAdView.setAssetView(ZZIM_KEY, saveBadge)
        }
    }

    /**
     * Builds the accessibility text in visual order from each view's visible text, or from content
     * descriptions for the media and icons, dropping null or blank entries and joining with single
     * spaces. The star text still holds the literal placeholders under its image spans, so they
     * are swapped for the localized words with no added spaces around them.
     */
    override val caption: CharSequence
        get() {
            val star = resources.getString(AdR.string.gfp__ad__shopping_search_star)
            val review = resources.getString(AdR.string.gfp__ad__shopping_search_review)

            val labelDesc = getVisibleText(labelView)
            val mainImageDesc = mediaView.contentDescription
            val title = getVisibleText(productView)
            val discount = getVisibleText(discountView)
            val price = getVisibleText(priceView)
            val deliveryFeeIconDesc = deliveryFeeIcon.contentDescription
            val deliveryFee = getVisibleText(deliveryFeeText)
            val installationFee = getVisibleText(installationFeeView)
            val iconDesc = storeIcon.contentDescription
            val storeName = getVisibleText(storeTextView)
            val storeBadgeText = getVisibleText(storeBadge)
            val purchaseText = getVisibleText(purchaseBadge)
            val starText = getVisibleText(starBadge)
                ?.replace(Regex("\\{star\\}"), star)
                ?.replace(Regex("\\{dot\\}"), review)
            val reviewCountText = getVisibleText(reviewBadge)
            val saveCountText = getVisibleText(saveBadge)

            return listOf(
                labelDesc,
                mainImageDesc,
                title,
                discount,
                price,
                deliveryFeeIconDesc,
                deliveryFee,
                installationFee,
                iconDesc,
                storeName,
                storeBadgeText,
                purchaseText,
                starText,
                reviewCountText,
                saveCountText,
            ).filterNot { it.isNullOrBlank() }
                .joinToString(separator = " ")
        }

    /** NasTextView에 텍스트 애셋의 스타일(bold, 텍스트/배경/테두리 색상)을 적용 */
    private fun bindTextView(view: NasTextView, asset: ResolvedAsset, defaultTextColor: Int? = null) {
        // Makes the view visible and sets the text; bold is applied only when the option asks for
        // it, and background and border only when the asset defines them.
        val isBold = asset.toOption().isBold
        val textColor = asset.toOption().getTextColor(view.context)
        val bgColor = asset.toOption().getBgColor(view.context)
        val borderColor = asset.toOption().getBorderColor(view.context)

        view.visibility = VISIBLE
        view.text = asset.textValue
        if (isBold) {
            view.setTypeface(null, Typeface.BOLD)
        }

        // 색상 적용 우선순위:
        //   1) 애셋에 지정된 textColor
        //   2) 호출자가 넘긴 defaultTextColor
        //   3) view 의 현재 textColor
        val finalColor = textColor ?: defaultTextColor ?: view.currentTextColor
        view.setTextColor(finalColor)

        if (bgColor != null) {
            view.setBackgroundColor(bgColor)
        }
        if (borderColor != null) {
            view.setBorderColor(borderColor)
        }
    }

    /** dp를 px로 변환하여 px 단위로 텍스트 크기 설정 */
    private fun setTextSizeDp(view: NasTextView, scaleRatio: Float, sizeDp: Float) {
        // Passing pixels ties the text size to the template scale instead of letting the platform
        // convert sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPixels(sizeDp, scaleRatio))
    }

    /** 뱃지 뷰의 텍스트 크기, 높이, 수평 패딩을 일괄 스타일링 */
    private fun styleBadgeView(
        view: NasTextView,
        scaleRatio: Float,
        textSizeDp: Float,
        heightDp: Float,
        paddingHorizontalDp: Float,
    ) {
        // Width is unconstrained and height exact, so measuredWidth follows the text; BadgeBar and
        // the store row width read the measuredWidth this call leaves. Padding is set after the
        // measure call.
        setTextSizeDp(view, scaleRatio, textSizeDp)
        val height = dpToPixels(heightDp, scaleRatio).toInt()
        view.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        val horizontalPadding = dpToPixels(paddingHorizontalDp, scaleRatio).toInt()
        view.setPadding(horizontalPadding, 0, horizontalPadding, 0)
    }

    /** 뷰를 주어진 영역 내에서 세로 중앙 정렬하여 배치 */
    private fun centerVertically(view: NasTextView, leftPosition: Int, topPosition: Int, containerHeight: Int) {
        // E.g. a 16 px view in a 20 px row at top 100 lands at 102; a view taller than the row
        // gets a negative half-difference and starts above the top.
        view.layoutAt(leftPosition, topPosition + (containerHeight - view.measuredHeight) / 2)
    }

    /**
     * Scale, frame and offset must come first: the frame measure sets the width onLayout reads,
     * and the width left after both offsets bounds every row. At 1 px per dp and a 393 px
     * container the content width is 361 px, equal to the frame.
     */
    override fun measureAllChildrenWithRatio(containerWidth: Int, containerHeight: Int) {
        val scale = computeScaleFactor(containerWidth, containerHeight)
        val frameSize = computeFrameSize(scale)
        val hOffset = computeHorizontalOffset(scale, containerWidth, frameSize.width)
        val contentWidth = containerWidth - hOffset * 2
        measureChildren(scale, contentWidth, containerHeight)
    }

    private fun measureChildren(scaleRatio: Float, contentWidth: Int, contentHeight: Int) {
        // The label is sized to its text plus 10 dp by 6 dp padding, bounded by the content box;
        // layout later places it over the media frame.
        val labelPaddingHorizontal = dpToPixels(BASE_MARGIN_10, scaleRatio).toInt()
        val labelPaddingVertical = dpToPixels(BASE_MARGIN_6, scaleRatio).toInt()
        val labelTextSize = dpToPixels(LABEL_TEXT_SIZE, scaleRatio)
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
        labelView.setPadding(
            labelPaddingHorizontal,
            labelPaddingVertical,
            labelPaddingHorizontal,
            labelPaddingVertical
        )
        labelView.measureUnspecified(contentWidth, contentHeight)

        // 타이틀
        val titleTextSize = dpToPixels(TITLE_TEXT_SIZE, scaleRatio)
        // The title gets the full content width and a fixed 23 dp height, so its height never
        // depends on the text length.
        val titleHeight = dpToPixels(SIZE_23, scaleRatio).toInt()

        productView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        productView.measureExactly(contentWidth, titleHeight)

        // 가격 행: 할인율 + 가격 + 배송비(아이콘+텍스트)
        val primaryFontSize = DeviceUtils.dpToPxFloat(context, PRICE_TEXT_SIZE) * scaleRatio
        val rowHeight = dpToPixels(SIZE_22, scaleRatio).toInt()
        val iconSize = dpToPixels(ICON_SIZE_16, scaleRatio).toInt()

        // 할인율 폰트 크기
        discountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, primaryFontSize)

        // Two-step measure: first the natural width, then that width locked with the exact 22 dp
        // row height, so baseline and row math later see a fixed-height view. The fee text, price
        // and installation fee repeat this.
        discountView.measureUnspecified(contentWidth, rowHeight)
        discountView.measureExactly(discountView.measuredWidth, rowHeight)

        // Measured whether or not it is shown; computeRemainingSpace counts its width only while
        // it is visible.
        deliveryFeeIcon.measureExactly(iconSize, rowHeight)

        // 배송비 폰트 크기
        val deliveryFeeFontSize = dpToPixels(TEXT_SIZE_13, scaleRatio)
        deliveryFeeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, deliveryFeeFontSize)
        // At 1 px per dp with 361 px content, a 40 px discount and the visible 16 px icon: 361 -
        // 44 - 20 - 1 - 50 = 246 px for the fee text. The extra 50 dp is held back from the fee
        // text and not handed to any view here.
        val remainForDeliveryFee = computeRemainingSpace(
            scaleRatio,
            contentWidth,
            listOf(discountView to SPACING_4, deliveryFeeIcon to SPACING_4),
            SPACING_1,
            50f
        )
        deliveryFeeText.measureUnspecified(remainForDeliveryFee, rowHeight)
        deliveryFeeText.measureExactly(deliveryFeeText.measuredWidth, rowHeight)

        // 가격
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, primaryFontSize)
        // Price is measured last in its row because its room subtracts the fee text measured
        // above; continuing the example, a 60 px fee text leaves 361 - 44 - 20 - 61 = 236 px.
        val remainForPrice = computeRemainingSpace(
            scaleRatio,
            contentWidth,
            listOf(discountView to SPACING_4, deliveryFeeIcon to SPACING_4, deliveryFeeText to SPACING_1)
        )
        priceView.measureUnspecified(remainForPrice, rowHeight)
        priceView.measureExactly(priceView.measuredWidth, rowHeight)

        // 설치비 폰트 크기
        val installFontSize = dpToPixels(TEXT_SIZE_13, scaleRatio)
        // Installation fee sits in its own 18 dp row at 13 dp text, sized to its text up to the
        // content width.
        val installRowHeight = dpToPixels(SIZE_18, scaleRatio).toInt()
        installationFeeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, installFontSize)
        installationFeeView.measureUnspecified(contentWidth, installRowHeight)
        installationFeeView.measureExactly(installationFeeView.measuredWidth, installRowHeight)

        // 스토어: 아이콘 컨테이너 + 스토어명 + 뱃지 + 뱃지 바 (purchase, star, save, review)
        val storeIconSize = dpToPixels(STORE_VIEW_SIZE_20, scaleRatio).toInt()
        // The store icon container is a fixed 20 dp square at any scale; its visibility also
        // chooses the store name size below.
        storeIconContainer.measureExactly(storeIconSize, storeIconSize)

        // The official badge uses 11 dp text in a 16 dp tall pill, smaller than the 12 dp, 18 dp
        // badges in the bar.
        styleBadgeView(
            storeBadge,
            scaleRatio,
            BADGE_TEXT_SIZE_11,
            STORE_ITEM_SIZE_16,
            BADGE_PADDING_BONUS_4
        )

        // star rating badge
        val ratingIconSize = dpToPixels(RATING_STAR_SIZE, scaleRatio).toInt()
        val ratingOffsetY = dpToPixels(RATING_OFFSET_Y, scaleRatio).toInt()
        val ratingDotSize = dpToPixels(RATING_DOT_SIZE, scaleRatio).toInt()
        // This 2 dp value is the star image's end margin and the dot's margin on both sides.
        val ratingSpanEnd = dpToPixels(BASE_SPAN_END, scaleRatio)

        if (starBadge.visibility == VISIBLE) (SpannableString.valueOf(starBadge.text) as Spannable).apply {
            // The "{star}" and "{dot}" placeholders are drawn as images here, at the same fixed
            // ranges renderTemplate uses. This block therefore expects starBadge.text to be in the
            // STAR_FORMAT shape. It runs on every measure pass while the badge is shown, and the
            // dot drawable follows the darkTheme value saved by the last renderTemplate.
            setSpan(
                ResourceImageSpan(
                    starBadge.context,
                    AdR.drawable.gfp__ad__badge_rating_star,
                    Rect(0, 0, ratingIconSize, ratingIconSize),
                    PointF(0f, ratingOffsetY.toFloat()),
                    marginEnd = ratingSpanEnd,
                ),
                0,
                6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                ResourceImageSpan(
                    starBadge.context,
                    if (darkTheme) AdR.drawable.gfp__ad__badge_rating_dot_dark else AdR.drawable.gfp__ad__badge_rating_dot_light,
                    Rect(0, 0, ratingDotSize, ratingDotSize),
                    marginStart = ratingSpanEnd,
                    marginEnd = ratingSpanEnd,
                ),
                9,
                14,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            starBadge.text = this
        }

        // The icon container's visibility selects between 14 dp text in a 20 dp row and 15 dp text
        // in a 21 dp row.
        val (iconSizeDp, badgeHeightDp) = if (storeIconContainer.visibility == VISIBLE) {
            TEXT_SIZE_14 to STORE_VIEW_SIZE_20
        } else {
            TEXT_SIZE_15 to STORE_VIEW_SIZE_21
        }

        // The first value of the pair becomes the store name's text size, the second its exact
        // measured height.
        setTextSizeDp(storeTextView, scaleRatio, iconSizeDp)

        val remainingBadgeWidth = contentWidth - (
            badgeBar.measureWidth(scaleRatio) + listOf(
                storeIconContainer to OFFSET_4,
                storeBadge to MARGIN_4
            ).filter { it.first.visibility == VISIBLE }
                .sumOf { it.first.measuredWidth + dpToPixels(it.second, scaleRatio).toInt() }
            )

        // The width calculation above also calls badgeBar.measureWidth, the only path that styles
        // and measures the four bar badges before layoutBadges reads their widths. The name gets
        // content width minus the bar (with its 6 dp lead) and each visible icon container or
        // official badge plus 4 dp; e.g. 361 - 164 - 24 - 44 = 129 px at 1 px per dp.
        storeTextView.maxWidth = remainingBadgeWidth
        // AT_MOST lets a short name stay narrow while maxWidth caps a long one; the exact height
        // is the row height the badges center on during layout.
        storeTextView.measure(
            View.MeasureSpec.makeMeasureSpec(remainingBadgeWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(
                dpToPixels(badgeHeightDp, scaleRatio).toInt(),
                View.MeasureSpec.EXACTLY
            )
        )
    }

    /** 가변 너비 레이아웃에서 남은 공간을 계산 (0 미만이면 0 반환) */
    private fun computeRemainingSpace(
        scaleRatio: Float,
        totalWidth: Int,
        measuredChildren: List<Pair<View, Float>>,
        vararg extraSpacing: Float
    ): Int {
        // Each visible child costs its measuredWidth plus its own dp margin, truncated per child;
        // hidden children cost nothing. The extra spacings are summed as floats, truncated once
        // and always charged. A crowded row yields 0, not a negative width.
        val measuredWidth = measuredChildren.filter { it.first.visibility == VISIBLE }
            .sumOf { view ->
                val (child, marginDp) = view
                child.measuredWidth + dpToPixels(marginDp, scaleRatio).toInt()
            }
        val extraSpacingPx = extraSpacing.map { dpToPixels(it, scaleRatio) }.sum().toInt()
        val remaining = totalWidth - measuredWidth - extraSpacingPx
        return if (remaining >= 0) remaining else 0
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Recomputes scale and offset from the measured size and the frame's measured width,
        // giving the same offset as measureAllChildrenWithRatio for the same size; children are
        // placed relative to this view, so left and top are not used.
        val scale = computeScaleFactor(measuredWidth, measuredHeight)
        val hOffset = computeHorizontalOffset(scale, measuredWidth, mediaContainer.measuredWidth)

        layoutChildren(scale, hOffset, 0)
    }

    /**
     * Rows stack top-down, each placed from the bottom of the row above, so each view must be laid
     * out before the next row reads its bottom.
     */
    private fun layoutChildren(scaleRatio: Float, leftPosition: Int, topPosition: Int) {
        var topPos: Int

        mediaContainer.layoutAt(leftPosition, topPosition)

        // 1) 라벨
        val labelLeftMargin = dpToPixels(BASE_MARGIN_12, scaleRatio).toInt()
        // The label is inset 12 dp from both the left and the top of the media frame, drawn over
        // it.
        labelView.layoutAt(leftPosition + labelLeftMargin, topPosition + labelLeftMargin)

        // 2) 상품명
        topPos = mediaContainer.bottom + dpToPixels(BASE_MARGIN_12, scaleRatio).toInt()
        productView.layoutAt(leftPosition, topPos)

        // 3) 가격 행: 할인율 + 가격 + 배송비(아이콘+텍스트)
        topPos = productView.bottom + dpToPixels(SPACING_2, scaleRatio).toInt()

        // 3-1) 할인율 (가격과 baseline 정렬)
        val baselineOffset = priceView.baseline - discountView.baseline
        // Shifts the discount so its baseline meets the price's; e.g. price baseline 17 and
        // discount baseline 15 move the discount down 2 px.
        val priceViewTop = if (baselineOffset != 0) topPos + baselineOffset else topPos
        discountView.layoutAt(leftPosition, priceViewTop)
        val discountWidth = if (discountView.visibility == VISIBLE) discountView.measuredWidth else 0
        // A hidden or zero-width discount leaves no 4 dp gap before the price.
        val priceLeft = leftPosition + if (discountWidth > 0) {
            discountWidth + dpToPixels(STORE_SPACING_4, scaleRatio).toInt()
        } else {
            0
        }

        // 3-2) 가격
        priceView.layoutAt(priceLeft, topPos)
        // The delivery fee icon and text follow the price with 4 dp and 1 dp gaps; these positions
        // are computed even when the fee views are hidden.
        var nextLeft = priceLeft + priceView.measuredWidth + dpToPixels(STORE_SPACING_4, scaleRatio).toInt()

        // 3-3) 배송비 아이콘 + 텍스트
        deliveryFeeIcon.layoutAt(nextLeft, topPos)
        nextLeft += deliveryFeeIcon.measuredWidth + dpToPixels(SPACING_1, scaleRatio).toInt()
        deliveryFeeText.layoutAt(nextLeft, topPos)

        // 4) 설치비
        topPos = priceView.bottom + dpToPixels(STORE_SPACING_4, scaleRatio).toInt()
        // Installation fee sits 4 dp under the price whether or not it is shown; only the store
        // row spacing below depends on its visibility.
        installationFeeView.layoutAt(leftPosition, topPos)

        // 5) 스토어: 아이콘 + 스토어명 + 뱃지 + 뱃지 바
        val storeRowSpacing = if (installationFeeView.visibility == VISIBLE) {
            installationFeeView.bottom to BASE_MARGIN_4
        } else {
            priceView.bottom to BASE_MARGIN_6
        }
        // The store row starts 4 dp under the installation fee when it is shown, otherwise 6 dp
        // under the price.
        topPos = storeRowSpacing.first + dpToPixels(storeRowSpacing.second, scaleRatio).toInt()
        storeIconContainer.layoutAt(leftPosition, topPos)
        // A zero reported width means the store name starts at the left edge with no 4 dp gap.
        val iconContainerWidth = storeIconContainer.getVisibleWidth()

        // 5-1) 스토어명
        val storeNameLeft = leftPosition + if (iconContainerWidth > 0) {
            iconContainerWidth + dpToPixels(STORE_SPACING_4, scaleRatio).toInt()
        } else {
            0
        }
        storeTextView.layoutAt(storeNameLeft, topPos)
        val storeNameWidth = storeTextView.getVisibleWidth()

        // 5-2) 뱃지
        val storeBadgeLeft = storeNameLeft + if (storeNameWidth > 0) {
            dpToPixels(STORE_SPACING_4, scaleRatio).toInt() + storeNameWidth
        } else {
            0
        }
        // The official badge is centered within the store name's exact height, which is 20 or 21
        // dp scaled.
        centerVertically(storeBadge, storeBadgeLeft, topPos, storeTextView.measuredHeight)

        // 5-3) 뱃지 바
        val badgeLeft = storeBadgeLeft + storeBadge.getVisibleWidth()
        // The bar starts right after the official badge; layoutBadges adds its own 6 dp lead,
        // matching the 6 dp counted in measureWidth.
        badgeBar.layoutBadges(scaleRatio, badgeLeft, topPos, storeTextView.measuredHeight)
    }

    /** 배지 그룹 (purchase + star + zzim + review) */
    private inner class BadgeBar {
        /**
         * List order fixes the left-to-right order in the bar: purchase, star, save, review.
         */
        private val badgeViews = listOf(purchaseBadge, starBadge, saveBadge, reviewBadge)

        private fun hasVisibleBadge() = badgeViews.any { view ->
            view.visibility == VISIBLE
        }

        fun measureWidth(scaleRatio: Float): Int {
            // Returns 0 when every badge is hidden; e.g. visible widths 50, 60 and 40 px at 1 px
            // per dp give 50 + 4 + 60 + 4 + 40 = 158, plus the 6 px lead = 164.
            if (hasVisibleBadge().not()) return 0
            val startMargin = dpToPixels(BASE_MARGIN_6, scaleRatio).toInt()
            return measure(scaleRatio).width + startMargin
        }

        fun measure(scaleRatio: Float): Size {
            // Styles all four badges, hidden ones included, with 12 dp text in 18 dp rows; only
            // visible badges are counted after that.
            badgeViews.forEach { view ->
                styleBadgeView(
                    view,
                    scaleRatio,
                    BADGE_TEXT_SIZE_12,
                    STORE_VIEW_SIZE_18,
                    BADGE_PADDING_BONUS_4
                )
            }

            // Calculate total width of visible badges
            val visibleBadges = badgeViews.filter { it.visibility == VISIBLE }
            // The 4 dp gap is added only before the second and later visible badges.
            val measuredWidth = visibleBadges.foldIndexed(0) { index, acc, view ->
                val ge = if (index > 0) dpToPixels(BADGE_SPACING_4, scaleRatio).toInt() else 0
                acc + ge + view.measuredWidth
            }

            val measuredHeight = dpToPixels(STORE_VIEW_SIZE_18, scaleRatio).toInt()
            return android.util.Size(measuredWidth, measuredHeight)
        }

        fun layoutBadges(scaleRatio: Float, leftPosition: Int, topPosition: Int, viewHeight: Int) {
            val badgeBarMargin = dpToPixels(BADGE_SPACING_6, scaleRatio).toInt()
            // Mirrors measure: a 6 dp lead, then 4 dp between visible badges, each centered in the
            // given row height.
            var xPosition = leftPosition + badgeBarMargin

            badgeViews.filter { it.visibility == VISIBLE }
                .forEachIndexed { index, view ->
                    val item = xPosition + if (index > 0) {
                        dpToPixels(BASE_MARGIN_4, scaleRatio).toInt()
                    } else {
                        0
                    }
                    centerVertically(view, item, topPosition, viewHeight)

                    xPosition = item + view.measuredWidth
                }
        }
    }

    companion object {
        /**
         * The 361 dp frame width plus 16 dp on each side gives the 393 dp base width.
         */
        private const val BASE_FRAME_WIDTH = 361f
        private const val BASE_FRAME_HEIGHT = 368f
        private const val DEFAULT_BASE_WIDTH = 393f
        private const val DEFAULT_HEIGHT = 458f
        private const val WITH_INSTALLATION_FEE_HEIGHT = 478f

        private const val BASE_MARGIN_16 = 16f
        private const val BASE_MARGIN_6 = 6f
        private const val BASE_MARGIN_4 = 4f
        private const val BASE_MARGIN_10 = 10f
        private const val BASE_MARGIN_12 = 12f
        private const val BADGE_PADDING_BONUS_4 = 4f
        private const val BADGE_SPACING_4 = 4f
        private const val BADGE_SPACING_6 = 6f
        private const val LABEL_TEXT_SIZE = 14f
        private const val TEXT_SIZE_14 = 14f
        private const val TEXT_SIZE_15 = 15f
        private const val TEXT_SIZE_13 = 13f
        private const val TEXT_SIZE_11 = 11f
        private const val TITLE_TEXT_SIZE = 16.5f
        private const val PRICE_TEXT_SIZE = 16f
        private const val STORE_SPACING_4 = 4f
        private const val MARGIN_4 = 4f
        private const val OFFSET_4 = 4f
        private const val SPACING_4 = 4f
        private const val SPACING_2 = 2f
        private const val SPACING_1 = 1f
        private const val SIZE_16 = 16f
        private const val SIZE_18 = 18f
        private const val STORE_ITEM_SIZE_16 = 16f
        private const val SIZE_22 = 22f
        private const val SIZE_23 = 23f
        private const val STORE_VIEW_SIZE_18 = 18f
        private const val STORE_VIEW_SIZE_20 = 20f
        private const val STORE_VIEW_SIZE_21 = 21f
        private const val ICON_SIZE_16 = 16f
        private const val BADGE_TEXT_SIZE_11 = 11f
        private const val BADGE_TEXT_SIZE_12 = 12f
        private const val RATING_STAR_SIZE = 11f
        private const val RATING_OFFSET_Y = -0.5f
        private const val RATING_DOT_SIZE = 3f
        private const val BASE_SPAN_END = 2f
        /**
         * The two %s slots receive the star value and the count; the placeholder lengths fix the
         * span ranges in renderTemplate and measureChildren, and caption replaces the placeholders
         * with words.
         */
        private const val STAR_FORMAT = "{star}%s{dot}%s"
        /**
         * Asset keys used both to look up assets in TemplateSlot and to register views with
         * GfpNativeAdView.
         */
        private const val DISCOUNT_KEY = "discount"
        private const val TITLE_KEY = "title"
        private const val BODY_KEY = "body"
        private const val NEW_PRODUCT_KEY = "newproduct"
        private const val LABEL_TEXT_KEY = "labeltext"
        private const val DELIVERY_FEE_KEY = "deliveryfee"
        private const val INSTALLATION_FEE_KEY = "installationfee"
        private const val OFFICIAL_KEY = "official"
        private const val STAR_KEY = "star"
        private const val STAR_COUNT_KEY = "starcount"
        private const val PURCHASE_KEY = "purchase"
        private const val REVIEW_KEY = "review"
        private const val ZZIM_KEY = "zzim"
        private val LOG_TAG = "ShoppingSearchFullSlideView"

        /**
         * Chooses the variant from the resolved ad alone: an installation fee text selects the 478
         * dp variant, anything else the 458 dp default.
         */
        @JvmStatic
        fun create(
            viewGroup: ViewGroup,
            resolvedAd: TemplateSlot
        ): TemplateVariant {
            val hasInstallationFee = resolvedAd.getText(INSTALLATION_FEE_KEY) != null
            return if (hasInstallationFee) {
                TemplateVariant.WITH_INSTALLATION_FEE
            } else {
                TemplateVariant.DEFAULT
            }
        }
    }
}
