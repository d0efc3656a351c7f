/*
 * Draws a solid background behind each laid-out line of text, then leaves the paint set to the
 * text color. The first line's rectangle starts 28dp plus the start offset from x=0, with a 1dp
 * top inset. Later lines start at x=0 with no top inset. Every rectangle is the line's measured
 * text width plus 2dp wide and ends 2dp above the line bottom.
 */
package com.minovo.android.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineBackgroundSpan
import app.main.activity.MinovoBaseActivity

/**
 * 줄마다 배경 사각형을 그리는 LineBackgroundSpan (첫 줄은 왼쪽 여백 적용)
 */
class ActBackgroundSpan(
    private val backgroundColor: Int,
    val textColor: Int,
    val act: MinovoBaseActivity
) : LineBackgroundSpan {

    override fun drawBackground(
        canvas: Canvas, paint: Paint, left: Int, right: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, lnum: Int
    ) {
        if (lnum == 0) {
            // The width covers only this line's characters, and the right edge is the left edge
            // plus that width plus 2dp.
            val width = paint.measureText(text, start, end)
            val left = start.toFloat() + AppUtils.dpToPx(act, 28)
            val rect =
                RectF(
                    left,
                    top.toFloat() + AppUtils.dpToPx(act, 1),
                    left + width + AppUtils.dpToPx(act, 2),
                    bottom.toFloat() - AppUtils.dpToPx(act, 2)
                )
            paint.color = backgroundColor
            canvas.drawRect(rect, paint)
            // The same Paint object is passed on after this callback, so it is switched to
            // textColor rather than left on the background color.
            paint.color = textColor
        } else {
            // This branch does not use the left parameter, so every later line's rectangle starts
            // at x=0.
            val width = paint.measureText(text, start, end)
            val rect =
                RectF(
                    0f,
                    top.toFloat(),
                    width + AppUtils.dpToPx(act, 2),
                    bottom.toFloat() - AppUtils.dpToPx(act, 2)
                )
            paint.color = backgroundColor
            canvas.drawRect(rect, paint)
            paint.color = textColor
        }
    }
}
