/*
 * Describes one image to load: a Uri, a density factor, an optional transformation, an extra
 * bundle, a cancellation token and a decoder factory. Builder gathers the same values and build()
 * fills the unset ones with the constructor defaults. The request also derives string cache keys
 * from its fields.
 */
package app.image

import android.net.Uri
import android.os.Bundle
import app.image2.BitmapDecoder
import app.image2.LimitedBitmapDecoder
import image.transform.ImageTransformation
import logging.LogParamsDescriber
import tasks.CancellationHolder
import tasks.CancellationToken

data class ImageRequest @JvmOverloads constructor(
    val uri: Uri,
    
    val densityFactor: Double = DEFAULT_DENSITY_FACTOR,

    val transformation: ImageTransformation? = null,

    val extra: Bundle? = null,
    
    val cancellationToken: CancellationToken? = null,

    val decoderFactory: BitmapDecoder.Factory = LimitedBitmapDecoder.Factory()
) : CancellationHolder(cancellationToken), LogParamsDescriber<Any> {

    companion object {

        private const val DEFAULT_DENSITY_FACTOR = 1.0
    }

    class Builder constructor(private val uri: Uri) {

        private var densityFactor: Double? = null
        private var transformation: ImageTransformation? = null
        private var extra: Bundle? = null
        private var cancellationToken: CancellationToken? = null
        /**
         * Null means unset; build() then makes a new LimitedBitmapDecoder.Factory for each
         * request.
         */
        private var decoderFactory: BitmapDecoder.Factory? = null

        fun build() = ImageRequest(
            uri,
            densityFactor ?: DEFAULT_DENSITY_FACTOR,
            transformation,
            extra,
            cancellationToken,
            decoderFactory ?: LimitedBitmapDecoder.Factory()
        )

        fun setCancellationToken(cancellationToken: CancellationToken): Builder {
            this.cancellationToken = cancellationToken
            return this
        }

        fun setDecoderFactory(decoderFactory: BitmapDecoder.Factory): Builder {
            this.decoderFactory = decoderFactory
            return this
        }

        /**
         * Unset, build() falls back to 1.0, as the constructor does.
         */
        fun setDensityFactor(densityFactor: Double): Builder {
            this.densityFactor = densityFactor
            return this
        }

        fun setExtra(extra: Bundle): Builder {
            this.extra = extra
            return this
        }

        fun setTransformation(transformation: ImageTransformation): Builder {
            this.transformation = transformation
            return this
        }
    }

    val cacheKeyPrefix = uri.toString() + densityFactor
    val cacheKey = cacheKeyPrefix + (transformation?.key ?: "")

    /**
     * Only the uri, the density factor and extra are described for logging; the transformation,
     * the token and the decoder factory are left out.
     */
    override fun toMap() = mapOf("request" to mapOf(
        "uri" to uri,
        "densityFactor" to densityFactor,
        "extra" to extra
    ))
}
