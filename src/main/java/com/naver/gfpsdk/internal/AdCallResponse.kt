/*
 * Holds an ad call response and converts it to and from JSON and an Android Parcel. toJson writes
 * each field under the KEY_ constants, and the companion's fromJson reads the same keys back,
 * passing nested objects to Head, EventTracking, Ad and Config. fromJson returns null when its
 * input is null or any step throws. writeToParcel and AdCallResponseCreator must write and read
 * fields in the same order: each nullable field is preceded by an int flag of 0 for absent or 1
 * for present, and the ads list is preceded by its size.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import json.JsonDeserializer
import org.json.JSONArray
import org.json.JSONObject

@Keep
internal data class AdCallResponse(
    val requestId: String,
    val head: Head?,
    val eventTracking: EventTracking?,
    val adUnit: String,
    val ads: List<Ad>,
    val randomNumber: Int,
    val adDuplicationKeys: List<String>,
    val advertiserDomains: List<String>,
    val videoSkipMin: Int,
    val videoSkipAfter: Int,
    val config: Config?,
    val cachedTimeMillis: Long? = null,
) : Parcelable {
    /**
     * Builds a JSONObject with the same keys that fromJson reads, so the output of toJson can be
     * passed back to fromJson.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put(KEY_REQUEST_ID, requestId)
        // JSONObject.put with a null value removes the key, so a null head, eventTracking or
        // config leaves its key out rather than writing JSON null.
        put(KEY_HEAD, head?.toJson())
        put(KEY_EVENT_TRACKING, eventTracking?.toJson())
        put(KEY_AD_UNIT, adUnit)
        put(KEY_ADS, JSONArray(ads.map(Ad::toJson)))
        put(KEY_RANDOM_NUMBER, randomNumber)
        put(KEY_AD_DUPLICATION_KEYS, JSONArray(adDuplicationKeys))
        put(KEY_ADVERTISER_DOMAINS, JSONArray(advertiserDomains))
        put(KEY_VIDEO_SKIP_MIN, videoSkipMin)
        put(KEY_VIDEO_SKIP_AFTER, videoSkipAfter)
        put(KEY_CONFIG, config?.toJson())
        // The key is written only when a time is present; fromJson reads a missing key as 0 and
        // turns 0 into null, so a stored time of exactly 0 also comes back as null.
        cachedTimeMillis?.let { put(KEY_CACHED_TIME_MILLIS, it) }
    }

    internal companion object : JsonDeserializer<AdCallResponse> {
        const val KEY_REQUEST_ID = "requestId"
        const val KEY_HEAD = "head"
        const val KEY_EVENT_TRACKING = "eventTracking"
        const val KEY_AD_UNIT = "adUnit"
        const val KEY_ADS = "ads"
        const val KEY_RANDOM_NUMBER = "randomNumber"
        const val KEY_AD_DUPLICATION_KEYS = "adDuplicationKeys"
        const val KEY_ADVERTISER_DOMAINS = "advertiserDomains"
        const val KEY_VIDEO_SKIP_MIN = "videoSkipMin"
        const val KEY_VIDEO_SKIP_AFTER = "videoSkipAfter"
        const val KEY_CONFIG = "config"
        const val KEY_CACHED_TIME_MILLIS = "cachedTimeMillis"

        /**
         * Exposed as a static field so the Android Parcel framework can find it by reflection when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AdCallResponse> = AdCallResponseCreator()

        @JvmStatic
        override fun fromJson(json: JSONObject?): AdCallResponse? =
            json?.run {
                // Any exception thrown while reading or building the nested objects is caught
                // here, and fromJson then returns null instead of a partial response.
                runCatching {
                    // When the key is missing, optString returns an empty string and optInt
                    // returns zero, so absent scalar fields do not make parsing fail.
                    val requestId: String = optString(KEY_REQUEST_ID)
                    val head: Head? = Head.fromJson(optJSONObject(KEY_HEAD))
                    val eventTracking: EventTracking? = EventTracking.fromJson(optJSONObject(KEY_EVENT_TRACKING))
                    val adUnit: String = optString(KEY_AD_UNIT)
                    val ads: List<Ad> = toList(optJSONArray(KEY_ADS)) { Ad.fromJson(it) }
                    val randomNumber: Int = optInt(KEY_RANDOM_NUMBER)
                    val adDuplicationKeys: List<String> = toStringList(optJSONArray(KEY_AD_DUPLICATION_KEYS))
                    val advertiserDomains: List<String> = toStringList(optJSONArray(KEY_ADVERTISER_DOMAINS))
                    val videoSkipMin: Int = optInt(KEY_VIDEO_SKIP_MIN)
                    val videoSkipAfter: Int = optInt(KEY_VIDEO_SKIP_AFTER)
                    val config: Config? = Config.fromJson(optJSONObject(KEY_CONFIG))
                    // A zero value means no cached time was stored.
                    val cachedTimeMillis: Long? = optLong(KEY_CACHED_TIME_MILLIS).takeIf { it != 0L }
                    AdCallResponse(
                        requestId = requestId,
                        head = head,
                        eventTracking = eventTracking,
                        adUnit = adUnit,
                        ads = ads,
                        randomNumber = randomNumber,
                        adDuplicationKeys = adDuplicationKeys,
                        advertiserDomains = advertiserDomains,
                        videoSkipMin = videoSkipMin,
                        videoSkipAfter = videoSkipAfter,
                        config = config,
                        cachedTimeMillis = cachedTimeMillis,
                    )
                }.getOrNull()
            }
    }

    /**
     * Fields are written in a fixed order that AdCallResponseCreator.createFromParcel reads back
     * one for one; adding, removing or reordering a field here needs the same change there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(requestId)
        // An int flag precedes each nullable field: 0 means null and nothing else follows, while 1
        // means the nested object's own parcel data follows.
        if (head == null) {
            writeInt(0)
        } else {
            writeInt(1)
            head.writeToParcel(out, flags)
        }
        if (eventTracking == null) {
            writeInt(0)
        } else {
            writeInt(1)
            eventTracking.writeToParcel(out, flags)
        }
        writeString(adUnit)
        // The list size is written first so the reader knows how many Ad entries to read; for two
        // ads this writes 2 followed by both Ad parcels.
        writeInt(ads.size)
        ads.forEach {
            it.writeToParcel(out, flags)
        }
        writeInt(randomNumber)
        writeStringList(adDuplicationKeys)
        writeStringList(advertiserDomains)
        writeInt(videoSkipMin)
        writeInt(videoSkipAfter)
        if (config == null) {
            writeInt(0)
        } else {
            writeInt(1)
            config.writeToParcel(out, flags)
        }
        if (cachedTimeMillis == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(cachedTimeMillis)
        }
    }

    override fun describeContents(): Int = 0
}

private class AdCallResponseCreator : Parcelable.Creator<AdCallResponse> {
    override fun createFromParcel(parcel: Parcel): AdCallResponse = with(parcel) {
        // The non-null assertions on readString and createStringArrayList throw if the parcel
        // holds null at that position.
        AdCallResponse(
            requestId = readString()!!,
            head = if (readInt() == 0) {
                null
            } else {
                Head.CREATOR.createFromParcel(parcel)
            },
            eventTracking = if (readInt() == 0) {
                null
            } else {
                EventTracking.CREATOR.createFromParcel(parcel)
            },
            adUnit = readString()!!,
            ads = readInt().let { size ->
                ArrayList<Ad>(size).apply {
                    // Uses the count written by writeToParcel; for example, 2 gives two Ad.CREATOR
                    // calls, each consuming one ad's data from the parcel.
                    repeat(size) { add(Ad.CREATOR.createFromParcel(parcel)) }
                }
            },
            randomNumber = readInt(),
            adDuplicationKeys = createStringArrayList()!!,
            advertiserDomains = createStringArrayList()!!,
            videoSkipMin = readInt(),
            videoSkipAfter = readInt(),
            config = if (readInt() == 0) {
                null
            } else {
                Config.CREATOR.createFromParcel(parcel)
            },
            cachedTimeMillis = if (readInt() == 0) {
                null
            } else {
                readLong()
            },
        )
    }

    override fun newArray(size: Int): Array<AdCallResponse?> = arrayOfNulls(size)
}
