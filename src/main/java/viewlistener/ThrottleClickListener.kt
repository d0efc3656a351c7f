package viewlistener

import android.os.SystemClock
import android.view.View

/** Runs contract on a click, ignoring clicks that come within intervalMillis of the last one run. */
class ThrottleClickListener(private val intervalMillis: Long, private val contract: (View) -> Unit) : View.OnClickListener {
    private var lastMillis = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastMillis < intervalMillis) return
        lastMillis = now
        contract(v)
    }
}
