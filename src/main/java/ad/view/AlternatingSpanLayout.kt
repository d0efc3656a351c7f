/*
 * Per-index overrides: index 0 gets a count of 3, all others 1, and only index 1 is blocked.
 */
package ad.view

class AlternatingSpanLayout(
    orientation: Orientation
) : BaseOrientedAdParam(
    orientation,
    8f,
    11f,
    3,
    false) {
    override fun countFor(index: Int): Int = if (index == 0) 3 else 1
    override fun isBlocked(index: Int): Boolean = index == 1
}
