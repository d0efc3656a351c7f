package mraid

/**
 * MRAID placement type of a markup ad: shown inline in the content or as an interstitial.
 */
enum class MraidPlacementType {
    INLINE,
    INTERSTITIAL,
}
