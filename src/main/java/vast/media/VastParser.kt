package vast.media

import ads.video.VideoAdsOptimizationOptions
import ads.video.LoadException
import ads.video.MediaTypeEntry
import ads.video.VideoAdsRenderingOptions
import annotations.PublicApi
import androidx.annotation.WorkerThread
import com.naver.ads.internal.video.VastParserImpl
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.vast.ResolvedVast

/**
 * Define a VAST parser.
 */
public interface VastParser {

    /**
     * Parses the VastRequestSource that is asynchronously loadable.
     *
     * @param requestSource that provide VAST parsing.
     * @param options for parse.
     * @param listener to report the status of the parsing.
     */
    public fun parse(
        requestSource: VastRequestSource,
        options: ParseOptions,
        listener: ParseListener
    )

    /**
     * Parses the VastRequestSource that is asynchronously loadable.
     *
     * @param requestSource that provide VAST parsing.
     * @param options for parse.
     * @param listener to report the status of the parsing.
     * @param preOptimization to check existence of VAST and ad files.
     */
    @Throws(LoadException::class)
    public fun parse(
        requestSource: VastRequestSource,
        options: ParseOptions,
        listener: ParseListener,
        preOptimization: Boolean
    )

    /**
     * Parses the VastRequestSource on the calling thread.
     *
     * @param requestSource that provide VAST parsing.
     * @param options for parse.
     * @return the ResolvedVast.
     */
    @WorkerThread
    @Throws(LoadException::class)
    public fun parseAsync(
        requestSource: VastRequestSource,
        options: ParseOptions
    ): ResolvedVast

    /**
     * Preoptimization options
     * To check existence of VAST and ad files.
     * @param maxBitrateKbps - upper limit for the media resources bitrate.
     * @param mimeTypes - mime types entry to check existence.
     */
    public data class PreOptimizationOptions(
        override val maxBitrateKbps: Int = -1,
        override val mimeTypes: List<MediaTypeEntry> = VideoAdsRenderingOptions.DEFAULT_MIME_TYPES
    ) : VideoAdsOptimizationOptions

    public companion object {

        /**
         * Creates a new instance of [VastParser].
         */
        @JvmStatic
        @PublicApi
        public fun create(optimizationOptions: VideoAdsOptimizationOptions? = null): VastParser {
            // The returned parser is a VastParserImpl built with the given optimizationOptions, which may be null and
            // defaults to null. A PreOptimizationOptions can be passed here because it implements
            // VideoAdsOptimizationOptions. Left at its defaults, it carries maxBitrateKbps -1 and the default mime
            // types.
            return VastParserImpl(optimizationOptions = optimizationOptions)
        }
    }
}
