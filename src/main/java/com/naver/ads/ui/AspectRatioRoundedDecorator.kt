/*
 * Gives one view both aspect-ratio measuring and rounded corners by holding one
 * AspectRatioDecorator and one RoundCornerViewDecorator on the same view and forwarding each call
 * to whichever owns it. Measuring, aspect ratio, listener and resize-mode calls go to the aspect
 * decorator, while drawing, layout, corner radius and border calls go to the corner decorator.
 */
package com.naver.ads.ui

import android.graphics.Canvas
import android.view.View

/**
 * layout optimized decorator just in case wanted to hold both of corner and ratio.
 */
class AspectRatioRoundedDecorator(
    view: View,
    superOnMeasureDispatcher: BaseViewDecorator.MeasureCallback,
    superDrawDispatcher: BaseViewDecorator.SuperDrawDispatcher,
    superDispatchDrawDispatcher: BaseViewDecorator.SuperDispatchDrawDispatcher,
) : BaseViewDecorator(view), BorderedCornerView {

    /**
     * Only this decorator gets the measure callback, so its two-pass measuring (measure, then
     * re-measure with exact specs when the ratio differs) is the one that runs.
     */
    private val aspectDecorator = AspectRatioDecorator(view, superOnMeasureDispatcher)
    private val cornerDecorator = RoundCornerViewDecorator(view, superDrawDispatcher, superDispatchDrawDispatcher)

    /**
     * The one radius is passed for all four corners, in the order top-left, top-right,
     * bottom-right, bottom-left.
     */
    override fun setCornerRadius(radius: Float) {
        cornerDecorator.setCornerRadius(radius, radius, radius, radius)
    }

    override fun setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        cornerDecorator.setCornerRadius(topLeft, topRight, bottomRight, bottomLeft)
    }

    override fun dispatchDraw(canvas: Canvas) = cornerDecorator.dispatchDraw(canvas)

    override fun draw(canvas: Canvas) = cornerDecorator.draw(canvas)

    override fun onMeasure(width: Int, height: Int) = aspectDecorator.onMeasure(width, height)

    override fun onLayout(left: Int, top: Int, right: Int, bottom: Int) {
        cornerDecorator.onLayout(left, top, right, bottom)
    }

    override fun setAspectRatio(aspectRatio: Float) = aspectDecorator.setAspectRatio(aspectRatio)

    override fun setAspectRatioListener(listener: AspectRatioController.AspectRatioListener?) {
        aspectDecorator.setAspectRatioListener(listener)
    }

    override fun setBorderColor(color: Int) = cornerDecorator.setBorderColor(color)

    override fun setBorderWidth(width: Float) = cornerDecorator.setBorderWidth(width)

    override fun setResizeMode(resizeMode: AspectRatioController.ResizeMode) = aspectDecorator.setResizeMode(resizeMode)
}
