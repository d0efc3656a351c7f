/*
 * Stores an image asset's drawable, source URI, scale and sizes as fixed values and returns each
 * one unchanged through the ImageAsset getters.
 */
package app.ads

import android.graphics.drawable.Drawable
import android.net.Uri

/**
 * The required size defaults to the actual size, so LoadedImage(d, u, 1.0, 100, 50) reports 100 by
 * 50 for both.
 */
open class LoadedImage(
    private val drawable: Drawable?,
    private val uri: Uri,
    private val scale: Double,
    private val width: Int,
    private val height: Int,
    private val requiredWidth: Int = width,
    private val requiredHeight: Int = height,
) : ImageAsset {
    override fun getDrawable(): Drawable? = drawable
    override fun getUri(): Uri = uri
    override fun getScale(): Double = scale
    override fun getWidth(): Int = width
    override fun getHeight(): Int = height
    override fun getRequiredWidth(): Int = requiredWidth
    override fun getRequiredHeight(): Int = requiredHeight
}
