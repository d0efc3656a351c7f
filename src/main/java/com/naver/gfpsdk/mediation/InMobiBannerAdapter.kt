/*
 * Loads one InMobi banner for a mediated request and reports its lifecycle back to the base banner
 * adapter. preRequestAd must run first: it reads the account and placement IDs and the first
 * request size. doRequestAd initializes the InMobi SDK, then builds and loads the banner only if
 * the adapter is still active. The inner listener records the rendered size and forwards load,
 * error, click and impression events. destroy releases the banner, so getAdView and getAdSize
 * return null again.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import app.ads.AdSize2
import app.ads.AdError2
import ads.util.DeviceUtils
import ads.util.Preconditions2
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter
import ad.view.CreativeType
import ad.view.RenderType
import ad.view.InitCallback
import androidx.annotation.VisibleForTesting
import kotlin.properties.Delegates

@Provider(creativeType = [CreativeType.BANNER], renderType = [RenderType.INMOBI])
internal class InMobiBannerAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle,
) : GfpBannerAdAdapter(context, adParam, ad, eventReporter, extraParameter) {

    /**
     * Stays null until createAndLoadBannerAd finishes and after destroy.
     */
    @VisibleForTesting
    internal var inMobiBanner: InMobiBanner? = null

    /**
     * Set only when a load succeeds, in dp units.
     */
    @VisibleForTesting
    internal var bannerAdSize: AdSize2? = null

    private lateinit var accountId: String

    /**
     * Reading this before preRequestAd assigns it throws IllegalStateException.
     */
    private var placementId: Long by Delegates.notNull()
    private lateinit var requestSize: com.naver.gfpsdk.internal.AdSize2

    @Throws(Exception::class)
    override fun preRequestAd() {
        super.preRequestAd()

        val (sdkRequestInfo, requestSizes) = adInfo.run { sdkRequestInfo to requestSizes }

        accountId = InMobiUtils.getAccountId(sdkRequestInfo)
        placementId = InMobiUtils.getPlacementId(sdkRequestInfo)
        // Only the first size is used, and checkNotEmpty is applied before indexing.
        requestSize = Preconditions2.checkNotEmpty(requestSizes, "Request sizes")[0]
    }

    override fun doRequestAd() {
        InMobiInitializer.initialize(
            context,
            accountId,
            object : InitCallback {
                override fun onSuccess() {
                    // Initialization completes asynchronously, so this check skips loading when
                    // the adapter is no longer active by then.
                    if (isActive()) {
                        InMobiUtils.setGlobalPrivacyPolicy()
                        createAndLoadBannerAd()
                    }
                }

                override fun onFailure(error: Throwable) {
                    val message = InMobiInitializer.describeError(error)
                    // Failures are reported only while still active, with a fixed code and the
                    // initializer's description of the error.
                    if (isActive()) {
                        adError(
                            GfpError.create(
                                AdError2.LOAD_ERROR,
                                "GFP_THIRD_PARTY_INIT_ERROR",
                                message,
                            ),
                        )
                    }
                }
            },
        )
    }

    @VisibleForTesting
    internal fun createAndLoadBannerAd() {
        val (width, height) = requestSize.run { width to height }
        // InMobi receives the request size as given, while the layout params need device pixels.
        val (widthInPixels, heightInPixels) = requestSize.getWidthInPixels(context) to requestSize.getHeightInPixels(context)
        val banner = InMobiBanner(context, placementId)
        banner.setBannerSize(width, height)
        // Auto-refresh and animation are turned off, so each adapter shows exactly one creative.
        banner.setEnableAutoRefresh(false)
        banner.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF)
        if (adParam.keywords.isNotEmpty()) {
            // Keywords are joined with a comma and a space, so ["news", "sports"] becomes "news,
            // sports".
            banner.setKeywords(adParam.keywords.joinToString(", "))
        }
        banner.setListener(InMobiBannerAdEventListener())
        banner.layoutParams = RelativeLayout.LayoutParams(widthInPixels, heightInPixels)
        InMobiUtils.setTargeting()
        banner.load()
        adRequested()

        // The field is assigned only after load and adRequested, so getAdView returns null until
        // this point.
        inMobiBanner = banner
    }

    override fun getAdView(): View? = inMobiBanner

    override fun getAdSize(): AdSize2? = bannerAdSize

    override fun destroy() {
        // The base class is torn down before the banner itself is destroyed.
        super.destroy()
        inMobiBanner?.destroy()
        inMobiBanner = null
        bannerAdSize = null
    }

    private inner class InMobiBannerAdEventListener : BannerAdEventListener() {
        override fun onAdLoadSucceeded(inMobiBanner: InMobiBanner, adMetaInfo: AdMetaInfo) {
            // The size comes from the banner's pixel layout params converted to dp when both sides
            // are positive. Otherwise it falls back to the request size, so a 0-height layout
            // reports the requested width and height.
            bannerAdSize =
                inMobiBanner.layoutParams?.takeIf { it.width > 0 && it.height > 0 }?.let { layoutParams ->
                    AdSize2(
                        DeviceUtils.pixelsToDp(context, layoutParams.width),
                        DeviceUtils.pixelsToDp(context, layoutParams.height),
                        false,
                    )
                } ?: AdSize2(requestSize.width, requestSize.height, false)

            adLoaded()
        }

        override fun onAdLoadFailed(inMobiBanner: InMobiBanner, adRequestStatus: InMobiAdRequestStatus) {
            // Every failure is wrapped as LOAD_NO_FILL_ERROR, while the stat type is derived from
            // the status by InMobiUtils.
            val (code, message) = adRequestStatus.run { statusCode to message }
            adError(
                GfpError.create(
                    AdError2.LOAD_NO_FILL_ERROR,
                    code.name,
                    message,
                    InMobiUtils.getStatType(adRequestStatus),
                ),
            )
        }

        override fun onAdClicked(inMobiBanner: InMobiBanner, map: Map<Any?, Any?>?) {
            adClicked()
        }

        override fun onAdImpression(inMobiBanner: InMobiBanner) {
            adRenderedImpression()
        }
    }
}
