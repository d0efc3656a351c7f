package ad.view

/**
 * Ad product a mediation runs for; [value] is the name written to logs.
 */
enum class ProductType(val value: String) {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded"),
    INSTREAM_VIDEO("instream_video"),
}
