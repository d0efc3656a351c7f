/*
 * Holds one ad response and moves it between JSON and Android parcels. The companion builds an Ad
 * from a JSONObject and delegates the nested ad info and event tracking objects to their own
 * parsers. toJson writes the same keys back out. writeToParcel and AdCreator must agree on a fixed
 * field order, with a 0/1 marker before each nullable nested object.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import json.JsonDeserializer
import org.json.JSONObject

/**
 * 광고 데이터 모델 클래스
 */
data class Ad(
    val encrypted: String,
    val connectionType: String,
    val adProviderName: String,
    val adInfo: AdInfo2?, // 상세 광고 정보
    val eventTracking: EventTracking?, // 이벤트 트래킹 정보
    val creativeType: String, // 광고 소재 유형
    val renderType: String, // 광고 렌더링 유형
    val layoutType: String, // 광고 레이아웃 유형
    val videoOutput: String, // 비디오 출력 유형
    val vastSkippable: Boolean, // VAST 광고 전용 옵션
    val vastMaxRedirect: Int, // VAST 광고 전용 옵션
) : Parcelable {
    /**
     * When adInfo or eventTracking is null, the put receives null, and JSONObject then drops that
     * key instead of storing a null value.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put(KEY_ENCRYPTED, encrypted)
        json.put(KEY_CONNECTION_TYPE, connectionType)
        json.put(KEY_AD_PROVIDER_NAME, adProviderName)
        json.put(KEY_AD_INFO, adInfo?.toJson())
        json.put(KEY_EVENT_TRACKING, eventTracking?.toJson())
        json.put(KEY_CREATIVE_TYPE, creativeType)
        json.put(KEY_RENDER_TYPE, renderType)
        json.put(KEY_LAYOUT_TYPE, layoutType)
        json.put(KEY_VIDEO_OUTPUT, videoOutput)
        json.put(KEY_VAST_SKIPPABLE, vastSkippable)
        json.put(KEY_VAST_MAX_REDIRECT, vastMaxRedirect)
        return json
    }

    override fun describeContents(): Int = 0

    /**
     * The write order here is the wire format that AdCreator.createFromParcel reads back. Adding,
     * removing or reordering a field in one place without the other shifts every later read.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(encrypted)
        dest.writeString(connectionType)
        dest.writeString(adProviderName)
        // A leading int of 0 means the object is absent and nothing follows; 1 means its own
        // parcel data follows immediately.
        if (adInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            adInfo.writeToParcel(dest, flags)
        }
        if (eventTracking == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            eventTracking.writeToParcel(dest, flags)
        }
        dest.writeString(creativeType)
        dest.writeString(renderType)
        dest.writeString(layoutType)
        dest.writeString(videoOutput)
        // Written as 1 or 0, and read back as true for any non-zero value.
        dest.writeInt(if (vastSkippable) 1 else 0)
        dest.writeInt(vastMaxRedirect)
    }

    companion object : JsonDeserializer<Ad> {
        const val KEY_ENCRYPTED = "encrypted"
        const val KEY_CONNECTION_TYPE = "connectionType"
        const val KEY_AD_PROVIDER_NAME = "adProviderName"
        const val KEY_AD_INFO = "adInfo"
        const val KEY_EVENT_TRACKING = "eventTracking"
        const val KEY_CREATIVE_TYPE = "creativeType"
        const val KEY_RENDER_TYPE = "renderType"
        const val KEY_LAYOUT_TYPE = "layoutType"
        const val KEY_VIDEO_OUTPUT = "videoOutput"
        const val KEY_VAST_SKIPPABLE = "vastSkippable"
        const val KEY_VAST_MAX_REDIRECT = "vastMaxRedirect"

        @JvmField val CREATOR: Parcelable.Creator<Ad> = AdCreator()

        @JvmStatic
        override fun fromJson(json: JSONObject?): Ad? = runCatching {
            if (json == null) return@runCatching null
            Ad(
                encrypted = json.optString(KEY_ENCRYPTED),
                connectionType = json.optString(KEY_CONNECTION_TYPE),
                adProviderName = json.optString(KEY_AD_PROVIDER_NAME),
                adInfo = AdInfo2.fromJson(json.optJSONObject(KEY_AD_INFO)),
                eventTracking = EventTracking.fromJson(json.optJSONObject(KEY_EVENT_TRACKING)),
                creativeType = json.optString(KEY_CREATIVE_TYPE),
                renderType = json.optString(KEY_RENDER_TYPE),
                layoutType = json.optString(KEY_LAYOUT_TYPE),
                videoOutput = json.optString(KEY_VIDEO_OUTPUT),
                vastSkippable = json.optBoolean(KEY_VAST_SKIPPABLE),
                vastMaxRedirect = json.optInt(KEY_VAST_MAX_REDIRECT)
            )
        }.getOrNull()

        @JvmStatic
        fun fromJsonWithOptions(json: JSONObject?, link: NativeData.Link?): Ad? = runCatching {
            if (json == null) return@runCatching null
            Ad(
                encrypted = json.optString(KEY_ENCRYPTED),
                connectionType = json.optString(KEY_CONNECTION_TYPE),
                adProviderName = json.optString(KEY_AD_PROVIDER_NAME),
                adInfo = AdInfo2.fromJsonWithContext(json.optJSONObject(KEY_AD_INFO), link),
                eventTracking = EventTracking.fromJson(json.optJSONObject(KEY_EVENT_TRACKING)),
                creativeType = json.optString(KEY_CREATIVE_TYPE),
                renderType = json.optString(KEY_RENDER_TYPE),
                layoutType = json.optString(KEY_LAYOUT_TYPE),
                videoOutput = json.optString(KEY_VIDEO_OUTPUT),
                vastSkippable = json.optBoolean(KEY_VAST_SKIPPABLE),
                vastMaxRedirect = json.optInt(KEY_VAST_MAX_REDIRECT)
            )
        }.getOrNull()
    }

    class AdCreator : Parcelable.Creator<Ad> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them. The !! calls rely on the
         * writer never storing null for the non-null string fields.
         */
        override fun createFromParcel(source: Parcel): Ad = Ad(
            encrypted = source.readString()!!,
            connectionType = source.readString()!!,
            adProviderName = source.readString()!!,
            adInfo = if (source.readInt() == 0) null else AdInfo2.CREATOR.createFromParcel(source),
            eventTracking = if (source.readInt() == 0) null else EventTracking.CREATOR.createFromParcel(source),
            creativeType = source.readString()!!,
            renderType = source.readString()!!,
            layoutType = source.readString()!!,
            videoOutput = source.readString()!!,
            vastSkippable = source.readInt() != 0,
            vastMaxRedirect = source.readInt()
        )

        /**
         * Array slots start as null, so the caller fills them.
         */
        override fun newArray(size: Int): Array<Ad?> = arrayOfNulls(size)
    }
}
