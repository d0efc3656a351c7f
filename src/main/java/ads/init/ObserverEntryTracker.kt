package ads.init

import visibility.ImpressionCallback
import visibility.ObserverTracker
import visibility.ViewObserverEntry

internal class ObserverEntryTracker(observerContextCallback: ImpressionCallback) :
  ObserverTracker<ViewObserverEntry>(observerContextCallback) {
  override var oldObserverEntry: ViewObserverEntry = ViewObserverEntry.createDefault()

  /**
   * Fires on every visible entry. After any firing, isInvalidated reports true.
   */
  override fun internalCheck(observerEntry: ViewObserverEntry) {
    if (observerEntry.isVisible()) {
      fire(observerEntry)
      fired.set(true)
    }
  }

  override fun isInvalidated(): Boolean {
    return fired.get()
  }

  override fun reset(firedStateOnly: Boolean) {
    super.reset(firedStateOnly)
    // Also restore a fresh baseline entry.
    oldObserverEntry = ViewObserverEntry.createDefault()
  }
}
