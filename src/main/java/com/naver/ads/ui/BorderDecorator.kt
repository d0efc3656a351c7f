/*
 * Strokes a path over the view in dispatchDraw with an anti-aliased paint that has round joins and
 * caps. The constructor's width and color only set the paint's starting values, and the setters
 * change them later.
 */
package com.naver.ads.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View

class BorderDecorator @JvmOverloads constructor(
    view: View,
    private val borderWidth: Float,
    private val borderColor: Int = 0
) : BaseViewDecorator(view) {

    private val path: Path = Path()

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = borderWidth
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND    // set the join to round you want
        strokeCap = Paint.Cap.ROUND      // set the paint cap to round too
        color = borderColor
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Nothing is drawn until setPath has given a non-empty path.
        if (!path.isEmpty) {
            canvas.drawPath(path, paint)
        }
    }

    fun setPath(path: Path) {
        // Copies the given path's contents, so later edits to the caller's path don't move the
        // border.
        this.path.set(path)
    }

    fun setBorderColor(color: Int) {
        paint.color = color
    }

    fun setBorderWidth(width: Float) {
        paint.strokeWidth = width
    }
}
