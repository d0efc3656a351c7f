/*
 * Image span that reserves horizontal space around a bitmap. getSize reports the bitmap width plus
 * both margins, and draw places the bitmap after the left margin, vertically centered in the
 * line's top-to-bottom box. The right margin only adds empty space after the image.
 */
package app.ui.text

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

class MarginImageSpan(context: Context, private val bitmap: Bitmap, private val leftMargin: Int, private val rightMargin: Int) : ImageSpan(context, bitmap) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Integer division centers the bitmap: top 0, bottom 40 and height 20 give 10. A bitmap
        // taller than the line gives a value above top.
        val centerY: Int = top + (bottom - top - bitmap.height) / 2
        // Left margin offset: left 10 shifts x by 10.
        canvas.drawBitmap(bitmap, x + leftMargin, centerY.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        charSequence: CharSequence?,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        // Width 24 with margins 4 and 6 reserves 34 pixels. fontMetricsInt is left unchanged, so
        // the line height does not grow to fit the bitmap.
        return bitmap.width + leftMargin + rightMargin
    }
}
