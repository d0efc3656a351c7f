/*
 * Holds one chart value with its label, its mutable screen position and a selection flag.
 */
package chart.layout

internal data class DataPoint(
    val label: String,
    val value: Float,
    var screenPositionX: Float = 0f,
    var screenPositionY: Float = 0f,
    var isSelectedVal: Boolean,
)
