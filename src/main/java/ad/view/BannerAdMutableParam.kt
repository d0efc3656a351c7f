/*
 * Groups banner ad options with an optional click handler and interest callback, both null by
 * default.
 */
package ad.view

import ads.util.ClickHandler
import app.ads.BooleanCallback
import com.naver.gfpsdk.BannerAdOptions

data class BannerAdMutableParam(
    val bannerAdOptions: BannerAdOptions,
    val clickHandler: ClickHandler? = null,
    val userShowInterestListener : BooleanCallback? = null
)
