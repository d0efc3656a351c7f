/*
 * Gives a TextView an optional fixed aspect ratio, rounded corners and a border through an
 * AspectRatioRoundedDecorator. It also turns off font padding and, on API 28 and later, fallback
 * line spacing. Measuring, drawing and size changes go to the decorator, which calls TextView's
 * own versions only through the lambdas given to it. Attributes are read once in init, and each
 * setter then passes its value straight on. getVisibleText returns the current text only while the
 * view itself is VISIBLE.
 */
package com.naver.ads.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import com.naver.ads.ui.AspectRatioController.ResizeMode
import resources.NasStyleables
import kotlin.jvm.JvmOverloads

open class NasTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr), BorderedCornerView {
    /**
     * Created on first access, which is the first setter call in the init block. The super lambdas
     * let the decorator run TextView's own measuring and drawing.
     */
    private val nasViewDecorator by lazy {
        AspectRatioRoundedDecorator(
            view = this,
            superOnMeasureDispatcher = { x, y -> super.onMeasure(x, y) },
            superDrawDispatcher = { super.draw(it) },
            superDispatchDrawDispatcher = { super.dispatchDraw(it) }
        )
    }

    init {
        context.obtainStyledAttributes(attrs, NasStyleables.NasAttrs.textAttrs).apply {
            // FIT is used both when the attribute is missing and when its key matches no
            // ResizeMode.
            nasViewDecorator.setResizeMode(
                ResizeMode.findByKey(
                    getInt(
                        NasStyleables.NasAttrs.textResizeMode,
                        ResizeMode.FIT.key
                    )
                ) ?: ResizeMode.FIT
            )
            // Without a ratio attribute, the decorator receives -1.0f.
            nasViewDecorator.setAspectRatio(
                getFloat(
                    NasStyleables.NasAttrs.textAspectRatio,
                    -1.0f
                )
            )

            // Default corner radius
            val cornerRadius = getDimension(
                NasStyleables.NasAttrs.textCornerRadius,
                0.0f
            )
            // Corners without their own attribute inherit textCornerRadius, which defaults to 0. A
            // shared 6dp with only the top-right set to 10dp gives 6, 10, 6 and 6 (dp, in pixels),
            // in the order top-left, top-right, bottom-right, bottom-left.
            nasViewDecorator.setCornerRadius(
                topLeft = getDimension(NasStyleables.NasAttrs.textCornerRadiusTopLeft, cornerRadius),
                topRight = getDimension(
                    NasStyleables.NasAttrs.textCornerRadiusTopRight,
                    cornerRadius
                ),
                bottomRight = getDimension(
                    NasStyleables.NasAttrs.textCornerRadiusBottomRight,
                    cornerRadius
                ),
                bottomLeft = getDimension(
                    NasStyleables.NasAttrs.textCornerRadiusBottomLeft,
                    cornerRadius
                )
            )
            nasViewDecorator.setBorderColor(
                getColor(
                    NasStyleables.NasAttrs.textBorderColor,
                    0
                )
            )
            nasViewDecorator.setBorderWidth(
                getDimension(
                    NasStyleables.NasAttrs.textBorderWidth,
                    0.0f
                )
            )
            // The TypedArray is recycled after the last read and must not be used afterwards.
            recycle()
        }

        // These lines run after the attribute block, so the view ends up without font padding
        // whatever the attributes say.
        includeFontPadding = false
        // The isFallbackLineSpacing setter exists only from API 28, so older devices skip this
        // line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isFallbackLineSpacing = false
        }
    }

    final override fun setCornerRadius(radius: Float) {
        nasViewDecorator.setCornerRadius(radius)
    }

    /**
     * This is the only corner setter that is not final, so subclasses may override it.
     */
    override fun setCornerRadius(
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float
    ) {
        nasViewDecorator.setCornerRadius(topLeft, topRight, bottomRight, bottomLeft)
    }

    override fun dispatchDraw(canvas: Canvas) {
        nasViewDecorator.dispatchDraw(canvas)
    }

    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {
        nasViewDecorator.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        nasViewDecorator.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The new and old sizes reach the decorator after the framework hook.
        nasViewDecorator.onLayout(w, h, oldw, oldh)
    }

    final override fun setAspectRatio(aspectRatio: Float) {
        nasViewDecorator.setAspectRatio(aspectRatio)
    }

    final override fun setAspectRatioListener(listener: AspectRatioController.AspectRatioListener?) {
        nasViewDecorator.setAspectRatioListener(listener)
    }

    final override fun setBorderColor(color: Int) {
        nasViewDecorator.setBorderColor(color)
    }

    final override fun setBorderWidth(width: Float) {
        nasViewDecorator.setBorderWidth(width)
    }

    final override fun setResizeMode(resizeMode: ResizeMode) {
        nasViewDecorator.setResizeMode(resizeMode)
    }

    /** The text for a content description: null while the view is not visible. */
    fun getVisibleText(): String? = if (visibility == VISIBLE) text?.toString() else null
}
