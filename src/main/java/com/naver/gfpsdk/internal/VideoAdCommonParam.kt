/*
 * Carries three video ad settings: whether VAST ads are skippable, a maximum VAST redirect count
 * and a video load timeout. They pass through an Android Bundle as a Parcelable. fromBundle reads
 * the value stored under VIDEO_AD_COMMON_PARAM_KEY and falls back to a single default instance.
 * writeToParcel and VideoAdCommonParamCreator carry the three fields in a fixed order.
 */
package com.naver.gfpsdk.internal

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
internal data class VideoAdCommonParam(
    val vastSkippable: Boolean,
    val vastMaxRedirect: Int,
    val videoLoadTimeout: Long,
) : Parcelable {

    companion object {

        const val VIDEO_LOAD_TIMEOUT_KEY = "video_load_timeout"

        const val DEFAULT_VIDEO_LOAD_TIMEOUT = 8000L

        const val VIDEO_AD_COMMON_PARAM_KEY = "video_ad_common_param"

        @JvmField
        val CREATOR: Parcelable.Creator<VideoAdCommonParam> = VideoAdCommonParamCreator()

        /**
         * The default is not skippable, allows at most 5 redirects and uses
         * DEFAULT_VIDEO_LOAD_TIMEOUT. getDefault and fromBundle both hand out this one instance.
         */
        private val DEFAULT = VideoAdCommonParam(false, 5, DEFAULT_VIDEO_LOAD_TIMEOUT)

        fun getDefault(): VideoAdCommonParam = DEFAULT

        // Falls back to the default parameters when the bundle holds none.
        fun fromBundle(bundle: Bundle?): VideoAdCommonParam {
            // From TIRAMISU on, the typed getParcelable overload is used, and older releases use
            // the untyped one. A null bundle or a missing key gives null either way, which leads
            // to DEFAULT.
            val param = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle?.getParcelable(VIDEO_AD_COMMON_PARAM_KEY, VideoAdCommonParam::class.java)
            } else {
                bundle?.getParcelable<VideoAdCommonParam>(VIDEO_AD_COMMON_PARAM_KEY)
            }
            return param ?: DEFAULT
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // write data to Parcel
        dest.apply {
            // The order is boolean as int, then int, then long, matching the reads in
            // createFromParcel.
            writeInt(if (vastSkippable) 1 else 0)
            writeInt(vastMaxRedirect)
            writeLong(videoLoadTimeout)
        }
    }

    class VideoAdCommonParamCreator : Parcelable.Creator<VideoAdCommonParam> {
        override fun createFromParcel(parcel: Parcel): VideoAdCommonParam {
            // get data from Parcel.
            return VideoAdCommonParam(
                vastSkippable = parcel.readInt() != 0,
                vastMaxRedirect = parcel.readInt(),
                videoLoadTimeout = parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<VideoAdCommonParam?> {
            return arrayOfNulls(size)
        }
    }
}
