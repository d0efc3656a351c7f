package com.naver.gfpsdk.internal.mediation.nda

import bridge.JavascriptBridgeBase

internal class AdMuteBridge : JavascriptBridgeBase() {

    override val prefix: String = "gladAdMute"

    fun injectAdMuteListeners() {
        injectJavascriptIfAttached("""
            getAdMuteController().addEventListener('AD_MUTE_COMPLETED', () => {
                window.location = 'gladAdMute://adMuteCompleted';});
        """.trimIndent())
        injectJavascriptIfAttached("""
            getAdMuteController().addEventListener('TOUCH_STARTED', () => {
                window.location = 'gladAdMute://touchStarted';});
        """.trimIndent())
        injectJavascriptIfAttached("""
            getAdMuteController().addEventListener('TOUCH_ENDED', () => {
                window.location = 'gladAdMute://touchEnded';});
        """.trimIndent())
    }

    /**
     * Calls setAdTheme in the page with the theme placed as is between single quotes.
     */
    fun injectAdTheme(theme: String) {
        injectJavascriptIfAttached("setAdTheme('$theme');")
    }
}
