/*
 * Fires the impression callback when a checked view entry differs from the stored previous entry,
 * and reports the context as never invalidated.
 */
package ads.init

import visibility.ImpressionCallback
import visibility.ViewObserverEntry
import visibility.ImpressionObserverContext

class ObserverTracker(observerContextCallback: ImpressionCallback<ViewObserverEntry>) :
    ImpressionObserverContext<ViewObserverEntry>(observerContextCallback) {
    override var oldObserverEntry: ViewObserverEntry = ViewObserverEntry.createDefault()

    override val isInvalidated: Boolean get() = false
    override fun reset(force: Boolean) {
        super.reset(force)
        // With the default restored after the base reset, the next entry that differs from the
        // default fires again.
        oldObserverEntry = ViewObserverEntry.createDefault()
    }

    override fun internalCheck(observerEntry: ViewObserverEntry) {
        if (observerEntry != oldObserverEntry) {
            fire(observerEntry)
        }
    }
}
