/*
 * Builds debug rectangles that outline each axis label where it would be drawn. Ascent and descent
 * are measured once for the shared text size, and each label is then measured for width and boxed
 * around its screen position. X-axis frames come first in the result, followed by Y-axis frames,
 * and each group appears only when the axis type shows that axis.
 */
package com.minovo.android.views.bravatec.chart.renderer.executor

import com.minovo.android.views.bravatec.chart.Painter
import com.minovo.android.views.bravatec.chart.data.AxisType
import com.minovo.android.views.bravatec.chart.data.Frame
import com.minovo.android.views.bravatec.chart.data.Label
import com.minovo.android.views.bravatec.chart.data.shouldDisplayAxisX
import com.minovo.android.views.bravatec.chart.data.shouldDisplayAxisY

internal class DebugWithLabelsFrame {

    operator fun invoke(painter: Painter, axisType: AxisType, xLabels: List<Label>, yLabels: List<Label>, labelsSize: Float): List<Frame> {

        // Both vertical metrics depend only on the text size, so they are computed once and reused
        // for every label on both axes.
        val labelsAscent = painter.measureLabelAscent(labelsSize)
        val labelsDescent = painter.measureLabelDescent(labelsSize)
        return mutableListOf<Frame>().apply {
            if (axisType.shouldDisplayAxisX()) {
                addAll(
                    xLabels.map { label ->
                        val labelHalfWidth = (painter.measureLabelWidth(label.label, labelsSize) / 2)
                        // The box is centered horizontally on screenPositionX. Vertically,
                        // screenPositionY serves as the reference line: the ascent is added to get
                        // the top and the descent to get the bottom.
                        Frame(
                            left = label.screenPositionX - labelHalfWidth,
                            right = label.screenPositionX + labelHalfWidth,
                            top = label.screenPositionY + labelsAscent,
                            bottom = label.screenPositionY + labelsDescent
                        )
                    }
                )

            }
            if (axisType.shouldDisplayAxisY()) {
                addAll(
                    yLabels.map { label ->
                        val labelHalfWidth = (painter.measureLabelWidth(label.label, labelsSize) / 2)
                        Frame(
                            left = label.screenPositionX - labelHalfWidth,
                            right = label.screenPositionX + labelHalfWidth,
                            top = label.screenPositionY + labelsAscent,
                            bottom = label.screenPositionY + labelsDescent
                        )
                    }
                )
            }
        }.toList()
    }
}
