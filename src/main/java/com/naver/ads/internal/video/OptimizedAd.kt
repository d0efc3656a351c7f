/*
 * Builds the ad objects that the video player uses from a resolved VAST ad. Both factories copy
 * the ad's metadata through the OptimizedAd constructor and pick one primary creative. fromAd
 * keeps the creatives unchanged and attaches a tracker, returning a parcelable wrapper.
 * fromAdWithOptimization first rebuilds each linear creative's media file list with
 * optimizeLinear, then returns a typed variant around a bundle of the rebuilt creative list.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import annotations.PublicApi
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedAdChoices
import com.naver.ads.video.vast.ResolvedAdPodInfo
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.ResolvedNonLinear
import com.naver.ads.video.vast.SelectedAd
import com.naver.ads.video.vast.raw.AdSystem
import com.naver.ads.video.vast.raw.Advertiser
import com.naver.ads.video.vast.raw.Category
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.MediaFile
import com.naver.ads.video.vast.raw.Pricing
import com.naver.ads.video.vast.raw.Verification
import com.naver.ads.video.vast.raw.ViewableImpression
import java.util.Collections
import kotlin.jvm.JvmStatic
import androidx.annotation.Keep
import ads.util.Preconditions2
import vast.AdType
import vast.DeliveryType
import ads.video.VideoAdsOptimizationOptions
import ads.video.BitrateComparators
import ads.video.MediaTypeEntry

/**
 * Every SelectedAd property is read once from the given ad at construction and stored in a field.
 */
internal sealed class OptimizedAd(ad: ResolvedAd) : OptimizedAdBase(ad), SelectedAd {

    override val impressionUrlTemplates: List<String> = ad.impressionUrlTemplates
    override val id: String? = ad.id
    override val sequence: Int? = ad.sequence
    override val adPodInfo: ResolvedAdPodInfo = ad.adPodInfo
    override val adType: AdType = ad.adType
    override val adServingId: String? = ad.adServingId
    override val categories: List<Category> = ad.categories
    override val expires: Int? = ad.expires
    override val viewableImpression: ViewableImpression? = ad.viewableImpression
    override val adSystem: AdSystem? = ad.adSystem
    override val adTitle: String? = ad.adTitle
    override val description: String? = ad.description
    override val advertiser: Advertiser? = ad.advertiser
    override val pricing: Pricing? = ad.pricing
    override val survey: String? = ad.survey
    override val errorUrlTemplates: List<String> = ad.errorUrlTemplates
    /**
     * This is a new list built from the ad's creatives, so later changes to the ad's own list do
     * not show here.
     */
    override val creatives: List<ResolvedCreative> = ad.creatives.toMutableList()
    override val extensions: List<Extension> = ad.extensions
    override val adVerifications: List<Verification> = ad.adVerifications
    override val blockedAdCategories: List<String> = ad.blockedAdCategories
    override val followAdditionalWrappers: Boolean = ad.followAdditionalWrappers
    override val allowMultipleAds: Boolean = ad.allowMultipleAds
    override val fallbackOnNoAd: Boolean? = ad.fallbackOnNoAd
    override val adChoices: ResolvedAdChoices? = ad.adChoices

    /**
     * Recomputed on every access by filtering creatives; it is empty when the ad has no companion
     * creatives.
     */
    val companions: List<ResolvedCompanion>
        get() = creatives.filterIsInstance<ResolvedCompanion>()

    /**
     * Returned by fromAdWithOptimization, this variant exposes the chosen creative with its
     * concrete type, together with its tracker.
     */
    internal sealed class TypedOptimizedAd<T : ResolvedCreative>(ad: ResolvedAd) : OptimizedAd(ad) {

        abstract val creative: T

        abstract val tracker: CreativeTracker
    }

