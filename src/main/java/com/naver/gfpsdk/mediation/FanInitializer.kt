package com.naver.gfpsdk.mediation

import ad.view.InitCallback
import ad.view.Initializer
import android.content.Context
import annotations.PublicApi
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds

/**
 * This object also receives the init result, because prepare registers it as the init listener.
 */
internal object FanInitializer :
    Initializer<FanInitializer.Request>(0),
    AudienceNetworkAds.InitListener {

    @PublicApi
    internal fun initialize(context: Context, listener: InitCallback) {
        start(Request(context), listener)
    }

    override fun prepare(request: Request) {
        AudienceNetworkAds.buildInitSettings(request.context)
            .withInitListener(this)
            .initialize()
        AdSettings.setIntegrationErrorMode(
            AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE
        )
    }

    override fun start(request: Request, listener: InitCallback) {
        // Facebook Test Device 세팅
        AdSettings.setTestMode(FanUtils.isTestMode())
        // Test mode is applied before initialization starts and again in onInitialized. Each time
        // it reads FanUtils.isTestMode() anew.
        super.start(request, listener)
    }

    override fun onInitialized(initResult: AudienceNetworkAds.InitResult?) {
        // Facebook Test Device 세팅
        AdSettings.setTestMode(FanUtils.isTestMode())
        // A null result and an unsuccessful result both fail. The message text may then read
        // "null".
        when (initResult?.isSuccess) {
            true -> {
                succeed()
            }
            else -> {
                fail(IllegalStateException("$label ${initResult?.message}"))
            }
        }
    }

    class Request internal constructor(val context: Context)
}
