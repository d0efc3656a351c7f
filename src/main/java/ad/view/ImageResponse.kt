package ad.view

import app.ads.LoadedImage

/**
 * @property defaultImage the image to use for default mode.
 * @property darkModeImage the image to use for dark mode.
 */
data class ImageResponse(
    val defaultImage: LoadedImage,
    val darkModeImage: LoadedImage? = null,
)
