/*
 * Computes how much space a line chart must leave around its plot area. Label space for each axis
 * is measured separately and combined with mergeWith. Every side is then widened so the line
 * stroke and the point drawables have room inside the view.
 */
package com.minovo.android.views.bravatec.chart.renderer.executor

import com.minovo.android.views.bravatec.chart.data.AxisType
import com.minovo.android.views.bravatec.chart.data.Paddings
import com.minovo.android.views.bravatec.chart.data.mergeWith
import com.minovo.android.views.bravatec.chart.data.shouldDisplayAxisX
import com.minovo.android.views.bravatec.chart.data.shouldDisplayAxisY

internal class MeasureLineChartPaddings {

    operator fun invoke(axisType: AxisType, labelsHeight: Float, longestLabelWidth: Float, labelsPaddingToInnerChart: Float, lineThickness: Float, pointsDrawableWidth: Int, pointsDrawableHeight: Int): Paddings {

        return measureLabelsPaddingsX(
            axisType = axisType,
            labelsHeight = labelsHeight,
            labelsPaddingToInnerChart = labelsPaddingToInnerChart,
        )
            .mergeWith(
                measureLabelsPaddingsY(
                    axisType = axisType,
                    labelsHeight = labelsHeight,
                    longestLabelWidth = longestLabelWidth,
                    labelsPaddingToInnerChart = labelsPaddingToInnerChart
                )
            ).run {
                // The left and right sides grow by half the stroke plus half the drawable width;
                // the top and bottom grow by the full stroke plus half the drawable height. With
                // thickness 4 and a 10x12 drawable, left grows by 7 and top by 10. Dividing by 2F
                // keeps half of an odd pixel size instead of truncating it.
                copy(
                    left = left + lineThickness / 2 + pointsDrawableWidth / 2F,
                    top = top + lineThickness + pointsDrawableHeight / 2F,
                    right = right + lineThickness / 2 + pointsDrawableWidth / 2F,
                    bottom = bottom + lineThickness + pointsDrawableHeight / 2F

                )
            }
    }

    private fun measureLabelsPaddingsX(axisType: AxisType, labelsHeight: Float, labelsPaddingToInnerChart: Float): Paddings {
        // Only the bottom can receive X-label space: the label height plus the gap, and only when
        // the X axis is shown.
        return Paddings(
            top = 0F,
            left = 0F,
            right = 0F,
            bottom = if (axisType.shouldDisplayAxisX()) labelsHeight + labelsPaddingToInnerChart else 0F
        )
    }

    private fun measureLabelsPaddingsY(axisType: AxisType, labelsHeight: Float, longestLabelWidth: Float, labelsPaddingToInnerChart: Float): Paddings {
        return if (axisType.shouldDisplayAxisY()) {
            // When the Y axis is shown, half a label height is reserved at the top and at the
            // bottom, and the left side reserves the widest label plus the gap.
            Paddings(
                top = labelsHeight / 2,
                left = longestLabelWidth + labelsPaddingToInnerChart,
                right = 0F,
                bottom = labelsHeight / 2
            )
        } else {
            Paddings(
                top = 0F,
                left = 0F,
                right = 0F,
                bottom = 0F
            )
        }
    }

}
