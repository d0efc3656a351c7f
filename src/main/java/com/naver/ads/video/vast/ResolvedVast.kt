/*
 * Holds the resolved ads, error URL templates and version of a VAST response, and carries them
 * across processes as a Parcelable. writeToParcel writes a count, then each ad, then the string
 * list, then the version, and CREATOR reads them back in that same order, so both sides must
 * change together.
 */
package com.naver.ads.video.vast

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ResolvedVast(
    val resolvedAds: List<ResolvedAd>,
    val errorUrlTemplates: List<String>,
    /**
     * The VAST version of the response.
     */
    val version: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resolvedAds.size)
        for (resolvedAd in resolvedAds) {
            dest.writeParcelable(resolvedAd, flags)
        }
        dest.writeStringList(errorUrlTemplates)
        dest.writeString(version)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResolvedVast> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): ResolvedVast {
                // The count written first sizes the list and bounds the loop, so a parcel written
                // with three ads is read back as three entries.
                val size = source.readInt()
                val resolvedAds = ArrayList<Parcelable?>(size)
                for (index in 0 until size) {
                    resolvedAds.add(source.readParcelable(ResolvedVast::class.java.classLoader))
                }
                // The unchecked cast assumes every element read back is a ResolvedAd.
                return ResolvedVast(
                    resolvedAds as List<ResolvedAd>,
                    source.createStringArrayList()!!,
                    source.readString(),
                )
            }

            override fun newArray(size: Int): Array<ResolvedVast?> {
                return arrayOfNulls(size)
            }
        }
    }
}
