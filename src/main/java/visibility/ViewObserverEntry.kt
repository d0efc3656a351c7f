package visibility

import android.graphics.Rect

/**
 * Visibility of one view as computed by View.calculateVisibility: the visible rect in global
 * coordinates, the visible share and area, whether the view is shown, whether it crosses the
 * screen's centre lines, and whether the check was suspended.
 */
data class ViewObserverEntry(
    val visibleRect: Rect?,
    val visibleRatio: Double,
    val visibleArea: Int,
    private val shown: Boolean,
    val intersectsWidthCenter: Boolean,
    val intersectsHeightCenter: Boolean,
    val suspended: Boolean,
) : ObserverEntry {

    /** True while the view is attached and shown, even with no visible area. */
    fun isVisible(): Boolean = shown

    /** True when the view is detached, hidden or suspended. */
    fun isDetached(): Boolean = !shown

    companion object {
        /** The entry of a view not yet observed: not shown, nothing visible. */
        @JvmStatic
        fun createDefault(): ViewObserverEntry = ViewObserverEntry(null, 0.0, 0, false, false, false, false)
    }
}
