/*
 * Opens the inspector for the attached view when three or more pointers stay down across move
 * events for more than two seconds, but only while the inspector is enabled. onTouch passes move
 * events to checkLongPress, which keeps the press start in pressStartTime between events. When it
 * triggers, it opens the inspector, dispatches a synthetic cancel to the view and resets the
 * timer.
 */
package ad.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.naver.ads.NasLogger
import com.naver.gfpsdk.GfpAdInspector

internal open class InspectorOpenTouchDetector(private val adView: View) : View.OnTouchListener {

    /**
     * A negative value means no multi-pointer press is being timed.
     */
    private var pressStartTime: Long = -1

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        try {
            if (GfpAdInspector.isEnabled()) {
                when (event.actionMasked) {
                    MotionEvent.ACTION_MOVE -> {
                        checkLongPress(event)
                    }
                }
            }
        } catch (e: Throwable) {
            NasLogger.logError(TAG, "exception in onTouch: %s", e)
        }
        // Every event is consumed, even when the inspector is disabled or after an exception was
        // logged.
        return true
    }

    private fun checkLongPress(event: MotionEvent) {
        if (event.pointerCount >= REQUIRED_POINTERS) {
            if (pressStartTime < 0) {
                pressStartTime = event.eventTime
            }

            // The comparison is strict: with a start at eventTime 1000, a move at 3000 does not
            // open the inspector, but one at 3001 does.
            if (event.eventTime - pressStartTime > LONG_PRESS_MS) {
                openInspector()
                cancelTouchEvent()
                pressStartTime = -1
            }
        } else {
            pressStartTime = -1
        }
    }

    open fun openInspector() {
        GfpAdInspector.openForView(adView)
    }

    private fun cancelTouchEvent(view: View = adView) {
        val cancelEvent = MotionEvent.obtain(
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            MotionEvent.ACTION_CANCEL,
            0f,
            0f,
            0
        )
        view.dispatchTouchEvent(cancelEvent)
        cancelEvent.recycle()
    }

    companion object {
        private const val TAG = "GfpAdInspectorOpenActionDetector"
        private const val LONG_PRESS_MS = 2000
        private const val REQUIRED_POINTERS = 3
    }
}
