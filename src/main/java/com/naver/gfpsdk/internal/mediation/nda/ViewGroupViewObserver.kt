/*
 * Builds per-child visibility snapshots for a GridLayout or a RecyclerView. The two observe
 * functions pass one of the entry builders to ViewVisibilityObserver.observeWith as a function
 * reference, which the observer calls with the target view and the alpha flag. Each builder keeps
 * only the children whose visibility reports visible and tags each with an id. Grid entries use
 * the child index and RecyclerView entries use the adapter position.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.view.View
import android.widget.GridLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.VisibleForTesting
import visibility.ViewVisibilityObserver

object ViewGroupViewObserver {

    internal fun RecyclerView.observeRecyclerView(context: CallbackAdRequest): ViewVisibilityObserver {
        return with(ViewVisibilityObserver) { observeWith(context, this@ViewGroupViewObserver::currentRecyclerViewObserverEntry) }
    }

    internal fun GridLayout.observeGridLayout(context: CallbackAdRequest): ViewVisibilityObserver {
        return with(ViewVisibilityObserver) { observeWith(context, this@ViewGroupViewObserver::currentGridLayoutObserverEntry) }
    }

    @VisibleForTesting
    internal fun currentGridLayoutObserverEntry(targetView: View, useAlpha: Boolean): ViewGroupObserverEntry {
        // Any view that is not a GridLayout yields an entry with no items.
        return (targetView as? GridLayout)?.let { view ->
            val entries = view.children.mapIndexedNotNull { index, itemView ->
                val entry = with(ViewVisibilityObserver) { itemView.calculateVisibility(useAlpha) }.takeIf { it.isVisible() }
                // The id is the child's index in the grid, so a hidden child leaves a gap in the
                // ids.
                entry?.let { ViewObserverEntryWithId(index, entry) }
            }.toList()

            ViewGroupObserverEntry(
                itemObserverEntries = entries
            )
        } ?: ViewGroupObserverEntry(emptyList())
    }

    @VisibleForTesting
    internal fun currentRecyclerViewObserverEntry(targetView: View, useAlpha: Boolean): ViewGroupObserverEntry {
        // A view that is not a RecyclerView, or one with no layout manager, yields an empty entry.
        return (targetView as? RecyclerView)?.layoutManager?.let { layoutManager ->
            // Adapter position of each attached child view.
            val visibleChildren = buildMap {
                // Loops up to itemCount, the adapter size, but getChildAt only has attached
                // children, so the null indices past them are skipped.
                for (i in 0 until layoutManager.itemCount) {
                    val child = layoutManager.getChildAt(i) ?: continue
                    val position = layoutManager.getPosition(child)
                    // Keyed by adapter position, so a later child with the same position replaces
                    // the earlier one, and insertion order is kept.
                    put(position, child)
                }
            }

            val entries = buildList {
                for ((position, child) in visibleChildren) {
                    val entry = with(ViewVisibilityObserver) { child.calculateVisibility(useAlpha) }.takeIf { it.isVisible() }
                    entry?.let {
                        add(
                            ViewObserverEntryWithId(
                                id =  position,
                                entry = it,
                            )
                        )
                    }
                }
            }

            ViewGroupObserverEntry(entries)
        } ?: ViewGroupObserverEntry(emptyList())
    }
}
