/*
 * Starts the Inneractive ad SDK through AbstractProviderInitializer, so that callers share one
 * initialization state. initialize wraps the context and app id in a Request and hands it to the
 * base class, which calls onInitialize. That method sets mediation details on InneractiveAdManager
 * and then starts the SDK's initialization with this object as listener, so the SDK's result comes
 * back through onFyberMarketplaceInitialized.
 */
package com.naver.gfpsdk.mediation

import ad.view.InitCallback
import ad.view.AbstractProviderInitializer
import app.ads.consent.ConsentFlags
import android.content.Context
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener.FyberInitStatus
import annotations.PublicApi
import com.naver.ads.NasLogger

internal object DtInitializer : AbstractProviderInitializer<DtInitializer.Request>(), OnFyberMarketplaceInitializedListener {

    private val logTag = DtInitializer::class.java.simpleName

    class Request(
        val context: Context,
        val appId: String
    )

    @JvmStatic
    @PublicApi
    fun initialize(context: Context, appId: String, listener: InitCallback) {
        NasLogger.logDebug(logTag, "Try to initialize appId: $appId")
        initialize(Request(context, appId), listener)
    }

    override fun onInitialize(request: Request) {
        InneractiveAdManager.setMediationName("glad")
        InneractiveAdManager.setMediationVersion("8.11.0")

        if (ConsentFlags.hasAdConsent()) {
            InneractiveAdManager.currentAudienceIsAChild()
        }

        InneractiveAdManager.initialize(request.context, request.appId, this)
    }

    override fun onFyberMarketplaceInitialized(initStatus: FyberInitStatus?) {
        if (initStatus == FyberInitStatus.SUCCESSFULLY) {
            onSuccess()
        } else {
            // Any status other than SUCCESSFULLY counts as a failure, including a null status,
            // which shows up as "Status: null" in the exception message.
            onInitActualFail(IllegalStateException("$logTag Status: $initStatus"))
        }
    }
}
