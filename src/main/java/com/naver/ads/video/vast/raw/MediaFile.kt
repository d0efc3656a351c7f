/*
 * One MediaFile of a linear creative, as listed by ResolvedLinear and MediaFilesSource. Uri and
 * type are always given, while most other attributes may be absent.
 */
package com.naver.ads.video.vast.raw

import vast.DeliveryType
import vast.MediaType

import android.os.Parcelable

interface MediaFile : Parcelable {
    val id: String?

    val uri: String

    val delivery: DeliveryType?

    val type: String

    val mediaType: MediaType

    val codec: String?

    val width: Int

    val height: Int

    val bitrate: Int

    val minBitrate: Int?

    val maxBitrate: Int?

    val scalable: Boolean?

    val maintainAspectRatio: Boolean?

    val fileSize: Int?

    val apiFramework: String?
}
