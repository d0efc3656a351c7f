/*
 * Immutable snapshot of per-item visibility entries; its helpers let the impression context keep
 * qualifying items and notice when the set of qualifying ids changes.
 */
package com.naver.gfpsdk.internal.mediation.nda

import visibility.ObserverEntry

internal data class ViewGroupObserverEntry(
    val itemObserverEntries: List<ViewObserverEntryWithId>
) : ObserverEntry{

    /**
     * Returns a new entry and leaves this one unchanged.
     */
    fun filter(predicate: (ViewObserverEntryWithId) -> Boolean): ViewGroupObserverEntry {
        return ViewGroupObserverEntry(
            itemObserverEntries.filter(predicate)
        )
    }

    /**
     * Uses isVisible, not any threshold; repeated ids collapse into one.
     */
    fun getVisibleItemIds(): Set<Int> {
        return itemObserverEntries
            .filter { it.entry.isVisible() }
            .map { it.id }
            .toSet()
    }

    // 순서와 무관하도록 정렬된 id 목록으로 해시를 만든다
    fun itemsHashCode(): Int = itemObserverEntries
        .map { it.id }
        .sorted()
        .joinToString(",")
        .hashCode()

    /**
     * An empty result after filtering means no item qualified, so nothing fires.
     */
    fun hasEntries(): Boolean {
        return itemObserverEntries.isNotEmpty()
    }
}
