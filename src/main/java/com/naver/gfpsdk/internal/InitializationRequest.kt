/*
 * Builds the POST request the SDK sends to the "is/v2" endpoint, carrying a JSON body with three
 * sections: the render types of registered providers, ad request timeouts from SdkProperties, and
 * an app and device context. buildRequestBody assembles the body once, while the request is being
 * constructed. It is handed out as an already finished task, so every field reflects the moment of
 * creation. RequestFactory makes a new instance, and so a fresh snapshot, for each cancellation
 * token.
 */
package com.naver.gfpsdk.internal

import core.SdkMetadata
import ads.util.Preconditions2
import com.naver.ads.internal.AdsSdkManager
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.gfpsdk.Environment2
import net.jalvovia.HttpMethod
import net.jalvovia.HttpUrlBuilder
import nelo.AppEnvironment
import org.json.JSONArray
import org.json.JSONObject
import com.naver.ads.network.BaseRequest
import com.naver.ads.network.Request
import sdk.properties.SdkProperties
import tasks.CancellationToken
import tasks.Task2
import tasks.Tasks

/**
 * Equality and hashing of this data class cover only sdkProperties and cancellationToken, not the
 * built body.
 */
data class InitializationRequest(
    val sdkProperties: SdkProperties,
    override val cancellationToken: CancellationToken?
) : BaseRequest(cancellationToken) {

    /**
     * Built eagerly and wrapped in an already completed Task2, so the body is a snapshot taken when
     * this object is created. Later changes to device info or preferences are not sent by this
     * instance.
     */
    override val requestDeferred: Task2<HttpRequestProperties> = Tasks.forResult(
        HttpRequestProperties.Builder()
            .uri(Preconditions2.checkNotNull(HttpUrlBuilder.parse(Environment2.ApiConfig.getBaseUrl()).addPathSegments(PATH).toUri()))
            .method(HttpMethod.POST)
            .headers(HttpHeaders().set("Content-Type", "application/json;charset=UTF-8"))
            .body(buildRequestBody())
            .build()
    )

    // Writes the value as a string, or UNKNOWN when it is null.
    fun JSONObject.putValue(key: String, value: Any?) {
        // A String is stored as given and any other value through toString, so a screen width of
        // 1080 reaches the server as the text "1080".
        if (value == null || (if (value is String) put(key, value) else put(key, value.toString())) == null) {
            put(key, UNKNOWN_VALUE)
        }
    }

    fun buildRequestBody(): JSONObject {
        val appInfo = AppEnvironment.getApplicationInfo()
        val deviceInfo = AdsSdkManager.getDeviceInfo()
        val preferences = InternalGfpSdk.preferences

        return JSONObject().apply {
            // Providers without a C2S render type are skipped. Each of the rest adds one {"type":
            // value} object with no de-duplication, so two providers that share a type give two
            // entries.
            put(PROVIDERS, JSONArray().apply {
                ProviderRegistry.allProviders
                    .map { it.providerType.c2sRenderType?.value }
                    .filterNotNull()
                    .forEach { type ->
                        put(JSONObject().apply { putValue(TYPE, type) })
                    }
            })
            put(CONFIGS, JSONObject().apply {
                putValue(BANNER_AD_REQUEST_TIMEOUT, sdkProperties.bannerAdRequestTimeout)
                putValue(VIDEO_AD_REQUEST_TIMEOUT, sdkProperties.videoAdRequestTimeout)
                putValue(UNIFIED_AD_REQUEST_TIMEOUT, sdkProperties.unifiedAdRequestTimeout)
                putValue(REWARDED_AD_REQUEST_TIMEOUT, sdkProperties.rewardedAdRequestTimeout)
                putValue(INTERSTITIAL_AD_REQUEST_TIMEOUT, sdkProperties.interstitialAdRequestTimeout)
            })
            put(CONTEXT, JSONObject().apply {
                putValue(PUBLISHER_CD, SdkMetadata.publisherCd)
                // An empty serviceCd becomes null, and putOpt then leaves the key out entirely
                // rather than writing UNKNOWN.
                SdkMetadata.serviceCd.takeIf { it.isNotEmpty() }.also { putOpt(SERVICE_CD, it) }
                // The same "nac" name serves as the preferences key and the JSON key. When there
                // are no preferences or no stored value, an empty string is sent, not UNKNOWN.
                putValue(NAC, preferences?.getString(NAC, "")?: "")
                putValue(OS, ANDROID_OS)
                putValue(OS_VERSION, deviceInfo.osVersion)
                putValue(APP_NAME, appInfo.name)
                putValue(APP_VERSION, appInfo.version)
                putValue(SDK_VERSION, sdkProperties.sdkVersion)
                putValue(BUNDLE, appInfo.packageName)
                putValue(MANUFACTURER, deviceInfo.manufacturer)
                putValue(DEVICE_MODEL, deviceInfo.deviceModel)
                // Sends the network type's label rather than the enum value itself.
                putValue(NETWORK_TYPE, deviceInfo.networkType.label)
                putValue(CARRIER, deviceInfo.carrierName)
                putValue(LOCALE, deviceInfo.locale)
                putValue(COUNTRY, deviceInfo.countryCode)
                putValue(SCREEN_WIDTH, deviceInfo.screenWidth)
                putValue(SCREEN_HEIGHT, deviceInfo.screenHeight)
                putValue(DENSITY, deviceInfo.density)
            })
        }
    }

    class RequestFactory : Request.Factory {
        /**
         * Reads InternalGfpSdk.sdkProperties on each call, so a request made after the properties
         * change carries the new timeouts and SDK version.
         */
        override fun create(cancellationToken: CancellationToken?): Request {
            return InitializationRequest(
                sdkProperties = InternalGfpSdk.sdkProperties,
                cancellationToken = cancellationToken
            )
        }
    }

    companion object {
        /**
         * Appended as path segments to the base URL from Environment2.ApiConfig.
         */
        const val PATH = "is/v2"
        const val UNKNOWN_VALUE = "UNKNOWN"
        const val ANDROID_OS = "Android"

        const val PROVIDERS = "providers"
        const val TYPE = "type"

        const val CONFIGS = "configs"
        const val BANNER_AD_REQUEST_TIMEOUT = "bannerAdRequestTimeout"
        const val VIDEO_AD_REQUEST_TIMEOUT = "videoAdRequestTimeout"
        const val UNIFIED_AD_REQUEST_TIMEOUT = "unifiedAdRequestTimeout"
        const val REWARDED_AD_REQUEST_TIMEOUT = "rewardedAdRequestTimeout"
        const val INTERSTITIAL_AD_REQUEST_TIMEOUT = "interstitialAdRequestTimeout"

        const val CONTEXT = "context"
        const val PUBLISHER_CD = "publisherCd"
        const val SERVICE_CD = "serviceCd"
        const val NAC = "nac"
        const val OS = "os"
        const val OS_VERSION = "osVersion"
        const val APP_NAME = "appName"
        const val APP_VERSION = "appVersion"
        const val SDK_VERSION = "sdkVersion"
        const val BUNDLE = "bundle"
        const val MANUFACTURER = "manufacturer"
        const val DEVICE_MODEL = "deviceModel"
        const val NETWORK_TYPE = "networkType"
        const val CARRIER = "carrier"
        const val LOCALE = "locale"
        const val COUNTRY = "country"
        const val SCREEN_WIDTH = "screenWidth"
        const val SCREEN_HEIGHT = "screenHeight"
        const val DENSITY = "density"
    }
}
