/*
 * Tracks how long each view in a group has been visible and fires the callback with the items that
 * reached the time threshold. Each internalCheck measures the time since the previous check and
 * keeps items that pass the pixel or area-ratio test. It adds the elapsed time to their totals,
 * then fires only when the set of qualifying ids changes. The maps last until reset, and
 * isInvalidated reports when every expected item has fired.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.os.SystemClock
import androidx.annotation.FloatRange
import androidx.annotation.VisibleForTesting
import visibility.ImpressionCallback
import visibility.ImpressionObserverContext

/**
 * A minPixelThreshold of Int.MIN_VALUE selects the areaRatioThreshold test; any other value
 * selects the pixel-area test.
 */
internal class ViewGroupImpressionContext(
    callback: ImpressionCallback<ViewGroupObserverEntry>,
    private val expectedEntryCount: Int,
    private val durationThreshold: Long,
    private val minPixelThreshold: Int = Int.MIN_VALUE,
    @FloatRange(from = 0.0, to = 1.0) private val areaRatioThreshold: Double = 0.0,
    private val requireUnfired: Boolean = true
) : ImpressionObserverContext<ViewGroupObserverEntry>(callback) {

    @VisibleForTesting
    val durationByItem: MutableMap<Int, Long> = HashMap(expectedEntryCount)
    @VisibleForTesting
    val firedByItem: MutableMap<Int, Boolean> = HashMap(expectedEntryCount)
    /**
     * Holds itemsHashCode of the last fired set, not a percentage; it is 0 at start and after
     * reset.
     */
    private var lastFiredPercent: Int = 0


    override var oldObserverEntry: ViewGroupObserverEntry = ViewGroupObserverEntry(emptyList())

    @VisibleForTesting
    fun accumulateDuration(entry: ViewObserverEntryWithId, duration: Long): Boolean {
        val itemId = entry.id
        val previousDuration = durationByItem[itemId] ?: 0L
        // Totals add up across checks and are not reset while an item is hidden: visible spans of
        // 600 and 500 with threshold 1000 reach 1100 and fire on the second.
        val totalDuration = previousDuration + duration
        durationByItem[itemId] = totalDuration
        if (totalDuration >= durationThreshold) {
            firedByItem[itemId] = true
            return true
        }
        return false
    }

    @VisibleForTesting
    fun meetsThreshold(entry: ViewObserverEntryWithId): Boolean {

        val passesVisibility = if (minPixelThreshold == Int.MIN_VALUE) {
            entry.entry.visibleRatio >= areaRatioThreshold
        } else {
            entry.entry.visibleArea >= minPixelThreshold
        }

        val isFired = firedByItem[entry.id] == true
        // With requireUnfired, an item drops out after it fires, so its time stops adding up.
        return passesVisibility && (!requireUnfired || !isFired)
    }

    override fun internalCheck(observerEntry: ViewGroupObserverEntry) {
        val currentTimeMillis = SystemClock.uptimeMillis()
        // If previousTimeMillis is not positive, elapsed is 0 and this check adds no time.
        val elapsedTime = if (previousTimeMillis > 0) {
            currentTimeMillis - previousTimeMillis
        } else {
            0L
        }

        // The && short-circuits, so time is added only for items that pass the visibility test.
        val filteredEntry = observerEntry.filter { entry ->
            meetsThreshold(entry) && accumulateDuration(entry, elapsedTime)
        }
        previousTimeMillis = currentTimeMillis

        if (filteredEntry.hasEntries()) {
            val currentPercent = filteredEntry.itemsHashCode()
            // If the qualifying ids match the last fired set, nothing fires, even when time has
            // passed.
            if (lastFiredPercent != currentPercent) {
                lastFiredPercent = currentPercent
                fire(filteredEntry)
            }
        }
    }

    override val isInvalidated: Boolean get() {
        if (!requireUnfired) return false

        val firedMap = firedByItem.values
        // Only true is ever stored, so this holds once exactly expectedEntryCount ids have fired;
        // extra ids make the sizes differ.
        return firedMap.size == expectedEntryCount
                && firedMap.all { it }
    }

    override fun reset(resetFired: Boolean) {
        super.reset(resetFired)
        // The maps are cleared whatever resetFired says.
        firedByItem.clear()
        durationByItem.clear()
        lastFiredPercent = 0
        oldObserverEntry = ViewGroupObserverEntry(emptyList())
    }
}
