package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

/** Turns a string into its encoded text form. */
internal interface StringEncoder {
    fun encode(content: String): String
}
