package app.ads

import android.graphics.drawable.Drawable
import android.net.Uri

/**
 * requiredWidth and requiredHeight default to the image's own width and height.
 */
internal open class LoadedImage(
    override val drawable: Drawable?,
    override val uri: Uri,
    override val scale: Double,
    override val width: Int,
    override val height: Int,
    override val requiredWidth: Int = width,
    override val requiredHeight: Int = height,
) : ImageAsset
