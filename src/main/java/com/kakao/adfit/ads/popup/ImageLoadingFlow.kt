/*
 * Wraps one image's bitmap result flow so that collecting it yields (url, drawable) pairs and
 * fails on any failed load.
 */
package com.kakao.adfit.ads.popup

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ImageLoadingFlow(
    private val upstream: Flow<Result<Bitmap>>,
    private val url: String,
    private val resources: Resources,
) : Flow<Pair<String, BitmapDrawable>> {

    override suspend fun collect(collector: FlowCollector<Pair<String, BitmapDrawable>>) {
        // Each call creates a fresh BitmapDrawableCollector and collects upstream through it.
        upstream.collect(
            BitmapDrawableCollector(
                collector = collector,
                url = url,
                resources = resources
            )
        )
    }
}
