/*
 * Abstract AdViewOptions base that passes its five settings straight to the parent; the
 * four-argument constructor sets closable to true.
 */
package ad.view

abstract class BaseOrientedAdParam(
    orientation: Orientation?,
    minWidthRatio: Float,
    minHeightRatio: Float,
    count: Int,
    closable: Boolean,
) : AdViewOptions(
    orientation,
    minWidthRatio,
    minHeightRatio,
    count,
    closable,
) {
    constructor(
        orientation: Orientation?,
        minWidthRatio: Float,
        minHeightRatio: Float,
        count: Int,
    ) : this(orientation, minWidthRatio, minHeightRatio, count, true)

    /**
     * Returns false for every index, so no position is ever blocked.
     */
    override fun isBlocked(index: Int): Boolean = false

}
