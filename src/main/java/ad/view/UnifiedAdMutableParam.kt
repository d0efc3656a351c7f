package ad.view

import ads.util.ClickHandler
import app.ads.BooleanCallback
import com.naver.gfpsdk.BannerAdOptions
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdOptions

/**
 * What a unified (banner, native or simple native) request carries; the to*Param functions give
 * the param of the adapter type that answers.
 */
data class UnifiedAdMutableParam(
    val bannerAdOptions: BannerAdOptions,
    val nativeAdOptions: GfpNativeAdOptions,
    val nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
    val clickHandler: ClickHandler?,
    val userShowInterestListener: BooleanCallback?,
) {
    fun toBannerParam() = BannerAdMutableParam(bannerAdOptions, clickHandler, userShowInterestListener)

    fun toNativeParam() = NativeAdMutableParam(nativeAdOptions, clickHandler, userShowInterestListener)

    fun toNativeSimpleParam() = NativeSimpleAdMutableParam(nativeSimpleAdOptions, clickHandler, userShowInterestListener)
}
