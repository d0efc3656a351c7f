package vast

/** VAST mezzanine/media file `mediaType` attribute. */
enum class MediaType(val value: String) {
    MEDIA_TYPE_2D("2D"), MEDIA_TYPE_3D("3D"), MEDIA_TYPE_360("360");

    companion object {
        /** The constant whose value matches [value] (case-insensitive), or null. */
        @JvmStatic
        fun fromValue(value: String?): MediaType? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }

        @JvmStatic
        fun parse(value: String?): MediaType? = fromValue(value)
    }
}
