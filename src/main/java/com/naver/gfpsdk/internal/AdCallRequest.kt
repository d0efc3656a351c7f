/*
 * Builds the GET request for an ad call by encoding the ad parameters, user, device, consent and
 * advertising data and bidding signals into the query string of a URL. The request's lazy
 * requestDeferred waits for loadRemoteConfig, then on a background executor blocks for the signals
 * task, builds the URI and adds User-Agent and optional Cookie headers. The companion's build
 * functions all funnel into buildUriInternal, which reads shared InternalGfpSdk and AdsSdkManager
 * state when it runs. Only buildUriWithSignalsDeferred and buildUriWithContextSignals block, so
 * they must run off the main thread.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.naver.ads.internal.AdsSdkManager
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.Environment2
import com.naver.gfpsdk.mediation.RtbProviderConfiguration
import com.naver.gfpsdk.mediation.SignalData
import app.ads.consent.ConsentFlags
import com.naver.ads.internal.AdvertisingIdProvider
import net.jalvovia.HttpMethod
import net.jalvovia.HttpUrlBuilder
import info.AdvertisingInfo
import com.naver.ads.network.BaseRequest
import com.naver.ads.network.Request
import tasks.CancellationToken
import tasks.Task2
import tasks.TaskCompletionSource
import tasks.TaskExecutors
import tasks.Tasks
import ads.util.BooleanConverter
import ads.util.Preconditions2

internal data class AdCallRequest(
    val adParam: AdParam,
    val signalsBundleDeferred: Task2<Bundle>,
    override val cancellationToken: CancellationToken?,
    private val isCallForCaching: Boolean
) : BaseRequest(cancellationToken)
{
    /**
     * Built at most once per request instance, on first access; the continuation runs on the
     * background executor because building the URI blocks while awaiting the signals task.
     */
    override val requestDeferred: Task2<HttpRequestProperties> by lazy {
        AdsSdkManager.loadRemoteConfig().continueWithValueOn(
            { advertisingPropertiesDeferred ->
                // Falls back to the default properties when the lookup did not succeed.
                val advertisingProperties = advertisingPropertiesDeferred
                    .takeIf { it.isSuccessful }
                    ?.result
                    ?: AdvertisingIdProvider.defaultAdvertisingInfo()
                // The continuation's input is the completed remote-config task; when it failed,
                // the default advertising info is used, so the ad call still goes out without an
                // advertising ID.
                val uri = buildUriWithSignalsDeferred(
                    adParam,
                    advertisingProperties,
                    signalsBundleDeferred,
                    isCallForCaching
                )
                // Cookie is set only when the user properties return a non-null cookie string, so
                // the header is left out otherwise.
                val headers: HttpHeaders = HttpHeaders().apply {
                    set("User-Agent", AdsSdkManager.getAppIdentifier())
                    InternalGfpSdk.userProperties.getCookieString()?.let { cookie ->
                        set("Cookie", cookie)
                    }
                }
                // All ad-call data travels in the query string, so the request has no body.
                HttpRequestProperties.Builder()
                    .uri(uri)
                    .method(HttpMethod.GET)
                    .headers(headers)
                    .build()
            },
            TaskExecutors.background()
        )
    }

    /**
     * Holds the ad call's inputs so that each create call yields a fresh AdCallRequest tied to the
     * given cancellation token; isCallForCaching defaults to false, which later sends dc=0.
     */
    internal class Factory(
        private val adParam: AdParam,
        private val signalsBundle: Task2<Bundle>,
        private val isCallForCaching: Boolean = false
    ) : Request.Factory {

        override fun create(cancellationToken: CancellationToken?): Request {
            return AdCallRequest(adParam, signalsBundle, cancellationToken, isCallForCaching)
        }
    }

    /**
     * These constants name the path, platform and query keys that buildUriInternal writes as
     * literal strings; changing a key here alone does not change the URL.
     */
    internal companion object {
        const val API_PATH = "gfp/v1"
        const val APP_SET_ID_TYPE = 2
        const val PLATFORM_NAME = "Android"
        const val AP_PARAM_NAME = "gfp_ap"
        const val KEY_AD_UNIT_ID = "u"
        const val KEY_SDK_VERSION = "sv"
        const val KEY_SDK_NAME = "sn"
        const val KEY_APP_VERSION = "av"
        const val KEY_APP_NAME = "an"
        const val KEY_YEAR_OF_BIRTH = "yob"
        const val KEY_GENDER = "g"
        const val KEY_USER_LANGUAGE = "ul"
        const val KEY_CONTENT_TYPE = "uct"
        const val KEY_DEVICE_LANGUAGE = "dl"
        const val KEY_LATITUDE = "dlt"
        const val KEY_LONGITUDE = "dln"
        const val KEY_DEVICE_IP = "dip"
        const val KEY_MANUFACTURER = "dmk"
        const val KEY_DEVICE_MODEL = "dmd"
        const val KEY_DATA_TIME = "ddt"
        const val KEY_DEVICE_HEIGHT = "dh"
        const val KEY_DEVICE_WIDTH = "dw"
        const val KEY_CARRIER = "dcrr"
        const val KEY_USER_ID = "uid"
        const val KEY_OPT_OUT = "oo"
        const val KEY_ADVERTISING_ID = "ai"
        const val KEY_REFERER = "r"
        const val KEY_CURRENT_PAGE = "c"
        const val KEY_CUSTOM_PARAM = "p"
        const val KEY_VSI = "vsi"
        const val KEY_VRI = "vri"
        const val KEY_VCL = "vcl"
        const val KEY_VSD = "vsd"
        const val KEY_VRR = "vrr"
        const val KEY_ADVERTISER_DOMAINS = "ba"
        const val KEY_AD_DUPLICATION_KEYS = "bx"
        const val KEY_APP_SET_ID = "iv"
        const val KEY_APP_SET_ID_TYPE = "ivt"
        const val KEY_TIMESTAMP = "t"
        const val KEY_OM_PARTNER = "omp"
        const val KEY_OM_VERSION = "omv"
        const val KEY_NETWORK_TYPE = "nt"
        const val KEY_CONTENT_ID = "cti"
        const val KEY_IAB_TC_STRING = "iabtcstring"
        const val KEY_IAB_USP_STRING = "iabuspstring"
        const val KEY_TAG_FOR_UNDER_AGE = "tfua"
        const val KEY_TAG_FOR_CHILD = "tfcd"
        const val KEY_AB_TEST = "abt"
        const val KEY_AD_PROVIDER_PARAM = "aap"
        const val KEY_APP_IDENTIFIER = "ua"
        const val KEY_NETWORK_ID = "nid"
        const val KEY_NC = "nc"
        const val KEY_REWARD_CUSTOM_PARAM = "rcc"
        const val KEY_USER_TOKEN = "utn"
        const val KEY_CALL_FOR_CACHING = "dc"

        /**
         * Uses the default advertising info and an empty signals bundle, so in aap only the amznhb
         * and prebid entries, which come from adParam, can appear.
         */
        fun buildUriWithoutSignals(adParam: AdParam): Uri {
            return buildUriInternal(adParam, AdvertisingIdProvider.defaultAdvertisingInfo(), Bundle())
        }

        /**
         * Blocks the calling thread twice, on the remote config and on nothing else, since the
         * signals are collected synchronously here.
         */
        @WorkerThread
        fun buildUriWithContextSignals(adParam: AdParam, context: Context): Uri {
            // The remote-config task is cast to an advertising-info task; a thrown exception,
            // including a failed cast or a failed await, or a null result all fall back to the
            // default advertising info.
            val advertisingProperties = runCatching {
                @Suppress("UNCHECKED_CAST")
                Tasks.await(AdsSdkManager.loadRemoteConfig() as Task2<AdvertisingInfo>) ?: AdvertisingIdProvider.defaultAdvertisingInfo()
            }.getOrDefault(AdvertisingIdProvider.defaultAdvertisingInfo())
            // Signals from every registered RTB provider are collected now and placed in an
            // already-completed task, so the shared deferred path can be reused and its await
            // returns at once.
            val signalsSource = TaskCompletionSource<Bundle>()
            val signalData = SignalData(context, adParam.adUnitId)
            val rtbProviderConfigurations = ProviderRegistry.allProviders
                .filterIsInstance<RtbProviderConfiguration>()
            signalsSource.setResult(ProviderRegistry.collectRtbSignals(signalData, rtbProviderConfigurations))
            return buildUriWithSignalsDeferred(
                adParam,
                advertisingProperties,
                signalsSource.task
            )
        }

        /**
         * Reads the current SDK, user, device and preference state on every call, so two URIs
         * built at different times can differ in values such as t, ddt, dlt and dln.
         */
        private fun buildUriInternal(
            adParam: AdParam,
            advertisingProperties: AdvertisingInfo,
            signalsBundle: Bundle,
            isCallForCaching: Boolean = false
        ): Uri {
            val appInfo = AdsSdkManager.getApplicationInfo()
            val deviceInfo = AdsSdkManager.getDeviceInfo()
            val sdkProperties = InternalGfpSdk.sdkProperties
            val userProperties = InternalGfpSdk.userProperties
            val eventSink = InternalGfpSdk.eventSink
            val preferences: SharedPreferences? = InternalGfpSdk.preferences
            val gfpServerUrl: String = Environment2.ApiConfig.getBaseUrl()

            val uriBuilder = HttpUrlBuilder
                .parse(gfpServerUrl)
                .addPathSegments("gfp/v1")
                .addQueryParam("u", adParam.adUnitId)
                .addQueryParam("cti", adParam.getContentId())
                .addQueryParam("r", adParam.getEncodedRefererPageUrl())
                .addQueryParam("c", adParam.getEncodedCurrentPageUrl())

            // Ad-unit custom params override the global extra params.
            val customParams = LinkedHashMap<String, String?>().apply {
                // Global parameters go in first and ad-unit parameters second, so a shared key
                // takes the ad-unit value: global {a=1, b=2} plus ad-unit {b=3} gives a=1, b=3,
                // with b keeping its first position in the LinkedHashMap.
                putAll(userProperties.customParameters)
                putAll(adParam.customParam)
            }

            // The merged map is flattened into one string by AdParam.buildQueryString and sent as
            // the single p parameter.
            uriBuilder.addQueryParam("p", AdParam.buildQueryString(customParams))
                .addQueryParam("aap", buildAdProviderParam(signalsBundle, adParam))
                .addQueryParam("vsi", adParam.vsi)
                .addQueryParam("vri", adParam.vri)
                .addQueryParam("vcl", adParam.vcl)
                .addQueryParam("vsd", adParam.vsd)
                .addQueryParam("vrr", adParam.vrr)
                .addQueryParam("ba", adParam.getJoinedAdvertiserDomains())
                .addQueryParam("bx", adParam.getJoinedAdDuplicationKeys())
                .addQueryParam("ai", advertisingProperties.advertisingId)
                .addQueryParam("oo", BooleanConverter.toInt(advertisingProperties.isLimitAdTrackingEnabled))
                .addQueryParam("sv", sdkProperties.sdkVersion)
                .addQueryParam("sn", "Android")
                .addQueryParam("av", appInfo.version)
                .addQueryParam("an", appInfo.name)
                .addQueryParam("dip", eventSink.ipAddress)
                .addQueryParam("uid", userProperties.id)
                .addQueryParam("yob", userProperties.yearOfBirth)
                .addQueryParam("uct", userProperties.contentType)
                .addQueryParam("ul", userProperties.language)
                .addQueryParam("g", userProperties.gender?.code)
                .addQueryParam("abt", userProperties.abTest)
                .addQueryParam("dl", deviceInfo.language)
                .addQueryParam("dlt", deviceInfo.location?.latitude)
                .addQueryParam("dln", deviceInfo.location?.longitude)

            // The app set ID and its fixed type 2 are sent together, and only when the ID is
            // non-blank, so ivt never appears without iv.
            val appSetId = advertisingProperties.appSetId
            if (!appSetId.isNullOrBlank()) {
                uriBuilder
                    .addQueryParam("iv", appSetId)
                    .addQueryParam("ivt", 2)
            }

            uriBuilder.addQueryParam("ddt", deviceInfo.dataTime)
                .addQueryParam("dh", deviceInfo.screenHeight)
                .addQueryParam("dw", deviceInfo.screenWidth)
                .addQueryParam("dmk", deviceInfo.manufacturer)
                .addQueryParam("dmd", deviceInfo.deviceModel)
                .addQueryParam("dcrr", deviceInfo.carrierName)
                .addQueryParam("t", eventSink.timestamp)
                .addQueryParam("omp", sdkProperties.providerName)
                .addQueryParam("omv", sdkProperties.sdkVersion)
                .addQueryParam("nt", deviceInfo.networkType.label)
                .apply {
                    // Consent strings are added only when present and non-blank; an empty TC or
                    // USP string leaves its key out.
                    val tcString: String? = ConsentFlags.getTCString()
                    if (!tcString.isNullOrBlank()) {
                        addQueryParam("iabtcstring", tcString)
                    }
                    val uspString: String? = ConsentFlags.getUSPString()
                    if (!uspString.isNullOrBlank()) {
                        addQueryParam("iabuspstring", uspString)
                    }
                }
                .apply {
                    // Tri-state flag: null omits tfcd entirely, while true and false send 1 and 0.
                    val tagForChild: Boolean? = userProperties.isChildDirected
                    if (tagForChild != null) {
                        addQueryParam("tfcd", if (tagForChild) 1 else 0)
                    }
                    // tfua is taken from userProperties.personalized with the same null-omits and
                    // true 1, false 0 rule.
                    val tfua: Boolean? = userProperties.personalized
                    if (tfua != null) {
                        addQueryParam("tfua", if (tfua) 1 else 0)
                    }
                }
                .addQueryParam("ua", AdsSdkManager.getAppIdentifier())
                .addQueryParam("nid", userProperties.networkId)
                .addQueryParam("nc", preferences?.getString("nac", "") ?: "")
                .addQueryParam("rcc", adParam.getRewardCustomParamString())
                .addQueryParam("utn", adParam.userToken)
                .addQueryParam("dc", BooleanConverter.toInt(isCallForCaching))

            // Throws instead of returning null if the builder cannot produce a Uri.
            return Preconditions2.checkNotNull(uriBuilder.toUri())
        }

        /**
         * Blocks until the signals task finishes; a thrown exception or a null result becomes an
         * empty Bundle, so a signals failure only drops the RTB entries from aap.
         */
        @WorkerThread
        fun buildUriWithSignalsDeferred(
            adParam: AdParam,
            advertisingProperties: AdvertisingInfo,
            signalsBundleDeferred: Task2<Bundle>,
            isCallForCaching: Boolean = false
        ): Uri {
            val signalsBundle = runCatching {
                Tasks.await(signalsBundleDeferred) ?: Bundle()
            }.getOrDefault(Bundle())
            return buildUriInternal(adParam, advertisingProperties, signalsBundle, isCallForCaching)
        }

        @VisibleForTesting
        fun buildAdProviderParam(signalsBundle: Bundle, adParam: AdParam): String {
            return providers.mapNotNull { providerName ->
                when (providerName) {
                    "fb" -> signalsBundle.getString("FAN")
                    "vungle" -> signalsBundle.getString("VUNGLE")
                    "cb" -> signalsBundle.getString("CHARTBOOST")
                    "bm" -> signalsBundle.getString("BIDMACHINE")
                    "pangle" -> signalsBundle.getString("PANGLE")
                    "amznhb" -> adParam.getApsParamString()
                    "prebid" -> adParam.getPrebidParamString()
                    else -> null
                }
                    ?.takeIf { it.isNotBlank() }
                    ?.let { paramValue ->
                        "$AP_PARAM_NAME:$providerName,${Uri.encode(paramValue)}"
                    }
            }.joinToString(";")
        }

        /**
         * The order of this list sets the order of entries in aap, and each name must match a
         * branch of the when in buildAdProviderParam or it maps to null and is dropped.
         */
        private val providers = listOf("amznhb", "prebid", "fb", "vungle", "cb", "bm", "pangle")
    }
}
