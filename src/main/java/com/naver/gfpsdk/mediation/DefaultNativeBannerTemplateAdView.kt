/*
 * Renders a native banner template: the constructor inflates a fixed layout and looks up its child
 * views once, and bind fills them from a NativeAssetProvider, picks light or dark colors and
 * drawables, and registers each shown view on the GfpNativeAdView. Each optional asset is shown
 * and registered only when present and hidden otherwise, so the same view can be bound again with
 * different assets. Factory builds a fresh instance on every call.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import app.ads.R
import com.naver.ads.ui.NasImageView
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpNativeAdView

class DefaultNativeBannerTemplateAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), NativeTemplateAdView {

    class Factory : NativeTemplateAdView.Factory {
        override fun create(context: Context): NativeTemplateAdView {
            return DefaultNativeBannerTemplateAdView(context)
        }
    }

    val icon: NasImageView
    val title: TextView
    val body: TextView
    val badge: ImageView
    val adChoicesView: GfpAdChoicesView
    val callToActionContainer: ViewGroup
    val callToActionText: TextView
    val callToActionArrow: ImageView

    init {
        // Inflating with this as root attaches the layout's views directly, so the lookups below
        // find them.
        LayoutInflater.from(context).inflate(
            R.layout.native_banner_template_ad_view, this
        )

        icon = findViewById(R.id.ad_icon)
        title = findViewById(R.id.ad_title_advertiser)
        body = findViewById(R.id.ad_body)
        badge = findViewById(R.id.ad_badge)
        adChoicesView = findViewById(R.id.ad_choices_view)
        callToActionContainer = findViewById(R.id.ad_call_to_action_container)
        callToActionText = findViewById(R.id.ad_call_to_action)
        callToActionArrow = findViewById(R.id.ad_call_to_action_arrow)
    }

    override fun bind(
        nativeAdView: GfpNativeAdView,
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ) {
        // adjust colors based on dark mode
        val isDarkMode = renderingOptions.isDarkMode
        setBackgroundColor(
            if (isDarkMode) {
                getColor(context, R.color.ad_background_dark)
            } else {
                getColor(context, R.color.ad_background_light)
            }
        )

        val titleText = nativeAssetProvider.title
        val advertiserName = nativeAssetProvider.advertiserName

        // Hidden first so that a bind with neither title nor advertiser name leaves it hidden.
        title.visibility = View.GONE
        if (titleText != null || advertiserName != null) {
            title.visibility = View.VISIBLE
            title.setTextColor(
                if (isDarkMode) getColor(context, R.color.ad_title_dark)
                else getColor(context, R.color.ad_title_light)
            )
            // Title wins over advertiser name: with both present the title text is shown and the
            // view is registered as titleView; with only an advertiser name it is registered as
            // advertiserView.
            title.text = titleText ?: advertiserName

            if (titleText != null) { // priority
                nativeAdView.titleView = title
            } else {
                nativeAdView.advertiserView = title
            }
        }

        // Badge
        val badgeIcon = if (isDarkMode) {
            getDrawable(context, R.drawable.ad_badge_dark)
        } else {
            getDrawable(context, R.drawable.ad_badge_light)
        }
        // The badge is set on every bind and is never hidden or registered.
        badge.setImageDrawable(badgeIcon)

        // also returns its non-null receiver, so run executes only when the asset is null; the
        // same pattern hides body, call to action and icon.
        nativeAssetProvider.body?.also { body ->
            this.body.visibility = View.VISIBLE
            this.body.setTextColor(
                if (isDarkMode) getColor(context, R.color.ad_body_dark)
                else getColor(context, R.color.ad_body_light)
            )
            this.body.text = body
            nativeAdView.bodyView = this.body
        } ?: run {
            this.body.visibility = View.GONE
        }

        nativeAssetProvider.callToAction?.also { cta ->
            callToActionContainer.visibility = View.VISIBLE
            callToActionText.setTextColor(
                if (isDarkMode) getColor(context, R.color.ad_cta_text_dark)
                else getColor(context, R.color.ad_cta_text_light)
            )
            callToActionText.text = cta
            // The whole container, arrow included, is registered as the call-to-action view, not
            // just the text.
            nativeAdView.callToActionView = callToActionContainer
        } ?: run {
            callToActionContainer.visibility = View.GONE
        }

        nativeAssetProvider.icon?.also { icon ->
            this.icon.visibility = View.VISIBLE
            this.icon.setBorderColor(if (isDarkMode) {
                getColor(context, R.color.ad_icon_border_dark)
            } else {
                getColor(context, R.color.ad_icon_border_light)
            })
            // Only the asset's drawable is copied into the image view.
            this.icon.setImageDrawable(icon.drawable)
            nativeAdView.iconView = this.icon
        } ?: run {
            this.icon.visibility = View.GONE
        }

        // Registered on every bind, whatever assets are present.
        nativeAdView.adChoicesView = adChoicesView
    }

    /**
     * Left empty, so interest changes do not alter this template.
     */
    override fun onUserShowInterestChanged(
        showInterest: Boolean,
        nativeAssetProvider: NativeAssetProvider,
        renderingOptions: NativeTemplateAdView.RenderingOptions
    ) {
    }
}
