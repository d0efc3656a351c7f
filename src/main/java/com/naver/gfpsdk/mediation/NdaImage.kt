/*
 * Creates a LoadedImage with IMAGE_SCALE_FACTOR as its scale factor. The required size defaults to
 * the intrinsic size; the second constructor copies another image and gives it new required
 * dimensions.
 */
package com.naver.gfpsdk.mediation

import android.graphics.drawable.Drawable
import android.net.Uri
import app.ads.LoadedImage

class NdaImage @JvmOverloads constructor(drawable: Drawable?, uri: Uri, width: Int, height: Int, requiredWidth: Int = width, requiredHeight: Int = height) :
    LoadedImage(drawable, uri, IMAGE_SCALE_FACTOR, width, height, requiredWidth, requiredHeight) {

    constructor(image: LoadedImage, requiredWidth: Int, requiredHeight: Int) : this(
        image.getDrawable(),
        image.getUri(),
        image.getWidth(),
        image.getHeight(),
        requiredWidth,
        requiredHeight
    )

    companion object {
        const val IMAGE_SCALE_FACTOR = 2.0
    }
}
