/*
 * Loads one InMobi native ad for the mediation layer and reports its outcome through the base
 * adapter's adError, adRequested, adRenderedImpression and adClicked calls. preRequestAd must run
 * before doRequestAd, because it fills the account and placement ids that the later steps read.
 * doRequestAd turns away options without autoplay, then starts InMobi initialization with the
 * account id. Only once that succeeds, and while the adapter is still active, is an InMobiNative
 * built and loaded. The inner listener sends load success to InMobiNativeApi.prepare with this
 * adapter as its callback.
 */
package com.naver.gfpsdk.mediation

import ad.view.CreativeType
import ad.view.InitCallback
import ad.view.RenderType
import android.content.Context
import android.os.Bundle
import annotations.ExperimentalAnnotationForVAS
import app.ads.AdError2.LOAD_ERROR
import app.ads.AdError2.LOAD_NOT_SUPPORTED_RENDERING_TYPE
import app.ads.AdError2.LOAD_NO_FILL_ERROR
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.ads.listeners.NativeAdEventListener
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter
import kotlin.properties.Delegates

@Provider(creativeType = [CreativeType.NATIVE], renderType = [RenderType.INMOBI])
internal class InMobiNativeAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : GfpNativeAdAdapter(context, adParam, ad, eventReporter, extraParameter) {
    /**
     * lateinit, so any read before preRequestAd assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountId: String
    /**
     * Delegates.notNull throws IllegalStateException if the placement id is read before
     * preRequestAd sets it.
     */
    private var placementId by Delegates.notNull<Long>()

    /**
     * Null until createAndLoadNativeAd runs and again after destroy.
     */
    @ExperimentalAnnotationForVAS
    internal var nativeAd: InMobiNative? = null

    override fun preRequestAd() {
        super.preRequestAd()
        accountId = InMobiUtils.getAccountId(adInfo.sdkRequestInfo)
        placementId = InMobiUtils.getPlacementId(adInfo.sdkRequestInfo)
    }

    override fun doRequestAd() {
        // Only autoplay-enabled options are accepted, and the early return skips InMobi
        // initialization entirely.
        if (!nativeAdOptions.isAutoPlayEnabled()) {
            adError(
                GfpError.create(
                    LOAD_NOT_SUPPORTED_RENDERING_TYPE,
                    "GFP_INMOBI_NOT_SUPPORTED_NATIVE_AD_TYPE",
                    "InMobi does not support native ad without mediaView."
                )
            )
            return
        }

        val initCallback = object : InitCallback {
            override fun onSuccess() {
                // Initialization finishes later, so when isActive is false no ad is created and no
                // error is reported.
                if (isActive) {
                    InMobiUtils.setGlobalPrivacyPolicy()
                    createAndLoadNativeAd()
                }
            }

            override fun onFailure(error: Throwable) {
                // The message is built on every failure but is only used when the adapter is still
                // active.
                val errorMessage = InMobiInitializer.describeError(error)
                if (isActive) {
                    adError(
                        GfpError.create(
                            LOAD_ERROR,
                            "GFP_THIRD_PARTY_INIT_ERROR",
                            errorMessage
                        )
                    )
                }
            }
        }

        InMobiInitializer.initialize(context, accountId, initCallback)
    }

    @ExperimentalAnnotationForVAS
    internal fun createAndLoadNativeAd() {
        val listener = InMobiNativeAdEventListener()

        @Suppress("DEPRECATION")
        nativeAd = InMobiNative(context, placementId, listener).apply {
            // Runs inside apply, before load() is called on the new ad.
            InMobiUtils.setTargeting()
            // Empty keyword lists set nothing, while ["news", "sports"] becomes "news, sports".
            adParam.keywords.takeIf { it.isNotEmpty() }?.let { keywords ->
                setKeywords(keywords.joinToString(", "))
            }
            load()
        }

        // Reported as soon as load() has been called, not when loading completes.
        adRequested()
    }

    override fun destroy() {
        super.destroy()
        // The safe call makes destroy a no-op for the ad when no load was ever started.
        nativeAd?.destroy()
        nativeAd = null
    }

    @ExperimentalAnnotationForVAS
    private inner class InMobiNativeAdEventListener : NativeAdEventListener() {
        override fun onAdLoadFailed(
            inMobiNative: InMobiNative,
            adRequestStatus: InMobiAdRequestStatus
        ) {
            // The statusCode's enum name becomes the error code string, and the status message
            // becomes the error message.
            val (errorCode, errorMessage) = adRequestStatus.statusCode to adRequestStatus.message
            adError(
                GfpError.create(
                    LOAD_NO_FILL_ERROR,
                    errorCode.name,
                    errorMessage,
                    InMobiUtils.getStatType(adRequestStatus)
                )
            )
        }

        override fun onAdLoadSucceeded(inMobiNative: InMobiNative, adMetaInfo: AdMetaInfo) {
            // Passing the adapter as callback lets the prepared API or a preparation error come
            // back to this adapter.
            InMobiNativeApi.prepare(nativeAdOptions, inMobiNative, this@InMobiNativeAdapter)
        }

        override fun onAdImpression(inMobiNative: InMobiNative) {
            adRenderedImpression()
        }

        override fun onAdClicked(inMobiNative: InMobiNative) {
            adClicked()
        }
    }
}
