package ads.util

/** Writes a boolean as the 1/0 flag the ad server's query parameters and macros use. */
object BooleanConverter {
    @JvmStatic
    fun toInt(value: Boolean): Int = if (value) 1 else 0
}
