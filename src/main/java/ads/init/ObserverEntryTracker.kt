/*
 * Fires the impression callback when a view entry becomes visible and records that, after which
 * the tracker reports itself invalidated.
 */
package ads.init

import visibility.ImpressionCallback
import visibility.ImpressionObserverContext
import visibility.ViewObserverEntry

internal class ObserverEntryTracker(observerContextCallback: ImpressionCallback<ViewObserverEntry>) :
  ImpressionObserverContext<ViewObserverEntry>(observerContextCallback) {
  override var oldObserverEntry: ViewObserverEntry = ViewObserverEntry.createDefault()

  override fun internalCheck(observerEntry: ViewObserverEntry) {
    if (observerEntry.isVisible()) {
      fire(observerEntry)
      fired.set(true)
    }
  }

  override val isInvalidated: Boolean get() {
    return fired.get()
  }

  override fun reset(firedStateOnly: Boolean) {
    super.reset(firedStateOnly)
    // Resetting also restores the default old entry, so the next comparison starts fresh.
    oldObserverEntry = ViewObserverEntry.createDefault()
  }
}
