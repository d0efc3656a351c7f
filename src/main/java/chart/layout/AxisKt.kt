/*
 * Tells whether an Axis value covers the horizontal or the vertical direction; XY covers both.
 */
package chart.layout

internal fun Axis.includesHorizontal(): Boolean {
    return this == Axis.XY || this == Axis.X
}

internal fun Axis.includesVertical(): Boolean {
    return this == Axis.XY || this == Axis.Y
}
