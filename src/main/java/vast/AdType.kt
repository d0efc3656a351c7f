package vast

/** VAST Ad `adType` attribute. */
enum class AdType(val value: String) {
    VIDEO("video"), AUDIO("audio"), HYBRID("hybrid");

    companion object {
        /** The constant whose value matches [value] (case-insensitive), or null. */
        @JvmStatic
        operator fun get(value: String?): AdType? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
