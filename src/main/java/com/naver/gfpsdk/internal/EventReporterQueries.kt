/*
 * Carries the optional query values attached to an ad event report, such as creative type, banner
 * size, error, fill result, timings and native premium result. A Builder collects the values one
 * by one, and toMap turns the non-null ones into a map keyed by the short codes in the companion
 * object. For Parcel transport, writeToParcel writes each nullable field as an int flag (0 for
 * null, 1 for present) followed by the value. EventReporterQueriesCreator reads them back in the
 * same fixed order, so adding, removing or reordering a field means changing both methods
 * together.
 */
package com.naver.gfpsdk.internal

import app.ads.AdSize2
import app.ads.FillResult
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.mediation.NativeAdResolveResult
import ad.view.CreativeType

@Keep
data class EventReporterQueries(
    val creativeType: CreativeType? = null,
    val bannerAdSize: AdSize2? = null,
    val error: GfpError? = null,
    val eventTrackingStatType: FillResult? = null,
    val responseTimeMillis: Long? = null,
    val adCallResTimeMillis: Long? = null,
    val nativeAdResolveResult: NativeAdResolveResult? = null,
    val elapsedTimeMillis: Long? = null,
    val bounceBackTimeMillis: Long? = null,
    val elapsedTimeMillisFromCaching: Long? = null
) : Parcelable {

    /**
     * Builds a new mutable map on each call and adds only the fields that are set; an object built
     * with no values yields an empty map.
     */
    fun toMap() = mutableMapOf<String, Any>().apply {
        creativeType?.let {
            put(KEY_CREATIVE_TYPE, it)
        }

        bannerAdSize?.let {
            put(KEY_BANNER_SIZE, it)
        }

        eventTrackingStatType?.let {
            put(KEY_EVENT_TRACKING_STAT, it)
        }

        // Error is written after eventTrackingStatType and reuses the same st key, so when both
        // are set the error's stat replaces the fill result in the map.
        error?.let {
            put(KEY_EVENT_TRACKING_STAT, it.stat)
            put(KEY_ERROR_CODE, it.errorCode)
            put(KEY_ERROR_SUB_CODE, it.errorSubCode)
            put(KEY_ERROR_MESSAGE, it.errorMessage)
        }

        // Negative response times are left out of the map, not sent as they are; for example, -1
        // adds no rt entry, while 0 adds rt = 0.
        responseTimeMillis?.takeIf { it >= 0 }?.let {
            put(KEY_RESPONSE_TIME, it)
        }

        adCallResTimeMillis?.takeIf { it >= 0 }?.let {
            put(KEY_AD_CALL_RES_TIME, it)
        }

        // NOT_PREMIUM adds no prm entry; any other result is stored as its value field rather than
        // the enum itself.
        nativeAdResolveResult?.takeIf { it != NativeAdResolveResult.NOT_PREMIUM }?.let {
            put(KEY_NATIVE_PREMIUM, it.value)
        }

        elapsedTimeMillis?.let {
            put(KEY_ELAPSED_TIME, it)
        }

        bounceBackTimeMillis?.let {
            put(KEY_BOUNCE_BACK_TIME, it)
        }

        elapsedTimeMillisFromCaching?.let {
            put(KEY_CACHING_ELAPSED_TIME, it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order of writes is the wire format: it must match field by field the reads in
     * EventReporterQueriesCreator.createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (creativeType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Enums are written by name, so renaming a constant breaks reading of parcels written
            // before the rename.
            out.writeString(creativeType.name)
        }

        // Banner size has no presence flag, since writeSerializable and readSerializable carry
        // null themselves.
        out.writeSerializable(bannerAdSize)

        if (error == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Error writes its own fields into the same parcel, and the reader passes the parcel
            // straight to GfpError.CREATOR to consume them.
            error.writeToParcel(out, flags)
        }

        if (eventTrackingStatType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(eventTrackingStatType.name)
        }

        if (responseTimeMillis == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(responseTimeMillis)
        }

        if (adCallResTimeMillis == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(adCallResTimeMillis)
        }

        if (nativeAdResolveResult == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(nativeAdResolveResult.name)
        }

        if (elapsedTimeMillis == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(elapsedTimeMillis)
        }

        if (bounceBackTimeMillis == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(bounceBackTimeMillis)
        }

        if (elapsedTimeMillisFromCaching == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(elapsedTimeMillisFromCaching)
        }
    }

    /**
     * Fields start as null and stay null unless their setter is called, and each setter returns
     * the builder so calls can be chained. Only setBannerAdSize, setNativeAdResolveResult and
     * setElapsedTimeMillisFromCaching accept null, so those can clear a value that was set
     * earlier.
     */
    class Builder {
        private var creativeType: CreativeType? = null
        private var bannerAdSize: AdSize2? = null
        private var error: GfpError? = null
        private var eventTrackingStatType: FillResult? = null
        private var responseTimeMillis: Long? = null
        private var adCallResTimeMillis: Long? = null
        private var nativeAdResolveResult: NativeAdResolveResult? = null
        private var elapsedTimeMillis: Long? = null
        private var bounceBackTimeMillis: Long? = null
        private var elapsedTimeMillisFromCaching: Long? = null

        fun setCreativeType(creativeType: CreativeType) = apply {
            this.creativeType = creativeType
        }

        fun setBannerAdSize(bannerAdSize: AdSize2?) = apply {
            this.bannerAdSize = bannerAdSize
        }

        fun setError(error: GfpError) = apply {
            this.error = error
        }

        fun setEventTrackingStatType(eventTrackingStatType: FillResult) = apply {
            this.eventTrackingStatType = eventTrackingStatType
        }

        fun setResponseTimeMillis(responseTimeMillis: Long) = apply {
            this.responseTimeMillis = responseTimeMillis
        }

        fun setAdCallResTimeMillis(adCallResTimeMillis: Long) = apply {
            this.adCallResTimeMillis = adCallResTimeMillis
        }

        fun setNativeAdResolveResult(nativeAdResolveResult: NativeAdResolveResult?) = apply {
            this.nativeAdResolveResult = nativeAdResolveResult
        }

        fun setElapsedTimeMillis(elapsedTimeMillis: Long) = apply {
            this.elapsedTimeMillis = elapsedTimeMillis
        }

        fun setBounceBackTimeMillis(bounceBackTimeMillis: Long) = apply {
            this.bounceBackTimeMillis = bounceBackTimeMillis
        }

        fun setElapsedTimeMillisFromCaching(elapsedTimeMillisFromCaching: Long?) = apply {
            this.elapsedTimeMillisFromCaching = elapsedTimeMillisFromCaching
        }

        /**
         * Passes the fields positionally in the constructor's order, so a new field needs to go in
         * the same slot here.
         */
        fun build(): EventReporterQueries {
            return EventReporterQueries(
                creativeType,
                bannerAdSize,
                error,
                eventTrackingStatType,
                responseTimeMillis,
                adCallResTimeMillis,
                nativeAdResolveResult,
                elapsedTimeMillis,
                bounceBackTimeMillis,
                elapsedTimeMillisFromCaching,
            )
        }
    }

    class EventReporterQueriesCreator : Parcelable.Creator<EventReporterQueries> {
        /**
         * Each flag int is read before its value, and a 0 flag skips the value read, mirroring
         * writeToParcel. Reading creativeType uses CreativeType.fromValue on the written name,
         * while FillResult.valueOf and NativeAdResolveResult.valueOf throw
         * IllegalArgumentException for a name that matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            EventReporterQueries(
                creativeType = if (readInt() == 0) null else CreativeType.fromValue(readString()!!),
                bannerAdSize = readSerializable() as AdSize2?,
                error = if (readInt() == 0) null else GfpError.CREATOR.createFromParcel(this),
                eventTrackingStatType = if (readInt() == 0) null else FillResult.valueOf(
                    readString()!!
                ),
                responseTimeMillis = if (readInt() == 0) null else readLong(),
                adCallResTimeMillis = if (readInt() == 0) null else readLong(),
                nativeAdResolveResult = if (readInt() == 0) null else NativeAdResolveResult.valueOf(
                    readString()!!
                ),
                elapsedTimeMillis = if (readInt() == 0) null else readLong(),
                bounceBackTimeMillis = if (readInt() == 0) null else readLong(),
                elapsedTimeMillisFromCaching = if (readInt() == 0) null else readLong(),
            )
        }

        override fun newArray(size: Int): Array<EventReporterQueries?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Short query keys used by toMap; the st key is shared by the fill result and the error stat.
     */
    companion object {
        const val KEY_CREATIVE_TYPE = "ct"
        const val KEY_BANNER_SIZE = "sz"
        const val KEY_RESPONSE_TIME = "rt"
        const val KEY_EVENT_TRACKING_STAT = "st"
        const val KEY_ERROR_CODE = "erc"
        const val KEY_ERROR_SUB_CODE = "ersc"
        const val KEY_ERROR_MESSAGE = "erm"
        const val KEY_AD_CALL_RES_TIME = "t0"
        const val KEY_NATIVE_PREMIUM = "prm"
        const val KEY_ELAPSED_TIME = "t2"
        const val KEY_CACHING_ELAPSED_TIME = "t3"
        const val KEY_BOUNCE_BACK_TIME = "bbt"

        /**
         * Static CREATOR field that Android's Parcelable mechanism looks up to rebuild instances
         * from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EventReporterQueries> = EventReporterQueriesCreator()
    }
}
