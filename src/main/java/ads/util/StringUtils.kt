package ads.util

/** String checks of the ad SDK. */
object StringUtils {
    @JvmStatic
    fun isBlank(value: CharSequence?): Boolean = value.isNullOrBlank()

    @JvmStatic
    fun isNotBlank(value: CharSequence?): Boolean = !value.isNullOrBlank()

    @JvmStatic
    fun isNotEmpty(value: CharSequence?): Boolean = !value.isNullOrEmpty()

    /** The text with surrounding whitespace removed, or null when nothing is left. */
    @JvmStatic
    fun extractText(text: String?): String? = text?.trim()?.takeIf { it.isNotEmpty() }
}
