/*
 * AdInfo2 holds one parsed ad response and converts it between three forms: JSON input through
 * fromJson or fromJsonWithContext, JSON output through toJson, and Android Parcel through
 * writeToParcel and CREATOR. Both parsers and toJson use the same KEY_ constants, so output uses
 * the key names the parsers read. The parcel writer and reader must handle fields in exactly the
 * same order. Each nullable nested object is preceded by an int flag of 1 or 0, and each list or
 * map is preceded by its size. Both parsers run inside runCatching, so any exception during
 * parsing returns null instead of throwing.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.AdContextInfo
import com.naver.gfpsdk.Environment2
import com.naver.gfpsdk.internal.services.adcall.InterstitialInfo
import json.JsonDeserializer
import kotlinx.parcelize.parcelableCreator
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Keep
data class AdInfo2(
    val adm: String,
    val responseSize: AdSize2?,
    val requestSizes: List<AdSize2>,
    val sdkRequestInfo: Map<String, String>,
    val timeout: Long,
    val template: String,
    val bidPrice: String,
    val nativeData: NativeData?,
    val adStyle: AdStyle?,
    val adChoice: AdChoice?,
    val expireTime: Long,
    val baseUrl: String?,
    val videoLoadTimeout: Long,
    val rewardedInfo: RewardedInfo?,
    val creativeId: String,
    val slots: List<Ad>,
    val omid: OmidVendor?,
    val placeId: String?,
    val campaignId: String?,
    val adContextInfo: AdContextInfo?,
    val interstitialInfo: InterstitialInfo?,
) : Parcelable {
    /**
     * Scales the stored exp value by 1000, so an exp of 60 gives 60000. The value is computed once
     * at construction. Because it is declared in the body, it is left out of equals, copy and the
     * parcel, and is rebuilt from expireTime after unparcelling.
     */
    val expireTimeMillis = 1000 * expireTime

    /**
     * Falls back to the configured API base URL when baseUrl is null, empty or whitespace. The
     * parsers store "" for a missing key, so this fallback also covers an absent baseUrl.
     */
    val baseUrlOrDefault: String
        get() = if (baseUrl.isNullOrBlank()) Environment2.ApiConfig.getBaseUrl() else baseUrl!!

    /**
     * Writes every constructor field under its KEY_ name. A nested object that is null is put as a
     * null value, and Android's JSONObject.put removes the key in that case, so absent parts are
     * left out rather than written as JSON null.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject().also {
            it.put(KEY_ADM, adm)
            it.put(KEY_RESPONSE_SIZE, responseSize?.toJson())
            // Each AdSize2 becomes a JSONObject, and the list is wrapped in a JSONArray in the
            // same order.
            it.put(KEY_REQUEST_SIZES, JSONArray(requestSizes.map(AdSize2::toJson)))
            it.put(KEY_SDK_REQUEST_INFO, JSONObject().apply {
                // Copies each map entry as a string property, so an empty map gives an empty
                // object.
                sdkRequestInfo.forEach { (key, value) -> put(key, value) }
            })
            it.put(KEY_TIMEOUT, timeout)
            it.put(KEY_TEMPLATE, template)
            it.put(KEY_BID_PRICE, bidPrice)
            it.put(KEY_NATIVE_DATA, nativeData?.toJson())
            it.put(KEY_AD_STYLE, adStyle?.toJson())
            it.put(KEY_AD_CHOICE, adChoice?.toJson())
            // Writes the raw expireTime, not expireTimeMillis, so parsing this output gives back
            // the same value.
            it.put(KEY_EXP, expireTime)
            it.put(KEY_BASE_URL, baseUrl)
            it.put(KEY_VIDEO_LOAD_TIMEOUT, videoLoadTimeout)
            it.put(KEY_REWARDED_INFO, rewardedInfo?.toJson())
            it.put(KEY_CREATIVE_ID, creativeId)
            it.put(KEY_SLOTS, JSONArray(slots.map(Ad::toJson)))
            it.put(KEY_OMID, omid?.toJson())
            it.put(KEY_PLACE_ID, placeId)
            it.put(KEY_CID, campaignId)
            it.put(KEY_AD_CONTEXT, adContextInfo?.toJsonObject())
            it.put(KEY_INSTL_INFO, interstitialInfo?.toJson())
        }
    }

    /**
     * The key constants are shared by toJson and both parsers. Note that campaignId uses "cid",
     * creativeId uses "crid", and the ad choice key is all lowercase.
     */
    companion object : JsonDeserializer<AdInfo2> {
        const val KEY_ADM = "adm"
        const val KEY_RESPONSE_SIZE = "responseSize"
        const val KEY_REQUEST_SIZES = "requestSizes"
        const val KEY_SDK_REQUEST_INFO = "sdkRequestInfo"
        const val KEY_TIMEOUT = "timeout"
        const val KEY_TEMPLATE = "template"
        const val KEY_BID_PRICE = "bidPrice"
        const val KEY_NATIVE_DATA = "nativeData"
        const val KEY_AD_STYLE = "adStyle"
        const val KEY_AD_CHOICE = "adchoice"
        const val KEY_EXP = "exp"
        const val KEY_BASE_URL = "baseUrl"
        const val KEY_VIDEO_LOAD_TIMEOUT = "videoLoadTimeout"
        const val KEY_REWARDED_INFO = "rewardedInfo"
        const val KEY_CID = "cid"
        const val KEY_CREATIVE_ID = "crid"
        const val KEY_SLOTS = "slots"
        const val KEY_OMID = "omid"
        const val KEY_PLACE_ID = "placeId"
        const val KEY_AD_CONTEXT = "adContext"
        const val KEY_INSTL_INFO = "instlInfo"

        @JvmField
        val CREATOR = object : Parcelable.Creator<AdInfo2> {
            override fun createFromParcel(source: Parcel): AdInfo2 {
                // Reads fields in the exact order writeToParcel writes them. For each nullable
                // object, a nonzero int flag means a nested object follows, and its own CREATOR
                // reads it. The !! reads throw if a null string sits where a non-null field is
                // expected.
                return AdInfo2(
                    source.readString()!!,
                    source.readInt().takeIf { it != 0 }?.let { AdSize2.CREATOR.createFromParcel(source) },
                    source.readInt().let { size ->
                        ArrayList<AdSize2>(size).apply {
                            // Reads exactly the number of entries given by the preceding size int.
                            // That size is also used as the initial capacity.
                            repeat(size) { add(AdSize2.CREATOR.createFromParcel(source)) }
                        }
                    },
                    mutableMapOf<String, String>().apply {
                        // Reads the count, then reads that many key and value pairs, each key
                        // before its value.
                        repeat(source.readInt()) { put(source.readString()!!, source.readString()!!) }
                    },
                    source.readLong(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt().takeIf { it != 0 }?.let { NativeData.CREATOR.createFromParcel(source) },
                    source.readInt().takeIf { it != 0 }?.let { AdStyle.CREATOR.createFromParcel(source) },
                    source.readInt().takeIf { it != 0 }?.let { AdChoice.CREATOR.createFromParcel(source) },
                    source.readLong(),
                    source.readString(),
                    source.readLong(),
                    source.readInt().takeIf { it != 0 }?.let { RewardedInfo.CREATOR.createFromParcel(source) },
                    source.readString()!!,
                    source.readInt().let { size ->
                        ArrayList<Ad>(size).apply {
                            // Slots are read the same way as the request sizes: a count, then that
                            // many nested Ad objects.
                            repeat(size) { add(Ad.CREATOR.createFromParcel(source)) }
                        }
                    },
                    source.readInt().takeIf { it != 0 }?.let { OmidVendor.CREATOR.createFromParcel(source) },
                    source.readString(),
                    source.readString(),
                    source.readInt().takeIf { it != 0 }?.let { AdContextInfo.CREATOR.createFromParcel(source) },
                    source.readInt().takeIf { it != 0 }?.let { parcelableCreator<InterstitialInfo>().createFromParcel(source) },
                )
            }

            // Returns an array of the requested size with every element set to null.
            override fun newArray(size: Int): Array<AdInfo2?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A null json gives null. Missing string keys become "" and missing long keys become 0
         * through optString and optLong. A missing nested object is passed to its fromJson as
         * null.
         */
        @JvmStatic
        override fun fromJson(json: JSONObject?): AdInfo2? {
            return json?.runCatching {
                // Parsed before the constructor call so that its link can be passed to every slot
                // as a fallback; with no native data, the slots get null.
                val nativeData = NativeData.fromJson(optJSONObject(KEY_NATIVE_DATA))
                // Request sizes and slots go through toList, and sdkRequestInfo goes through
                // toStringMap, each reading the array or object found under its key.
                AdInfo2(
                    adm = optString(KEY_ADM),
                    responseSize = AdSize2.fromJson(optJSONObject(KEY_RESPONSE_SIZE)),
                    requestSizes = toList(
                        optJSONArray(KEY_REQUEST_SIZES),
                        AdSize2::fromJson,
                    ),
                    sdkRequestInfo = toStringMap(
                        optJSONObject(KEY_SDK_REQUEST_INFO),
                    ),
                    timeout = optLong(KEY_TIMEOUT),
                    template = optString(KEY_TEMPLATE),
                    bidPrice = optString(KEY_BID_PRICE),
                    nativeData = nativeData,
                    adStyle = AdStyle.fromJson(optJSONObject(KEY_AD_STYLE)),
                    adChoice = AdChoice.fromJson(optJSONObject(KEY_AD_CHOICE)),
                    expireTime = optLong(KEY_EXP),
                    baseUrl = optString(KEY_BASE_URL),
                    videoLoadTimeout = optLong(KEY_VIDEO_LOAD_TIMEOUT),
                    rewardedInfo = RewardedInfo.fromJson(optJSONObject(KEY_REWARDED_INFO)),
                    creativeId = optString(KEY_CREATIVE_ID),
                    slots = toList(
                        optJSONArray(KEY_SLOTS),
                        { json ->
                            Ad.fromJsonWithOptions(
                                json,
                                nativeData?.link,
                            )
                        },
                    ),
                    omid = OmidVendor.fromJson(optJSONObject(KEY_OMID)),
                    placeId = optString(KEY_PLACE_ID),
                    campaignId = optString(KEY_CID),
                    adContextInfo = optString(KEY_AD_CONTEXT).takeIf { it.isNotEmpty() }?.let {
                        // Built only when the adContext string is non-empty, so a missing key or
                        // "" leaves adContextInfo null.
                        AdContextInfo(it)
                    },
                    interstitialInfo = InterstitialInfo.fromJson(optJSONObject(KEY_INSTL_INFO)),
                )
            }?.getOrNull()
        }

        /**
         * Parses like [fromJson], but hands the given link to the native data and to every slot.
         */
        @JvmStatic
        fun fromJsonWithContext(json: JSONObject?, context: NativeData.Link?): AdInfo2? {
            // The given link is passed directly to every slot rather than taken from the parsed
            // native data. As in fromJson, any exception results in null.
            return json?.runCatching {
                // The given link is passed so that native data can fall back to it when the JSON
                // does not supply one.
                val nativeData = NativeData.fromJsonWithFallbackLink(optJSONObject(KEY_NATIVE_DATA), context)
                // Unlike fromJson, adContextInfo is always constructed from the optString result,
                // which is "" when the key is missing. It is kept only when its own isNotEmpty
                // returns true.
                AdInfo2(
                    adm = optString(KEY_ADM),
                    responseSize = AdSize2.fromJson(optJSONObject(KEY_RESPONSE_SIZE)),
                    requestSizes = toList(
                        optJSONArray(KEY_REQUEST_SIZES),
                        AdSize2::fromJson,
                    ),
                    sdkRequestInfo = toStringMap(
                        optJSONObject(KEY_SDK_REQUEST_INFO),
                    ),
                    timeout = optLong(KEY_TIMEOUT),
                    template = optString(KEY_TEMPLATE),
                    bidPrice = optString(KEY_BID_PRICE),
                    nativeData = nativeData,
                    adStyle = AdStyle.fromJson(optJSONObject(KEY_AD_STYLE)),
                    adChoice = AdChoice.fromJson(optJSONObject(KEY_AD_CHOICE)),
                    expireTime = optLong(KEY_EXP),
                    baseUrl = optString(KEY_BASE_URL),
                    videoLoadTimeout = optLong(KEY_VIDEO_LOAD_TIMEOUT),
                    rewardedInfo = RewardedInfo.fromJson(optJSONObject(KEY_REWARDED_INFO)),
                    creativeId = optString(KEY_CREATIVE_ID),
                    slots = toList(
                        optJSONArray(KEY_SLOTS),
                        { json ->
                            Ad.fromJsonWithOptions(
                                json,
                                context,
                            )
                        },
                    ),
                    omid = OmidVendor.fromJson(optJSONObject(KEY_OMID)),
                    placeId = optString(KEY_PLACE_ID),
                    campaignId = optString(KEY_CID),
                    adContextInfo = AdContextInfo(optString(KEY_AD_CONTEXT)).takeIf { it.isNotEmpty() },
                    interstitialInfo = InterstitialInfo.fromJson(optJSONObject(KEY_INSTL_INFO)),
                )
            }?.getOrNull()
        }
    }

    /**
     * Zero means no special contents, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change here must be matched in CREATOR.createFromParcel, since the reader depends on
     * this exact order of fields and flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(adm)
        // Flag 1 tells the reader that a nested AdSize2 follows; flag 0 means nothing follows and
        // the field reads back as null.
        dest.writeInt(if (responseSize != null) 1 else 0)
        responseSize?.writeToParcel(dest, flags)
        // The size is written first so the reader knows how many AdSize2 entries to read.
        dest.writeInt(requestSizes.size)
        requestSizes.forEach { it.writeToParcel(dest, flags) }
        // The entry count comes first, then each key followed by its value.
        dest.writeInt(sdkRequestInfo.size)
        sdkRequestInfo.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
        dest.writeLong(timeout)
        dest.writeString(template)
        dest.writeString(bidPrice)
        dest.writeInt(if (nativeData != null) 1 else 0)
        nativeData?.writeToParcel(dest, flags)
        dest.writeInt(if (adStyle != null) 1 else 0)
        adStyle?.writeToParcel(dest, flags)
        dest.writeInt(if (adChoice != null) 1 else 0)
        adChoice?.writeToParcel(dest, flags)
        dest.writeLong(expireTime)
        // baseUrl, placeId and campaignId are written as possibly null strings. The reader reads
        // them without !!, so null survives the round trip.
        dest.writeString(baseUrl)
        dest.writeLong(videoLoadTimeout)
        dest.writeInt(if (rewardedInfo != null) 1 else 0)
        rewardedInfo?.writeToParcel(dest, flags)
        dest.writeString(creativeId)
        dest.writeInt(slots.size)
        slots.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (omid != null) 1 else 0)
        omid?.writeToParcel(dest, flags)
        dest.writeString(placeId)
        dest.writeString(campaignId)
        dest.writeInt(if (adContextInfo != null) 1 else 0)
        adContextInfo?.writeToParcel(dest, flags)
        dest.writeInt(if (interstitialInfo != null) 1 else 0)
        interstitialInfo?.writeToParcel(dest, flags)
    }

    /**
     * Lists every constructor field but not the derived expireTimeMillis or baseUrlOrDefault. The
     * label reads "AdInfo(" and nested values use their own toString.
     */
    override fun toString(): String {
        return "AdInfo(" +
                "adm=$adm, " +
                "responseSize=$responseSize, " +
                "requestSizes=$requestSizes, " +
                "sdkRequestInfo=$sdkRequestInfo, " +
                "timeout=$timeout, " +
                "template=$template, " +
                "bidPrice=$bidPrice, " +
                "nativeData=$nativeData, " +
                "adStyle=$adStyle, " +
                "adChoice=$adChoice, " +
                "expireTime=$expireTime, " +
                "baseUrl=$baseUrl, " +
                "videoLoadTimeout=$videoLoadTimeout, " +
                "rewardedInfo=$rewardedInfo, " +
                "creativeId=$creativeId, " +
                "slots=$slots, " +
                "omid=$omid, " +
                "placeId=$placeId, " +
                "campaignId=$campaignId, " +
                "adContextInfo=$adContextInfo, " +
                "interstitialInfo=$interstitialInfo" +
                ")"

    }
}
