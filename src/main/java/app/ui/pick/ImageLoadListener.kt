/*
 * Glide bitmap listener that, once a bitmap has loaded, resizes the given ImageView to a square of
 * SCREEN_WIDTH * 156 / width pixels per side. The width value is read only at that moment. Both
 * callbacks return false, so Glide still delivers the bitmap or the error to its target.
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

class ImageLoadListener(private val view: ImageView?, private val width: Ref.IntRef): RequestListener<Bitmap> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {

        view?.let {
            // For example, a SCREEN_WIDTH of 1080 and a width of 360 give 1080 * 156 / 360 = 468
            // pixels for both height and width; a null view leaves everything unchanged.
            it.layoutParams.height = Constants2.SCREEN_WIDTH * 156 / width.element
            it.layoutParams.width = Constants2.SCREEN_WIDTH * 156 / width.element
        }

        return false
    }

}
