package com.minovo.android.views.bravatec.chart.data

import kotlin.math.max

/** A rectangle on the chart canvas, in pixels. */
data class Frame(val left: Float, val top: Float, val right: Float, val bottom: Float)

/** Space kept around the inner chart for labels and points, in pixels. */
data class Paddings(val left: Float, val top: Float, val right: Float, val bottom: Float)

/** Joins two paddings by keeping the larger value on each side. */
fun Paddings.mergeWith(other: Paddings): Paddings =
    Paddings(
        left = max(left, other.left),
        top = max(top, other.top),
        right = max(right, other.right),
        bottom = max(bottom, other.bottom)
    )

/** Which axes the chart shows labels for. */
enum class AxisType { NONE, X, Y, XY }

fun AxisType.shouldDisplayAxisX(): Boolean = this == AxisType.X || this == AxisType.XY

fun AxisType.shouldDisplayAxisY(): Boolean = this == AxisType.Y || this == AxisType.XY

/** An axis label and where it is drawn. */
data class Label(val label: String, var screenPositionX: Float, var screenPositionY: Float)
