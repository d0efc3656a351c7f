package com.naver.gfpsdk.internal.mediation.nda

import visibility.ImpressionCallback

internal class MultipleViewGroupContext(
    callback: ImpressionCallback<ObserverEntry>,
    private val viewGroupImpressionContexts: List<ViewGroupImpressionContext>,
) : MultipleViewObserver(callback) {
    private var _oldObserverEntry: ObserverEntry = ObserverEntry(emptyList())

    /**
     * The default callback passes each new entry to every child context that is not yet
     * invalidated.
     */
    constructor(viewGroupImpressionContexts: List<ViewGroupImpressionContext>) : this(
        ImpressionCallback<ObserverEntry> { _, newEntry ->
            viewGroupImpressionContexts.forEach { viewGroupImpressionContext ->
                if (!viewGroupImpressionContext.isInvalidated) {
                    viewGroupImpressionContext.check(newEntry)
                }
            }
        },
        viewGroupImpressionContexts,
    )

    override fun internalCheck(observerEntry: ObserverEntry) {
        // Only fireable entries are passed on, and nothing fires when none remain.
        observerEntry.filterEntries { it.entryValue.isFireable }
            .takeIf(ObserverEntry::hasEntries)
            ?.let(::fire)
    }

    override var oldObserverEntry: ObserverEntry
        get() = _oldObserverEntry
        set(value) {
            _oldObserverEntry = value
        }

    /**
     * True only when every child is invalidated, and also true for an empty list.
     */
    override val isInvalidated: Boolean
        get() = viewGroupImpressionContexts.all { viewGroupImpressionContext -> viewGroupImpressionContext.isInvalidated }
}
