package webview

/**
 * Size of an ad web view: width and height in pixels, or a ViewGroup.LayoutParams constant.
 */
data class AdWebViewLayoutParams(val width: Int, val height: Int)
