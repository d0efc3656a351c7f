/*
 * Geometry helpers on FloatRect: hit testing, integer conversion, padding inset and a
 * top-to-bottom gradient shader.
 */
package chart.layout

import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader

internal fun FloatRect.containsPoint(x: Float, y: Float): Boolean {
    // An empty or inverted rect contains nothing, and the test is half-open, so a point on the
    // right or bottom edge is outside.
    return if (left < right && top < bottom) {
        x >= left && x < right && y >= top && y < bottom
    } else {
        false
    }
}

internal fun FloatRect.toRect(): Rect {
    // toInt truncates toward zero, so 10.9 becomes 10.
    return Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
}

internal fun FloatRect.inset(paddings: Padding): FloatRect {
    return FloatRect(
        left = left + paddings.left,
        top = top + paddings.top,
        right = right - paddings.right,
        bottom = bottom - paddings.bottom,
    )
}

/**
 * Only the first two colors are used, so the array needs at least two.
 */
internal fun FloatRect.toVerticalGradient(gradientColors: IntArray) =
    LinearGradient(
        left,
        top,
        left,
        bottom,
        gradientColors[0],
        gradientColors[1],
        Shader.TileMode.MIRROR
    )
