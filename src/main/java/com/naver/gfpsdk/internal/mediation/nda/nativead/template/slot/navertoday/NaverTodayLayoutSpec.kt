/*
 * Works out pixel sizes for the Naver Today slot template from the size of the host view. create
 * picks a width and passes it with the measured height to the constructor. When the host is a
 * SlotsView, create first removes the padding of its RecyclerView. The init block fits a square
 * media area and a fixed CTA-and-description block into that height. It then derives heightDp and
 * aspectRatio from the result. Each dimension getter converts its dp constant to pixels through
 * the context every time it is read.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.navertoday

import ads.util.DeviceUtils
import ads.util.DeviceUtils.dpToPx
import ads.util.DeviceUtils.dpToPxFloat
import ads.util.DeviceUtils.pixelsToDp
import android.content.Context
import android.view.ViewGroup
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.internal.mediation.nda.slots.SlotsView

/**
 * Layout configuration for NaverTodayView.
 */
internal class NaverTodayLayoutSpec private constructor(
    private val context: Context,
    widthPx: Float,
    heightPx: Float,
) : SlotNativeTemplateView.AspectRatioCase {

    override val widthDp: Float = context.pixelsToDp(widthPx)
    override val heightDp: Float
    override val aspectRatio: Float

    private val contentWidthPx: Float

    /**
     * Truncates the float content width toward zero.
     */
    val availableWidth: Int
        get() = contentWidthPx.toInt()

    val ctaHeight: Int get() = context.dpToPx(CTA_HEIGHT)

    val descSpacing: Float get() = context.dpToPxFloat(DESC_SPACING)

    val mediaMargin: Int get() = context.dpToPx(MEDIA_MARGIN)

    val ctaMargin: Int get() = context.dpToPx(CTA_MARGIN)

    val quoteSpacing: Float get() = context.dpToPxFloat(QUOTE_SPACING)

    val descContainerHeight: Int get() = context.dpToPx(DESC_CONTAINER_HEIGHT)

    val paddingStart: Int get() = context.dpToPx(PADDING_START)

    val paddingEnd: Int get() = context.dpToPx(PADDING_END)

    val textSize: Float get() = context.dpToPxFloat(TEXT_SIZE)

    init {
        // If heightPx is specified and the width is too large to fit within it, shrink the width
        // so that the media and the CTA and description block fit the height.
        val descBlockHeight = ctaHeight + descSpacing + descContainerHeight
        // A heightPx of 0 or less means no height limit, so the content width stays at widthPx.
        // For example, widthPx 1000, heightPx 900 and a block of 300 give 1000 + 300 > 900, so the
        // content width becomes 600.
        contentWidthPx = if (heightPx > 0 && widthPx + descBlockHeight > heightPx) {
            heightPx - descBlockHeight
        } else {
            widthPx
        }
        val unifiedHeightPx = contentWidthPx + descBlockHeight
        this.heightDp = context.pixelsToDp(unifiedHeightPx)
        // Uses the full widthPx rather than the shrunken content width, so the view keeps the host
        // width while the narrower content column is centered in NaverTodayView.onLayout. In the
        // example above the ratio is 1000 / 900.
        this.aspectRatio = widthPx / unifiedHeightPx
    }

    companion object {
        /**
         * Factory method to create [NaverTodayLayoutSpec] instances.
         */
        @JvmStatic
        fun create(viewGroup: ViewGroup): NaverTodayLayoutSpec {
            val context = viewGroup.context

            // A measured width of 0 or less falls back to the screen width, and a null screen
            // width falls back to BASE_WIDTH in dp.
            val width = viewGroup.measuredWidth.takeIf { it > 0 }
                ?: DeviceUtils.getScreenWidth(context)
                ?: context.dpToPx(BASE_WIDTH)

            val height = viewGroup.measuredHeight

            // If viewGroup is SlotsView, exclude the padding of its inner view
            val (adjustedWidth, adjustedHeight) = if (viewGroup is SlotsView) {
                val recyclerView = viewGroup.getRecyclerView()
                val horizontalPadding = recyclerView.paddingLeft + recyclerView.paddingRight
                val verticalPadding = recyclerView.paddingTop + recyclerView.paddingBottom
                // Padding is subtracted only from positive sizes, so an unmeasured height stays 0
                // and the constructor still treats it as unbounded.
                val innerWidth = if (width > 0) width - horizontalPadding else width
                val innerHeight = if (height > 0) height - verticalPadding else height
                innerWidth to innerHeight
            } else {
                width to height
            }

            return NaverTodayLayoutSpec(context, adjustedWidth.toFloat(), adjustedHeight.toFloat())
        }

        private const val BASE_WIDTH = 393f

        private const val CTA_HEIGHT = 40f

        private const val CTA_MARGIN = 16f

        private const val MEDIA_MARGIN = 16f

        private const val QUOTE_SPACING = 14f

        private const val DESC_SPACING = 12f

        private const val DESC_CONTAINER_HEIGHT = 46f

        private const val PADDING_START = 16f

        private const val PADDING_END = 16f

        private const val TEXT_SIZE = 16f
    }
}
