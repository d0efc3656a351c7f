/*
 * Builds the Google Mobile Ads inputs that the mediation adapters need from GFP request data: an
 * Ad Manager request with keywords and custom targeting, ad sizes, the ad unit path, native ad
 * options, and a fill result for an error. Before each request, getAdManagerAdRequest also
 * rewrites the process-wide MobileAds request configuration with test device IDs and with the
 * consent tags from getChildDirectedTreatment and getUnderAge. setVideoMuted keeps the global mute
 * state in step with the SDK setting through the synchronized lastVideoMuted field.
 */
package com.naver.gfpsdk.mediation

import ads.util.Preconditions2
import androidx.annotation.CheckResult
import androidx.annotation.VisibleForTesting
import app.ads.FillResult
import app.ads.GfpSdk
import app.ads.consent.ConsentFlags
import android.content.Context
import android.provider.Settings
import android.view.ViewGroup
import android.webkit.WebView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.internal.InternalGfpSdk
import com.naver.gfpsdk.internal.AdSize2 as RequestSize
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

@Suppress("unused")
internal object DfpUtils {
    private val TAG = DfpUtils::class.java.simpleName
    /**
     * Keys of the sdkRequestInfo map that getAdUnitId joins into the ad unit path.
     */
    const val AD_UNIT_CODE_KEY = "AD_UNIT_CODE"
    const val NETWORK_CODE_KEY = "NETWORK_CODE"

    /**
     * Custom targeting key under which getAdManagerAdRequest sends a non-blank bid price.
     */
    const val BID_PRICE_KEY = "gfp_bp"

    /**
     * Longer content URLs are dropped, not cut: a 600-character page URL sends no content URL at
     * all.
     */
    const val MAX_CONTENT_URL_LENGTH = 512

    /**
     * Mute state last pushed to MobileAds. It starts false, so a first setVideoMuted call while
     * audio is not muted skips initialization and runs the block at once.
     */
    @VisibleForTesting
    internal var lastVideoMuted = false

    @JvmStatic
    @CheckResult
    internal fun getAdManagerAdRequest(
        context: Context,
        adParam: AdParam,
        bidPrice: String,
        correlator: Int,
    ): AdManagerAdRequest {
        val builder = AdManagerAdRequest.Builder()

        // Starts from the current global configuration, so settings made elsewhere are kept and
        // only the fields set below are overwritten.
        val requestConfiguration = MobileAds.getRequestConfiguration().toBuilder()

        // Set test device Ids.
        if (isTestMode()) {
            val testDeviceIdList = listOf(
                "B3EEABB8EE11C2BE770B684D95219ECB",
                getTestDeviceId(context),
                "2D9FC242F46E4789C8098C32C784E52D"
            )
            requestConfiguration.setTestDeviceIds(testDeviceIdList)
        }

        // COPPA and GDPR
        try {
            // A failure here is only logged; the configuration is still applied below, without the
            // consent tags.
            requestConfiguration
                .setTagForChildDirectedTreatment(getChildDirectedTreatment())
                .setTagForUnderAgeOfConsent(getUnderAge())
        } catch (t: Throwable) {
            NasLogger.logWarn(TAG, "Fail to set consent information. Due to ${t.message}")
        }
        // This applies to MobileAds globally, not just to this request, so every later request in
        // the process sees it.
        MobileAds.setRequestConfiguration(requestConfiguration.build())

        // Set content url.
        adParam.getCurrentPageUrl(false)
            .takeIf { it.isNotBlank() && it.length <= MAX_CONTENT_URL_LENGTH }
            ?.let { builder.setContentUrl(it) }

        // Set Etc.
        adParam.keywords.forEach { builder.addKeyword(it) }
        // A blank bid price is left out rather than sent as empty targeting.
        if (bidPrice.isNotBlank()) {
            builder.addCustomTargeting(BID_PRICE_KEY, bidPrice)
        }
        // Only a positive correlator is sent; 0 or a negative value leaves gfp_no out.
        if (correlator > 0) {
            builder.addCustomTargeting("gfp_no", correlator.toString())
        }
        // Publisher custom parameters are added last, after the fixed keys.
        for ((key, value) in adParam.customParam) {
            builder.addCustomTargeting(key, value)
        }
        return builder.build()
    }

    @JvmStatic
    @CheckResult
    internal fun getAdSizes(sizes: List<RequestSize>): Array<AdSize> {
        // Sizes that AdSize rejects are logged and skipped. If none remain, checkNotEmpty
        // rejects the request.
        return sizes.mapNotNull {
            try {
                AdSize(it.width, it.height)
            } catch (t: Throwable) {
                NasLogger.logWarn(TAG, "invalid size ${t.message}")
                null
            }
        }.let { Preconditions2.checkNotEmpty(it, "Request sizes") }.toTypedArray()
    }

