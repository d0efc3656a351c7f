/*
 * Defines what every mediation provider configuration must supply: SDK version, initialization
 * status and entry point, an adapter class for each ad format, and its provider type. The base
 * class holds provider data that is set from outside, derives the init place id from it and keeps
 * the last initialization error for lastErrorMessage. A top-level extension maps
 * InitializationState values to InitializationStatus.
 */
package com.naver.gfpsdk.mediation

import ad.view.InitializationState
import android.content.Context
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.InitializationResponse
import kotlin.jvm.JvmName

internal abstract class ProviderConfiguration {

    /**
     * Stays null until assigned, and while it is null initPlaceId is null too.
     */
    @get:JvmName("getProviderData")
    var providerData: InitializationResponse.Provider? = null

    abstract val sdkVersion: String?

    abstract val currentInitializationStatus: InitializationStatus

    abstract fun initialize(context: Context, listener: InitializationListener? = null)

    /**
     * Returns the message stored by onEmptyInitPlaceId, or null if that never ran, unless a
     * subclass overrides it.
     */
    open val lastErrorMessage: String? get() = initErrorMessage

    abstract val bannerAdAdapter: Class<out GfpBannerAdAdapter>?

    abstract val interstitialAdAdapter: Class<out GfpInterstitialAdAdapter>?

    abstract val nativeAdAdapter: Class<out GfpNativeAdAdapter>?

    abstract val nativeSimpleAdAdapter: Class<out GfpNativeSimpleAdAdapter>?

    abstract val rewardedAdAdapter: Class<out GfpRewardedAdAdapter>?

    abstract val videoAdAdapter: Class<out GfpVideoAdAdapter>?

    abstract val combinedAdAdapter: Class<out GfpCombinedAdAdapter>?

    abstract val providerType: ProviderType

    private var initErrorMessage: String? = null

    /**
     * Notifies the listener, stores the message for lastErrorMessage and logs it under the
     * concrete subclass's name.
     */
    protected fun onEmptyInitPlaceId(listener: InitializationListener?) {
        val message = "Failed to initialize ${providerType.name} SDK due to empty InitPlaceId."
        listener?.onInitializationFailed(message)
        initErrorMessage = message
        NasLogger.logWarn(this::class.java.simpleName, message)
    }

    /**
     * Null when there is no provider data or the id is blank, e.g. "  " yields null.
     */
    protected val initPlaceId: String?
        get() = providerData?.initPlaceId?.takeUnless { it.isNullOrBlank() }

    enum class InitializationStatus {
        NOT_INITIALIZE_YET,
        INITIALIZING,
        INITIALIZED,
        NOT_SUPPORT_INITIALIZATION,
    }

    interface InitializationListener {

        fun onInitializationSucceeded()

        fun onInitializationFailed(message: String)
    }
}

/** The status a configuration reports for an initializer's state; a failed init is not initialized yet. */
internal val InitializationState.status: ProviderConfiguration.InitializationStatus
    get() = when (this) {
        InitializationState.INITIALIZING -> ProviderConfiguration.InitializationStatus.INITIALIZING
        InitializationState.SUCCESS -> ProviderConfiguration.InitializationStatus.INITIALIZED
        else -> ProviderConfiguration.InitializationStatus.NOT_INITIALIZE_YET
    }
