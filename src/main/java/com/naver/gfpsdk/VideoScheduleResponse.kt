/*
 * Models a video ad schedule response that can be built from org.json objects or carried across
 * Android parcels, with nested types for the header, ad breaks, ad sources and an error. Each
 * type's companion parses JSON by reading keys with opt getters inside runCatching, so a missing
 * key gives a default value and a thrown exception gives null instead of propagating. Parcel
 * support writes fields in a fixed order, and each CREATOR reads them back in that same order.
 * Optional objects are preceded by a 1/0 presence int, and lists are preceded by their size. A
 * companion factory can also build a synthetic schedule with one pre-roll break.
 */
package com.naver.gfpsdk

import app.ads.VideoPosition
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import json.JsonDeserializer
import org.json.JSONObject
import parcel.ParcelModel

/**
 * A response that contains metadata related to video streaming, such as ad break time point, related ads.
 */
@ParcelModel
public data class VideoScheduleResponse(
    val head: Head?,
    val requestId: String,
    val videoAdScheduleId: String,
    val adBreaks: List<AdBreak>,
    val error: Error?,
    val startOffsetUse: Int,
) : Parcelable {

    /**
     * Returns 0, signalling that the marshalled content holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here is a contract with CREATOR.createFromParcel below: reordering or adding
     * a field on one side only would shift every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable nested object is prefixed with a presence int, 1 when present and 0 when
        // absent, so the reader knows whether to parse a Head or go straight to requestId.
        if (head != null) {
            dest.writeInt(1)
            head.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(requestId)
        dest.writeString(videoAdScheduleId)
        // The list is written as a count followed by each element, which lets the reader
        // preallocate and loop exactly that many times; an empty list writes just 0.
        dest.writeInt(adBreaks.size)
        for (adBreak in adBreaks) {
            adBreak.writeToParcel(dest, flags)
        }
        if (error != null) {
            dest.writeInt(1)
            error.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(startOffsetUse)
    }

    /**
     * Holds the version and description strings; when parsed from JSON, a missing key becomes an
     * empty string because optString falls back to "".
     */
    @ParcelModel
    @Keep
    public data class Head(
        val version: String,
        val description: String,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(version)
            dest.writeString(description)
        }

        public companion object : JsonDeserializer<Head> {
            private const val KEY_VERSION = "version"
            private const val KEY_DESCRIPTION = "description"

            @JvmField
            public val CREATOR: Parcelable.Creator<Head> = object : Parcelable.Creator<Head> {
                // Reads the two strings in the order writeToParcel wrote them; the !! asserts they
                // are non-null, which matches the non-nullable fields that were written.
                override fun createFromParcel(parcel: Parcel) = Head(
                    version = parcel.readString()!!,
                    description = parcel.readString()!!,
                )

                override fun newArray(size: Int): Array<Head?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Creates the [Head] from raw [JSONObject] definition, or returns `null` if it is missing or an error occurs.
             */
            @JvmStatic
            public fun createFromJSONObject(json: JSONObject?): Head? {
                return fromJson(json)
            }

            /**
             * A null object returns null at once; otherwise runCatching turns any exception during
             * construction into null.
             */
            override fun fromJson(json: JSONObject?): Head? {
                if (json == null) {
                    return null
                }
                return runCatching {
                    Head(
                        version = json.optString(KEY_VERSION),
                        description = json.optString(KEY_DESCRIPTION),
                    )
                }.getOrNull()
            }
        }
    }

    /**
     * A data class that contains related AD information.
     *
     * @property id AD ID.
     * @property startDelay AD playback start time.
     * @property preFetch Pre-preparation time to play the AD.
     * @property adUnitId AD Unit ID.
     * @property adSources Related AD's.
     */
    @ParcelModel
    @Keep
    public data class AdBreak(
        val id: String,
        val startDelay: Long,
        val preFetch: Long,
        val adUnitId: String,
        val adSources: List<AdSource>,
    ) : Parcelable {

        /**
         * Returns the type of LINEAR AD.
         *
         * If startDelay:
         * PRE_ROLL(0), POST_ROLL(-2), otherwise MID_ROLL
         */
        val linearAdType: VideoPosition
            get() = when (startDelay) {
                // Exact values are matched: startDelay 0 is a pre-roll, -2 is a post-roll, and
                // every other value, including other negatives, is a mid-roll. A JSON break
                // without startDelay gets 0 from optLong and so becomes a pre-roll.
                0L -> VideoPosition.PRE_ROLL
                -2L -> VideoPosition.POST_ROLL
                else -> VideoPosition.MID_ROLL
            }

        /**
         * Returns the pre-preparation time to play the AD in milliseconds.
         */
        val preFetchMillis: Long
            get() = if (preFetch > 0) preFetch * 1000 else 0

        /**
         * The whole when result is multiplied by 1000, so startDelay and contentDuration are
         * scaled alike, just as preFetchMillis maps preFetch 5 to 5000 and anything at or below 0
         * to 0. For example, startDelay 30 gives 30000, and a post-roll with startDelay -2 and
         * contentDuration 600 gives 600000.
         */
        fun getTimeOffsetMillis(contentDuration: Long): Long {
            return when (linearAdType) {
                VideoPosition.PRE_ROLL,
                VideoPosition.MID_ROLL,
                -> startDelay
                // Any other type uses the given offset.
                else -> contentDuration
            } * 1000
        }

        override fun describeContents(): Int = 0

        /**
         * The order id, startDelay, preFetch, adUnitId, then the size-prefixed AdSource list, must
         * stay aligned with CREATOR.createFromParcel below.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeLong(startDelay)
            dest.writeLong(preFetch)
            dest.writeString(adUnitId)
            dest.writeInt(adSources.size)
            for (adSource in adSources) {
                adSource.writeToParcel(dest, flags)
            }
        }

        public companion object : JsonDeserializer<AdBreak> {
            private const val KEY_ID = "id"
            private const val KEY_START_DELAY = "startDelay"
            private const val KEY_PRE_FETCH = "preFetch"
            private const val KEY_AD_UNIT_ID = "adUnitId"
            private const val KEY_AD_SOURCES = "adSources"

            @JvmField
            public val CREATOR: Parcelable.Creator<AdBreak> = object : Parcelable.Creator<AdBreak> {
                override fun createFromParcel(parcel: Parcel) = AdBreak(
                    id = parcel.readString()!!,
                    startDelay = parcel.readLong(),
                    preFetch = parcel.readLong(),
                    adUnitId = parcel.readString()!!,
                    adSources = parcel.readInt().let { size ->
                        ArrayList<AdSource>(size).apply {
                            // Each AdSource is read in turn from the current parcel position, so
                            // the count read just before decides how much AdSource data is
                            // consumed before the AdBreak is complete.
                            repeat(size) { add(AdSource.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                )

                override fun newArray(size: Int): Array<AdBreak?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Creates the [AdBreak] from raw [JSONObject] definition, or returns `null` if it is missing or an error occurs.
             */
            @JvmStatic
            public fun createFromJSONObject(json: JSONObject?): AdBreak? {
                return fromJson(json)
            }

            override fun fromJson(json: JSONObject?): AdBreak? {
                if (json == null) {
                    return null
                }
                return runCatching {
                    AdBreak(
                        id = json.optString(KEY_ID),
                        startDelay = json.optLong(KEY_START_DELAY),
                        preFetch = json.optLong(KEY_PRE_FETCH),
                        adUnitId = json.optString(KEY_AD_UNIT_ID),
                        adSources = toList(json.optJSONArray(KEY_AD_SOURCES)) {
                            // Each element of the adSources array goes through AdSource.fromJson,
                            // and the list is built by toList; because the whole constructor runs
                            // inside runCatching, an exception while building the list discards
                            // this entire AdBreak.
                            AdSource.fromJson(it)
                        },
                    )
                }.getOrNull()
            }
        }
    }

    /**
     * A data class that contains AD ID.
     *
     * @property id AD ID.
     * @property withRemindAd Is that a connected AD?
     * @property delayMills The playback delay of the AD.
     * @property isLiveContent If live contents
     */
    @ParcelModel
    @Keep
    public data class AdSource(
        val id: String,
        val withRemindAd: Int,
        val delayMills: Long = 0L,
        val isLiveContent: Boolean = false,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Unlike JSON parsing, parceling carries delayMills and isLiveContent, so values set by
         * createGenerated survive a round trip through a Parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(withRemindAd)
            dest.writeLong(delayMills)
            // The boolean travels as an int, 1 for true and 0 for false; the reader treats any
            // nonzero int as true.
            dest.writeInt(if (isLiveContent) 1 else 0)
        }

        public companion object : JsonDeserializer<AdSource> {
            private const val KEY_ID = "id"
            private const val KEY_WITH_REMIND_AD = "withRemindAd"

            @JvmField
            public val CREATOR: Parcelable.Creator<AdSource> = object : Parcelable.Creator<AdSource> {
                override fun createFromParcel(parcel: Parcel) = AdSource(
                    id = parcel.readString()!!,
                    withRemindAd = parcel.readInt(),
                    delayMills = parcel.readLong(),
                    isLiveContent = parcel.readInt() != 0,
                )

                override fun newArray(size: Int): Array<AdSource?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Creates the [AdSource] from raw [JSONObject] definition, or returns `null` if it is missing or an error occurs.
             */
            @JvmStatic
            public fun createFromJSONObject(json: JSONObject?): AdSource? {
                return fromJson(json)
            }

            /**
             * Only id and withRemindAd come from JSON; a missing withRemindAd becomes 0 through
             * optInt.
             */
            override fun fromJson(json: JSONObject?): AdSource? {
                if (json == null) {
                    return null
                }
                return runCatching {
                    AdSource(
                        id = json.optString(KEY_ID),
                        withRemindAd = json.optInt(KEY_WITH_REMIND_AD),

                        // delayMills and isLiveContent keep their default values.
                    )
                }.getOrNull()
            }
        }
    }

    /**
     * A data class that contains error information.
     *
     * @property code Error code.
     * @property message Error message.
     */
    @ParcelModel
    @Keep
    public data class Error(
        val code: Int,
        val message: String,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(code)
            dest.writeString(message)
        }

        public companion object : JsonDeserializer<Error> {
            private const val KEY_CODE = "code"
            private const val KEY_MESSAGE = "message"

            @JvmField
            public val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
                // Reads code before message, matching the order in writeToParcel.
                override fun createFromParcel(parcel: Parcel) = Error(
                    code = parcel.readInt(),
                    message = parcel.readString()!!,
                )

                override fun newArray(size: Int): Array<Error?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Creates the [Error] from raw [JSONObject] definition, or returns `null` if it is missing or an error occurs.
             */
            @JvmStatic
            public fun createFromJSONObject(json: JSONObject?): Error? {
                return fromJson(json)
            }

            /**
             * A missing code parses as 0 and a missing message as an empty string, so an error
             * object present without fields still yields a non-null Error.
             */
            override fun fromJson(json: JSONObject?): Error? {
                if (json == null) {
                    return null
                }
                return runCatching {
                    Error(
                        code = json.optInt(KEY_CODE),
                        message = json.optString(KEY_MESSAGE),
                    )
                }.getOrNull()
            }
        }
    }

    /**
     * Public key constants name the top-level JSON fields, while the nested types keep their own
     * keys private.
     */
    public companion object : JsonDeserializer<VideoScheduleResponse> {
        public const val KEY_HEAD: String = "head"
        public const val KEY_REQUEST_ID: String = "requestId"
        public const val KEY_VIDEO_AD_SCHEDULE_ID: String = "videoAdScheduleId"
        public const val KEY_AD_BREAKS: String = "adBreaks"
        public const val KEY_ERROR: String = "error"
        public const val KEY_START_OFFSET_USE: String = "startOffsetUse"

        @JvmField
        public val CREATOR: Parcelable.Creator<VideoScheduleResponse> = object : Parcelable.Creator<VideoScheduleResponse> {
            // takeIf evaluates its predicate once, consuming the presence int. When that int is 0
            // the result is null and no Head data is read, mirroring the 0 written in
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel): VideoScheduleResponse = VideoScheduleResponse(
                head = Head.CREATOR.takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel),
                requestId = parcel.readString()!!,
                videoAdScheduleId = parcel.readString()!!,
                adBreaks = parcel.readInt().let { size ->
                    ArrayList<AdBreak>(size).apply {
                        repeat(size) { add(AdBreak.CREATOR.createFromParcel(parcel)) }
                    }
                },
                error = Error.CREATOR.takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel),
                startOffsetUse = parcel.readInt(),
            )

            override fun newArray(size: Int): Array<VideoScheduleResponse?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Nested head and error objects go through their own fromJson, so a bad one becomes null
         * without failing the response. A missing adBreaks array reaches toList as null, because
         * optJSONArray returns null, and a missing startOffsetUse becomes 0.
         */
        override fun fromJson(json: JSONObject?): VideoScheduleResponse? {
            if (json == null) {
                return null
            }
            return runCatching {
                VideoScheduleResponse(
                    head = Head.fromJson(json.optJSONObject(KEY_HEAD)),
                    requestId = json.optString(KEY_REQUEST_ID),
                    videoAdScheduleId = json.optString(KEY_VIDEO_AD_SCHEDULE_ID),
                    adBreaks = toList(json.optJSONArray(KEY_AD_BREAKS)) { AdBreak.fromJson(it) },
                    error = Error.fromJson(json.optJSONObject(KEY_ERROR)),
                    startOffsetUse = json.optInt(KEY_START_OFFSET_USE),
                )
            }.getOrNull()
        }

        /**
         * Creates the [VideoScheduleResponse] from raw [JSONObject] definition, or returns `null` if it is missing or an error occurs.
         */
        @JvmStatic
        public fun createFromJSONObject(json: JSONObject?): VideoScheduleResponse? {
            // Static entry point for Java callers that delegates to fromJson, with the same null
            // handling.
            return fromJson(json)
        }

        /**
         * Generates a [VideoScheduleResponse] with a single ad break holding [numberOfAds] ad sources.
         */
        @JvmStatic
        public fun createGenerated(
            adUnitId: String,
            numberOfAds: Int,
            isLiveContent: Boolean,
        ): VideoScheduleResponse {
            // Rejects a blank ad unit ID or a count below 1 with IllegalArgumentException before
            // anything is built.
            require(
                adUnitId.isNotBlank() && numberOfAds >= 1,
            ) { "'Ad Unit ID' and 'Number of ADs' are mandatory" }

            // Ad IDs run as strings from "1" to numberOfAds. Each delay is floor(random in [0,1) ×
            // 5000), giving 0 to 4999 milliseconds; with numberOfAds 3, the sources have ids "1",
            // "2" and "3".
            val adSources = mutableListOf<AdSource>()
            (1..numberOfAds).forEach { adId ->
                adSources.add(
                    AdSource(
                        id = adId.toString(),
                        withRemindAd = 0,
                        delayMills = Math.floor(Math.random() * 5 * 1000).toLong(),
                        isLiveContent = isLiveContent,
                    ),
                )
            }
            // startDelay 0 makes this break a PRE_ROLL, and preFetch 0 makes its preFetchMillis 0.
            val generatedAdBreak = AdBreak(
                id = "generatedAdBreak",
                startDelay = 0,
                preFetch = 0,
                adUnitId = adUnitId,
                adSources = adSources,
            )
            // The synthetic response has no head or error, empty ID strings and startOffsetUse 0,
            // and the generated break is its only ad break.
            return VideoScheduleResponse(
                head = null,
                requestId = "",
                videoAdScheduleId = "",
                adBreaks = listOf(generatedAdBreak),
                error = null,
                startOffsetUse = 0,
            )
        }
    }
}
