package ads.video

import vast.DeliveryType

/** The video MIME types the player can play, with how each is delivered. */
enum class MediaTypeEntry(val mimeType: String, val deliveryType: DeliveryType) {
    PROGRESSIVE_MP4("video/mp4", DeliveryType.PROGRESSIVE),
    PROGRESSIVE_WEBM("video/webm", DeliveryType.PROGRESSIVE),
    PROGRESSIVE_3GPP("video/3gpp", DeliveryType.PROGRESSIVE),
    STREAMING_HLS("application/x-mpegURL", DeliveryType.STREAMING),
    STREAMING_DASH("application/dash+xml", DeliveryType.STREAMING);

    companion object {
        /** The entry of [mimeType] (case-insensitive), or null. */
        @JvmStatic
        fun find(mimeType: String?): MediaTypeEntry? = entries.firstOrNull { it.mimeType.equals(mimeType, ignoreCase = true) }
    }
}
