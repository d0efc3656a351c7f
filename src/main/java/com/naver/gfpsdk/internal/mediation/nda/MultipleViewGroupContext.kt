/*
 * Combines several view-group impression contexts into one observer context. It fires only when at
 * least one observed entry is visible. The secondary constructor's callback then hands the new
 * entry to every child context that is not yet invalidated, so children that are already done are
 * skipped.
 */
package com.naver.gfpsdk.internal.mediation.nda

import visibility.ImpressionCallback
import visibility.ImpressionObserverContext

internal class MultipleViewGroupContext(
    callback: ImpressionCallback<ViewGroupObserverEntry>,
    private val viewGroupImpressionContexts: List<ViewGroupImpressionContext>,
) : ImpressionObserverContext<ViewGroupObserverEntry>(callback) {
    private var _oldObserverEntry: ViewGroupObserverEntry = ViewGroupObserverEntry(emptyList())

    constructor(viewGroupImpressionContexts: List<ViewGroupImpressionContext>) : this(
        ImpressionCallback<ViewGroupObserverEntry> { _, newEntry ->
            viewGroupImpressionContexts.forEach { viewGroupImpressionContext ->
                if (!viewGroupImpressionContext.isInvalidated) {
                    viewGroupImpressionContext.check(newEntry)
                }
            }
        },
        viewGroupImpressionContexts,
    )

    /**
     * Invisible entries are dropped first, and if none remain, fire is not called at all.
     */
    override fun internalCheck(observerEntry: ViewGroupObserverEntry) {
        observerEntry.filter { it.entry.isVisible() }
            .takeIf(ViewGroupObserverEntry::hasEntries)
            ?.let(::fire)
    }

    override var oldObserverEntry: ViewGroupObserverEntry
        get() = _oldObserverEntry
        set(value) {
            _oldObserverEntry = value
        }

    /**
     * all() on an empty list is true, so a context built with no children counts as invalidated
     * from the start.
     */
    override val isInvalidated: Boolean
        get() = viewGroupImpressionContexts.all { viewGroupImpressionContext -> viewGroupImpressionContext.isInvalidated }
}
