/*
 * Turns a string into unpadded Base64 by passing it through D_2.v, converting the result to UTF-8
 * bytes, and encoding those bytes.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.util.Base64
import kotlin.text.D_2

internal class Base64Encoder : StringEncoder {
    override fun encode(content: String): String = Base64.encodeToString(
        D_2.v(content)
            .toByteArray(),
        Base64.NO_PADDING
    )
}
