/*
 * Turns the host ViewGroup's measured size into pixel and dp sizes for a slot that holds a square
 * media box and a product title. If the ViewGroup has not been measured, it uses the screen size
 * instead. All the work happens once in init. Height sets scale, then scale and width choose the
 * insets, icon size and media size, and those feed the text width, line count and text box height.
 * Later fields read earlier ones, so the order of steps in init matters. SmartChannelFlickingView
 * reads these fields during measure and layout.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.smartchannel

import ads.util.dpToPxFloat
import ads.util.getScreenHeightDp
import ads.util.getScreenWidthDp
import ads.util.layoutCalculator
import ads.util.lineCount
import ads.util.pixelsToDpFloat
import androidx.annotation.VisibleForTesting
import android.content.Context
import android.text.TextPaint
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.internal.mediation.nda.ResolvedAd2
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView

internal class SmartChannelFlickingCase(
    viewGroup: ViewGroup,
    val variant: Int,
    val productText: String
) : SlotNativeTemplateView.AspectRatioCase {

    companion object FlickingCaseCompanion {
        const val BASE_HEIGHT = 80f
        const val MAX_HEIGHT = 100f
        const val TITLE_TEXT_SIZE = 14f
        const val SPACING_LARGE = 32f
        const val SPACING_MEDIUM = 16f
        const val SPACING_SMALL = 11f
        const val SMALL_MARGIN = 12f
        const val BREAKPOINT = 550f
        const val ICON_SIZE_SMALL = 20f
        const val MEDIUM_SIZE = 16f
        const val LARGE_SIZE = 24f
        const val WIDE_OFFSET = 240f

        @JvmStatic
        fun create(viewGroup: ViewGroup, resolvedAd: ResolvedAd2): SmartChannelFlickingCase {
            // A missing title becomes an empty string, so line counting in init still has text to
            // measure.
            val title = resolvedAd.getTextAsset("title")?.textValue ?: ""
            return SmartChannelFlickingCase(viewGroup, resolvedAd.templateVariant, title)
        }
    }

    override val widthDp: Float
    override val heightDp: Float

    var scale = 1f
    var leftInset = 0f
    var rightInset = 0f
    var availableWidth = 0f
    var mediaGap = 0f
    var padding = 0f
    var lineHeight = 0f
    var textSize = 0f
    var maxLines = 1
    var spacing = 0f

    init {
        val context = viewGroup.context
        // A measured size of 0 means the ViewGroup has not been through a measure pass yet.
        val height =
            if (viewGroup.measuredHeight > 0)
                context.pixelsToDpFloat(viewGroup.measuredHeight)
            else
                context.getScreenHeightDp()?.toFloat() ?: BASE_HEIGHT

        // Height is capped at 100 dp, so the raw scale can reach 1.25 before sanitizeScale lowers
        // it to 1.
        heightDp = height.coerceAtMost(MAX_HEIGHT)

        // For example, 60 dp gives 0.75, 100 dp gives 1.25 which becomes 1, and a NaN or
        // non-positive result becomes 1.
        scale = (heightDp / BASE_HEIGHT).sanitizeScale()

        val width =
            if (viewGroup.measuredWidth > 0) {
                // Margins are subtracted only when the layout params are MarginLayoutParams.
                val params = viewGroup.layoutParams as? MarginLayoutParams
                context.pixelsToDpFloat(
                    viewGroup.measuredWidth -
                            (params?.leftMargin ?: 0) -
                            (params?.rightMargin ?: 0)
                )
            } else {
                // When screen width is unknown, width is 0, and pickMediaSize then returns 50.
                context.getScreenWidthDp()?.toFloat() ?: 0f
            }


        leftInset = context.dpToPxFloat(pickIconMargin() * scale)
        rightInset = context.dpToPxFloat(pickIconSize(width, scale) * scale)

        val mediaSize = pickMediaSize(width, scale)

        // For example, width 300 gives media 100 and widthDp 200; width 600 at scale 1 gives media
        // 0 and widthDp (24 + 240) = 264.
        widthDp = if (mediaSize > 0) (width - mediaSize)
        else ((pickIconSize(width, scale) + WIDE_OFFSET) * scale)


        // Side of the square media box: the height minus SPACING_SMALL above and below, so 80 dp
        // at scale 1 gives 58 dp, converted to px.
        availableWidth = context.dpToPxFloat(heightDp) -
                context.dpToPxFloat(SPACING_SMALL * scale * 2)

        mediaGap = context.dpToPxFloat(SPACING_SMALL * scale)

        padding = context.dpToPxFloat(SMALL_MARGIN * scale)

        // This must run after availableWidth and both insets are set; the view uses lineHeight as
        // the product text's width.
        lineHeight = availableTextWidth(context) * scale

        textSize = context.dpToPxFloat(TITLE_TEXT_SIZE * scale)

        // This needs textSize and lineHeight to be set first.
        maxLines = context.countLines(productText)

        // Product text box height: 32 dp for two lines, otherwise 16 dp, scaled.
        spacing = context.dpToPxFloat(
            (if (maxLines == 2) SPACING_LARGE else SPACING_MEDIUM) * scale
        )
    }

    /**
     * Thresholds are in dp, and only the last one scales; for example, at scale 0.75 the bound is
     * 412.5.
     */
    @VisibleForTesting
    fun pickMediaSize(width: Float, scale: Float): Float = run {
        when {
            width <= 250 -> 50f
            width <= 320 -> 100f
            width < BREAKPOINT * scale -> 126f
            else -> 0f
        }
    }

    /**
     * Clamps the value into the range (0, 1].
     */
    fun Float.sanitizeScale(): Float {
        return if (this.isNaN() || this <= 0f) 1f else this.coerceAtMost(1f)
    }

    // Width left for the product text next to the media and the insets, never negative.
    fun availableTextWidth(context: Context): Float {
        // widthDp is in dp while the other terms are already px, so only widthDp minus the margin
        // is converted.
        return (context.dpToPxFloat(widthDp - SMALL_MARGIN) - availableWidth - leftInset - rightInset)
            .coerceAtLeast(0f)
    }


    // Number of lines the product text needs, capped at two.
    fun Context.countLines(text: String): Int {
        // Measures with a separate NasTextView, using the current textSize and lineHeight as the
        // wrap width.
        return NasTextView(this).layoutCalculator().measure(
            paint = TextPaint().apply { textSize = this@SmartChannelFlickingCase.textSize },
            width = lineHeight.toInt()
        ).lineCount(text).let {
            if (it > 2) 2
            else it
        }
    }

    @VisibleForTesting
    fun pickIconSize(width: Float, scale: Float): Float {

        return when {
            // Variant 1 always gets the small icon, whatever the width.
            variant == 1 -> ICON_SIZE_SMALL

            else -> {
                if (width < BREAKPOINT * scale) MEDIUM_SIZE else LARGE_SIZE
            }

        }
    }

    @VisibleForTesting
    fun pickIconMargin(): Float = when {
        // Only variant 0 gets a left margin.
        variant == 0 -> ICON_SIZE_SMALL
        else -> 0f
    }
}
