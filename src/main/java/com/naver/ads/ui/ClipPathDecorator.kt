/*
 * Clips both the view's own drawing and its children's drawing to one path by wrapping each call
 * to the supplied super dispatchers between a canvas save and a restore.
 */
package com.naver.ads.ui

import android.graphics.Canvas
import android.graphics.Path
import android.view.View

class ClipPathDecorator(
    view: View,
    private val drawDispatcher: BaseViewDecorator.SuperDrawDispatcher,
    private val dispatchDrawDispatcher: BaseViewDecorator.SuperDispatchDrawDispatcher,
) : BaseViewDecorator(view) {

    private val clipPath = Path()

    override fun dispatchDraw(canvas: Canvas) {
        drawClipped(canvas) {
            dispatchDrawDispatcher.dispatchDraw(it)
        }
    }

    override fun draw(canvas: Canvas) {
        drawClipped(canvas) {
            drawDispatcher.draw(it)
        }
    }

    private fun drawClipped(canvas: Canvas, block: (Canvas) -> Unit) {
        // Restoring to this saved count after the block takes the clip off again, so it doesn't
        // carry over to later drawing on the same canvas.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        block(canvas)
        canvas.restoreToCount(save)
    }

    fun setClipPath(path: Path) {
        clipPath.set(path)
    }
}
