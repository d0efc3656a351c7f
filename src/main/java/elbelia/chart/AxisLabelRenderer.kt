package elbelia.chart

import android.graphics.Canvas
import android.graphics.Paint

import chart.layout.Label

/**
 * 차트의 X축 레이블을 정해진 위치에 그려주는 플러그인입니다.
 */
class AxisLabelRenderer : ChartPlugin {

    override fun draw(canvas: Canvas, paint: Paint, xLabels: List<Label>) {
        // 전달받은 X축 레이블 데이터 목록을 순회합니다.
        for (label in xLabels) {
            // The Y position is the text baseline, and the caller's paint sets size and alignment;
            // labels are neither clipped nor measured.
            canvas.drawText(
                label.label,
                label.screenPositionX,
                label.screenPositionY,
                paint
            )
        }
    }
}
