package bravatec.chart.extensions

import android.graphics.Path
import chart.layout.DataPoint
import chart.layout.Label
import chart.layout.Size2

/**
 * Compute [Float] range of [List].
 *
 * When the minimum equals the maximum, the maximum is increased by 1.
 */
private val List<Float>.valueRange: Pair<Float, Float>
    get() {
        // An empty list falls back to (0, 1). Equal bounds are widened by one, so [3, 3] gives (3,
        // 4).
        val min = (minOrNull() ?: 0f)
        val max = (maxOrNull() ?: 1f).let {
            if (it == min) {
                it.plus(1f)
            } else {
                it
            }
        }

        return min to max
    }

/**
 * Compute [Float] range of the values of [DataPoint]s.
 */
internal val List<DataPoint>.range: Pair<Float, Float>
    get() {
        if (isEmpty()) {
            0f to 1f
        }
        // An empty list still yields (0, 1) through the fallbacks in valueRange.
        return map(DataPoint::value).valueRange
    }

/**
 * Clamps [index] to a valid array index in the range `[0, size - 1]`.
 *
 * This function helps avoid `IndexOutOfBoundsException` when accessing list elements
 * by restricting the index within the bounds defined by the given [size].
 *
 * @param size The size of the list or collection.
 * @param index The index to clamp.
 *
 * @return A valid index within the valid range.
 */
fun clampIndex(size: Int, index: Int): Int {
    // Requires size of at least 1. With size 0, lastIndex is -1 and no valid index exists.
    val lastIndex = size - 1
    return when {
        index > lastIndex -> lastIndex
        index < 0 -> 0
        else -> index
    }
}

/**
 * Computes the value bounds of the data points, extended so that they include zero.
 */
internal fun List<DataPoint>.clampedBoundsOf(): Size2 {
    val (min, max) = range
    return when {
        // Zero is pulled into the range: values 2..5 give (0, 5) and -4..-1 give (-4, 0). A range
        // that already spans zero is kept.
        min > 0f -> Size2(0f, max)
        max < 0f -> Size2(min, 0f)
        else -> Size2(min, max)
    }
}

/**
 * Converts a list of ((label, isSelected), value) pairs into a list of [DataPoint] objects.
 *
 * Each pair in the input list contains a label with its selection flag and a corresponding float value.
 * These values are used to create [DataPoint] instances with default position values (0f, 0f).
 *
 * @return A list of [DataPoint] objects, each representing a point with a label, value, and default coordinates.
 */
internal fun List<Pair<Pair<String, Boolean>, Float>>.toDataPoints(): List<DataPoint> =
    map { (labelData, value) ->
        DataPoint(
            label = labelData.first,
            value = value,
            screenPositionX = 0f,
            screenPositionY = 0f,
            isSelectedVal = labelData.second
        )
    }

/**
 * Extension function to get a list of [Label]s from a list of [DataPoint]s
 */
internal fun List<DataPoint>.toPoints(): List<Label> =
    map { point ->
        Label(
            label = point.label,
            screenPositionX = 0f,
            screenPositionY = 0f
        )
    }

/**
 * Constructs a straight line path for given data points.
 *
 */
internal fun List<DataPoint>.toLinePath(): Path = Path().apply {
    // first() throws NoSuchElementException on an empty list. A single point produces only a
    // moveTo.
    moveTo(first().screenPositionX, first().screenPositionY)
    for (i in 1 until size) {
        // The label is required because inside apply, a bare this is the Path.
        lineTo(this@toLinePath[i].screenPositionX, this@toLinePath[i].screenPositionY)
    }
}

/**
 * Returns the value range of the data points as [Size2].
 */
internal fun List<DataPoint>.boundsOf(): Size2 {
    val (min, max) = range
    return Size2(min, max)
}

/**
 * Constructs a smooth curve path through the data points using cubic Bézier segments.
 */
internal fun List<DataPoint>.toCurvePath(
    smoothness: Float
): Path {
    val path = Path()

    // Throws NoSuchElementException on an empty list.
    val startPoint = first()
    path.moveTo(startPoint.screenPositionX, startPoint.screenPositionY)

    // Each pass draws one segment, size - 1 in total. A smoothness of 0 puts both control points
    // on the endpoints, which gives straight lines.
    for (i in 0 until size - 1) {
        // Current and next point
        val p0 = get(i)
        val p1 = get(i + 1)

        // Neighboring points to calculate control points
        val pPrev = get(clampIndex(size, i - 1))
        // At the ends, the clamped neighbors repeat an endpoint: for i = 0, pPrev is p0, and on
        // the last segment pNext is p1.
        val pNext = get(clampIndex(size, i + 2))

        // Control point 1: based on previous neighbor
        val control1X = p0.screenPositionX + (p1.screenPositionX - pPrev.screenPositionX) * smoothness
        val control1Y = p0.screenPositionY + (p1.screenPositionY - pPrev.screenPositionY) * smoothness

        // Control point 2: based on next neighbor
        val control2X = p1.screenPositionX - (pNext.screenPositionX - p0.screenPositionX) * smoothness
        // Example with x values 0, 10, 20, 30 and smoothness 0.2: segment 1 gets control1X = 10 +
        // (20 - 0) * 0.2 = 14 and control2X = 20 - (30 - 10) * 0.2 = 16.
        val control2Y = p1.screenPositionY - (pNext.screenPositionY - p0.screenPositionY) * smoothness

        // Draw cubic bezier from p0 to p1 using control1 and control2
        path.cubicTo(
            control1X, control1Y,
            control2X, control2Y,
            p1.screenPositionX, p1.screenPositionY
        )
    }

    return path
}
