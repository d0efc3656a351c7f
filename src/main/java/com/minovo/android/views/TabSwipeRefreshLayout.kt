/*
 * Lets horizontal drags pass through to child views instead of turning them into a
 * pull-to-refresh. The down position is remembered, and a move is not intercepted when it travels
 * more than 5 pixels sideways and farther sideways than vertically.
 */
package com.minovo.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class TabSwipeRefreshLayout : SwipeRefreshLayout {
    private var lastDownX = 0f
    private var lastDownY = 0f
    private val dragThreshold = 5 //기준값, 수정 가능합니다.

    /**
     * A null context throws here, because of the non-null assertion.
     */
    constructor(context: Context?) : super(context!!, null) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var result = true
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                val curDownMotionEvent = MotionEvent.obtain(ev)
                lastDownX = curDownMotionEvent.x
                lastDownY = curDownMotionEvent.y
                curDownMotionEvent.recycle()
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x
                val moveY = ev.y
                val xDiff = Math.abs(moveX - lastDownX)
                val yDiff = Math.abs(moveY - lastDownY)
                if (xDiff > dragThreshold && xDiff > yDiff) {
                    result = false
                }
            }
        }
        // When `result` is false, the `&&` skips `super.onInterceptTouchEvent`, so the layout
        // never sees that horizontal move.
        return result && super.onInterceptTouchEvent(ev)
    }
}
