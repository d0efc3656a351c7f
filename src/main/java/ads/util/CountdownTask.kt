package ads.util

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Waits for [count] parts to finish: onComplete runs once when the last part counts down, onError
 * runs on the first failure. Only one of the two runs, and only once.
 */
abstract class CountdownTask(count: Int) {
    private val remaining = AtomicInteger(count)
    private val finished = AtomicBoolean(false)

    abstract fun onComplete()

    abstract fun onError(errorMessage: String)

    fun countDown() {
        if (remaining.decrementAndGet() <= 0 && finished.compareAndSet(false, true)) onComplete()
    }

    fun fail(errorMessage: String) {
        if (finished.compareAndSet(false, true)) onError(errorMessage)
    }
}
