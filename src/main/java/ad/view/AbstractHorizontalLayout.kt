package ad.view

/**
 * Custom ad layout parameters that arrange the internal media and content views horizontally,
 * with an option to reverse the layout.
 *
 * The [reverseLayout] flag also selects horizontal padding removal instead of none.
 */
internal abstract class AbstractHorizontalLayout(
    minWidthRatio: Float,
    minHeightRatio: Float,
    count: Int,
    private val reverseLayout: Boolean
) : BaseOrientedAdParam(
    Orientation.HORIZONTAL,
    minWidthRatio,
    minHeightRatio,
    count, true
) {
    /**
     * Computed once, because reverseLayout cannot change after construction.
     */
    private val paddingRemoval =
        if (reverseLayout) AdViewOptions.RemovePadding.horizontal()
        else AdViewOptions.RemovePadding.none()

    /**
     * Final, so no subclass can report a layout direction that differs from the padding choice.
     */
    public final override fun isReverseLayout(): Boolean = reverseLayout
    override val removePadding: AdViewOptions.RemovePadding get() = paddingRemoval
}
