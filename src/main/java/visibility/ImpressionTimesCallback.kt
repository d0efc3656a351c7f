package visibility

/** An impression callback that also hears which of the requested visible times were reached. */
interface ImpressionTimesCallback<T : ObserverEntry> : ImpressionCallback<T> {
    fun onFulfilled(visibilityTimes: Set<Long>)
}
