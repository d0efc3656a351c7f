package vast

/** VAST media file delivery method (the `delivery` attribute). */
enum class DeliveryType(val value: String) {
    STREAMING("streaming"), PROGRESSIVE("progressive");

    companion object {
        /** The constant whose value matches [value] (case-insensitive), or null. */
        @JvmStatic
        fun fromValue(value: String?): DeliveryType? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }

        @JvmStatic
        fun parse(value: String?): DeliveryType? = fromValue(value)
    }
}
