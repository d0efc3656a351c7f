/*
 * Lays out a square ad image with an optional product title below it. One of three layouts is
 * chosen according to how many lines the title would take. Before the view is built, create
 * measures the title against a card-wide text width and picks a one-line, two-line or no-title
 * layout. The other methods read the current layout through getAspectRatioCase and treat a null
 * result as zero radius, gap, text height and lines. Rendering applies the corner radius, binds
 * the image and shows the title in a highlight-dependent color. Measurement squares the image to
 * the parent width and scales the text by the parent-to-base width ratio; layout stacks the text
 * under the image after a scaled gap.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.NativeAdTemplate
import ad.view.SlotsType
import ads.util.ErrorInfo
import ads.util.dpToPixels
import ads.util.dpToPxFloat
import ads.util.measureExactly
import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.TemplateSlot
import com.naver.gfpsdk.mediation.nda.R

internal class Shopping1Plus3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SlotNativeTemplateView<Shopping1Plus3View.ProductLayout>(context, attrs, defStyleAttr), NativeAdTemplate {
    private val mediaContainer: NasFrameLayout
    private val mediaView: GfpMediaView
    private val productTextView: TextView
    /**
     * Only applyCornerRadius writes this value, always together with the container's radius.
     */
    private var cornerRadius: Float = 0f // 모퉁이 반경 값 저장

    init {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__shopping_1plus3_view, this)
        mediaContainer = findViewById(R.id.media_container)
        mediaView = findViewById(R.id.media)
        productTextView = findViewById(R.id.product)
    }

    // 모퉁이 값을 설정하는 함수
    fun applyCornerRadius(radius: Float) {
        cornerRadius = radius
        mediaContainer.setCornerRadius(radius)
    }

    /**
     * 기존 mediaView 레이아웃 명세를 기반으로 첫 번째 멤버로는 1:1 비율의 mediaView가 위치
     * 두 번째 멤버로는 높이 값을 설정해야하는 textView
     */
    override fun renderTemplate(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: TemplateSlot,
        isHighlighted: Boolean,
        isSelected: Boolean
    ) {
        // Runs only when a layout is set; NO_PRODUCT uses a 0 dp radius, while PRODUCT1 and
        // PRODUCT2 use 4 dp.
        getAspectRatioCase()?.run {
            applyCornerRadius(this@Shopping1Plus3View.dpToFloatPx(cornerRadiusDp))
        }
        nativeAdView.setMediaView(mediaView)
        val titleTextColor =
            if (isHighlighted) {
                ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_text_color_dark)
            } else {
                ContextCompat.getColor(context, R.color.gfp__ad__bon_ui_text_color_light)
            }
        val imageAsset = resolvedAdForTemplate.getImage("main_image")
        val title = resolvedAdForTemplate.getText("title")
        mediaView.contentDescription = imageAsset?.let { getAdDescription(it) }
        // The title is hidden first so a reused view does not keep a previous ad's title when this
        // ad has none or uses NO_PRODUCT.
        productTextView.visibility = GONE
        val productLayout = getAspectRatioCase()
        if (productLayout != ProductLayout.NO_PRODUCT && title != null) {
            productTextView.visibility = VISIBLE
            productTextView.text = title.getTextValue()
            productTextView.setTextColor(titleTextColor)
            // The text view is registered as the title view only when the title is actually shown.
            nativeAdView.setTitleView(productTextView)
        }
    }

    override fun getCaption(): CharSequence {
        // A missing description becomes an empty string, and trim removes the leftover space, so
        // the caption is just the title or just the description when the other is empty.
        return "${mediaView.contentDescription ?: ""} ${productTextView.text}".trim()
    }

    override fun measureAllChildrenWithRatio(parentWidth: Int, parentHeight: Int) {
        // Example: with a base width of 230 px and a parent 460 px wide, the scale is 2.0, so the
        // 15.5 dp text size and the 22 or 44 dp text area both double.
        val scale = parentWidth.toFloat() / getBaseWidthInPixels()
        mediaContainer.measureExactly(parentWidth, parentWidth) // measure media container, making it square for media view 1:1 비율 스퀘어로 유지
        // Uses the same 15.5 dp size that create uses when counting title lines, so the line count
        // chosen there holds for the rendered text at scale 1.
        val textSizePx: Float = context.dpToPxFloat(TITLE_TEXT_SIZE_DP + 0.5f) * scale
        val textareaHeight: Int = getAspectRatioCase()?.run {
            dpToPx(textAreaHeightDp * scale)
        } ?: 0
        // Without a layout, both maxLines and the text area height fall back to 0.
        productTextView.maxLines = getAspectRatioCase()?.maxLines ?: 0
        productTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx) // 동적으로 변경
        productTextView.measureExactly(
            parentWidth,
            textareaHeight
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Measured width in dp over the base width in dp; this is the same ratio as the
        // pixel-based scale used in measurement.
        val scale = getMeasuredWidthInDp() / getBaseWidthInDp()
        mediaContainer.layoutAt(0, 0)
        // Example: PRODUCT1's 8 dp gap at scale 2.0 puts the text dpToPx(8) times 2 pixels below
        // the image, while NO_PRODUCT's 0 dp gap places it directly under the image.
        val spacing: Float = dpToPx(getAspectRatioCase()?.gapDp ?: 0f) * scale
        productTextView.layoutAt(
            0,
            mediaContainer.measuredHeight + spacing.toInt()
        ) // media + product로 배치
    }

    /**
     * Each entry pairs a code equal to one of the companion's code constants with a gap, corner
     * radius, text-area height and line limit. widthDp always reports CARD_WIDTH_DP, and heightDp
     * reports layoutWidthDp.
     */
    enum class ProductLayout(
        val code: Int,
        private val layoutWidthDp: Float,
        val gapDp: Float,
        val cornerRadiusDp: Float,
        val textAreaHeightDp: Float,
        val maxLines: Int,
    ) : SlotNativeTemplateView.AspectRatioCase {
        PRODUCT1(
            code = 1,
            layoutWidthDp = 145f,
            gapDp = 8f,
            cornerRadiusDp = 4f,
            textAreaHeightDp = 22f,
            maxLines = 1,
        ),
        PRODUCT2(
            code = 4,
            layoutWidthDp = 167f,
            gapDp = 8f,
            cornerRadiusDp = 4f,
            textAreaHeightDp = 44f,
            maxLines = 2,
        ),
        NO_PRODUCT(
            code = 8,
            layoutWidthDp = 115f,
            gapDp = 0f,
            cornerRadiusDp = 0f,
            textAreaHeightDp = 0f,
            maxLines = 0,
        ),
        ;

        private val mediaSizeDp: Float = CARD_WIDTH_DP

        override val widthDp: Float
            get() = mediaSizeDp
        override val heightDp: Float
            get() = layoutWidthDp

        companion object {
            @JvmStatic
            fun fromCode(code: Int): ProductLayout? = values().firstOrNull { it.code == code }
        }
    }

    companion object {
        const val TITLE_TEXT_SIZE_DP = 15f
        const val MEDIA_ASPECT_RATIO = 1.2666667f
        const val CARD_WIDTH_DP = 115f
        const val CARD_HEIGHT_DP = 115f

        @VisibleForTesting
        const val PRODUCT1_CODE = 0x00000001
        @VisibleForTesting
        const val PRODUCT2_CODE = 0x00000004
        @VisibleForTesting
        const val NO_PRODUCT_CODE = 0x00000008

        @JvmStatic
        fun create(viewGroup: ViewGroup, resolvedAd: TemplateSlot): ProductLayout? {
            val ctx = viewGroup.context
            // Starts from the metrics of a fresh text view, then overrides the paint, maximum
            // width and line spacing to approximate a title inside a 115 dp card.
            val baseMetrics: ErrorInfo.TextMetrics = ErrorInfo.createMetrics(NasTextView(ctx))
            val textPaint = TextPaint().apply {
                textSize = ctx.dpToPxFloat(TITLE_TEXT_SIZE_DP + 0.5f) // measure rendering simulation
            }
            val metrics: ErrorInfo.TextMetrics = baseMetrics.copy(
                textPaint = textPaint,
                maxWidth = ctx.dpToPixels(CARD_WIDTH_DP + 0.5f),
                lineSpacingMultiplier = MEDIA_ASPECT_RATIO,
            )
            val title = resolvedAd.getText("title")
            // A missing title leaves lines null, which the code choice below treats like a long
            // title.
            val lines: Int? = title?.getTextValue()?.let {
                ErrorInfo.countLines(metrics, it)
            }
            // A horizontal one-line slide, or any nonzero product count, gets a titled layout: 1
            // line gives PRODUCT1, and any other count or no title gives PRODUCT2. Everything else
            // gets NO_PRODUCT. For example, a 3-line title maps to PRODUCT2 and is cut to its
            // maxLines of 2.
            val code = when {
                resolvedAd.getSlotsType() == SlotsType.SLIDE_HORIZONTAL_ONE_LINE || resolvedAd.getProductCount() != 0 -> lines?.let {
                    when (it) {
                        1 -> PRODUCT1_CODE
                        2 -> PRODUCT2_CODE
                        else -> PRODUCT2_CODE
                    }
                } ?: PRODUCT2_CODE
                else -> NO_PRODUCT_CODE
            }
            return ProductLayout.fromCode(code)
        }
    }
}
