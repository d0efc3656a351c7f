/*
 * Provides a horizontal scroll view that keeps a touch gesture away from its ancestors only while
 * its content can actually scroll. It also lets its child measure as wide as it wants, while still
 * passing the available width as the size hint. When the content fits, interception returns false,
 * so the child gets the touches and ancestors can still intercept. When it can scroll, the
 * ancestors are blocked from the down event until the gesture ends.
 */
package com.naver.gfpsdk.internal.mediation.nda.admute

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import androidx.annotation.VisibleForTesting
import kotlin.math.max

internal class InterceptingHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    @VisibleForTesting
    private fun canScrollEitherDirection(): Boolean {
        // Here 1 checks for room to scroll right and -1 checks for room to scroll left.
        return canScrollHorizontally(1) || canScrollHorizontally(-1)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // With no parent, the normal scroll-view interception runs without any disallow request.
        parent?.also {
            if (!canScrollEitherDirection()) {
                return false
            }

            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Blocks every ancestor from stealing the gesture for the rest of the touch
                    // sequence, so horizontal drags stay with this view.
                    it.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Releases the block at the end of the gesture so ancestors can intercept the
                    // next one.
                    it.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun measureChild(child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        val lp = child.layoutParams

        val childWidthMeasureSpec = getChildWidthMeasureSpec(
            parentWidthMeasureSpec,
            paddingLeft + paddingRight,
            lp.width,
        )
        // The height still follows the standard parent-spec rules, so only the width is unbounded.
        val childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec, paddingTop + paddingBottom, lp.height)

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        // The layout params are cast to MarginLayoutParams, so this path expects children added
        // with margin-aware params.
        val lp = child.layoutParams as MarginLayoutParams

        val childWidthMeasureSpec = getChildWidthMeasureSpec(
            parentWidthMeasureSpec,
            paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + widthUsed,
            lp.width,
        )
        val childHeightMeasureSpec = getChildMeasureSpec(
            parentHeightMeasureSpec,
            paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + heightUsed,
            lp.height
        )

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    // The child may be as wide as it wants, so its width is left unspecified.
    private fun getChildWidthMeasureSpec(parentWidthMeasureSpec: Int, padding: Int, childDimension: Int): Int {
        // The subtraction is clamped at 0, so a spec narrower than padding plus margins never
        // yields a negative size.
        val size = max(0, MeasureSpec.getSize(parentWidthMeasureSpec) - padding)
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.UNSPECIFIED)
    }
}
