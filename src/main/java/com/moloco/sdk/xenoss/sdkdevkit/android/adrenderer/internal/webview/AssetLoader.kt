package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

/** Reads a file bundled in the app's assets as text. */
interface AssetLoader {
    fun readAsset(fileName: String): String
}
