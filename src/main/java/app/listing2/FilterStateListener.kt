package app.listing2

/** Callbacks from the category map panel (category2.CateMapPresenter) to the list page presenter. */
interface FilterStateListener {
    fun selectCategory(code: String?)
    fun close()
    fun trackEvent(event: String)
    fun trackCategoryEvent(action: String, label: String)
}
