package contract

/**
 * What the shop login list screen's presenter offers: its rows, and reactions to the purchase
 * history check, errors and reload requests.
 */
interface ShoppingmallListView {
    fun getData(): ArrayList<Any>
    fun onPurchaseHistoryResult(hasHistory: Boolean)
    fun showError(err: String)
    fun reload()
}
