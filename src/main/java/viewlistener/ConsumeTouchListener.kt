package viewlistener

import android.view.MotionEvent
import android.view.View

/** Consumes every touch, so touches do not reach the views behind. */
class ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean = true
}
