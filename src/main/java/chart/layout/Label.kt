/*
 * Holds a text label and its mutable screen position on the chart.
 */
package chart.layout

internal data class Label(
    val label: String,
    var screenPositionX: Float,
    var screenPositionY: Float,
)
