package ad.view

/**
 * Creative type of an ad from the ad call; the server sends the constant's name.
 */
enum class CreativeType {
    BANNER,
    VIDEO,
    NATIVE,
    COMBINED,
    RICH_MEDIA,
    UNKNOWN;

    companion object {
        /** The type with this name, or null for an unknown or null value. */
        @JvmStatic
        fun fromValue(value: String?): CreativeType? = entries.firstOrNull { it.name == value }
    }
}
