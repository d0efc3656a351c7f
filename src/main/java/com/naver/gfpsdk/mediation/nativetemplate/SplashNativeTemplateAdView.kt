/*
 * Splash-style native template view. Constructing it inflates its layout and finds the choices,
 * icon and media child views; bind styles them and hands them to the GfpNativeAdView. Binding sets
 * the background from the asset provider's style option, or white without one, shows or hides the
 * icon, and hides the choices view. It also schedules a post-layout resize of the media view's
 * width from the media aspect ratio. Factory creates instances from a context, and interest
 * changes are ignored.
 */
package com.naver.gfpsdk.mediation.nativetemplate

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.BackgroundColorProvider
import app.ads.ImageAsset
import app.ads.R
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.mediation.NativeAssetProvider
import com.naver.gfpsdk.mediation.NativeTemplateAdView

class SplashNativeTemplateAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), NativeTemplateAdView {

    private val adChoicesView: GfpAdChoicesView
    private val adIcon: ImageView
    private val adMedia: GfpMediaView

    init {
        LayoutInflater.from(context).inflate(R.layout.splash_native_template_ad_view, this)
        adChoicesView = findViewById(R.id.ad_choices)
        adIcon = findViewById(R.id.ad_icon)
        adMedia = findViewById(R.id.ad_media)
    }

    companion object {
        /**
         * Width is 45% of this view's height, truncated to an int, times the aspect ratio; for
         * example, height 1000 and ratio 1.5 give 450 * 1.5 = 675 px.
         */
        private fun resizeMedia(mediaView: SplashNativeTemplateAdView, mediaAspectRatio: Float) {
            // 광고 사이즈 변경을 위해 뷰 height * 비율 계산
            val mediaViewWidth = ((mediaView.height * 0.45f).toInt() * mediaAspectRatio).toInt()
            val params: ViewGroup.LayoutParams = mediaView.adMedia.getLayoutParams()
            params.width = mediaViewWidth
            mediaView.adMedia.setLayoutParams(params)
        }
    }

    override fun bind(
        nativeAdView: GfpNativeAdView,
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ) {
        val adStyleOption: BackgroundColorProvider? = nativeAssetProvider.adStyleOption
        val backgroundColor: Int = adStyleOption?.getBackgroundColor(context) ?: Color.WHITE
        setBackgroundColor(backgroundColor)

        // AdIcon
        val adIconAsset: ImageAsset? = nativeAssetProvider.icon
        if (adIconAsset != null) {
            adIcon.visibility = View.VISIBLE
            adIcon.setImageDrawable(adIconAsset.drawable)
            nativeAdView.iconView = adIcon
        } else {
            // Without an icon asset, the view is removed from layout and not registered as
            // iconView.
            adIcon.visibility = View.GONE
        }

        val mediaData = renderingOptions.mediaData
        val mediaDataAspectRatio = mediaData.getAspectRatio()
        // Deferred with post so that height is measured by the time the resize runs; before layout
        // the height can be zero, which would give zero width.
        post { resizeMedia(this, mediaDataAspectRatio) }

        // Hidden, but still registered with the ad view.
        adChoicesView.visibility = View.GONE
        nativeAdView.adChoicesView = adChoicesView

        // GfpMediaView
        nativeAdView.mediaView = adMedia
    }

    override fun onUserShowInterestChanged(interested: Boolean, nativeAssetProvider: NativeAssetProvider,
        renderingOptions: NativeTemplateAdView.RenderingOptions) {
        // nothing to do
    }

    class Factory : NativeTemplateAdView.Factory {
        override fun create(context: Context): NativeTemplateAdView {
            return SplashNativeTemplateAdView(context)
        }
    }
}
