/*
 * Tracks how much of an Android View is on screen and hands snapshots to impression callbacks.
 * Each registration method wraps its callback in a tracker, timed or ratio context and passes it
 * through the companion's attachContext, returning the same observer so calls can chain. The
 * companion builds a ViewVisibilityObserverImpl for a view via observeWith and attaches one
 * context to it. calculateVisibility measures the view's global visible rectangle into a
 * ViewObserverEntry holding the visible-area ratio, whether the rectangle crosses the screen's
 * centre lines, and a suspension flag.
 */
package visibility

import ads.init.ObserverEntryTracker
import ads.init.ObserverTracker
import ads.init.RatioImpressionObserver
import ads.init.TimedImpressionObserver
import ads.init.ViewVisibilityObserverImpl
import ads.util.DeviceUtils
import ads.init.AppForegroundTracker
import android.graphics.Rect
import android.view.View
import androidx.annotation.FloatRange
import androidx.annotation.IntRange

/**
 * Observes the visibility of a view and reports it to the attached callbacks.
 */
internal abstract class ViewVisibilityObserver {

    abstract fun onAttached()

    abstract fun onDetached()

    abstract fun observe(visible: Boolean = false)

    abstract fun observe(view: View, visible: Boolean = false)

    /**
     * Wraps the callback in an ObserverEntryTracker. Like every registration method here, it only
     * takes effect on a ViewVisibilityObserverImpl, because attachContext ignores other
     * subclasses.
     */
    internal fun onVisible(callback: ImpressionCallback<ViewObserverEntry>): ViewVisibilityObserver {
        attachContext(ObserverEntryTracker(callback))
        return this
    }

    fun onHidden(callback: ImpressionCallback<ViewObserverEntry>): ViewVisibilityObserver {
        attachContext(ObserverTracker(callback))
        return this
    }

    /**
     * The single duration is wrapped in a one-element set so it shares the TimedImpressionObserver
     * constructor that onVisibleForTimes uses with a set of durations.
     */
    fun onVisibleFor(@FloatRange(from = 0.0, to = 1.0) minVisible: Double, @IntRange(from = 0L) visibleFor: Long, callback: ImpressionCallback<ViewObserverEntry>): ViewVisibilityObserver {
        attachContext(TimedImpressionObserver(minVisible, setOf(visibleFor), callback))
        return this
    }

    fun onVisibleForTimes(@FloatRange(from = 0.0, to = 1.0) minVisible: Double, visibilityTimeMillisSet: Set<Long>, callback: ImpressionTimesCallback<ViewObserverEntry>): ViewVisibilityObserver {
        attachContext(TimedImpressionObserver(minVisible, visibilityTimeMillisSet, callback))
        return this
    }

    /**
     * Passing an Int minCount selects the count-based TimedImpressionObserver constructor instead
     * of the Double visible-fraction one used by onVisibleFor.
     */
    fun onVisibleWithCount(@IntRange(from = 1L) minCount: Int, @IntRange(from = 0L) visibleFor: Long, callback: ImpressionCallback<ViewObserverEntry>): ViewVisibilityObserver {
        attachContext(TimedImpressionObserver(minCount, setOf(visibleFor), callback))
        return this
    }

    internal fun onVisibleWithCounts(@IntRange(from = 1L) minCount: Int, visibilityTimeMillisSet: Set<Long>, callback: ImpressionCallback<ViewObserverEntry>): ViewVisibilityObserver {
        attachContext(TimedImpressionObserver(minCount, visibilityTimeMillisSet, callback))
        return this
    }

    fun onRatioVisible(@FloatRange(from = 0.0, to = 1.0) ratio: Double, @IntRange(from = 0L) minTime: Long, callback: ImpressionCallback<ViewObserverEntry>): ViewVisibilityObserver {
        attachContext(RatioImpressionObserver(ratio, minTime, callback))
        return this
    }

