package vast.media

/** How a VAST document is loaded and resolved: wrapper limits, load timeout and the ad choices URL to use. */
interface ParseOptions {
    val allowMultipleAds: Boolean

    /** Most wrapper redirects followed. */
    val maxRedirects: Int

    /** Load timeout of each VAST document in milliseconds. */
    val vastLoadTimeout: Long

    /** Click-through URL for the ad choices icon, used when the ad brings none. */
    val alternativePrivacyUrl: String?
}
