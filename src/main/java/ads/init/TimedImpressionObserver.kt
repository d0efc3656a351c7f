/*
 * Tracks how long a view has stayed visible, judged either by a ratio threshold or by a minimum
 * visible area, against a set of target durations. Each internalCheck call adds the uptime since
 * the last visible check. Every target reached is removed, and a single fire reports it along with
 * any other targets reached in the same check. The observer counts as invalidated once no targets
 * remain, and losing visibility resets the running time but never restores targets already met.
 */
package ads.init

import android.os.SystemClock
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import visibility.ImpressionTimesCallback
import visibility.ImpressionCallback
import visibility.ImpressionObserverContext
import visibility.ViewObserverEntry

internal class TimedImpressionObserver(
    @FloatRange(
        from = 0.0,
        to = 1.0,
    ) private val visibleRatioThreshold: Double,
    visibilityTimeMillisSet: Set<Long>,
    observerContextCallback: ImpressionCallback<ViewObserverEntry>,
) : ImpressionObserverContext<ViewObserverEntry>(observerContextCallback) {

    /**
     * Int.MIN_VALUE marks ratio mode; only the secondary constructor sets a real area.
     */
    private var minVisibleArea: Int = Int.MIN_VALUE

    /**
     * Negative durations are dropped, so they can never be reached or block invalidation.
     */
    private val pendingVisibilityTimes: MutableSet<Long> =
        filterValidTimes(visibilityTimeMillisSet)

    private fun filterValidTimes(set: Set<Long>): MutableSet<Long> =
        set.filter { it >= 0L }.toMutableSet()

    /**
     * Double.MIN_VALUE is the smallest positive double; the ratio threshold is unused here because
     * minVisibleArea switches the check to area.
     */
    constructor(
        @IntRange(
            from = 1L,
        )
        minVisibleArea: Int,
        visibilityTimeMillisSet: Set<Long>,
        observerContextCallback: ImpressionCallback<ViewObserverEntry>,
    ) : this(Double.MIN_VALUE, visibilityTimeMillisSet, observerContextCallback) {
        this.minVisibleArea = minVisibleArea
    }

    private var web_observerEntry: ViewObserverEntry = ViewObserverEntry.createDefault()

    private var web_wasVisible = false

    private var web_visibleTimeMillis = 0L

    override var oldObserverEntry: ViewObserverEntry
        get() = web_observerEntry
        set(value) {
            web_observerEntry = value
        }

    /**
     * True once every target duration has been met, or if none were valid to begin with.
     */
    override val isInvalidated get() = pendingVisibilityTimes.isEmpty()

    override fun internalCheck(observerEntry: ViewObserverEntry) {
        val snapshotMillis = SystemClock.uptimeMillis()

        // Judged by visible area when a minimum area was given, otherwise by visible ratio.
        val isVisible = if (minVisibleArea == Int.MIN_VALUE) {
            observerEntry.visibleRatio >= visibleRatioThreshold
        } else {
            observerEntry.visibleArea >= minVisibleArea
        }

        // Time is only counted from the second visible check, unless a zero duration is pending.
        if ((web_wasVisible || 0L in pendingVisibilityTimes) && isVisible) {
            if (previousTimeMillis != Long.MIN_VALUE) {
                web_visibleTimeMillis += snapshotMillis - previousTimeMillis
            }

            // Example: targets {0, 1000, 2000}. The first visible check removes {0}, and a check
            // 1200 ms later removes {1000}. A single gap past both 1000 and 2000 removes both and
            // fires only once.
            val toDelete = pendingVisibilityTimes.filter { web_visibleTimeMillis >= it }.toSet()
            if (toDelete.isNotEmpty()) {
                pendingVisibilityTimes.removeAll(toDelete)
                fire(observerEntry)
                (observerContextCallback as? ImpressionTimesCallback<ViewObserverEntry>)?.onFulfilled(toDelete)
            }

            previousTimeMillis = snapshotMillis
        } else {
            // Only the running time resets; targets already removed stay removed.
            web_visibleTimeMillis = 0L
            previousTimeMillis = Long.MIN_VALUE
        }
        web_wasVisible = isVisible
    }

    /**
     * Leaves pendingVisibilityTimes as it is, so targets met before the reset are not reported
     * again.
     */
    override fun reset(shouldRetain: Boolean) {
        super.reset(shouldRetain)
        web_observerEntry = ViewObserverEntry.createDefault()
        web_visibleTimeMillis = 0L
        previousTimeMillis = Long.MIN_VALUE
        web_wasVisible = false
    }
}
