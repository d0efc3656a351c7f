/*
 * Holds the answer to an SDK initialization request and moves it between JSON, a Parcel and a JSON
 * string. The companion fromJson parses the top-level object and passes each nested object to the
 * fromJson of the matching nested type. Each nested type is its own Parcelable data class with its
 * own deserializer. toJsonString writes the same keys back by hand, so output from it can be
 * parsed again by fromJson.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable
import com.naver.gfpsdk.mediation.ProviderType
import json.JsonDeserializer
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONObject
import ad.view.RenderType

/**
 * Every stored value is a primary constructor property, so Parcelize writes exactly these eight;
 * the derived getters and initialized are not carried across a parcel.
 */
@Parcelize
data class InitializationResponse(
    val uid: String?,
    val providers: List<Provider>,
    val logConfig: LogConfig?,
    val error: Error?,
    val sdkInitLastUpdateMillis: Long,
    val invalidRenderTypes: List<String> = listOf(),
    val nac: String,
    val lastLaunchedAppVersion: String? = null,
) : Parcelable {

    /**
     * Declared in the body, so Parcelize does not write it and the generated equals, hashCode and
     * copy ignore it; an unparcelled or copied instance starts as false.
     */
    @Transient
    var initialized: Boolean = false

    // Provider types matching the render types reported as invalid
    val providerTypes: List<ProviderType>
        get() = invalidRenderTypes.mapNotNull { ProviderType.fromRenderType(it) }

    /**
     * Written by hand so that sdkInitLastUpdateMillis is labelled lastTimestamp; initialized is
     * left out.
     */
    override fun toString(): String {
        return "InitializationResponse(uid=$uid, providers=$providers, logConfig=$logConfig, error=$error, lastTimestamp=$sdkInitLastUpdateMillis, invalidRenderTypes=$invalidRenderTypes, nac=$nac, lastLaunchedAppVersion=$lastLaunchedAppVersion)"
    }

    // Builds a JSON text of this response; empty uid, providers and additional info are left out
    fun toJsonString(): String {
        // Each optional section ends with its own separator, and the four fields appended at the
        // end are always written, so the object never ends with a dangling comma; with uid "u" and
        // nothing else optional, the text begins {"uid":"u", "sdkInitLastUpdateMillis":...
        return StringBuilder().apply {
            append("{")

            // A null or empty uid writes no uid key; fromJson then reads the missing key as an
            // empty string.
            uid?.takeIf { it.isNotEmpty() }?.run {
                append("\"uid\":\"$this\", ")
            }

            providers.takeIf { it.isNotEmpty() }?.also { providerList ->
                append("\"providers\": [")
                // Entries after the first are preceded by a comma, so two providers give [{...},
                // {...}].
                providerList.forEachIndexed { index, value ->
                    if (index > 0) {
                        append(", ")
                    }
                    append("{\"type\":\"${value.type}\",\"initPlaceId\":\"${value.initPlaceId}\"")
                    // The let block returns the text of the additionalInfo object. When all three
                    // lists are empty, entries stays empty, the block yields {}, and the takeIf
                    // below drops it, so no additionalInfo key is written.
                    value.additionalInfo?.let { info ->
                        val entries = ArrayList<String>()

                        info.productTypes.takeIf { it.isNotEmpty() }?.also {
                            entries.add("\"productTypes\": [\"${it.joinToString("\",\"")}\"]")
                        }

                        info.appSignatureId.takeIf { it.isNotEmpty() }?.also {
                            entries.add("\"appSignatureId\": [\"${it.joinToString("\",\"")}\"]")
                        }

                        // Each unit becomes {"adUnitId":"...","placements":[...]}, with width and
                        // height as bare numbers and placeId quoted; a unit with no placements
                        // gets an empty array.
                        info.adUnits.takeIf { it.isNotEmpty() }?.also { units ->
                            val jsonStr = units.joinToString(",") { unit ->

                                val placementJson = unit.placements.joinToString(",") { plement ->
                                    "{\"width\":${plement.width},\"height\":${plement.height},\"placeId\":\"${plement.placeId}\"}"
                                }

                                "{\"adUnitId\":\"${unit.adUnitId}\",\"placements\":[$placementJson]}"
                            }
                            entries.add("\"adUnits\":[$jsonStr]")
                        }

                        "{${entries.joinToString(",")}}"
                    }
                        ?.takeIf { it.isNotEmpty() && it != "{}" }
                        ?.run {
                            append(",\"additionalInfo\":"+this)
                        }
                    append("}")
                }
                // The closing bracket also carries the separator for whatever follows.
                append("], ")
            }

            logConfig?.run {
                append("\"logConfig\": {\"crashReportEnable\": ${crashReportEnable}}, ")
            }

            error?.run {
                // Only the message goes through JSONObject.quote, which adds its surrounding
                // quotes and escapes its characters; the code is written as a bare number.
                append("\"error\": {\"code\": ${code}, \"message\": ${JSONObject.quote(message)}},")
            }

            append("\"sdkInitLastUpdateMillis\":${sdkInitLastUpdateMillis},")
            // JSONArray renders the list as array text, for example ["A","B"], or [] when the list
            // is empty.
            append("\"invalidRenderTypes\":${JSONArray(invalidRenderTypes)},")
            append("\"nac\":\"${nac}\",")
            append("\"lastLaunchedAppVersion\":\"${lastLaunchedAppVersion}\"")

            append("}")
        }.toString()
    }

    /**
     * The companion is the deserializer for the whole tree; it passes each nested key to the
     * fromJson of the matching type.
     */
    companion object : JsonDeserializer<InitializationResponse> {
        const val KEY_UID = "uid"
        const val KEY_PROVIDERS = "providers"
        const val KEY_LOG_CONFIG = "logConfig"
        const val KEY_ERROR = "error"
        const val KEY_SDK_INIT_LAST_UPDATE_MILLIS = "sdkInitLastUpdateMillis"
        const val KEY_INVALID_RENDER_TYPES = "invalidRenderTypes"
        const val KEY_NAC = "nac"
        const val KEY_LAST_LAUNCHED_APP_VERSION = "lastLaunchedAppVersion"

        const val EMPTY_JSON = "{}"

        @JvmStatic
        override fun fromJson(json: JSONObject?): InitializationResponse? {
            if (json == null) {
                return null
            }

            // Any exception thrown while the object is built makes the result null instead of a
            // partly filled response.
            return runCatching {
                // Missing keys take org.json defaults: uid, nac and lastLaunchedAppVersion become
                // empty strings rather than null, sdkInitLastUpdateMillis becomes 0, and a missing
                // logConfig or error object gives null.
                InitializationResponse(
                    uid = json.optString(KEY_UID),
                    providers = toList(json.optJSONArray(KEY_PROVIDERS)){
                        Provider.fromJson(it)
                    },
                    logConfig = LogConfig.fromJson(json.optJSONObject(KEY_LOG_CONFIG)),
                    error = Error.fromJson(json.optJSONObject(KEY_ERROR)),
                    sdkInitLastUpdateMillis = json.optLong(KEY_SDK_INIT_LAST_UPDATE_MILLIS, 0),
                    invalidRenderTypes = toStringList(json.optJSONArray(KEY_INVALID_RENDER_TYPES)),
                    nac = json.optString(KEY_NAC),
                    lastLaunchedAppVersion = json.optString(KEY_LAST_LAUNCHED_APP_VERSION)
                )
            }.getOrNull()
        }
    }

    /**
     * type holds a render type name; both getters below parse it again on every access and return
     * nullable results, and neither is stored or parcelled.
     */
    @Parcelize
    data class Provider(
        val type: String,
        val initPlaceId: String,
        val additionalInfo: AdditionalInfo?,
    ) : Parcelable {

        val providerType: ProviderType?
            get() = ProviderType.fromRenderType(type)

        val providerRenderType: RenderType?
            get() = RenderType.parse(type)

        companion object : JsonDeserializer<Provider> {
            const val KEY_TYPE = "type"
            const val KEY_INIT_PLACE_ID = "initPlaceId"
            const val KEY_ADDITIONAL_INFO = "additionalInfo"

            @JvmStatic
            override fun fromJson(json: JSONObject?): Provider? {
                if (json == null) {
                    return null
                }

                return runCatching {
                    // additionalInfo is parsed only when the key holds a JSON object; otherwise it
                    // stays null.
                    Provider(
                        type = json.optString(KEY_TYPE),
                        initPlaceId = json.optString(KEY_INIT_PLACE_ID),
                        additionalInfo = json.optJSONObject(KEY_ADDITIONAL_INFO)?.let {
                            AdditionalInfo.fromJson(it)
                        }
                    )
                }.getOrNull()
            }
        }
    }

    /**
     * toJsonString writes each list only when it is non-empty, and leaves out the whole object
     * when all three are empty.
     */
    @Parcelize
    data class AdditionalInfo(
        val productTypes: List<String>,
        val appSignatureId: List<String>,
        val adUnits: List<AdUnit>,
    ) : Parcelable {

        companion object : JsonDeserializer<AdditionalInfo> {
            const val KEY_PRODUCT_TYPES = "productTypes"
            const val KEY_APP_SIGNATURE_ID = "appSignatureId"
            const val KEY_AD_UNITS = "adUnits"

            @JvmStatic
            override fun fromJson(json: JSONObject?): AdditionalInfo? {
                if (json == null) {
                    return null
                }

                return runCatching {
                    // productTypes and appSignatureId are read as plain string arrays, while each
                    // adUnits element goes through AdUnit.fromJson.
                    AdditionalInfo(
                        productTypes = toStringList(json.optJSONArray(KEY_PRODUCT_TYPES)),
                        appSignatureId = toStringList(json.optJSONArray(KEY_APP_SIGNATURE_ID)),
                        adUnits = toList(json.optJSONArray(KEY_AD_UNITS)){
                            AdUnit.fromJson(it)
                        }
                    )
                }.getOrNull()
            }

        }
    }

    @Parcelize
    data class AdUnit(
        val adUnitId: String,
        val placements: List<Placement>,
    ) : Parcelable {

        companion object : JsonDeserializer<AdUnit> {
            const val KEY_AD_UNIT_ID = "adUnitId"
            const val KEY_PLACEMENTS = "placements"

            @JvmStatic
            override fun fromJson(json: JSONObject?): AdUnit? {
                if (json == null) {
                    return null
                }

                return runCatching {
                    // A missing adUnitId reads as an empty string.
                    AdUnit(
                        adUnitId = json.optString(KEY_AD_UNIT_ID),
                        placements = toList(json.optJSONArray(KEY_PLACEMENTS)){
                            Placement.fromJson(it)
                        },
                    )
                }.getOrNull()
            }

        }
    }

    @Parcelize
    data class Placement(
        val width: Int,
        val height: Int,
        val placeId: String,
    ) : Parcelable {

        companion object : JsonDeserializer<Placement> {
            const val KEY_WIDTH = "width"
            const val KEY_HEIGHT = "height"
            const val KEY_PLACE_ID = "placeId"

            @JvmStatic
            override fun fromJson(json: JSONObject?): Placement? {
                if (json == null) {
                    return null
                }

                return runCatching {
                    // A missing width or height reads as 0, and a missing placeId as an empty
                    // string.
                    Placement(
                        width = json.optInt(KEY_WIDTH),
                        height = json.optInt(KEY_HEIGHT),
                        placeId = json.optString(KEY_PLACE_ID),
                    )
                }.getOrNull()
            }

        }
    }

    @Parcelize
    data class Error(
        val code: Int,
        val message: String,
    ) : Parcelable {

        companion object : JsonDeserializer<Error> {
            const val KEY_CODE = "code"
            const val KEY_MESSAGE = "message"

            @JvmStatic
            override fun fromJson(json: JSONObject?): Error? {
                if (json == null) {
                    return null
                }

                return runCatching {
                    // A missing code reads as 0 and a missing message as an empty string, which
                    // toJsonString writes as "".
                    Error(
                        code = json.optInt(KEY_CODE),
                        message = json.optString(KEY_MESSAGE)
                    )
                }.getOrNull()
            }

        }
    }

    @Parcelize
    data class LogConfig(
        val crashReportEnable: Boolean,
    ) : Parcelable {

        companion object : JsonDeserializer<LogConfig> {

            const val KEY_CRASH_REPORT_ENABLE = "crashReportEnable"

            @JvmStatic
            override fun fromJson(json: JSONObject?): LogConfig? {
                if (json == null) {
                    return null
                }

                return runCatching {
                    // A missing crashReportEnable reads as false.
                    LogConfig(
                        crashReportEnable = json.optBoolean(KEY_CRASH_REPORT_ENABLE)
                    )
                }.getOrNull()
            }

        }
    }
}
