/*
 * Pairs a resolved ad with its chosen linear creative and one selected media file, exposing size,
 * bitrate, duration and skip offset. Every derived value and the tracker is read once, during
 * construction. Only the four constructor arguments go into the Parcel, and CREATOR rebuilds
 * through the constructor, so the derived values and the tracker are computed again after
 * unparceling.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.raw.MediaFile
import androidx.annotation.Keep
import vast.media.ResolvedAdMediaInfo
import ads.util.Preconditions2

@Keep
internal class LinearOptimizedAd(
    val ad: ResolvedAd,
    val suggestedCreative: ResolvedLinear,
    val mediaFile: MediaFile,
    val mediaFileIndex: Int,
) : OptimizedAd.TypedOptimizedAd<ResolvedLinear>(ad) {

    override val creative: ResolvedLinear
        get() = suggestedCreative

    /**
     * createTracker's result goes through Preconditions2.checkNotNull during construction, with a
     * message that states a Linear tracker is required.
     */
    override val tracker: CreativeTracker =
        Preconditions2.checkNotNull(createTracker(suggestedCreative), "Tracker of Linear creative is required.")

    override val linearBitrate: Int = mediaFile.bitrate

    override val linearWidth: Int = mediaFile.width

    override val linearHeight: Int = mediaFile.height

    /**
     * Non-linear dimensions are always 0 because this ad is linear.
     */
    override val nonLinearWidth: Int
        get() = 0

    override val nonLinearHeight: Int
        get() = 0

    val duration: Long = suggestedCreative.duration

    val skipOffset: Long = suggestedCreative.skipOffset

    /**
     * Bundles the selected media file's fields with its index into one value built at
     * construction.
     */
    val mediaFileData: ResolvedAdMediaInfo = ResolvedAdMediaInfo(
        mediaFile.uri,
        mediaFile.bitrate,
        mediaFile.width,
        mediaFile.height,
        mediaFile.type,
        mediaFile.delivery,
        mediaFileIndex,
    )

    override val isLinear: Boolean = true

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constructor arguments are written. createFromParcel must read them back in this
     * same order: ad, creative, media file, index.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(ad, flags)
        dest.writeParcelable(suggestedCreative, flags)
        dest.writeParcelable(mediaFile, flags)
        dest.writeInt(mediaFileIndex)
    }

    companion object CREATOR : Parcelable.Creator<LinearOptimizedAd> {

        override fun createFromParcel(parcel: Parcel): LinearOptimizedAd {
            // Each parcelable is read with this class's class loader, and the !! makes a missing
            // entry fail immediately.
            return LinearOptimizedAd(
                ad = parcel.readParcelable<ResolvedAd>(LinearOptimizedAd::class.java.classLoader)!!,
                suggestedCreative = parcel.readParcelable<ResolvedLinear>(LinearOptimizedAd::class.java.classLoader)!!,
                mediaFile = parcel.readParcelable<MediaFile>(LinearOptimizedAd::class.java.classLoader)!!,
                mediaFileIndex = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<LinearOptimizedAd?> {
            return arrayOfNulls(size)
        }
    }
}
