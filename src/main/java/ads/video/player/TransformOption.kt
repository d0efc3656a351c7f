package ads.video.player

import android.graphics.Matrix
import android.graphics.PointF
import android.view.Gravity

/**
 * A class for defining the size, offset and anchor used to build a [Matrix].
 */

data class TransformOption(
    private val size: PointF,
    private val offset: PointF,
    private val anchorType: Int = Gravity.TOP
) {

    internal fun getSizeValue() = size

    internal fun getOffsetValue() = offset

    internal fun getAnchorTypeValue() = anchorType

    fun hasAnchor(targetAnchor: Int): Boolean {
        // All bits of targetAnchor must be set. The default Gravity.TOP (0x30) contains bits 16
        // and 32, so it pivots at the centre.
        return (anchorType and targetAnchor) == targetAnchor
    }

    fun containsZero(vararg numbers: Int): Boolean {
        return numbers.contains(0)
    }

    /**
     * A zero width or height returns the identity matrix and so avoids dividing by zero.
     */
    internal fun toMatrix(width: Int, height: Int): Matrix {
        return Matrix().apply {
            if (containsZero(width, height)) {
                return@apply
            }
            // Scales the content to size, e.g. size 200x100 on 400x400 gives 0.5 and 0.25.
            val scaleX = size.x / width
            val scaleY = size.y / height
            // Scale pivot: bit 16 centres and bit 2 takes the right edge horizontally,
            // bit 32 centres and bit 8 takes the bottom edge vertically, otherwise 0.
            val px: Float = when {
                hasAnchor(16) -> width / 2f
                hasAnchor(2) -> width.toFloat()
                else -> 0f
            }
            val py: Float = when {
                hasAnchor(32) -> height / 2f
                hasAnchor(8) -> height.toFloat()
                else -> 0f
            }
            setScale(scaleX, scaleY, px, py)
            // Applied after scaling, so the offset is not scaled.
            postTranslate(offset.x, offset.y)
        }
    }
}
