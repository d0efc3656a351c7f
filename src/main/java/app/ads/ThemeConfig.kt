/*
 * Wraps an optional ad theme, which stays null unless setTheme is called before build.
 */
package app.ads

class ThemeConfig(val theme: AdTheme?) {
    class Builder {
        private var theme: AdTheme? = null

        fun setTheme(theme: AdTheme): Builder {
            this.theme = theme
            return this
        }

        fun build(): ThemeConfig {
            return ThemeConfig(theme)
        }
    }
}
