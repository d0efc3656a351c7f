/*
 * Adapts InMobi SDK initialization to the shared AbstractProviderInitializer flow. A caller's
 * context and account ID are wrapped in a Request and handed to the base class. InMobiSdk.init is
 * started with this object as its listener, and its completion callback resolves the pending
 * request as a success or a failure.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import ad.view.AbstractProviderInitializer
import ad.view.InitCallback
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.naver.ads.NasLogger

internal object InMobiInitializer :
    AbstractProviderInitializer<InMobiInitializer.Request>(),
    SdkInitializationListener {

    private val LOG_TAG = "InMobiInitializer"

    @JvmStatic
    internal fun initialize(context: Context, accountId: String, listener: InitCallback) {
        NasLogger.logDebug(LOG_TAG, "Try to initialize accountId: $accountId")
        val request = Request(context, accountId)
        initialize(request, listener)
    }

    override fun onInitialize(request: Request) {
        // This object is passed as the listener, so completion arrives in
        // onInitializationComplete.
        InMobiSdk.init(request.context, request.accountId, null, this)
    }

    override fun onInitializationComplete(error: Error?) {
        if (error != null) {
            onInitActualFail(error)
        } else {
            onSuccess()
        }
    }

    class Request(
        val context: Context,
        val accountId: String,
    )
}
