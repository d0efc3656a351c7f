/*
 * Merges two paddings edge by edge, keeping the larger value on each side; for example, left 4 and
 * left 8 give 8.
 */
package chart.layout

import kotlin.math.max

internal fun Padding.maxComponents(paddings: Padding): Padding {
    return Padding(
        left = max(left, paddings.left),
        top = max(top, paddings.top),
        right = max(right, paddings.right),
        bottom = max(bottom, paddings.bottom),
    )
}
