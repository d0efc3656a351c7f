/*
 * Glide bitmap listener for thumbnail images that resizes the ImageView only when a load succeeds.
 */
package app.ui.pick

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import android.graphics.Bitmap
import android.widget.ImageView
import com.minovo.android.util.Constants2
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.jvm.internal.Ref

/**
 * Makes the image square, SCREEN_WIDTH * 156 / width on each side. width is read when the bitmap
 * arrives, not at construction.
 */
class ThumbnailLoadListener(private val view: ImageView?, private val width: Ref.IntRef): RequestListener<Bitmap> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        // Returning false leaves failure handling to Glide, so any error placeholder still
        // applies.
        return false
    }

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {

        // A null view is skipped, so the bitmap is shown without resizing.
        view?.let {
            it.layoutParams.height = Constants2.SCREEN_WIDTH * 156 / width.element
            it.layoutParams.width = Constants2.SCREEN_WIDTH * 156 / width.element
        }

        // Returning false lets Glide still set the bitmap on the target after the resize.
        return false
    }

}
