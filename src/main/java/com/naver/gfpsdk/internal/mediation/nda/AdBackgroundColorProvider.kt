/*
 * Resolves an ad's background color. It parses the default style's bgColor, then replaces it with
 * the dark style's bgColor when the theme resolves to dark. Any parse failure yields null instead
 * of throwing.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ads.util.ColorUtils
import app.ads.AdTheme
import app.ads.BackgroundColorProvider
import app.ads.ThemeUtils
import android.content.Context
import com.naver.gfpsdk.internal.Style

class AdBackgroundColorProvider(
    private val theme: AdTheme?,
    private val adInfo: Style?,
) : BackgroundColorProvider {

    override fun getBackgroundColor(context: Context): Int? {
        return runCatching {
            var backgroundColor: Int? = adInfo?.default?.bgColor?.let {
                ColorUtils.parseColor(it)
            }

            // A null theme or resolvedTheme skips the dark override, so the default color, or
            // null, is returned.
            theme?.resolvedTheme?.let {
                if (ThemeUtils.isDark(it, context)) {
                    adInfo?.dark?.bgColor?.let { darkBgColor ->
                        backgroundColor = ColorUtils.parseColor(darkBgColor)
                    }
                }
            }
            backgroundColor
        }.getOrNull()

    }
}
