package com.naver.gfpsdk.mediation

import android.content.Context
import android.util.AttributeSet
import com.naver.gfpsdk.GfpNativeAdView

abstract class NativeSimpleTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NativeTemplateView(context, attrs, defStyleAttr) {

    init {
        // Template views always start in FIT resize mode.
        resizeMode = NativeTemplateView.ResizeMode.FIT
    }

    /**
     * Width over height in dp; for example, a base of 320 by 100 gives 3.2. A zero height yields
     * Infinity or NaN.
     */
    override val aspectRatio: Float get() {
        return baseWidthInDp / baseHeightInDp
    }

    /**
     * Binds the {@link GfpNativeAdView} to the {@link NativeTemplateView} for rendering the ad.
     * Implementations should create view hierarchies and update UI components based on the provided ad data.
     *
     * @param adView    The {@link GfpNativeAdView} containing the ad response data.
     * @param assetProvider A {@link NativeAssetProvider} to provide ad assets.
     * @param isDarkMode true for Dark Mode, false otherwise.
     */
    abstract fun bind(
        adView: GfpNativeAdView,
        assetProvider: NativeAssetProvider,
        isDarkMode: Boolean
    )
}
