/*
 * Measures label width, ascent and descent. Before each measurement it sets the given text size
 * and labelsFont on one shared Paint.
 */
package com.minovo.android.views.bravatec.chart

import android.graphics.Paint
import android.graphics.Typeface

/** Measures chart label text with the labels' font. */
class Painter(var labelsFont: Typeface? = null) {

    val paint = Paint()

    /**
     * Mutates the shared paint, so the size and font from one call stay until the next call.
     */
    private fun prepare(textSize: Float): Paint = paint.apply {
        this.textSize = textSize
        typeface = labelsFont
    }

    fun measureLabelWidth(text: String, textSize: Float): Float = prepare(textSize).measureText(text)

    /**
     * Ascent is negative, measured upward from the baseline, while descent is positive.
     */
    fun measureLabelAscent(textSize: Float): Float = prepare(textSize).fontMetrics.ascent

    fun measureLabelDescent(textSize: Float): Float = prepare(textSize).fontMetrics.descent
}
