/*
 * An oriented ad item whose padding override returns one fixed RemovePadding value with top set.
 */
package ad.view

class CompactStyleItem(orientation: Orientation) : OrientedAdParam(
    orientation, 8f, 0f, 1
) {
    val style = RemovePadding(top = true)
    override val removePadding: RemovePadding get() = style
}
