/*
 * Draws a blurred rounded-rectangle shadow the size of the view underneath the layout's own
 * content. The shadow is shifted by an offset. The corner radius, blur radius and offset setters
 * pass each value through dpToFloatPx before storing it. At draw time, scale multiplies the offset
 * and the blur.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.widget

import ad.view.ViewExtensions
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.naver.ads.ui.NasFrameLayout
import kotlin.math.roundToInt

internal class ShadowFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NasFrameLayout(context, attrs, defStyleAttr), ViewExtensions {

    var cornerRadius: Float? = null
        set(value) {
            // A null radius stays null, so drawShadow falls back to half the view height and gives
            // fully rounded ends.
            field = value?.let { dpToFloatPx(it) }
        }

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var scale = 1f
    var shadowAlpha = 0.3f

    @ColorInt
    var shadowColor = Color.BLACK

    internal var blurRadius = dpToFloatPx(8f)
        set(value) {
            field = dpToFloatPx(value)
        }
    var offsetX = dpToFloatPx(0f)
        set(value) {
            field = dpToFloatPx(value)
        }
    var offsetY = dpToFloatPx(4f)
        set(value) {
            field = dpToFloatPx(value)
        }

    private fun drawShadow(canvas: Canvas?) {
        val sX = offsetX * scale
        val sY = offsetY * scale
        // The rectangle keeps the view's width and height and is shifted by the stored offsets
        // times scale.
        val rect = RectF(sX, sY, width + sX, height + sY)
        val rX = cornerRadius ?: (height / 2f)
        shadowPaint.apply {
            color = shadowColor
            maskFilter = BlurMaskFilter(blurRadius * scale, BlurMaskFilter.Blur.NORMAL)
            // Alpha is set after color, so it replaces the color's own alpha; the default 0.3
            // gives 255 * 0.3 = 76.5, rounded to 77.
            alpha = (255 * shadowAlpha).roundToInt()
            style = Paint.Style.FILL
        }
        canvas?.drawRoundRect(rect, rX, rX, shadowPaint)
    }

    override fun draw(canvas: Canvas) {
        // The shadow is painted before super.draw, so the background and children are drawn over
        // it.
        drawShadow(canvas)
        super.draw(canvas)
    }
}
