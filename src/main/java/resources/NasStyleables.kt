/*
 * Gathers the generated styleable arrays and attribute indexes of three custom views: an image
 * view, a text view and a frame layout. Each view declares the same nine attributes: resize mode,
 * aspect ratio, one shared corner radius, four per-corner radii, border colour and border width. A
 * view's reader passes its array to obtainStyledAttributes and then reads values with the matching
 * indexes.
 */
package resources

import com.minovo.android.R

/**
 * Styleable arrays and attribute indexes read by the NAS image, text and frame views.
 */
object NasStyleables {
    /**
     * Values are read once, when NasAttrs is first used. Each index is a position inside its own
     * array and is meaningful only for a TypedArray obtained with that array.
     */
    object NasAttrs {
        /**
         * Array for NasImageView; the image* indexes below are positions in it.
         */
        val imageAttrs: IntArray = R.styleable.NasImageView
        val imageResizeMode: Int = R.styleable.NasImageView_nas_resizeMode
        val imageAspectRatio: Int = R.styleable.NasImageView_nas_aspectRatio
        /**
         * One radius for all corners, next to the four per-corner indexes that follow.
         */
        val imageCornerRadius: Int = R.styleable.NasImageView_nas_cornerRadius
        val imageCornerRadiusTopLeft: Int = R.styleable.NasImageView_nas_cornerRadiusTopLeft
        val imageCornerRadiusTopRight: Int = R.styleable.NasImageView_nas_cornerRadiusTopRight
        val imageCornerRadiusBottomRight: Int = R.styleable.NasImageView_nas_cornerRadiusBottomRight
        val imageCornerRadiusBottomLeft: Int = R.styleable.NasImageView_nas_cornerRadiusBottomLeft
        /**
         * Border colour and width of the image view.
         */
        val imageBorderColor: Int = R.styleable.NasImageView_nas_borderColor
        val imageBorderWidth: Int = R.styleable.NasImageView_nas_borderWidth
        /**
         * Array for NasTextView. The text* indexes must be used with this array, not with
         * imageAttrs, even though the attribute names are the same.
         */
        val textAttrs: IntArray = R.styleable.NasTextView
        val textResizeMode: Int = R.styleable.NasTextView_nas_resizeMode
        val textAspectRatio: Int = R.styleable.NasTextView_nas_aspectRatio
        val textCornerRadius: Int = R.styleable.NasTextView_nas_cornerRadius
        val textCornerRadiusTopLeft: Int = R.styleable.NasTextView_nas_cornerRadiusTopLeft
        val textCornerRadiusTopRight: Int = R.styleable.NasTextView_nas_cornerRadiusTopRight
        val textCornerRadiusBottomRight: Int = R.styleable.NasTextView_nas_cornerRadiusBottomRight
        val textCornerRadiusBottomLeft: Int = R.styleable.NasTextView_nas_cornerRadiusBottomLeft
        /**
         * Border colour and width of the text view.
         */
        val textBorderColor: Int = R.styleable.NasTextView_nas_borderColor
        val textBorderWidth: Int = R.styleable.NasTextView_nas_borderWidth
        /**
         * Array for NasFrameLayout, read with the frame* indexes in the same way.
         */
        val frameAttrs: IntArray = R.styleable.NasFrameLayout
        val frameResizeMode: Int = R.styleable.NasFrameLayout_nas_resizeMode
        val frameAspectRatio: Int = R.styleable.NasFrameLayout_nas_aspectRatio
        val frameCornerRadius: Int = R.styleable.NasFrameLayout_nas_cornerRadius
        val frameCornerRadiusTopLeft: Int = R.styleable.NasFrameLayout_nas_cornerRadiusTopLeft
        val frameCornerRadiusTopRight: Int = R.styleable.NasFrameLayout_nas_cornerRadiusTopRight
        val frameCornerRadiusBottomRight: Int = R.styleable.NasFrameLayout_nas_cornerRadiusBottomRight
        val frameCornerRadiusBottomLeft: Int = R.styleable.NasFrameLayout_nas_cornerRadiusBottomLeft
        val frameBorderColor: Int = R.styleable.NasFrameLayout_nas_borderColor
        /**
         * Last frame index; the three views' groups line up attribute for attribute.
         */
        val frameBorderWidth: Int = R.styleable.NasFrameLayout_nas_borderWidth
    }
}
