package app.ads

/**
 * of is a shortcut for FACTORY.find, which resolves the key through ThemeMode.findByKey.
 * The result may be null.
 */
interface AdTheme {
    val key: String

    val resolvedTheme: ThemeMode

    class AdThemeFactory {
        fun find(key: String?): AdTheme? = ThemeMode.findByKey(key)
    }

    companion object {
        @JvmField
        val FACTORY = AdThemeFactory()

        @JvmStatic
        fun of(key: String?): AdTheme? = FACTORY.find(key)
    }
}
