/*
 * Gives a FrameLayout an optional fixed aspect ratio, rounded corners and a border, all handled by
 * an AspectRatioRoundedDecorator. The view gives the decorator lambdas that call FrameLayout's own
 * onMeasure, draw and dispatchDraw. It then routes those overrides, plus size changes, to the
 * decorator, so the decorator controls when the stock behaviour runs. Styled attributes are copied
 * into the decorator once in init, and the public setters afterwards write straight through to it.
 */
package com.naver.ads.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import com.naver.ads.ui.AspectRatioController.ResizeMode
import resources.NasStyleables
import kotlin.jvm.JvmOverloads

open class NasFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BorderedCornerView {
    /**
     * Built on first access, which is the first setter call in init. The super lambdas are the
     * only route back to FrameLayout's own measuring and drawing.
     */
    private val nasViewDecorator: AspectRatioRoundedDecorator by lazy {
        AspectRatioRoundedDecorator(
            view = this,
            superOnMeasureDispatcher = { x, y -> super.onMeasure(x, y) },
            superDrawDispatcher = { super.draw(it) },
            superDispatchDrawDispatcher = { super.dispatchDraw(it) }
        )
    }

    init {
        context.obtainStyledAttributes(attrs, NasStyleables.NasAttrs.frameAttrs).apply {
            // A missing attribute gives FIT's key, and any key that findByKey does not recognise
            // also ends up as FIT.
            nasViewDecorator.setResizeMode(
                ResizeMode.findByKey(
                    getInt(
                        NasStyleables.NasAttrs.frameResizeMode,
                        ResizeMode.FIT.key
                    )
                ) ?: ResizeMode.FIT
            )
            // Without a ratio attribute, the decorator receives -1.0f.
            nasViewDecorator.setAspectRatio(
                getFloat(
                    NasStyleables.NasAttrs.frameAspectRatio,
                    -1.0f
                )
            )

            // Default corner radius
            val cornerRadius = getDimension(
                NasStyleables.NasAttrs.frameCornerRadius,
                0.0f
            )
            // Each corner falls back to the shared radius. Example: a shared 8dp with only the
            // top-left attribute set to 0dp gives top-left 0 and 8dp, in pixels, for the other
            // three corners.
            nasViewDecorator.setCornerRadius(
                topLeft = getDimension(NasStyleables.NasAttrs.frameCornerRadiusTopLeft, cornerRadius),
                topRight = getDimension(
                    NasStyleables.NasAttrs.frameCornerRadiusTopRight,
                    cornerRadius
                ),
                bottomRight = getDimension(
                    NasStyleables.NasAttrs.frameCornerRadiusBottomRight,
                    cornerRadius
                ),
                bottomLeft = getDimension(
                    NasStyleables.NasAttrs.frameCornerRadiusBottomLeft,
                    cornerRadius
                )
            )
            // Border colour and border width both default to 0 when their attributes are absent.
            nasViewDecorator.setBorderColor(
                getColor(
                    NasStyleables.NasAttrs.frameBorderColor,
                    0
                )
            )
            nasViewDecorator.setBorderWidth(
                getDimension(
                    NasStyleables.NasAttrs.frameBorderWidth,
                    0.0f
                )
            )
            // Recycling returns the TypedArray, so it must not be read after this call.
            recycle()
        }
    }

    final override fun setCornerRadius(radius: Float) {
        nasViewDecorator.setCornerRadius(radius)
    }

    /**
     * Unlike the single-radius overload and the other decorator setters, this overload is not
     * final, so subclasses may override it.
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
        // The decorator gets the new and the old size after the framework's own onSizeChanged.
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
}
