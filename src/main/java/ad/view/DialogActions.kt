/*
 * Passes its options unchanged to AdViewOptions, with removePadding defaulting to true.
 */
package ad.view

open class DialogActions (
    orientation: Orientation,
    minWidthRatio : Float,
    minHeightRatio : Float,
    count : Int,
    removePadding: Boolean = true
): AdViewOptions(orientation,minWidthRatio,minHeightRatio, count, removePadding)
