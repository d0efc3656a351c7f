package viewlistener

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/**
 * Runs contract when a touch ends (ACTION_UP), at most once per intervalMillis. The touch is not
 * consumed, so the view's own handling still runs.
 */
class ThrottleTouchListener(private val intervalMillis: Long, private val contract: (View) -> Unit) : View.OnTouchListener {
    private var lastMillis = 0L

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastMillis >= intervalMillis) {
                lastMillis = now
                contract(v)
            }
        }
        return false
    }
}
