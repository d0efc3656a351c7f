/*
 * Renders the smart-channel flicking ad template: a media box on the left and the product title
 * beside it. renderTemplate binds the ad's media view and title text to the views inflated from
 * the layout. Sizes and positions come from the SmartChannelFlickingCase held as aspectRatioCase.
 * Measuring applies the case's px sizes exactly, and layout places the text to the right of the
 * media, centered vertically. Both steps do nothing when no case is set.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.smartchannel

import ad.view.ViewExtensions
import ads.util.measureExactly
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.naver.ads.ui.NasFrameLayout
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.ResolvedAd2
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.mediation.nda.R

internal class SmartChannelFlickingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SlotNativeTemplateView<SmartChannelFlickingCase>(context, attrs, defStyleAttr), ViewExtensions {

    /**
     * Lets callers build the size case through the view class; it calls
     * SmartChannelFlickingCase.create.
     */
    companion object FlickingViewCompanion {
        @JvmStatic
        fun create(viewGroup: ViewGroup, resolvedAd: ResolvedAd2): SmartChannelFlickingCase =
            SmartChannelFlickingCase.create(viewGroup, resolvedAd)
    }

    private val mediaContainer: NasFrameLayout
    private val mediaView: GfpMediaView
    private val productView: NasTextView

    init {
        // The layout is inflated into this view, so the findViewById calls below depend on running
        // after it.
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__smart_channel_flicking_view, this)
        mediaContainer = findViewById(R.id.gfp__ad__media_container)
        mediaView = findViewById(R.id.gfp__ad__media)
        productView = findViewById(R.id.gfp__ad__product)

    }

    override fun renderTemplate(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: ResolvedAd2,
        dark: Boolean,
        flag: Boolean
    ) {
        // The media view is registered on every render, whether or not a title exists.
        nativeAdView.mediaView = mediaView
        // The product view is hidden first, so an ad without a title leaves it hidden, and
        // titleView is set only when a title exists.
        productView.visibility = View.GONE
        resolvedAdForTemplate.getTextAsset("title")?.let { title ->
            productView.apply {
                visibility = View.VISIBLE
                text = title.textValue
                setTextColor(
                    color(
                        if (dark) R.color.gfp__ad__bon_ui_text_color_dark
                        else R.color.gfp__ad__bon_ui_text_color_light
                    )
                )
            }
            nativeAdView.titleView = productView
        }

    }

    override val caption: CharSequence?
        get() = productView.visibleText


    public override fun measureAllChildrenWithRatio(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        aspectRatioCase?.let { case ->
            val mediaSize = case.availableWidth.toInt()
            mediaContainer.measureExactly(mediaSize, mediaSize)
            val productMeasureWidth = case.lineHeight.toInt()
            // The height comes from the case's spacing value, not from measuring the text.
            var productMeasureHeight = case.spacing.toInt()
            val maxLines = case.maxLines
            // case.textSize is already in px, so the px unit avoids scaling it a second time.
            productView.setTextSize(TypedValue.COMPLEX_UNIT_PX, case.textSize)
            productView.maxLines = maxLines
            productView.measureExactly(productMeasureWidth, productMeasureHeight)

        }
    }

    /**
     * Also skipped without aspectRatioCase. Media sits leftInset px in from this view's left edge
     * and mediaGap px down from its top edge.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        aspectRatioCase?.let { case ->
            mediaContainer.layoutAt(
                case.leftInset.toInt(),
                case.mediaGap.toInt()
            )
            // The text starts padding px to the right of the media's right edge.
            val productLeft = (mediaContainer.right + case.padding).toInt()

            // Vertically centers the product text against the media container.
            val productTop =
                mediaContainer.bottom - (mediaContainer.measuredHeight.div(2)) - productView.measuredHeight.div(
                    2
                )

            // For example, media top 11 and height 58 give bottom 69; with text height 16, top is
            // 69 − 29 − 8 = 32, so both centers are at 40.
            productView.layoutAt(productLeft, productTop)
        }
    }
}
