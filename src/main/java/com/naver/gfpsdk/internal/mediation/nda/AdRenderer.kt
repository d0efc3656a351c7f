/*
 * Defines the contract for an ad renderer: render with options and a listener, show, lifecycle
 * methods, and click, error and mute callbacks. It also holds a link-click helper whose default
 * onClickLink sends each link either to tracker reporting or to the click handler.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ad.view.SimpleEventReporter
import ads.util.ClickHandler
import ads.util.CollectionUtils
import android.content.Context
import app.ads.ExpandableAdEvent
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.NativeData

interface AdRenderer<TRenderingOptions : AdRenderingOptions> {
    fun render(context: Context, options: TRenderingOptions, listener: RenderListener)
    fun show()
    /**
     * onPause defaults to doing nothing, so implementations need not override it.
     */
    fun onPause() {}
    fun destroy()

    fun release()

    fun onAdClicked()
    fun onAdError(error: GfpError)
    fun onAdMuted()

    val clickHandler: ClickHandler

    interface RenderListener : AdErrorListener, AdEvent2.AdEventListener,
        ExpandableAdEvent.ExpandableAdEventListener

    interface LinkClickHandler {

        companion object {
            internal const val FRAGMENT_SCHEME: String = "#"
        }

        fun onLinkHandled(context: Context, link: NativeData.Link, args: Map<String, Any>)

        fun handleAnchorLink(link: NativeData.Link) {
            SimpleEventReporter.reportAll(link.trackers)
        }

        /**
         * A curl equal to "#" is treated as an in-page anchor: only its trackers are reported and
         * clickHandler is never called.
         */
        fun onClickLink(context: Context, link: NativeData.Link, arg: Map<String, Any> = emptyMap()) {
            if (link.curl == FRAGMENT_SCHEME) {
                handleAnchorLink(link)
            } else {
                // Blank URLs are dropped and curl is passed before furl. onLinkHandled runs only
                // when at least one URL remains and clickHandler.handle returns true.
                listOf(link.curl, link.furl).filter { it.isNotBlank() }.apply {
                    if (isNotEmpty() && clickHandler.handle(context, *toTypedArray())) {
                        onLinkHandled(context, link, arg)
                    }
                }
            }
        }

        val clickHandler: ClickHandler
    }
}
