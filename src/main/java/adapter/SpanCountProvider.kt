package adapter

/**
 * A list item that states how many grid spans its row takes.
 */
interface SpanCountProvider : BaseAdapterItem {
    val spanCount: Int
}
