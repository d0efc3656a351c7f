/*
 * Open BaseOrientedAdParam variant that needs a non-null orientation and always passes closable as
 * true.
 */
package ad.view

open class OrientedAdParam(
    orientation: Orientation,
    minWidthRatio: Float,
    minHeightRatio: Float,
    count: Int,
) : BaseOrientedAdParam(
    orientation,
    minWidthRatio,
    minHeightRatio,
    count,
    true,
)
