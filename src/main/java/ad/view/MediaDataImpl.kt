/*
 * Holds an ad's media type, aspect ratio, optional video controller and extra string data, and
 * serves each through the MediaData getters.
 */
package ad.view

import app.ads.MediaData
import app.ads.MediaType

data class MediaDataImpl @JvmOverloads constructor(
    private val mediaType: MediaType = MediaType.UNKNOWN,
    private val aspectRatio: Float = -1f,
    val videoController: PlaybackController? = null,
    val adExtraData: Map<String, String> = mutableMapOf(),
) : MediaData {
    override fun getVideo() = videoController
    override fun getExtras() = adExtraData
    override fun getMediaType() = mediaType
    override fun getAspectRatio() = aspectRatio

    override fun toString(): String =
        "GfpMediaDataImpl(mediaType=$mediaType, aspectRatio=$aspectRatio, videoController=$videoController, adExtraData=$adExtraData)"
}
