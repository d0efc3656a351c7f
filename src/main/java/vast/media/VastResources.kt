/*
 * Groups a VAST creative's static, HTML and iframe resources as lists, and wraps single resource
 * strings in sealed weighted types whose text is the wrapped value.
 */
package vast.media

import com.naver.ads.video.vast.raw.StaticResource

interface VastResources {

    val staticResources: List<StaticResource>
    val htmlResources: List<String>
    val iFrameResources: List<String>

    /**
     * Represents a resource value with its weight.
     */
    sealed class Resource(
        open val text: String,
        open val weight: Double,
    ) {
        // Image weighs 0.8, below IFrame's 1.0 and Html's 1.2; each weight is fixed by the
        // subtype, not set per instance.
        data class Image(val value: String) : Resource(text = value, weight = 0.8) {
            override val text: String
                get() = value
        }
        data class Html(val value: String) : Resource(text = value, weight = 1.2) {
            override val text: String
                get() = value
        }
        data class IFrame(val value: String) : Resource(text = value, weight = 1.0) {
            override val text: String
                get() = value
        }
    }
}
