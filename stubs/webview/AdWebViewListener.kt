// Stand-in for naver nam-core's web view listener (webview.AdWebViewListener; not on Maven Central): the callbacks the code implements.
package webview

/** Told when the ad markup has loaded, was clicked, or failed. */
interface AdWebViewListener {
    fun onAdLoaded()

    fun onAdClicked()

    fun onAdError(errorCode: AdWebViewError)
}
