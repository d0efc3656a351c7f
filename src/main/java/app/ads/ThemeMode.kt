/*
 * Theme choices keyed by string; findByKey ignores case and returns null for null or unknown keys.
 */
package app.ads

enum class ThemeMode(override val key: String) : AdTheme {
    SYSTEM("system"),
    LIGHT("light"),
    DARK("dark");

    override val resolvedTheme: ThemeMode get() = this

    companion object {
        @JvmStatic
        fun findByKey(key: String?): ThemeMode? {
            return values().firstOrNull { it.key.equals(key, true) }
        }
    }
}
