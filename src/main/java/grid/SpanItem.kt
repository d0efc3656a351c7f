package grid

import adapter.BaseAdapterItem

/**
 * A list item that also tells how many columns of its grid it takes.
 */
interface SpanItem : BaseAdapterItem {
    val spanCount: Int
}
