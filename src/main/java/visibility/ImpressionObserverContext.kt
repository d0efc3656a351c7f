package visibility

import java.util.concurrent.atomic.AtomicBoolean

/**
 * One impression rule fed with observer entries: subclasses decide in internalCheck when to fire,
 * and fire reports the previous and the new entry to the callback.
 */
abstract class ImpressionObserverContext<T : ObserverEntry>(
    val observerContextCallback: ImpressionCallback<T>,
) {
    abstract var oldObserverEntry: T

    /** An invalidated context ignores further entries. */
    open val isInvalidated: Boolean
        get() = false

    open val fired: AtomicBoolean = AtomicBoolean(false)

    /** Uptime of the last visible entry, or Long.MIN_VALUE while not visible. */
    var previousTimeMillis: Long = Long.MIN_VALUE

    protected abstract fun internalCheck(observerEntry: T)

    fun check(observerEntry: T) {
        if (!isInvalidated) internalCheck(observerEntry)
    }

    fun fire(observerEntry: T) {
        observerContextCallback.onImpression(oldObserverEntry, observerEntry)
        oldObserverEntry = observerEntry
    }

    open fun reset(firedStateOnly: Boolean) {
        fired.set(false)
        if (!firedStateOnly) previousTimeMillis = Long.MIN_VALUE
    }
}
