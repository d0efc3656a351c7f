package com.minovo.android.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** An image span drawn centred on the line box of the text it replaces (typo-correction icon, recent-category divider). */
class CenteredImageSpan : ImageSpan {
    constructor(context: Context, resourceId: Int, verticalAlignment: Int) : super(context, resourceId, verticalAlignment)
    constructor(drawable: Drawable, verticalAlignment: Int) : super(drawable, verticalAlignment)

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        canvas.save()
        // Line box 0..40 with a 20 px drawable draws it from 10.
        canvas.translate(x, (top + (bottom - top - d.bounds.height()) / 2).toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