    /**
     * Each observe…Once extension builds a fresh observer for the receiver view through
     * observeWith, with exactly one context attached.
     */
    internal companion object ObserverFactory {

        @JvmStatic
        fun View.observeOnce(callback: ImpressionCallback<ViewObserverEntry>): ViewVisibilityObserver {
            return observeWith(ObserverEntryTracker(callback))
        }

        @JvmStatic
        internal fun View.observeHiddenOnce(callback: ImpressionCallback<ViewObserverEntry>): ViewVisibilityObserver {
            return observeWith(ObserverTracker(callback))
        }

        @JvmStatic
        internal fun View.observeVisibleForOnce(@FloatRange(from = 0.0, to = 1.0) minVisible: Double, @IntRange(from = 0L) visibleForTimes: Long, callback: ImpressionCallback<ViewObserverEntry>): ViewVisibilityObserver {
            return observeWith(TimedImpressionObserver(minVisible, setOf(visibleForTimes), callback))
        }

        @JvmStatic
        internal fun View.observeVisibleForTimesOnce(@FloatRange(from = 0.0, to = 1.0) minVisible: Double, visibilityTimeMillisSet: Set<Long>, callback: ImpressionTimesCallback<ViewObserverEntry>): ViewVisibilityObserver {
            return observeWith(TimedImpressionObserver(minVisible, visibilityTimeMillisSet, callback))
        }

        @JvmStatic
        internal fun View.observeVisibleWithCountOnce(@IntRange(from = 1L) minCount: Int, @IntRange(from = 0L) visibleFor: Long, callback: ImpressionCallback<ViewObserverEntry>): ViewVisibilityObserver {
            return observeWith(TimedImpressionObserver(minCount, setOf(visibleFor), callback))
        }

        @JvmStatic
        internal fun View.observeVisibleWithCountsOnce(@IntRange(from = 1L) minCount: Int, visibilityTimeMillisSet: Set<Long>, callback: ImpressionTimesCallback<ViewObserverEntry>): ViewVisibilityObserver {
            return observeWith(TimedImpressionObserver(minCount, visibilityTimeMillisSet, callback))
        }

        @JvmStatic
        internal fun View.observeRatioVisibleOnce(@FloatRange(from = 0.0, to = 1.0) ratio: Double, @IntRange(from = 0L) minTime: Long, callback: ImpressionCallback<ViewObserverEntry>): ViewVisibilityObserver {
            return observeWith(RatioImpressionObserver(ratio, minTime, callback))
        }

        /**
         * Creates the implementation for this view with the entry-supplier function, then attaches
         * the context. By default the supplier returns null for any view and flag.
         */
        internal fun View.observeWith(observerContext: ImpressionObserverContext<out ObserverEntry>, currentObserverEntry: (View, Boolean) -> ObserverEntry? = { _, _ -> null }): ViewVisibilityObserver {
            return ViewVisibilityObserverImpl(this, currentObserverEntry).attachContext(observerContext)
        }

        /**
         * An unchecked cast erases the context's entry type to ViewObserverEntry. For any receiver
         * that is not a ViewVisibilityObserverImpl, the context is dropped and the observer is
         * returned unchanged.
         */
        @Suppress("UNCHECKED_CAST")
        private fun ViewVisibilityObserver.attachContext(context: ImpressionObserverContext<out ObserverEntry>): ViewVisibilityObserver {
            when (this) {
                is ViewVisibilityObserverImpl<*> -> (this as ViewVisibilityObserverImpl<ViewObserverEntry>).setObserverContext(context as ImpressionObserverContext<ViewObserverEntry>)
            }
            return this
        }

        /**
         * True only while the view is attached to a window and View.isShown reports it and its
         * ancestors as visible.
         */
        private val View.isShownOnScreen get() = isAttachedToWindow && isShown

        internal fun View.calculateVisibility(ignoreSmartItem: Boolean = false): ViewObserverEntry {
            // The global suspension flag is only consulted when it is not ignored
            val suspended = if (ignoreSmartItem) false else AppForegroundTracker.isForeground()
            if (isShownOnScreen && !suspended) {
                // This check also keeps allArea positive below, so the ratio never divides by
                // zero.
                if (width > 0 && height > 0) {
                    val resultRect = Rect()
                    if (getGlobalVisibleRect(resultRect)) {
                        // An unknown screen size falls back to 0. The half-screen lines then sit
                        // at 0, so the centre flags are true only if the rect touches the left or
                        // top edge.
                        val screenWidth = DeviceUtils.getScreenWidth(context) ?: 0
                        val screenHeight = DeviceUtils.getScreenHeight(context) ?: 0
                        val halfWidth = screenWidth / 2f
                        val halfHeight = screenHeight / 2f
                        val viewWidth = resultRect.width()
                        val viewHeight = resultRect.height()
                        // Example: a 1080-pixel-wide screen gives halfWidth 540. A rect from left
                        // 400 to right 600 spans that line, so intersectWidthCenter is true.
                        val intersectWidthCenter = resultRect.left <= halfWidth && resultRect.right >= halfWidth
                        val intersectHeightCenter = resultRect.top <= halfHeight && resultRect.bottom >= halfHeight
                        val viewArea = viewWidth * viewHeight
                        val allArea = height * width
                        // The ratio is the visible area over the full laid-out area. A 200×100
                        // view with a 200×50 visible rect gives 10000 / 20000 = 0.5.
                        val ratio = maxOf(0.0, viewArea / allArea.toDouble())
                        return ViewObserverEntry(resultRect, ratio, if (viewArea > 0) {
                            viewArea
                        } else {
                            0
                        }, true, intersectWidthCenter, intersectHeightCenter, false)
                    }
                }
                // Reached when the view is shown and not suspended but has zero size or no visible
                // rect. The entry has no rect and zero ratio and area, yet the fourth flag stays
                // true.
                return ViewObserverEntry(null, 0.0, 0, true, false, false, false)
            }
            // Reached when the view is not shown or is suspended. Every measure is zero, and the
            // final argument records whether suspension caused the result.
            return ViewObserverEntry(null, 0.0, 0, false, false, false, suspended)
        }
    }
}
