/*
 * Shows one ad image inside a container that is scaled to fit the parent and centered
 * horizontally. Rendering binds the media view to the native ad view and sets the image's
 * description, which is also the only text the caption returns. Measurement sizes the container
 * with a single scale factor: the smaller of the parent-to-base ratios for width and height.
 * Layout then places the container at the top with equal left and right margins. The companion's
 * create always returns the single DEFAULT variant.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.NativeAdTemplate
import ads.util.dpToPixels
import ads.util.measureExactly
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.TemplateSlot
import com.naver.gfpsdk.mediation.nda.R
import kotlin.math.min

internal class InteractionCollectionSlideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SlotNativeTemplateView<InteractionCollectionSlideView.Variant>(context, attrs, defStyleAttr), NativeAdTemplate {
    private val baseWidthDp = BASE_WIDTH_DP
    private val mediaContainer: NasFrameLayout
    private val mediaView: GfpMediaView

    init {
        LayoutInflater.from(context).inflate(
            R.layout.gfp__ad__interaction_collection_slide_view, this
        )
        mediaContainer = findViewById(R.id.media_container)
        mediaView = findViewById(R.id.media)
    }

    @SuppressLint("SetTextI18n")
    override fun renderTemplate(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: TemplateSlot,
        isHighlighted: Boolean,
        isSelected: Boolean
    ) {
        // The description is set only when a "main_image" asset exists; otherwise
        // contentDescription becomes null.
        val imageAsset = resolvedAdForTemplate.getImage("main_image")
        nativeAdView.setMediaView(mediaView)
        mediaView.contentDescription = imageAsset?.let { getAdDescription(it) }
    }

    /**
     * Null or blank descriptions are dropped, so the caption is an empty string when no image
     * description was set.
     */
    override fun getCaption(): CharSequence {
        return listOfNotNull(
            mediaView.contentDescription,
        ).filter { it.isNotBlank() }.joinToString(" ")
    }

    override fun getBaseWidthInDp(): Float = baseWidthDp

    override fun measureAllChildrenWithRatio(parentWidth: Int, parentHeight: Int) {
        // Example: if the base width and height both come to 786 px and the parent is 786 by 1000
        // px, the scale is min(1.0, 1.27) = 1.0, so the container becomes 786 by 786 px.
        val scale: Float = calculateScale(parentWidth, parentHeight)
        val scaledChildWidth: Int = scaleDpToPx(BASE_WIDTH_DP, scale).toInt()
        val scaledChildHeight: Int = scaleDpToPx(BASE_HEIGHT_DP, scale).toInt()
        mediaContainer.measureExactly(scaledChildWidth, scaledChildHeight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Example: a 1000 px wide parent with a 786 px container gives an offset of 107; a parent
        // narrower than the container would give a negative value, which is clamped to 0 so the
        // container starts at the left edge.
        val x: Int = getCenteredOffset(measuredWidth, mediaContainer.measuredWidth)
        mediaContainer.layoutAt(x, 0)
    }

    private fun getCenteredOffset(parentSize: Int, childSize: Int): Int =
        ((parentSize - childSize) / 2f).toInt().coerceAtLeast(0)

    private fun calculateScale(parentWidth: Int, parentHeight: Int): Float =
        min(parentWidth.toFloat() / getBaseWidthInPixels(), parentHeight.toFloat() / getBaseHeightInPixels())

    private fun scaleDpToPx(valueDp: Float, scale: Float): Float =
        context.dpToPixels(valueDp) * scale

    /**
     * DEFAULT passes MEDIA_WIDTH_DP as its height, so the variant reports the same 393 dp on both
     * axes.
     */
    enum class Variant(val mediaHeightDp: Float) : SlotNativeTemplateView.AspectRatioCase {
        DEFAULT(MEDIA_WIDTH_DP);

        override val widthDp: Float
            get() = MEDIA_WIDTH_DP
        override val heightDp: Float
            get() = mediaHeightDp
    }

    companion object {
        private val TAG = "InteractionCollectionSlideView"
        const val BASE_WIDTH_DP = 393f
        const val BASE_HEIGHT_DP = 393f
        const val MEDIA_WIDTH_DP = 393f
        const val MEDIA_HEIGHT_DP = 393f

        /**
         * Both arguments are ignored; the result does not depend on the ad.
         */
        @JvmStatic
        fun create(viewGroup: ViewGroup, resolvedAd: TemplateSlot): Variant = Variant.DEFAULT
    }
}
