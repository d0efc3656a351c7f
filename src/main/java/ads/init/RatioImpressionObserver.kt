/*
 * Fires the callback once a view has stayed at or above a visible-ratio threshold for a required
 * time, and fires again when that view later drops below the threshold while still attached. Each
 * internalCheck call samples uptime, adds the gap since the last visible check to a running total,
 * and resets the total whenever a check finds the view not visible. isInvalidated is always false,
 * so this observer never reports itself as finished.
 */
package ads.init

import android.os.SystemClock
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import visibility.ImpressionCallback
import visibility.ImpressionObserverContext
import visibility.ViewObserverEntry
import java.util.concurrent.atomic.AtomicBoolean

internal class RatioImpressionObserver(
    @FloatRange(
        from = 0.0,
        to = 1.0,
    ) private val visibleRatioThreshold: Double,
    @IntRange(
        from = 0,
    ) private val requiredVisibleTimeMillis: Long,
    observerContextCallback: ImpressionCallback<ViewObserverEntry>,
) : ImpressionObserverContext<ViewObserverEntry>(observerContextCallback) {

    override var oldObserverEntry: ViewObserverEntry = ViewObserverEntry.createDefault()

    override val isInvalidated: Boolean
        get() = false

    /**
     * Result of the previous check; gates time counting so that a single visible sample never adds
     * time.
     */
    private var wasVisible: Boolean = false

    private var visibleTimeMillis: Long = 0

    /**
     * True between the visibility fire and the matching loss-of-visibility fire, so each fires at
     * most once per visible stretch.
     */
    private var hasFired: Boolean = false

    private val firedFlag: AtomicBoolean = AtomicBoolean(false)

    override fun internalCheck(observerEntry: ViewObserverEntry) {
        val snapshotMillis = SystemClock.uptimeMillis()
        val isVisible = observerEntry.visibleRatio >= visibleRatioThreshold

        // Time is only counted from the second visible check, unless no duration is required.
        if ((wasVisible || requiredVisibleTimeMillis == 0L) && isVisible) {
            // Example: threshold 0.5 and 1000 ms required, with visible checks at 0, 400 and 1500
            // ms. The 0 ms check resets, the 400 ms check only records its time, and the 1500 ms
            // check adds 1100 and fires.
            if (previousTimeMillis != Long.MIN_VALUE) {
                visibleTimeMillis += snapshotMillis - previousTimeMillis
            }
            // With requiredVisibleTimeMillis of 0, the first visible check fires at once, since 0
            // >= 0.
            if (!hasFired && visibleTimeMillis >= requiredVisibleTimeMillis) {
                hasFired = true
                fire(observerEntry)
                firedFlag.set(true)
            }
            previousTimeMillis = snapshotMillis
        } else {
            // Fires once more when a previously reported view stops being visible.
            if (hasFired && !observerEntry.isDetached()) {
                // Clearing the flag lets the view fire again after it becomes visible again.
                hasFired = false
                fire(observerEntry)
                firedFlag.set(true)
            }
            visibleTimeMillis = 0L
            previousTimeMillis = Long.MIN_VALUE
        }
        wasVisible = isVisible
    }

    override val fired: AtomicBoolean
        get() = firedFlag

    /**
     * Restores the state of a new observer so that counting starts again from scratch.
     */
    override fun reset(shouldRetain: Boolean) {
        super.reset(shouldRetain)
        oldObserverEntry = ViewObserverEntry.createDefault()
        visibleTimeMillis = 0L
        previousTimeMillis = Long.MIN_VALUE
        wasVisible = false
        hasFired = false
    }
}
