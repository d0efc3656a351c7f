/*
 * Sets this image view's matrix by first stretching the drawable to the view's size and then
 * applying the optional TransformOption for the current width and height. Setting transform,
 * laying out and changing the frame all rebuild the matrix through updateImageMatrix. That method
 * joins the scale and the transform with concatMatrices, in that order.
 */
package com.naver.ads.video.player

import ads.video.player.TransformOption
import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.VisibleForTesting

/**
 * [TransformImageView] same as [ResizableTextureView] but for [android.widget.ImageView].
 */
class TransformImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Creates scale matrix to fill [view], specified [drawable].
         */
        private fun createScaleMatrix(drawable: Drawable, view: View): Matrix {
            val viewWidth = view.width
            val viewHeight = view.height
            val drawableWidth = drawable.intrinsicWidth
            val drawableHeight = drawable.intrinsicHeight
            val resultMatrix = Matrix()
            // Each axis is scaled on its own, so the drawable's aspect ratio is not kept; for
            // example, a 100x50 drawable in a 200x200 view gets a scale of 2 by 4.
            resultMatrix.setScale(viewWidth.toFloat() / drawableWidth, viewHeight.toFloat() / drawableHeight)
            return resultMatrix
        }

        /**
         * Concat and return it as one matrix [matrices].
         */
        private fun concatMatrices(vararg matrices: Matrix?): Matrix {
            // Starts from the identity matrix, so if every argument is null the result leaves the
            // image unchanged.
            val resultMatrix = Matrix()
            for (matrix in matrices) {
                // postConcat applies each matrix after the ones before it, so the argument order
                // is the order of application, and null entries are skipped.
                matrix?.let { resultMatrix.postConcat(it) }
            }
            return resultMatrix
        }
    }

    /**
     * Determine how to align the content; the same option type is used by [ResizableTextureView].
     */
    var transform: TransformOption? = null
        set(value) {
            field = value
            updateImageMatrix()
        }

    @VisibleForTesting
    fun updateImageMatrix() {
        val drawable = drawable
        val scaleMatrix = if (drawable != null) {
            createScaleMatrix(drawable, this)
        } else {
            null
        }
        // The transform is passed the view's own size and is applied after the scale, so it works
        // in view coordinates rather than drawable coordinates.
        val transformMatrix = transform?.toMatrix(width, height)
        imageMatrix = concatMatrices(scaleMatrix, transformMatrix)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateImageMatrix()
    }

    public override fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        // This runs before super.setFrame, so width and height still hold the previous frame's
        // size here; the onLayout call that follows rebuilds the matrix with the new size.
        updateImageMatrix()
        return super.setFrame(left, top, right, bottom)
    }
}
