/*
 * Extends the rendering options with views mapped by string name.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.view.View

interface NativeAdViews : AdRenderingOptions {
    val viewMap: Map<String, View>
}
