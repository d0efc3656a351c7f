/*
 * Turns each data point into a touchable column that spans the full inner frame height and is
 * centered on the point's x coordinate.
 */
package com.minovo.android.views.bravatec.chart.renderer.executor

import com.minovo.android.views.bravatec.chart.data.Frame

internal class DefineVerticalTouchableFrames {

    operator fun invoke(innerFrame: Frame, datapointsCoordinates: List<Pair<Float, Float>>): List<Frame> = mutableListOf<Frame>().apply {
        // Half the column width. Example: an inner width of 200 with four points gives (200 - 5) /
        // 4 / 2 = 24.375.
        val barPadding = (innerFrame.right - innerFrame.left - (datapointsCoordinates.size + 1)) / datapointsCoordinates.size / 2

        datapointsCoordinates.forEach { dataCoordinates ->
            add(
                Frame(
                    left = dataCoordinates.first - barPadding,
                    right = dataCoordinates.first + barPadding,
                    top = innerFrame.top,
                    bottom = innerFrame.bottom
                )
            )
        }
    }.toList()
}
