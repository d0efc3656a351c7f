package app.ui.pick

import com.bumptech.glide.load.DataSource as a_2
import com.bumptech.glide.load.engine.GlideException as q_2
import android.graphics.Bitmap
import android.widget.ImageView
import com.minovo.android.util.Constants2
import com.bumptech.glide.request.RequestListener as h_2
import com.bumptech.glide.request.target.Target as p_2
import kotlin.jvm.internal.Ref

/**
 * Makes the image square, STATE_ONE * 156 / width on each side. width is read when the bitmap
 * arrives, not at construction.
 */
class ThumbnailLoadListener(private val view: ImageView?, private val width: Ref.IntRef): h_2<Bitmap> {

    override fun onLoadFailed(e: q_2?, model: Any?, target: p_2<Bitmap>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: Bitmap, model: Any, target: p_2<Bitmap>, dataSource: a_2, isFirstResource: Boolean): Boolean {

        // With a null view, nothing is resized.
        view?.let {
            it.layoutParams.height = Constants2.SCREEN_WIDTH * 156 / width.element
            it.layoutParams.width = Constants2.SCREEN_WIDTH * 156 / width.element
        }

        return false
    }

}
