/*
 * Groups helpers for the DT adapter: reading the app and spot IDs from request info, passing
 * consent and child-directed flags to InneractiveAdManager, and mapping InneractiveErrorCode
 * values to GfpError. setGlobalPrivacyPolicy is synchronized and keeps the last value it saw in
 * fields on this object, so the SDK is called only when a value changes.
 */
package com.naver.gfpsdk.mediation

import ads.util.Preconditions2
import androidx.annotation.VisibleForTesting
import annotations.PublicApi
import app.ads.AdError2
import app.ads.FillResult
import app.ads.GfpSdk
import app.ads.consent.ConsentFlags
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.naver.gfpsdk.GfpError

object DtUtils {
    @VisibleForTesting
    internal const val APP_ID_KEY = "appId"

    @VisibleForTesting
    internal const val SPOT_ID_KEY = "placementId"

    @PublicApi
    @JvmStatic
    @Synchronized
    fun setGlobalPrivacyPolicy() {
        var currentGdprString: String? = ConsentFlags.getTCString()
        // The raw value is compared before a blank string is turned into null. For example, last
        // null and current "" differ, so "" is stored and clearGdprConsentData runs.
        if (lastGdprString != currentGdprString) {
            lastGdprString = currentGdprString
            if (currentGdprString?.isBlank() == true) {
                currentGdprString = null
            }
            if (currentGdprString != null) {
                InneractiveAdManager.setGdprConsent(true)
                InneractiveAdManager.setGdprConsentString(currentGdprString)
            } else {
                InneractiveAdManager.clearGdprConsentData()
            }
        }

        val currentTagForChildDirectedTreatment = GfpSdk.userProperties.isChildDirected == true
        // Only a change to true is forwarded. For example, null to true calls the SDK; a later
        // false changes nothing, and the stored value stays true.
        if (lastTagForChildDirectedTreatment != currentTagForChildDirectedTreatment && currentTagForChildDirectedTreatment) {
            lastTagForChildDirectedTreatment = currentTagForChildDirectedTreatment
            // Fixed true as the treatment for currently meant for Children Directed.
            InneractiveAdManager.currentAudienceAppliesToCoppa()
        }

        var currentUsString: String? = ConsentFlags.getUSPString()
        // Same pattern as the GDPR string: the raw value is compared and stored, a blank string
        // becomes null, and a null value clears the SDK's US privacy string.
        if (lastUsString != currentUsString) {
            lastUsString = currentUsString
            if (currentUsString?.isBlank() == true) {
                currentUsString = null
            }
            if (currentUsString != null) {
                InneractiveAdManager.setUSPrivacyString(currentUsString)
            } else {
                InneractiveAdManager.clearUSPrivacyString()
            }
        }
    }

    /**
     * All three start as null, so a first call with a null consent string matches and makes no SDK
     * call.
     */
    @VisibleForTesting
    internal var lastGdprString: String? = null

    @VisibleForTesting
    internal var lastTagForChildDirectedTreatment: Boolean? = null

    @VisibleForTesting
    internal var lastUsString: String? = null

    internal fun getAppId(sdkRequestInfo: Map<String, String>): String {
        val appId = sdkRequestInfo[APP_ID_KEY]
        // The lookup is null when the key is absent, and checkNotEmpty validates the value with
        // this message.
        return Preconditions2.checkNotEmpty(appId, "Empty DIGITAL_TURBINE Application ID.")
    }

    internal fun getSpotId(sdkRequestInfo: Map<String, String>): String {
        val spotId = sdkRequestInfo[SPOT_ID_KEY]
        return Preconditions2.checkNotEmpty(spotId, "Empty DIGITAL_TURBINE Spot(ad unit) ID.")
    }

    fun getGfpError(errorCode: InneractiveErrorCode?): GfpError {
        var errorType = AdError2.LOAD_ERROR
        var statName = "GFP_INTERNAL_ERROR"
        val fillResult: FillResult
        // A null code falls to the else branch. NO_FILL changes only the type and keeps the
        // internal sub code. The other branches keep LOAD_ERROR.
        when (errorCode) {
            InneractiveErrorCode.NO_FILL -> {
                errorType = AdError2.LOAD_NO_FILL_ERROR
                fillResult = FillResult.NO_FILL
            }
            InneractiveErrorCode.SDK_NOT_INITIALIZED -> {
                statName = "GFP_THIRD_PARTY_INIT_ERROR"
                fillResult = FillResult.ERROR
            }
            InneractiveErrorCode.CONNECTION_ERROR, InneractiveErrorCode.CONNECTION_TIMEOUT -> {
                statName = "GFP_NETWORK_ERROR"
                fillResult = FillResult.ERROR
            }
            else -> {
                fillResult = FillResult.ERROR
            }
        }

        // The message carries the enum name, for example "DT failed to request
        // ad(CONNECTION_TIMEOUT)", or "(null)" when there is no code.
        return GfpError(
            errorType = errorType,
            errorSubCode = statName,
            errorMessage = "DT failed to request ad(${errorCode?.name})",
            stat = fillResult,
        )
    }
}
