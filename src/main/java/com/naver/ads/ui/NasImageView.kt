/*
 * Gives an ImageView an optional fixed aspect ratio, rounded corners and a border by handing all
 * of that to an AspectRatioRoundedDecorator. Measuring, drawing and child drawing are sent to the
 * decorator, which reaches ImageView's own versions only through the three super lambdas passed to
 * it. The image attributes are read once at construction, and afterwards the setters forward each
 * change unmodified.
 */
package com.naver.ads.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ImageView
import com.naver.ads.ui.AspectRatioController.ResizeMode
import resources.NasStyleables
import kotlin.jvm.JvmOverloads

open class NasImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr), BorderedCornerView {
    /**
     * Created lazily, on the first setter call in init. The lambdas keep a path to ImageView's own
     * onMeasure, draw and dispatchDraw, which this class overrides.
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
        context.obtainStyledAttributes(attrs, NasStyleables.NasAttrs.imageAttrs).apply {
            // An attribute that is absent or holds an unknown key resolves to FIT.
            nasViewDecorator.setResizeMode(
                ResizeMode.findByKey(
                    getInt(NasStyleables.NasAttrs.imageResizeMode, ResizeMode.FIT.key)
                ) ?: ResizeMode.FIT
            )
            // Without a ratio attribute, the decorator receives -1.0f.
            nasViewDecorator.setAspectRatio(
                getFloat(
                    NasStyleables.NasAttrs.imageAspectRatio,
                    -1.0f
                )
            )

            // Default corner radius
            val cornerRadius = getDimension(
                NasStyleables.NasAttrs.imageCornerRadius,
                0.0f
            )
            // A corner with no attribute of its own takes the shared imageCornerRadius, and that
            // value is 0 when it is absent too. For example, a shared 12dp plus a bottom-left of
            // 4dp gives 12, 12, 12 and 4 (dp, in pixels), in the order top-left, top-right,
            // bottom-right, bottom-left.
            nasViewDecorator.setCornerRadius(
                topLeft = getDimension(NasStyleables.NasAttrs.imageCornerRadiusTopLeft, cornerRadius),
                topRight = getDimension(
                    NasStyleables.NasAttrs.imageCornerRadiusTopRight,
                    cornerRadius
                ),
                bottomRight = getDimension(
                    NasStyleables.NasAttrs.imageCornerRadiusBottomRight,
                    cornerRadius
                ),
                bottomLeft = getDimension(
                    NasStyleables.NasAttrs.imageCornerRadiusBottomLeft,
                    cornerRadius
                )
            )
            nasViewDecorator.setBorderColor(
                getColor(
                    NasStyleables.NasAttrs.imageBorderColor,
                    0
                )
            )
            nasViewDecorator.setBorderWidth(
                getDimension(
                    NasStyleables.NasAttrs.imageBorderWidth,
                    0.0f
                )
            )
            // All reads finish before recycling, because the TypedArray cannot be used afterwards.
            recycle()
        }
    }

    final override fun setCornerRadius(radius: Float) {
        nasViewDecorator.setCornerRadius(radius)
    }

    /**
     * This overload is the only corner setter left open, so subclasses may override it.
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
        // The decorator receives the new and old sizes only after the framework hook has run.
        super.onSizeChanged(w, h, oldw, oldh)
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
