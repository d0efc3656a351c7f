package com.naver.gfpsdk.internal

import android.net.Uri
import app.image2.BitmapDecoder
import app.image2.LimitedBitmapDecoder
import app.image.ImageRequest
import image.transform.ImageTransformation

/**
 * Factory for creating ImageRequest.
 *
 * This class creates ImageRequest with common settings (density factor, decoder factory).
 *
 * @param timeout The value passed as each created request's density factor (its image scale).
 * @param decoderFactory The [BitmapDecoder] factory passed to each created request.
 */
internal class MediaRequestFactory(
    val timeout: Double,
    val decoderFactory: BitmapDecoder.Factory = LimitedBitmapDecoder.Factory(downsample = true),
) {
    /**
     * Each request gets a fresh tag bundle but shares this factory's timeout and decoder factory;
     * the transformation is optional per request.
     */
    fun createRequest(source: Uri, tag: String, transformation: ImageTransformation? = null): ImageRequest {
        val bundle = ResourceRequest.createBundle(tag)
        return ImageRequest(
            uri = source,
            densityFactor = timeout,
            transformation = transformation,
            extra = bundle,
            decoderFactory = decoderFactory,
        )
    }
}
