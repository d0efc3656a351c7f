/*
 * Holds an ad's position within its pod, the pod's ad count and a time offset in milliseconds. It
 * carries them across Parcels as two ints followed by a long.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedAdPodInfo

/**
 * Called with no arguments, it describes a single ad at position 1 of 1 with zero offset.
 */
data class ResolvedAdPodInfoImpl(
    override val adPosition: Int = 1,
    override val totalAds: Int = 1,
    override val timeOffsetMillis: Long = 0,
) : ResolvedAdPodInfo, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResolvedAdPodInfoImpl> = object : Parcelable.Creator<ResolvedAdPodInfoImpl> {
            override fun createFromParcel(parcel: Parcel): ResolvedAdPodInfoImpl {
                // The reads follow writeToParcel's order: adPosition, totalAds, then
                // timeOffsetMillis.
                return ResolvedAdPodInfoImpl(parcel.readInt(), parcel.readInt(), parcel.readLong())
            }

            override fun newArray(size: Int): Array<ResolvedAdPodInfoImpl?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(adPosition)
        out.writeInt(totalAds)
        out.writeLong(timeOffsetMillis)
    }
}
