package tasks

/**
 * Owns one CancellationToken and cancels it. Listeners added to the token run once, when cancel is
 * called, or right away when added after it.
 */
class VerificationSession {
    private val token = SessionToken()

    fun cancellationToken(): CancellationToken = token

    fun cancel() = token.cancel()

    private class SessionToken : CancellationToken {
        private val listeners = mutableListOf<Runnable>()

        @Volatile
        private var cancelled = false

        override fun isCancellationRequested(): Boolean = cancelled

        override fun onCanceledRequested(onCanceledRequestedListener: Runnable): CancellationToken {
            val runNow = synchronized(listeners) {
                if (!cancelled) listeners.add(onCanceledRequestedListener)
                cancelled
            }
            if (runNow) onCanceledRequestedListener.run()
            return this
        }

        fun cancel() {
            val toRun = synchronized(listeners) {
                if (cancelled) return
                cancelled = true
                listeners.toList().also { listeners.clear() }
            }
            toRun.forEach { it.run() }
        }
    }
}
