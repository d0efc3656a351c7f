/*
 * Two parcelable request sources, one holding a Uri and one holding raw XML text. Each writes its
 * single field to the Parcel, and its CREATOR reads that field back in the same position.
 */
package com.naver.ads.video

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

sealed class VastRequestSource : VideoAdsRequestSource() {

    @Keep
    internal data class UriSource(
        val uri: Uri
    ) : VastRequestSource() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(uri, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UriSource> = object : Parcelable.Creator<UriSource> {
                override fun createFromParcel(parcel: Parcel): UriSource {
                    // Reads with this class's class loader; the !! throws if a null Uri was
                    // written.
                    return UriSource(parcel.readParcelable<Uri>(UriSource::class.java.classLoader)!!)
                }

                // Used by the framework when unparceling arrays of this type.
                override fun newArray(size: Int): Array<UriSource?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    internal data class XmlSource(
        val xml: String
    ) : VastRequestSource() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(xml)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<XmlSource> = object : Parcelable.Creator<XmlSource> {
                override fun createFromParcel(parcel: Parcel): XmlSource {
                    // The !! throws if a null string was written.
                    return XmlSource(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<XmlSource?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
