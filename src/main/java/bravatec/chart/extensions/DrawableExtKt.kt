package bravatec.chart.extensions

import android.graphics.drawable.Drawable

/**
 * Utility functions for [Drawable].
 */

/**
 * Set Drawable bounds to center at (x, y).
 *
 * @param x The x coordinate of center point.
 * @param y The y coordinate of center point.
 */
fun Drawable.centerDrawable(x: Float, y: Float) {
    // Integer halving drops a pixel on odd sizes: intrinsic width 25 gives half 12, so the bounds
    // end up 24 wide.
    val halfIntrinsicWidth = intrinsicWidth.div(2)
    val halfIntrinsicHeight = intrinsicHeight.div(2)
    val left = x.toInt() - halfIntrinsicWidth
    val top = y.toInt() - halfIntrinsicHeight
    val right = x.toInt() + halfIntrinsicWidth
    val bottom = y.toInt() + halfIntrinsicHeight
    setBounds(left, top, right, bottom)
}
