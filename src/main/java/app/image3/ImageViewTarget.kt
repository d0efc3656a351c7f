/*
 * Adapts an ImageView as a target for drawables: reads and writes go straight to the view's
 * drawable.
 */
package app.image3

import android.graphics.drawable.Drawable
import android.widget.ImageView

open class ImageViewTarget(private val view: ImageView) : AnimatableViewTarget<ImageView>() {

    override fun getView(): ImageView = view

    override fun getDrawable(): Drawable? = view.drawable

    override fun setDrawable(drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }

    /**
     * Equality rests only on the wrapped view, as hashCode does, so two targets over one ImageView
     * count as the same key in hash-based collections.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageViewTarget) return false
        if (view != other.view) return false

        return true
    }

    override fun hashCode(): Int = view.hashCode()
}
