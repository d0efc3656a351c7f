/*
 * Builds a markup ad from ad info and gives pause, resume, spec and container access through the
 * renderer's web view. create trims the markup. If the markup is not already a whole html
 * document, create fills the template's placeholders and inserts the markup into it. It then
 * checks the response size and stores the result as the single "main_markup" resource. That same
 * store is handed to both the ad and its MarkupWebViewRenderer. All web view calls are no-ops
 * until the renderer has rendered.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ads.util.checkArgument
import ads.util.checkNotBlank
import ads.util.checkNotNull
import android.view.View
import com.naver.gfpsdk.internal.AdInfo2
import webview.AdWebViewLayoutParams
import java.util.regex.Pattern

class MarkupAd(
    resolvedAd: ResolvedAd2,
    override val renderer: MarkupWebViewRenderer
) : BaseAdRenderer<MarkupAdRenderingOptions>(resolvedAd) {

    /**
     * Read from the renderer on every access, so it is null before render creates the web view and
     * again after destroy clears it.
     */
    private val webViewController: NdaAdWebViewRenderer?
        get() = renderer.webView

    fun pause() {
        webViewController?.pauseAd()
    }

    fun resume() {
        webViewController?.resumeAd()
    }

    fun getSpec() = webViewController?.spec

    fun getAdWebViewContainer(): View? {
        return webViewController?.adWebViewContainer
    }

    companion object {
        private const val ADM_PLACEHOLDER = "{{adm}}"
        private const val SDK_INIT_PLACEHOLDER = "<!--{{SDK_INIT_CODE}}-->"
        private const val BRIDGE_SCRIPT = "<script>window.gladBridge = {RUNTIME: 'InApp'};</script>"
        private const val PRIV_URL_PLACEHOLDER = "%%PRIV_URL%%"
        private const val MUTE_URL_PLACEHOLDER = "%%MUTE_URL%%"

        /**
         * matches() needs the whole string to fit. The leading and trailing ".*" cannot cross line
         * breaks, so a newline before "<html" or after "</html>" makes the markup count as a
         * fragment.
         */
        private val HTML_PATTERN = Pattern.compile(".*<html[\\s\\S]+</html>.*")

        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun create(adInfo: AdInfo2): MarkupAd {
            val adm = checkNotBlank(adInfo.adm.trim(), "Ad Markup is blank.")

            val markup = if (!HTML_PATTERN.matcher(adm).matches()) {
                // Without ad choice data, both URL placeholders are replaced with empty strings.
                val (privUrl, muteUrl) = adInfo.adChoice?.let { it.privacy to it.mute } ?: ("" to "")
                val template = checkNotBlank(adInfo.template, "Template is blank.")
                    .replace(SDK_INIT_PLACEHOLDER, BRIDGE_SCRIPT)
                    .replace(PRIV_URL_PLACEHOLDER, privUrl)
                    .replace(MUTE_URL_PLACEHOLDER, muteUrl)
                // Checked after the other replacements. A template lacking {{adm}} is rejected
                // rather than producing markup without the ad.
                checkArgument(template.contains(ADM_PLACEHOLDER), "Template has no target string for replacing adm.")
                /* template must have {{adm}} */
                template.replace(ADM_PLACEHOLDER, adm)
            } else {
                adm
            }

            val responseSize = checkNotNull(adInfo.responseSize, "Response size is null.")
            // Both sides must be positive, so a size such as 0x250 is rejected.
            checkArgument(responseSize.width > 0 && responseSize.height > 0, "Invalid response size.")
            val baseUrl = adInfo.getBaseUrlOrDefault()
            val layoutParams = AdWebViewLayoutParams(responseSize.width, responseSize.height)
            // The "main_markup" key must match the key MarkupWebViewRenderer looks up at
            // construction.
            val markupWebViewAsset = MarkupResource("main_markup", markup, baseUrl, layoutParams)
            val resourceStore = AdResourceStore(markups = mapOf("main_markup" to markupWebViewAsset))
            // The ad and its renderer share one resource store.
            return MarkupAd(resourceStore, MarkupWebViewRenderer(resourceStore))
        }
    }
}
