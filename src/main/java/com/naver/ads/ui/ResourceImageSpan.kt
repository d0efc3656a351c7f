package com.naver.ads.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.annotation.AnyRes
import androidx.annotation.FloatRange

class ResourceImageSpan @JvmOverloads constructor(
    val context: Context, @AnyRes val resourceId: Int,
    val bounds: Rect? = null,
    val drawableOffset: PointF = PointF(0f, 0f),
    @FloatRange(from = 0.0) val paddingStart: Float = 0f,
    @FloatRange(from = 0.0) val paddingEnd: Float = 0f
) : ImageSpan(context, resourceId) {

    /**
     * Construction fails with IllegalStateException when the resource cannot be loaded as a
     * drawable.
     */
    private val drawable: Drawable = checkNotNull(context.getDrawable(resourceId)) { "Unable to find resource: $resourceId" }

    init {
        if (bounds != null) {
            drawable.bounds = bounds
        } else {
            // Without explicit bounds, the drawable uses its intrinsic size.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun getDrawable(): Drawable {
        return drawable
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        canvas.save()

        fitToAscent(paint)

        // Centres the drawable vertically in the line box, then applies the offset.
        canvas.translate(x + paddingStart + drawableOffset.x, (bottom - top)/2 + top - drawable.bounds.height()/2 + drawableOffset.y)
        drawable.draw(canvas)
        canvas.restore()
    }

    /**
     * 에러를 발생하지 않도록 try/catch를 하고 padding이 있을경우 padding size를 추가한 값을 return하도록 한다.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
        val extraPadding = (paddingStart + paddingEnd).toInt()
        // On any exception, only the padding width is reported.
        return runCatching {
            fitToAscent(paint)
            drawable.bounds.let { bounds ->
                if (fmi != null) {
                    val metrics = paint.fontMetricsInt
                    fmi.ascent = metrics.ascent
                    fmi.descent = metrics.descent

                    fmi.top = metrics.top
                    fmi.bottom = metrics.bottom
                }

                bounds.right + extraPadding
            }
        }.getOrDefault(extraPadding)
    }

    /**
     * Shrinks the drawable to the font ascent when the scaled width is smaller than its intrinsic
     * width. This overwrites the bounds passed to the constructor. Both getSize and draw call it,
     * so the reported width matches the drawn one.
     */
    private fun fitToAscent(paint: Paint) {
        val ratio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
        // ascent is negative, so negating it gives the height above the baseline. With ascent -30
        // and a 100x100 drawable, width 30 < 100, so the bounds become 30x30.
        val factor = -paint.fontMetricsInt.ascent
        val width = (factor * ratio).toInt()
        if (width < drawable.intrinsicWidth) {
            drawable.setBounds(0, 0, width, factor)
        }
    }
}
