/*
 * Shows a single ad image in a square container with 4 dp rounded corners that fills the parent's
 * width. Rendering binds the media view to the native ad view and sets its description from the
 * "main_image" asset, falling back to a string resource when the asset or its description is null.
 * The caption returns that same description. Measurement ignores the offered height, layout places
 * the container at the top-left corner, and create always returns a new 100 by 100 dp Spec.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.NativeAdTemplate
import ads.util.measureExactly
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.TemplateSlot
import com.naver.gfpsdk.mediation.nda.R

internal class Shopping1PlusNView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SlotNativeTemplateView<Shopping1PlusNView.Spec>(context, attrs, defStyleAttr), NativeAdTemplate {
    private val mediaContainer: NasFrameLayout
    private val mediaView: GfpMediaView

    init {
        LayoutInflater.from(context).inflate(
            R.layout.gfp__ad__shopping_1plusn_view,
            this
        )
        mediaContainer = findViewById(R.id.media_container)
        mediaView = findViewById(R.id.media)
        // The radius is set once at construction; rendering never changes it.
        mediaContainer.setCornerRadius(dpToFloatPx(CORNER_RADIUS_DP))
    }

    override fun renderTemplate(
        nativeAdView: GfpNativeAdView,
        resolvedAdForTemplate: TemplateSlot,
        isHighlighted: Boolean,
        isSelected: Boolean
    ) {
        nativeAdView.setMediaView(mediaView)

        // Because of the fallback, the media view always has a description after rendering.
        val imageAssetDescription: String =
            resolvedAdForTemplate.getImage("main_image")?.getDescription()
                ?: resources.getString(app.ads.R.string.image_content_description)
        mediaView.contentDescription = imageAssetDescription
    }

    override fun getCaption(): CharSequence {
        return mediaView.contentDescription
    }

    override fun measureAllChildrenWithRatio(parentWidth: Int, parentHeight: Int) {
        // Example: a 300 px wide parent measures the container at 300 by 300 px, whatever height
        // is offered.
        mediaContainer.measureExactly(parentWidth, parentWidth)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        mediaContainer.layoutAt(0, 0)
    }

    /**
     * Reports the same 100 dp on both axes, a 1:1 ratio that matches the square measurement.
     */
    class Spec : SlotNativeTemplateView.AspectRatioCase {
        override val widthDp: Float = DEFAULT_MEDIA_SIZE_DP
        override val heightDp: Float = DEFAULT_MEDIA_SIZE_DP
    }

    companion object {
        const val DEFAULT_MEDIA_SIZE_DP = 100f

        private const val CORNER_RADIUS_DP = 4f

        @JvmStatic
        fun create(viewGroup: ViewGroup, resolvedAd: TemplateSlot): Spec {
            return Spec()
        }
    }
}
