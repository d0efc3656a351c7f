/*
 * Describes one video ad request: the ad source, playback flags, redirect and timeout limits,
 * content details and an optional extra Bundle, with a default for every field except source.
 * Builder copies a request's values into mutable fields, its setters change them, and build()
 * makes a new request from them. writeToParcel and CREATOR.createFromParcel write and read the
 * same fields in the same order and encoding, so a request survives passing through a Parcel.
 * alternativePrivacyUrl is read from extra once, when the request is constructed.
 */
package com.naver.ads.video

import player.ContentProgressProvider
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import ui.RequiresApiVersion
import vast.media.ParseOptions
import androidx.annotation.Keep

/**
 * As a data class, equals, hashCode and copy use only the constructor parameters, so the derived
 * alternativePrivacyUrl is left out of them. contentDuration defaults to -1f but is nullable, and
 * null and -1f stay distinct values.
 */
@Keep
public data class VideoAdsRequest constructor(
    public val source: VideoAdsRequestSource,
    public val adWillAutoPlay: Boolean = true,
    public val adWillPlayMuted: Boolean = false,
    override val allowMultipleAds: Boolean = false,
    override val maxRedirects: Int = DEFAULT_MAX_REDIRECTS,
    override val vastLoadTimeout: Long = DEFAULT_VAST_LOAD_TIMEOUT,
    val inStreamAd: Boolean = true,
    val contentProgressProvider: ContentProgressProvider? = null,
    val contentDuration: Float? = -1f,
    val contentUrl: String? = null,
    val useVideoClicksTag: Boolean = true,
    val extra: Bundle? = null,
    val companionAdWillDisplayWithOutSkip: Boolean = true
) : ParseOptions, Parcelable {
    /**
     * The builder starts from the given request's values, so only the fields a caller sets differ
     * from that request.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    public class Builder(
        adsRequest: VideoAdsRequest
    ) {
        /**
         * source is a val with no setter, so a builder always builds requests with the source it
         * started from.
         */
        private val source: VideoAdsRequestSource = adsRequest.source
        private var adWillAutoPlay: Boolean = adsRequest.adWillAutoPlay
        private var adWillPlayMuted: Boolean = adsRequest.adWillPlayMuted
        private var allowMultipleAds: Boolean = adsRequest.allowMultipleAds
        private var maxRedirects: Int = adsRequest.maxRedirects
        private var vastLoadTimeout: Long = adsRequest.vastLoadTimeout
        private var inStreamAd: Boolean = adsRequest.inStreamAd
        /**
         * The setters for this field, contentDuration, contentUrl and extra take non-null
         * arguments, so the builder can't set them back to null once they are non-null.
         */
        private var contentProgressProvider: ContentProgressProvider? = adsRequest.contentProgressProvider
        private var contentDuration: Float? = adsRequest.contentDuration
        private var contentUrl: String? = adsRequest.contentUrl
        private var useVideoClicksTag: Boolean = adsRequest.useVideoClicksTag
        private var extra: Bundle? = adsRequest.extra
        private var companionAdWillDisplayWithOutSkip: Boolean = adsRequest.companionAdWillDisplayWithOutSkip

        /** Starts from a request with all default values. */
        public constructor(source: VideoAdsRequestSource) : this(VideoAdsRequest(source))

        /**
         * Each call builds a new request from the current fields, so the builder can be changed
         * and reused. The extra Bundle and the provider are passed as references, so built
         * requests share those objects with the builder.
         */
        public fun build(): VideoAdsRequest = VideoAdsRequest(
            source = source,
            adWillAutoPlay = adWillAutoPlay,
            adWillPlayMuted = adWillPlayMuted,
            allowMultipleAds = allowMultipleAds,
            maxRedirects = maxRedirects,
            vastLoadTimeout = vastLoadTimeout,
            inStreamAd = inStreamAd,
            contentProgressProvider = contentProgressProvider,
            contentDuration = contentDuration,
            contentUrl = contentUrl,
            useVideoClicksTag = useVideoClicksTag,
            extra = extra,
            companionAdWillDisplayWithOutSkip = companionAdWillDisplayWithOutSkip
        )

        /**
         * @param adWillAutoPlay [default: true]
         */
        public fun setAdWillAutoPlay(adWillAutoPlay: Boolean): Builder = apply {
            // apply returns this builder, so setter calls can be chained.
            this.adWillAutoPlay = adWillAutoPlay
        }

        /**
         * @param adWillPlayMuted [default: false]
         */
        public fun setAdWillPlayMuted(adWillPlayMuted: Boolean): Builder = apply {
            this.adWillPlayMuted = adWillPlayMuted
        }

        /**
         * @param allowMultipleAds [default: false]
         */
        public fun setAllowMultipleAds(allowMultipleAds: Boolean): Builder = apply {
            this.allowMultipleAds = allowMultipleAds
        }

        /**
         * @param maxRedirects [default: 5]
         */
        public fun setMaxRedirects(maxRedirects: Int): Builder = apply {
            // The value is stored as given, with no range check here.
            this.maxRedirects = maxRedirects
        }

        /**
         * @param vastLoadTimeout [default: 5000]
         */
        public fun setVastLoadTimeout(vastLoadTimeout: Long): Builder = apply {
            this.vastLoadTimeout = vastLoadTimeout
        }

        /**
         * @param inStreamAd [default: true]
         */
        public fun setInStreamAd(inStreamAd: Boolean): Builder = apply {
            this.inStreamAd = inStreamAd
        }

        /**
         * @param contentProgressProvider [default: null]
         */
        public fun setContentProgressProvider(
            contentProgressProvider: ContentProgressProvider
        ): Builder = apply {
            this.contentProgressProvider = contentProgressProvider
        }

        /**
         * @param contentDuration [default: -1]
         */
        public fun setContentDuration(contentDuration: Float): Builder = apply {
            this.contentDuration = contentDuration
        }

        /**
         * @param contentUrl [default: null]
         */
        public fun setContentUrl(contentUrl: String): Builder = apply {
            this.contentUrl = contentUrl
        }

        /**
         * @param useVideoClicksTag [default: true]
         */
        public fun setUseVideoClicksTag(useVideoClicksTag: Boolean): Builder = apply {
            this.useVideoClicksTag = useVideoClicksTag
        }

        /**
         * @param extra [default: null]; may hold a value under [ALTERNATIVE_PRIVACY_URL_KEY].
         */
        public fun setExtra(extra: Bundle): Builder = apply {
            this.extra = extra
        }

        /**
         * @param companionAdWillDisplayWithOutSkip [default: true]
         */
        public fun setCompanionAdWillDisplayWithOutSkip(companionAdWillDisplayWithOutSkip: Boolean): Builder = apply {
            this.companionAdWillDisplayWithOutSkip = companionAdWillDisplayWithOutSkip
        }
    }

    /**
     * Builder(this) copies every constructor field, so toBuilder().build() equals this request.
     */
    @RequiresApiVersion(version = "999.9")
    public fun toBuilder(): Builder {
        return Builder(this)
    }

    // Taken from extra under ALTERNATIVE_PRIVACY_URL_KEY, if present.
    override val alternativePrivacyUrl: String? = extra?.getString(ALTERNATIVE_PRIVACY_URL_KEY)

    /**
     * Returning 0 marks no special objects, such as file descriptors, in the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as ints (1 or 0). The field order here must match the read order in
     * CREATOR.createFromParcel, or later fields are read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(source, flags)
        parcel.writeInt(if (adWillAutoPlay) 1 else 0)
        parcel.writeInt(if (adWillPlayMuted) 1 else 0)
        parcel.writeInt(if (allowMultipleAds) 1 else 0)
        parcel.writeInt(maxRedirects)
        parcel.writeLong(vastLoadTimeout)
        parcel.writeInt(if (inStreamAd) 1 else 0)
        // writeValue writes a type tag before the value and accepts null. A provider whose type
        // Parcel can't marshal makes this call throw.
        parcel.writeValue(contentProgressProvider)
        // A presence flag keeps null apart from real values. For example, null writes only 0,
        // while the default -1f writes 1 and then -1.0.
        if (contentDuration == null) {
            parcel.writeInt(0 /* is null */)
        } else {
            parcel.writeInt(1 /* is not null */)
            parcel.writeFloat(contentDuration)
        }
        // writeString and writeBundle below both accept null, and the matching reads return null.
        parcel.writeString(contentUrl)
        parcel.writeInt(if (useVideoClicksTag) 1 else 0)
        parcel.writeBundle(extra)
        parcel.writeInt(if (companionAdWillDisplayWithOutSkip) 1 else 0)
    }

    /**
     * DEFAULT_MAX_REDIRECTS and DEFAULT_VAST_LOAD_TIMEOUT are the constructor's defaults.
     */
    public companion object {
        /**
         * Used as the constructor's default for maxRedirects.
         */
        public const val DEFAULT_MAX_REDIRECTS: Int = 5
        public const val DEFAULT_VAST_LOAD_TIMEOUT: Long = 5000
        public const val DEBUG: Boolean = false

        @JvmField
        public val CREATOR: Parcelable.Creator<VideoAdsRequest> =
            object : Parcelable.Creator<VideoAdsRequest> {
                override fun createFromParcel(parcel: Parcel): VideoAdsRequest {
                    // Reads in the order writeToParcel wrote, turning any nonzero int back into
                    // true. The !! throws if the parcel held a null source.
                    return VideoAdsRequest(
                        source = parcel.readParcelable(VideoAdsRequest::class.java.classLoader)!!,
                        adWillAutoPlay = parcel.readInt() != 0,
                        adWillPlayMuted = parcel.readInt() != 0,
                        allowMultipleAds = parcel.readInt() != 0,
                        maxRedirects = parcel.readInt(),
                        vastLoadTimeout = parcel.readLong(),
                        inStreamAd = parcel.readInt() != 0,
                        contentProgressProvider = parcel.readValue(VideoAdsRequest::class.java.classLoader)
                                as ContentProgressProvider?,
                        contentDuration = if (parcel.readInt() == 0) {
                            // A flag of 0 means the writer had null, and no float follows it.
                            null
                        } else {
                            parcel.readFloat()
                        },
                        contentUrl = parcel.readString(),
                        useVideoClicksTag = parcel.readInt() != 0,
                        extra = parcel.readBundle(VideoAdsRequest::class.java.classLoader),
                        companionAdWillDisplayWithOutSkip = parcel.readInt() != 0
                    )
                }

                // Returns an array with every slot null, to be filled by the caller.
                override fun newArray(size: Int): Array<VideoAdsRequest?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * The key the alternativePrivacyUrl property reads from extra. A missing key or a missing
         * Bundle gives null.
         */
        public const val ALTERNATIVE_PRIVACY_URL_KEY: String = "alternative_privacy_url"
    }
}
