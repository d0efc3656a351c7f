/*
 * Immutable value holding one media file's URL, bitrate, dimensions, type, optional delivery and
 * bitrate cap.
 */
package vast.media

import vast.DeliveryType

data class ResolvedAdMediaInfo(
    val mediaUrl: String,
    val mediaBitrate: Int,
    val mediaWidth : Int,
    val mediaHeight: Int,
    val mediaType: String,
    val mediaDelivery: DeliveryType?,
    val maxBitrateKbps: Int
)
