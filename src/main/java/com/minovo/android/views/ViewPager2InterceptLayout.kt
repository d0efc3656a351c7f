/*
 * Keeps the enclosing ViewPager2 from stealing gestures that its scrollable first child can use.
 * On each intercepted event it finds the nearest ViewPager2 ancestor and reads its orientation. It
 * then checks whether the child can scroll along that axis. A down event blocks ancestors from
 * intercepting. Past the touch slop, the gesture returns to ancestors if it runs mostly across the
 * pager axis or the child cannot scroll that way.
 */
package com.minovo.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.sign

class ViewPager2InterceptLayout : FrameLayout {

    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f

    constructor(context: Context) : super(context) {
        initTouchSlop()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initTouchSlop()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attributeSet, defStyleAttr) {
        initTouchSlop()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        initTouchSlop()
    }

    /**
     * The scroll direction takes the opposite sign of the finger delta, so a drag with delta -30
     * checks direction 1, the content past the end.
     */
    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // delta 는 최종 터치 이벤트에서 다음 스크롤을 받는 방향 정보를 가져와서
        // 입력 방향에 따라서 스크롤이 가능 여부가 결정
        val direction = -delta.sign.toInt()
        val view = getChildView() ?: return false

        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> view.canScrollHorizontally(direction)
            ViewPager2.ORIENTATION_VERTICAL -> view.canScrollVertically(direction)
            else -> false
        }
    }

    private fun getChildView(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    private fun updateParentIntercept(event: MotionEvent) {
        val viewPager = findViewPager()
        val orientation = viewPager.orientation

        // Probing both directions with fixed deltas shows whether the child can scroll at all; if
        // it cannot, no request is sent and the pager handles the gesture as usual.
        val backward = canChildScroll(orientation, -1f)
        val forward = canChildScroll(orientation, 1f)
        // 자식이 어느 방향으로도 스크롤할 수 없으면 부모의 터치 처리에 관여하지 않음
        if (!backward && !forward) return

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                val dy = event.y - downY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // Halving the movement along the pager axis means it must exceed twice the
                // cross-axis movement to count as along-axis: on a horizontal pager, dx=40 and
                // dy=25 give adx=20 and ady=25, so the gesture is treated as cross-axis.
                val scaleX = if (isVpHorizontal) 0.5f else 1f
                val scaleY = if (isVpHorizontal) 1f else 0.5f

                val adx = kotlin.math.abs(dx) * scaleX
                val ady = kotlin.math.abs(dy) * scaleY

                if (adx > touchSlop || ady > touchSlop) {
                    // True when the dominant scaled movement runs across the pager axis rather
                    // than along it.
                    val hasIntercept = isVpHorizontal == (ady > adx)
                    if (hasIntercept) {
                        parent?.requestDisallowInterceptTouchEvent(false)
                    } else {
                        val deltaAlongMain = if (isVpHorizontal) dx else dy
                        if (canChildScroll(orientation, deltaAlongMain)) {
                            parent?.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent?.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    private fun initTouchSlop() {
        val config = ViewConfiguration.get(context)
        touchSlop = config.scaledTouchSlop
    }

    /**
     * Walks up the parents until it reaches a ViewPager2; there is no other stop condition, so a
     * ViewPager2 ancestor is expected.
     */
    private fun findViewPager(): ViewPager2 {
        var v = parent as View
        while (v !is ViewPager2) {
            v = v.parent as View
        }
        return v as ViewPager2
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        updateParentIntercept(ev)
        return super.onInterceptTouchEvent(ev)
    }
}
