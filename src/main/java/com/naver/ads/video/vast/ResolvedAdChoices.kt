/*
 * Holds the AdChoices click-through URL and its click-tracking URLs so they can be passed in a
 * Parcel. writeToParcel writes the URL and then the list, and CREATOR reads them back in that
 * order.
 */
package com.naver.ads.video.vast

import android.os.Parcel
import android.os.Parcelable

/**
 * AdChoices information.
 *
 * @property clickThrough Click-through URL.
 * @property clickTrackings Click tracking URLs.
 */
data class ResolvedAdChoices(
    internal val clickThrough: String,
    internal val clickTrackings: List<String> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clickThrough)
        dest.writeStringList(clickTrackings)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResolvedAdChoices> =
            object : Parcelable.Creator<ResolvedAdChoices> {
                override fun createFromParcel(parcel: Parcel): ResolvedAdChoices {
                    return ResolvedAdChoices(
                        clickThrough = parcel.readString()!!,
                        clickTrackings = parcel.createStringArrayList()!!
                    )
                }

                override fun newArray(size: Int): Array<ResolvedAdChoices?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
