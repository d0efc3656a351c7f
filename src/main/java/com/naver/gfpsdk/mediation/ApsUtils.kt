/*
 * Turns an Amazon bid response into request parameters carrying the creative id, size, custom
 * display and video parameters, and bid info.
 */
package com.naver.gfpsdk.mediation

import app.ads.AdRequestParams
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.SDKUtilities

object ApsUtils {

    @JvmStatic
    fun createGfpApsAdParam(dtbAdResponse: DTBAdResponse): AdRequestParams {
        val bidInfo = SDKUtilities.getBidInfo(dtbAdResponse)

        // Only the first ad's width and height are used; an empty list makes first() throw.
        val size = dtbAdResponse.dtbAds.first()

        val requestDisplayAdsCustomParameters = dtbAdResponse.defaultDisplayAdsRequestCustomParams
        val requestVideoAdsCustomParameters = dtbAdResponse.defaultVideoAdsRequestCustomParams

        return AdRequestParams(
            dtbAdResponse.crid,
            size.width,
            size.height,
            requestDisplayAdsCustomParameters,
            requestVideoAdsCustomParameters,
            bidInfo
        )
    }
}