    companion object {

        @PublicApi
        @JvmStatic
        fun fromAd(ad: ResolvedAd): ParcelableOptimizedAd {
            // A linear creative wins over a non-linear one wherever they sit in the list; creative
            // is null when the ad has neither.
            val linear = ad.creatives.filterIsInstance<ResolvedLinear>().getOrNull(0)
            val nonLinear = ad.creatives.filterIsInstance<ResolvedNonLinear>().getOrNull(0)
            val creative = linear ?: nonLinear
            val optimizedAdBase = OptimizedAdBase(ad)
            // No tracker is looked up without a creative, so both creative and tracker may be null
            // in the result.
            val tracker = creative?.let { optimizedAdBase.findTracker(it) }
            return ParcelableOptimizedAd(ad, creative, tracker)
        }

        @PublicApi
        @JvmStatic
        fun fromAdWithOptimization(
            ad: ResolvedAd,
            optimizationOptions: VideoAdsOptimizationOptions,
        ): TypedOptimizedAd<*> {
            // Companions come first in the rebuilt list, followed by linear and non-linear
            // creatives in their original order; creatives of any other kind are dropped.
            val creatives = ad.creatives
                .filterIsInstance<ResolvedCompanion>()
                .toMutableList() as MutableList<ResolvedCreative>
            var linear: ResolvedLinear? = null
            var nonLinear: ResolvedNonLinear? = null
            for (creative in ad.creatives) {
                if (creative is ResolvedLinear) {
                    val optimizedLinear = optimizeLinear(creative, optimizationOptions)
                    creatives += optimizedLinear
                    // Only the first linear or non-linear creative seen becomes primary. With
                    // creatives [NonLinear, Linear] the non-linear one is chosen, although the
                    // linear one is still optimized and kept in the list, unlike in fromAd.
                    if (nonLinear == null && linear == null) {
                        linear = optimizedLinear
                    }
                } else if (creative is ResolvedNonLinear) {
                    creatives += creative
                    if (nonLinear == null && linear == null) {
                        nonLinear = creative
                    }
                }
            }

            val bundle = AdBundleState.OptimizedAdBundle(ad, creatives)
            // An ad with neither kind of creative makes error throw an IllegalStateException.
            return when {
                linear != null -> {
                    // The first media file left by optimizeLinear is the one used. A linear
                    // creative with no matching file fails the precondition check and does not
                    // fall back to the non-linear branch.
                    LinearOptimizedAd(
                        ad = bundle,
                        suggestedCreative = linear,
                        mediaFile = Preconditions2.checkNotNull(
                            linear.mediaFiles.getOrNull(0),
                            "MediaFile is required.",
                        ),
                        mediaFileIndex = 0,
                    )
                }
                nonLinear != null -> {
                    ParcelableNonLinearCreative(
                        ad = bundle,
                        suggestedCreative = nonLinear,
                    )
                }
                else -> error("Required at least on of the following creatives: Linear, NonLinear.")
            }
        }

        fun optimizeLinear(
            creative: ResolvedLinear,
            optimizationOptions: VideoAdsOptimizationOptions,
        ): ResolvedLinear {
            // Works on a copy, so the creative's own media file list stays unchanged.
            val mediaFiles = creative.mediaFiles.toMutableList()
            val mediaTypes = optimizationOptions.mimeTypes.map { it.mimeType }
            val cachedStreamingFiles = mutableListOf<MediaFile>()
            val cachedProgressiveFiles = mutableListOf<MediaFile>()

            // Files whose type is not among the allowed MIME types, or whose URI is blank, are
            // discarded entirely.
            mediaFiles
                .filter { mediaTypes.contains(it.type) && it.uri.isNotBlank() }
                .forEach { mediaFile ->
                    val mediaTypeEntry = MediaTypeEntry.find(mediaFile.type)
                    // A file counts as streaming if its own delivery is STREAMING or the entry
                    // found for its type says so; with no entry found, the file's own delivery
                    // decides.
                    if (mediaFile.delivery != DeliveryType.STREAMING &&
                        mediaTypeEntry?.deliveryType != DeliveryType.STREAMING
                    ) {
                        cachedProgressiveFiles += mediaFile
                    } else {
                        cachedStreamingFiles += mediaFile
                    }
                }

            // Only progressive files are ranked, using the comparator built from the options;
            // streaming files keep their input order.
            Collections.sort(
                cachedProgressiveFiles,
                BitrateComparators.forOptions(optimizationOptions = optimizationOptions),
            )

            mediaFiles.clear()
            // Streaming files come before progressive ones. For example, [mp4 progressive, m3u8
            // streaming, disallowed type] becomes [m3u8, mp4], so index 0 is the streaming file.
            mediaFiles.addAll(cachedStreamingFiles + cachedProgressiveFiles)
            return OptimizedLinearCreative(creative, mediaFiles)
        }
    }

    @Keep
    internal class ParcelableOptimizedAd(
        val ad: ResolvedAd,
        val creative: ResolvedCreative?,
        val tracker: CreativeTracker?,
    ) : OptimizedAd(ad), Parcelable {

        /**
         * These linear and non-linear metrics start at zero or false and are not written to the
         * parcel, so a copy read back from a parcel has the defaults.
         */
        override var linearBitrate: Int = 0
        override var linearWidth: Int = 0
        override var linearHeight: Int = 0
        override var nonLinearWidth: Int = 0
        override var nonLinearHeight: Int = 0
        override var isLinear: Boolean = false

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(ad, flags)
            out.writeParcelable(creative, flags)
            // The int marker tells createFromParcel whether tracker data follows. Writes and reads
            // must keep the same order: ad, creative, marker, then tracker.
            if (tracker == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                tracker.writeToParcel(out, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<ParcelableOptimizedAd> {

            override fun createFromParcel(parcel: Parcel): ParcelableOptimizedAd {
                // The ad must be present or the non-null assertion throws; the creative may read
                // back as null.
                return ParcelableOptimizedAd(
                    parcel.readParcelable(ParcelableOptimizedAd::class.java.classLoader)!!,
                    parcel.readParcelable(ParcelableOptimizedAd::class.java.classLoader),
                    if (parcel.readInt() == 0) null else CreativeTracker.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ParcelableOptimizedAd>(size)
        }
    }
}
