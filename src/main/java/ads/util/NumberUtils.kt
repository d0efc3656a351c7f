package ads.util

/** Number checks for values read from ad server responses. */
object NumberUtils {
    @JvmStatic
    fun isPositive(value: Int): Boolean = value > 0
}
