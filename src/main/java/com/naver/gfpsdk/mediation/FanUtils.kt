/*
 * Reads provider settings and ad request values for the Facebook Audience Network (FAN) adapters,
 * and maps FAN results onto SDK types. setGlobalPrivacyPolicy pushes the data processing option
 * and the mixed-audience flag into AdSettings. It caches the last flag in shared state, guarded by
 * @Synchronized. The request readers either return a usable ID or payload or reject the request.
 */
package com.naver.gfpsdk.mediation

import ads.util.Preconditions2
import android.view.Gravity
import androidx.annotation.CheckResult
import androidx.annotation.VisibleForTesting
import app.ads.FillResult
import app.ads.GfpSdk
import com.facebook.ads.AdError
import com.facebook.ads.AdSettings

internal object FanUtils {
    private const val dataProcessingOption = "LDU"

    @VisibleForTesting
    internal const val APP_ID_KEY = "APP_ID"

    @VisibleForTesting
    internal const val PLACEMENT_ID_KEY = "PLACEMENT_ID"

    @VisibleForTesting
    internal const val PLATFORM_PLACEMENT_ID = "platform_placement_id"

    @VisibleForTesting
    internal const val BID_PAYLOAD_KEY = "bid_payload"

    @VisibleForTesting
    internal var lastMixedAudience: Boolean? = null

    @JvmStatic
    @Synchronized
    fun setGlobalPrivacyPolicy() {
        AdSettings.setDataProcessingOptions(arrayOf(dataProcessingOption), 0, 0)
        val mixedAudience = GfpSdk.userProperties.dataProcessingOptions == null
        // The flag is cached so AdSettings.setMixedAudience runs only on the first call and when
        // the flag changes. The flag is true exactly when the user properties carry no data
        // processing options.
        if (lastMixedAudience != mixedAudience) {
            lastMixedAudience = mixedAudience
            AdSettings.setMixedAudience(mixedAudience)
        }
    }

    @CheckResult
    fun isTestMode(): Boolean =
        (GfpSdk.sdkProperties.findProviderOptions(ProviderType.FAN) as? FanProviderOptions)?.isTestMode
            ?: false

    /**
     * A null error or any code other than NO_FILL_ERROR_CODE counts as ERROR.
     */
    fun getStatType(error: AdError?): FillResult {
        return if ((error?.errorCode == AdError.NO_FILL_ERROR_CODE)) {
            FillResult.NO_FILL
        } else {
            FillResult.ERROR
        }
    }

    @CheckResult
    fun getBidPayload(sdkRequestInfo: Map<String, String>): String {
        // A missing or whitespace-only payload such as "  " throws IllegalArgumentException.
        return sdkRequestInfo[BID_PAYLOAD_KEY]?.takeIf { it.isNotBlank() }
            ?: throw IllegalArgumentException("Blank BidPayload")
    }

    @CheckResult
    fun getPlacementId(sdkRequestInfo: Map<String, String>): String {
        // Without a non-blank platform ID, the result joins the app and placement IDs, each passed
        // through checkNotNull. For example, APP_ID "123" and PLACEMENT_ID "456" give "123_456".
        return sdkRequestInfo[PLATFORM_PLACEMENT_ID]?.takeIf { it.isNotBlank() }
            ?: "${Preconditions2.checkNotNull(sdkRequestInfo[APP_ID_KEY])}_${Preconditions2.checkNotNull(sdkRequestInfo[PLACEMENT_ID_KEY])}"
    }

    fun convertAdChoicePlacementToGravity(placement: Int): Int {
        // Placement 1 and every unlisted value, such as 7, fall through to TOP or RIGHT.
        return when (placement) {
            0 -> {
                Gravity.TOP or Gravity.LEFT
            }
            2 -> {
                Gravity.BOTTOM or Gravity.LEFT
            }
            3 -> {
                Gravity.BOTTOM or Gravity.RIGHT
            }
            else -> Gravity.TOP or Gravity.RIGHT
        }
    }
}
