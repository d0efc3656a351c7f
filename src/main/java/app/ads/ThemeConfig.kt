package app.ads

class ThemeConfig(val theme: AdSlotType?) {
    /**
     * theme stays null unless setTheme is called before build.
     */
    class Builder {
        private var theme: AdSlotType? = null

        fun setTheme(theme: AdSlotType): Builder {
            this.theme = theme
            return this
        }

        fun build(): ThemeConfig {
            return ThemeConfig(theme)
        }
    }
}
