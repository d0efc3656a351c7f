/*
 * Adapts a collector of (url, drawable) pairs so it can receive bitmap load results, wrapping each
 * successful bitmap in a drawable built with the given resources.
 */
package com.kakao.adfit.ads.popup

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import kotlinx.coroutines.flow.FlowCollector

internal class BitmapDrawableCollector(
    private val collector: FlowCollector<Pair<String, BitmapDrawable>>,
    private val url: String,
    private val resources: Resources,
) : FlowCollector<Result<Bitmap>> {

    override suspend fun emit(value: Result<Bitmap>) {
        // A failed result throws with the URL attached, which ends collection of the upstream.
        val bitmap = value.getOrElse {
            throw RuntimeException("Image loading failed. [url = $url]", it)
        }
        val drawable = BitmapDrawable(resources, bitmap)
        collector.emit(url to drawable)
    }
}
