/*
 * Wraps a resolved ad and one of its non-linear creatives as a typed optimized ad that can pass
 * through a Parcel. Construction looks up a tracker for the creative, takes the non-linear size
 * from the creative and leaves the linear fields false or zero. writeToParcel writes only the ad
 * and the creative, and CREATOR reads them back to rebuild the object.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedNonLinear
import androidx.annotation.Keep
import ads.util.Preconditions2

@Keep
internal class ParcelableNonLinearCreative(
    val ad: ResolvedAd,
    private val suggestedCreative: ResolvedNonLinear
) : OptimizedAd.TypedOptimizedAd<ResolvedNonLinear>(ad) {

    /**
     * The tracker comes from findTracker for this creative; a null result goes to
     * Preconditions2.checkNotNull with this message.
     */
    override val tracker: CreativeTracker = Preconditions2.checkNotNull(
        findTracker(suggestedCreative),
        "Tracker of Non Linear creative is required."
    )

    /**
     * A missing width or height becomes 0: width null and height 50 gives 0 and 50.
     */
    override val nonLinearWidth: Int = suggestedCreative.width ?: 0
    override val nonLinearHeight: Int = suggestedCreative.height ?: 0

    override var isLinear: Boolean = false
    override var linearBitrate: Int = 0
    override var linearWidth: Int = 0
    override var linearHeight: Int = 0

    override val creative: ResolvedNonLinear
        get() = suggestedCreative

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This order must match createFromParcel, which reads the ad first and then the creative.
        out.writeParcelable(ad, flags)
        out.writeParcelable(suggestedCreative, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableNonLinearCreative> = object : Parcelable.Creator<ParcelableNonLinearCreative> {

            override fun createFromParcel(parcel: Parcel): ParcelableNonLinearCreative {
                // The tracker and the sizes are not in the parcel, so they are computed again from
                // the two values read here; !! fails if either read returns null.
                return ParcelableNonLinearCreative(
                    parcel.readParcelable<ResolvedAd>(ParcelableNonLinearCreative::class.java.classLoader)!!,
                    parcel.readParcelable<ResolvedNonLinear>(ParcelableNonLinearCreative::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<ParcelableNonLinearCreative?> {
                return arrayOfNulls(size)
            }
        }
    }
}
