package app.ads

import ad.view.BannerAdMutableParam
import android.content.Context
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.k_2
import com.naver.gfpsdk.y_2

class BannerAd : k_2 {
    constructor(context: Context, adParam: AdParam) : super(context, adParam)

    constructor(context: Context, adParam: AdParam, adMediator: y_2) : super(context, adParam, adMediator)

    /**
     * Builds a new BannerAdMutableParam from the current bannerAdOptions on every call.
     */
    override fun getMutableParam() = BannerAdMutableParam(bannerAdOptions, null)
}
