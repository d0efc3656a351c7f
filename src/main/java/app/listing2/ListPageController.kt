package app.listing2

/** Callbacks from LpListPresenter to the list page it drives (PelvaTorBaseActivity). */
interface ListPageController {
    fun setLoadingVisible(isVisible: Boolean)
    fun onListLoaded(list: ArrayList<Any>, isFirstLoad: Boolean)
    fun refreshAdapterData()
    fun onHorizontalScroll(nPos: Int)
    fun onListRefresh()
    fun onReloadRequested()
    fun showBottomView()
    fun onListReceived(listParams: ArrayList<Any>)
}