    /**
     * Builds "/<network code>/<ad unit code>"; for example, network 1234 and unit home_banner give
     * "/1234/home_banner". Each part must pass requireNotBlank.
     */
    @JvmStatic
    @CheckResult
    internal fun getAdUnitId(sdkRequestInfo: Map<String, String>): String {
        return "/" + Preconditions2.requireNotBlank(sdkRequestInfo[NETWORK_CODE_KEY], "Network code is blank.") + "/" +
            Preconditions2.requireNotBlank(sdkRequestInfo[AD_UNIT_CODE_KEY], "Ad unit code is blank.")
    }

    /**
     * Returns null when the view or its size is null; the result never marks full-screen width.
     */
    @JvmStatic
    internal fun getBannerAdSize(adManagerAdView: AdManagerAdView?): app.ads.AdSize2? {
        return adManagerAdView?.adSize?.let {
            app.ads.AdSize2(
                /* width = */ it.width,
                /* height = */ it.height,
                /* isFullScreenWidth = */ false
            )
        }
    }

    // Maps the GFP AdChoices placement to the Google Mobile Ads one.
    @JvmStatic
    @CheckResult
    internal fun getNativeAdOptions(nativeAdOptions: GfpNativeAdOptions): NativeAdOptions {
        // getAdCount() picks the corner: 0 is top left, 2 bottom left, 3 bottom right, and 1 or
        // any other value top right.
        val adOptionPosition = when (nativeAdOptions.getAdCount()) {
            0 -> NativeAdOptions.ADCHOICES_TOP_LEFT
            2 -> NativeAdOptions.ADCHOICES_BOTTOM_LEFT
            3 -> NativeAdOptions.ADCHOICES_BOTTOM_RIGHT
            else -> NativeAdOptions.ADCHOICES_TOP_RIGHT
        }
        return NativeAdOptions.Builder().setAdChoicesPlacement(adOptionPosition).build()
    }

    /**
     * Only ERROR_CODE_NO_FILL counts as NO_FILL; every other code is ERROR.
     */
    @JvmStatic
    internal fun getStatType(adError: AdError): FillResult {
        return if (adError.code == AdRequest.ERROR_CODE_NO_FILL) FillResult.NO_FILL else FillResult.ERROR
    }

    // Get test device Id.
    @JvmStatic
    internal fun getTestDeviceId(context: Context): String? {
        // Two attempts: a NoSuchAlgorithmException on the first falls through to the second, and
        // null is returned if both fail.
        for (i in 0..1) {
            val androidId =
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // Without a device ID no test ID can be derived.
            if (androidId.isBlank()) {
                return null
            }
            try {
                val messageDigest = MessageDigest.getInstance("MD5")
                messageDigest.update(androidId.toByteArray())
                // The MD5 digest is read as a positive number and printed as upper-case hex padded
                // to 32 digits, so a digest with leading zero bytes still yields 32 characters.
                return String.format(
                    Locale.US,
                    "%032X",
                    BigInteger(1, messageDigest.digest())
                )
            } catch (ex: NoSuchAlgorithmException) {
                // Try once more before giving up.
            }
        }
        return null
    }

    /**
     * False when no options are registered for ProviderType.DFP or when they are not
     * DfpProviderOptions.
     */
    @JvmStatic
    @CheckResult
    internal fun isTestMode(): Boolean {
        return (GfpSdk.sdkProperties.findProviderOptions(ProviderType.DFP) as? DfpProviderOptions)?.isTestMode
            ?: false
    }

    // Disables the scroll bars of the first WebView found in the view hierarchy.
    @JvmStatic
    internal fun removeScrollBarInWebView(group: ViewGroup?) {
        group?.let {
            for (i in 0 until it.childCount) {
                val view = it.getChildAt(i)
                // Depth-first: a nested ViewGroup is searched before the next sibling. The return
                // in the WebView branch ends only the current level, so after a nested group finds
                // a WebView, the caller's loop still goes on to later siblings.
                when (view) {
                    is WebView -> {
                        view.isHorizontalScrollBarEnabled = false
                        view.isVerticalScrollBarEnabled = false
                        return
                    }
                    is ViewGroup -> {
                        removeScrollBarInWebView(view)
                    }
                }
            }
        }
    }

    @JvmStatic
    @Synchronized
    fun setVideoMuted(context: Context, block: () -> Unit) {
        val isMuted = GfpSdk.sdkProperties.muteAudio
        if (lastVideoMuted != isMuted) {
            lastVideoMuted = InternalGfpSdk.sdkProperties.muteAudio
            MobileAds.initialize(context) {
                MobileAds.setAppMuted(lastVideoMuted)
                block()
            }
        } else {
            block()
        }
    }

    /**
     * Maps the three states of ConsentFlags.tfcd onto RequestConfiguration constants; null becomes
     * unspecified.
     */
    @VisibleForTesting
    internal fun getChildDirectedTreatment(): Int =
        when (ConsentFlags.tfcd) {
            true -> RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
            false -> RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE
            null -> RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED
        }

    /**
     * The same three-state mapping as getChildDirectedTreatment, for the under-age-of-consent flag
     * tfua.
     */
    @VisibleForTesting
    internal fun getUnderAge(): Int =
        when (ConsentFlags.tfua) {
            true -> RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE
            false -> RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE
            null -> RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED
        }
}
