/*
 * Turns each horizontal bar's coordinate into a clickable strip that spans the full inner frame
 * width and is centered on the bar's y coordinate.
 */
package com.minovo.android.views.bravatec.chart.renderer.executor

import com.minovo.android.views.bravatec.chart.data.Frame

internal class DefineHorizontalBarsClickableFrames {

    operator fun invoke(innerFrame: Frame, datapointsCoordinates: List<Pair<Float, Float>>): List<Frame> = mutableListOf<Frame>().apply {
        // half the height of each clickable frame
        val barHeightPadding = (innerFrame.bottom - innerFrame.top - (datapointsCoordinates.size + 1)) / datapointsCoordinates.size / 2

        // Example: an inner height of 100 with three bars gives (100 - 4) / 3 / 2 = 16, so each
        // strip runs 16 above and 16 below its bar. An empty list adds no frames.
        datapointsCoordinates.forEach { datapointCoordinates ->
            add(
                Frame(
                    left = innerFrame.left,
                    right = innerFrame.right,
                    top = datapointCoordinates.second - barHeightPadding,
                    bottom = datapointCoordinates.second + barHeightPadding
                )
            )
        }
    }.toList()
}
