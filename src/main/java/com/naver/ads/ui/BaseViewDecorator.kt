/*
 * Base for helpers that a View forwards its draw, dispatchDraw, measure and layout calls to; hooks
 * do nothing until overridden, and the fun interfaces let subclasses call the view's superclass
 * drawing.
 */
package com.naver.ads.ui

import android.graphics.Canvas
import android.view.View

abstract class BaseViewDecorator(
    protected val view: View,
) {

    open fun draw(canvas: Canvas) {}

    open fun dispatchDraw(canvas: Canvas) {}

    open fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {}

    open fun onLayout(left: Int, top: Int, right: Int, bottom: Int) {}

    fun interface SuperDrawDispatcher {

        fun draw(canvas: Canvas)
    }

    fun interface SuperDispatchDrawDispatcher {

        fun dispatchDraw(canvas: Canvas)
    }

    fun interface MeasureCallback {

        fun onMeasure(width: Int, height: Int)
    }
}
