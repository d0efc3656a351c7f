/*
 * Holds loaded images and resolved VAST documents keyed by tag; dark variants come from each
 * image's darkModeImage or from the "<tag>_dark" VAST key.
 */
package ad.view

import app.ads.LoadedImage
import com.naver.ads.video.vast.ResolvedVast

data class ResourceResponse(
    val images: Map<String, ImageResponse>,
    val vasts: Map<String, ResolvedVast>,
) {
    fun getImage(tag: String): LoadedImage? = images[tag]?.defaultImage
    fun getVast(tag: String): ResolvedVast? = vasts[tag]

    fun getImageFallback(tag: String): LoadedImage? = images[tag]?.darkModeImage
    fun getDarkVast(tag: String): ResolvedVast? = vasts["${tag}_dark"]
}
