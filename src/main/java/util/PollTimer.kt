package util

import android.os.Handler

/**
 * Runs [action] on [handler] after [initialDelayMillis], then again every [intervalMillis] until
 * [stop]. Starting a running timer does nothing.
 */
class PollTimer(
    private val handler: Handler,
    private val initialDelayMillis: Long,
    private val intervalMillis: Long,
    private val action: Runnable,
) {
    @Volatile
    private var running = false

    private val tick: Runnable = object : Runnable {
        override fun run() {
            if (!running) return
            action.run()
            if (running) handler.postDelayed(this, intervalMillis)
        }
    }

    fun start() {
        if (running) return
        running = true
        handler.postDelayed(tick, initialDelayMillis)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }
}
