package ad.view

import ads.util.ClickHandler
import app.ads.BooleanCallback
import com.naver.gfpsdk.GfpNativeAdOptions
import kotlin.jvm.JvmOverloads

/** What a native ad request hands to GfpNativeAdAdapter.requestAd. */
data class NativeAdMutableParam @JvmOverloads constructor(
    val nativeAdOptions: GfpNativeAdOptions,
    val clickHandler: ClickHandler? = null,
    val userShowInterestListener: BooleanCallback? = null,
)
