/*
 * Draws a rounded rectangle with an optional blurred outer shadow beneath it and an optional
 * overlay drawable along its bottom edge, all styled from a StyleRecord. bindStyle converts the
 * record into colors, dp-to-px offsets, blur, radius and 0–255 alphas. draw then paints the
 * shadow, then the background, then the overlay, in that order. All three share one Paint, whose
 * color, alpha and mask filter are set again before each shape. setAlpha only rewrites
 * backgroundAlpha, and the shadow's alpha follows it in proportion to the style's own alpha.
 */
package ad.view

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import app.ads.R
import app.ads.ThemeMode
import app.ads.isDark
import androidx.core.content.ContextCompat
import ads.util.ColorUtils
import com.naver.gfpsdk.internal.StyleRecord
import kotlin.math.min
import kotlin.math.roundToInt

internal class BackgroundWithShadowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewExtensions {

    @VisibleForTesting
    var backgroundColor: Int? = null
    @VisibleForTesting
    var shadowColor: Int? = null
    private var shadowOffsetX: Float = 0f
    private var shadowOffsetY: Float = 0f
    private var baseMargin: Float = 0f
    private var cornerRadius: Float = 0f
    /**
     * Style alpha scaled to 0–255 but kept as a float, used as the divisor when scaling the shadow
     * alpha in draw.
     */
    private var maxAlpha: Float = 0f
    private var shadowAlpha: Int = 0
    @VisibleForTesting
    var backgroundAlpha: Int = 0
    /**
     * Bit set of the MARGIN_* flags choosing which layout margins feed maxMargin.
     */
    private var marginMask: Int = MARGIN_NONE
    @VisibleForTesting
    var drawableHeight: Int = 0
    @VisibleForTesting
    var overlayDrawable: Drawable? = null
    @VisibleForTesting
    var drawableAlpha: Float = 1f
    private val clipPath = Path()
    private val clipBounds = RectF()
    @VisibleForTesting
    var drawableSource: ThemeMode? = null
    @VisibleForTesting
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Largest of the base blur and the margins selected by marginMask
    @get:VisibleForTesting
    val maxMargin: Float
        get() {
            // Starting from baseMargin means the result is never below it, and margins count only
            // when layoutParams is a MarginLayoutParams, otherwise 0; e.g. baseMargin 6, mask TOP
            // or LEFT (5), topMargin 10, leftMargin 4 gives 10.
            val collected = mutableListOf(baseMargin)
            if (marginMask and MARGIN_TOP == MARGIN_TOP) {
                collected += ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0).toFloat()
            }
            if (marginMask and MARGIN_BOTTOM == MARGIN_BOTTOM) {
                collected += ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0).toFloat()
            }
            if (marginMask and MARGIN_LEFT == MARGIN_LEFT) {
                collected += ((layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0).toFloat()
            }
            if (marginMask and MARGIN_RIGHT == MARGIN_RIGHT) {
                collected += ((layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0).toFloat()
            }
            return collected.maxOrNull() ?: baseMargin
        }

    fun updateDrawableAlpha(alpha: Float) {
        drawableAlpha = alpha.coerceIn(0f, 1f)
    }

    fun updateMarginMask(mask: Int) {
        marginMask = mask
    }

    fun updateCornerRadius(radius: Float) {
        cornerRadius = radius
    }

    @VisibleForTesting
    fun floatOrDefault(value: Number?, default: Float = 0f): Float {
        return value?.toFloat() ?: default
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        shadowColor?.let {
            paint.color = it
            // The shadow fades with the background: style alpha 0.8 gives maxAlpha 204,
            // setAlpha(0.4) gives backgroundAlpha 102, so with shadowAlpha 255 the result is 0.5 ×
            // 255 = 127.5, rounded to 128; a zero maxAlpha with a positive backgroundAlpha gives
            // Infinity, capped at 1.
            val shadowAlphaValue = min(backgroundAlpha / maxAlpha, 1f) * shadowAlpha
            // When both backgroundAlpha and maxAlpha are 0 the ratio is NaN, so the View's own
            // alpha times shadowAlpha is used instead.
            val alpha = shadowAlphaValue.takeIf { !it.isNaN() }?.roundToInt() ?: (this.alpha * shadowAlpha).roundToInt()
            // Only the top-left corner moves by the offsets; right and bottom stay at the view
            // edges, so a positive offset shrinks the shape.
            val rect = RectF(
                shadowOffsetX,
                shadowOffsetY,
                width.toFloat(),
                height.toFloat()
            )
            // The blur radius must be positive, hence the floor; OUTER paints only the blur
            // outside the shape's edge.
            val sigma = maxMargin.coerceAtLeast(0.01f)
            paint.maskFilter = BlurMaskFilter(sigma, BlurMaskFilter.Blur.OUTER)
            // Alpha is set after the color because setting a color also replaces the paint's alpha
            // with the color's own.
            paint.alpha = alpha
            paint.style = Paint.Style.FILL
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        }
        backgroundColor?.let {
            val rect = RectF(
                0f,
                0f,
                width.toFloat(),
                height.toFloat()
            )
            paint.color = it
            // The shared paint still holds the shadow's blur filter, so it is cleared here to keep
            // the background sharp.
            paint.maskFilter = null
            paint.alpha = backgroundAlpha
            paint.style = Paint.Style.FILL
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        }
        drawOverlay(canvas)
    }

    /**
     * The drawable is reloaded only when a non-null source differs from the last one; a null
     * source changes just the height. A dark theme loads overlay_dark, and any other theme removes
     * the overlay.
     */
    fun updateDrawable(height: Int, source: ThemeMode? = null) {
        drawableHeight = height
        if (source != null && drawableSource != source) {
            drawableSource = source
            overlayDrawable = when (source.isDark(context)) {
                true -> ContextCompat.getDrawable(context, R.drawable.overlay_dark)
                false -> null
            }
        }
    }

    override fun setAlpha(alpha: Float) {
        // super is not called, so the View's own alpha stays unchanged; e.g. 0.5 becomes
        // backgroundAlpha 128.
        backgroundAlpha = (alpha * 255).roundToInt()
    }

    fun drawOverlay(canvas: Canvas) {
        // If drawableHeight exceeds the view height, top goes negative and the bounds below clamp
        // it to 0.
        val top = height - drawableHeight
        // The overlay is skipped when the height is not more than twice the corner radius.
        if (drawableHeight > 0 && height > 0 && height / 2.0f > cornerRadius) {
            overlayDrawable?.let { drawable ->
                drawable.setBounds(0, if (top < 0) 0 else top, width, height)
                // Values above 255 fall back to 255; updateDrawableAlpha already clamps, but the
                // field can be set directly.
                drawable.alpha = (255 * drawableAlpha).roundToInt().takeIf { it <= 255 } ?: 255
                if (cornerRadius > 0) {
                    val save = canvas.save()
                    try {
                        clipPath.reset()
                        // The clip follows the canvas size rather than the view size, with the
                        // radius capped at half of each canvas dimension.
                        clipBounds.set(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
                        val radius = min(
                            min(cornerRadius, canvas.width / 2.0f),
                            canvas.height / 2.0f
                        )
                        clipPath.addRoundRect(clipBounds, radius, radius, Path.Direction.CW)
                        canvas.clipPath(clipPath)
                        drawable.draw(canvas)
                    } finally {
                        // Restoring in finally keeps the clip from affecting later drawing even if
                        // the drawable throws.
                        canvas.restoreToCount(save)
                    }
                } else {
                    drawable.draw(canvas)
                }
            }
        }
    }

    fun bindStyle(style: StyleRecord?) {
        // Colors are cleared first, so a missing style or a parse failure caught below leaves them
        // null and nothing is drawn. A non-blank string wins over the int field. A throw while
        // parsing bgColor also skips the shadow color.
        backgroundColor = null
        shadowColor = null
        runCatching {
            if (style != null) {
                style.bgColor?.takeIf(String::isNotBlank)?.let { backgroundColor = ColorUtils.parseColor(it) }
                    ?: run { backgroundColor = style.bgColorInt }
                style.shadowColor?.takeIf(String::isNotBlank)?.let { shadowColor = ColorUtils.parseColor(it) }
                    ?: run { shadowColor = style.shadowColorInt }
            }
        }
        // Missing fields default to 0, so a null style zeroes every value.
        shadowOffsetX = dpToFloatPx(floatOrDefault(style?.shadowX))
        shadowOffsetY = dpToFloatPx(floatOrDefault(style?.shadowY))
        baseMargin = dpToFloatPx(floatOrDefault(style?.shadowBlur))
        cornerRadius = dpToFloatPx(floatOrDefault(style?.radius))
        // Both come from the same style alpha, so right after binding the shadow's scale ratio in
        // draw is 1.
        maxAlpha = floatOrDefault(style?.alpha) * 255
        backgroundAlpha = (floatOrDefault(style?.alpha) * 255).roundToInt()
        shadowAlpha = (floatOrDefault(style?.shadowAlpha) * 255).roundToInt()
    }

    companion object {
        /**
         * Flags are single bits, so they can be combined with or for updateMarginMask.
         */
        const val MARGIN_NONE = 0
        const val MARGIN_LEFT = 1
        const val MARGIN_RIGHT = 2
        const val MARGIN_TOP = 4
        const val MARGIN_BOTTOM = 8
    }
}
