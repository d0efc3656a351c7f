package adapter

/**
 * An item of a binding recycler list. Items with the same id are the same entry when lists are
 * diffed (DiffBindingAdapter).
 */
interface BaseAdapterItem {
    val id: String
}
