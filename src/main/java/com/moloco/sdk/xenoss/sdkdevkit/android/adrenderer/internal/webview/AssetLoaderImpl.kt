/*
 * Reads a bundled asset file by name and returns its whole text, closing the stream once read.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context

class AssetLoaderImpl(private val context: Context) : AssetLoader {
    override fun readAsset(fileName: String): String {
        return context.assets.open(fileName)
            .bufferedReader()
            .use { it.readText() }
    }
}
