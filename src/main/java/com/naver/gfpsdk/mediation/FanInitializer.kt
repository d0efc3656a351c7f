/*
 * Singleton that brings up the Audience Network SDK through the shared provider-initializer base.
 * The public initialize call wraps the context in a Request. The overridden initialize sets the
 * test mode before handing off to the base class. onInitialize starts the FAN init with this
 * object as the listener. onInitialized then sets the test mode again and turns the result into
 * success or failure.
 */
package com.naver.gfpsdk.mediation

import ad.view.InitCallback
import ad.view.AbstractProviderInitializer
import android.content.Context
import annotations.PublicApi
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds

internal object FanInitializer :
    AbstractProviderInitializer<FanInitializer.Request>(),
    AudienceNetworkAds.InitListener {

    @PublicApi
    internal fun initialize(context: Context, listener: InitCallback) {
        // The Request is the value the base initializer works with.
        initialize(Request(context), listener)
    }

    override fun onInitialize(request: Request) {
        AudienceNetworkAds.buildInitSettings(request.context)
            .withInitListener(this)
            .initialize()
        // The integration error mode is set right after the init call starts.
        AdSettings.setIntegrationErrorMode(
            AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE
        )
    }

    override fun initialize(request: Request, listener: InitCallback) {
        // Facebook Test Device 세팅
        AdSettings.setTestMode(FanUtils.isTestMode())
        super.initialize(request, listener)
    }

    override fun onInitialized(initResult: AudienceNetworkAds.InitResult?) {
        // Facebook Test Device 세팅
        AdSettings.setTestMode(FanUtils.isTestMode())
        // A null result makes isSuccess null, so it falls to the failure branch with "null" as the
        // message text.
        when (initResult?.isSuccess) {
            true -> {
                onSuccess()
            }
            else -> {
                onInitActualFail(IllegalStateException("$failMessage ${initResult?.message}"))
            }
        }
    }

    /**
     * Carries only the context needed to build the FAN init settings.
     */
    class Request internal constructor(val context: Context)
}
