/*
 * Pairs a loading placeholder, defaulting to Placeholder.DEFAULT, with an optional failure
 * placeholder.
 */
package app.ads

data class MediaViewLazyLoadingOptions constructor(
    private val loading: Placeholder = Placeholder.DEFAULT,
    private val failure: Placeholder? = null,
) {
    val loadingView get() = loading
    val failureView get() = failure
}
