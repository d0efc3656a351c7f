/*
 * Computes how much space a horizontal bar chart must leave around its inner area for axis labels.
 * The X and Y contributions are measured separately, each becomes all zeros when the axis type
 * hides that axis, and mergeWith then combines the two.
 */
package com.minovo.android.views.bravatec.chart.renderer.executor

import com.minovo.android.views.bravatec.chart.data.AxisType
import com.minovo.android.views.bravatec.chart.data.Paddings
import com.minovo.android.views.bravatec.chart.data.mergeWith
import com.minovo.android.views.bravatec.chart.data.shouldDisplayAxisX
import com.minovo.android.views.bravatec.chart.data.shouldDisplayAxisY

internal class MeasureHorizontalBarChartPaddings {

    operator fun invoke(axisType: AxisType, labelsHeight: Float, xLastLabelWidth: Float, yLongestLabelWidth: Float, labelsPaddingToInnerChart: Float) =
        measurePaddingsX(axisType, labelsHeight, xLastLabelWidth, labelsPaddingToInnerChart)
            .mergeWith(measurePaddingsY(axisType, yLongestLabelWidth, labelsPaddingToInnerChart))

    private fun measurePaddingsX(axisType: AxisType, labelsHeight: Float, xLastLabelWidth: Float, labelsPaddingToInnerChart: Float): Paddings =
        if (axisType.shouldDisplayAxisX()) {
            // For the X axis, the bottom reserves the label height plus the gap to the inner
            // chart, and the right side keeps half the width of the last X label.
            Paddings(
                top = 0F,
                left = 0F,
                right = xLastLabelWidth / 2,
                bottom = labelsHeight + labelsPaddingToInnerChart
            )
        } else {
            Paddings(
                top = 0F,
                left = 0F,
                right = 0F,
                bottom = 0F
            )
        }

    private fun measurePaddingsY(axisType: AxisType, yLongestLabelWidth: Float, labelsPaddingToInnerChart: Float): Paddings = if (axisType.shouldDisplayAxisY()) {
        // For the Y axis, the left side reserves the widest Y label plus the gap to the inner
        // chart, and every other side stays zero.
        Paddings(
            top = 0F,
            left = yLongestLabelWidth + labelsPaddingToInnerChart,
            right = 0F,
            bottom = 0F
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
