// Stand-in for naver nam-core's web view errors (webview.AdWebViewError; not on Maven Central): the values the code uses.
package webview

/** Why an ad web view failed. */
enum class AdWebViewError {
    FAILED_TO_LOAD,
    WEBVIEW_NOT_AVAILABLE,
    RENDER_PROCESS_GONE_WITH_CRASH,
    RENDER_PROCESS_GONE_UNSPECIFIED,
}
