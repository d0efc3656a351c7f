/*
 * The Mezzanine file of a linear creative. Unlike MediaFile, its uri may be null and its delivery
 * is always given.
 */
package com.naver.ads.video.vast.raw

import vast.DeliveryType
import vast.MediaType

import android.os.Parcelable

interface Mezzanine : Parcelable {
    val id: String?

    val uri: String?

    val delivery: DeliveryType

    val type: String

    val mediaType: MediaType

    val codec: String?

    val width: Int

    val height: Int

    val fileSize: Int?
}
