/*
 * Banner ad view that hands construction to its base view and supplies a mutable parameter built
 * from the current banner options.
 */
package app.ads

import ad.view.BannerAdMutableParam
import android.content.Context
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.BannerAdViewBase
import com.naver.gfpsdk.UnifiedAdMediator

class BannerAd : BannerAdViewBase {
    constructor(context: Context, adParam: AdParam) : super(context, adParam)

    constructor(context: Context, adParam: AdParam, adMediator: UnifiedAdMediator) : super(context, adParam, adMediator)

    /**
     * A new parameter is built on each call from getBannerAdOptions(), and the second argument is
     * always null.
     */
    override fun getMutableParam() = BannerAdMutableParam(getBannerAdOptions(), null)
}
