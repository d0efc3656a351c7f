/*
 * Collects ad display options through a chainable Builder. AdOptions copies mode and theme from
 * the builder once, while handler stays settable afterwards.
 */
package app.ads

import ads.util.ClickHandler
import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention.SOURCE

class AdOptions(builder: Builder) {
    /**
     * Source-retained lint check that limits mode values to MODE_LIGHT or MODE_DARK.
     */
    @Retention(SOURCE)
    @IntDef(MODE_LIGHT, MODE_DARK)
    annotation class ModeDef

    var handler: ClickHandler? = null

    @field:ModeDef
    val mode: Int = builder.mode

    val theme: AdTheme? = builder.theme

    /** The rewarded ad experience: 1 asks for the rewarded interstitial one. Nothing sets it, so it stays 0. */
    val type: Int = 0

    class Builder {
        @JvmField
        var mode = 0

        @JvmField
        var theme: AdTheme? = null

        fun setMode(@ModeDef mode: Int): Builder {
            this.mode = mode
            return this
        }

        fun setTheme(theme: AdTheme): Builder {
            this.theme = theme
            return this
        }

        /**
         * Each call snapshots the builder; without setMode the mode stays 0, which is MODE_LIGHT.
         */
        fun build(): AdOptions {
            return AdOptions(this)
        }
    }

    companion object {
        const val MODE_LIGHT: Int = 0
        const val MODE_DARK: Int = 1
    }
}
