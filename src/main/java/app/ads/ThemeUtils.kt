package app.ads

import android.content.Context
import android.content.res.Configuration

fun ThemeMode.isDark(context: Context): Boolean {
    return when (this) {
        // SYSTEM follows the current night-mode bits. A null configuration counts as light.
        ThemeMode.SYSTEM -> {
            val config = context.getResources().configuration
            // Masking isolates the night bits from the other uiMode flags.
            config != null && (config.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }

        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }
}

/** Static form of [isDark] for a theme that may still be unresolved: its resolved [ThemeMode] decides. */
object ThemeUtils {
    @JvmStatic
    fun isDark(theme: AdTheme?, context: Context): Boolean = theme?.resolvedTheme?.isDark(context) ?: false

    @JvmStatic
    fun isDarkMode(theme: AdTheme?, context: Context): Boolean = isDark(theme, context)
}
