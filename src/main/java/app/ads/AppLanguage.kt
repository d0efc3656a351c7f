/*
 * Lists the languages the app can present, each giving a Locale and a short code string. SYSTEM
 * follows the context's own locale and reports the code of whichever concrete entry matches it.
 * The other entries return fixed values. Most entries match on language alone, but the three
 * Chinese entries need full locale equality, so the region decides between them. localizedContext
 * and localizedString apply an entry's locale to read resources in that language.
 */
package app.ads

import ads.util.locale
import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import java.util.Locale

enum class AppLanguage {
    SYSTEM {
        override fun resolveLocale(context: Context) = context.locale ?: Locale.getDefault()

        // Matches when any concrete language matches the given locale
        override fun matches(context: Context, locale: Locale) =
            otherLanguages().any { it.matches(context, locale) }

        // Scans the other entries in declaration order and takes the first match. For example, an
        // active zh_TW locale fails CHINESE_HONGKONG's exact check, passes CHINESE_TAIWAN's, and
        // yields zh_tw, while an unmatched locale such as zh_SG falls back to en.
        override fun resolveCode(context: Context): String {
            val activeLocale = resolveLocale(context)
            return otherLanguages()
                .firstOrNull { it.matches(context, activeLocale) }
                ?.resolveCode(context)
                ?: ENGLISH.resolveCode(context)
        }

        // Every entry except SYSTEM, in declaration order, which sets the match priority in
        // resolveCode.
        fun otherLanguages(): List<AppLanguage> =
            values().filter { it != this }
    },
    ENGLISH {
        override fun resolveLocale(context: Context) = Locale.ENGLISH
        override fun resolveCode(context: Context) = "en"
    },
    SPANISH {
        override fun resolveLocale(context: Context) = Locale("es")
        override fun resolveCode(context: Context) = "es"
    },
    FRENCH {
        override fun resolveLocale(context: Context) = Locale.FRENCH
        override fun resolveCode(context: Context) = "fr"
    },
    INDONESIAN {
        override fun resolveLocale(context: Context) = Locale("in")
        override fun resolveCode(context: Context) = "id"
    },
    KOREAN {
        override fun resolveLocale(context: Context) = Locale.KOREAN
        override fun resolveCode(context: Context) = "ko"
    },
    THAI {
        override fun resolveLocale(context: Context) = Locale("th")
        override fun resolveCode(context: Context) = "th"
    },
    CHINESE_HONGKONG {
        override fun resolveLocale(context: Context) = Locale("zh", "HK")
        // Compares the whole locale, so language and region must both agree; a bare zh locale
        // matches no Chinese entry.
        override fun matches(context: Context, locale: Locale) =
            resolveLocale(context) == locale

        override fun resolveCode(context: Context) = "zh_hk"
    },
    CHINESE_TAIWAN {
        override fun resolveLocale(context: Context) = Locale.TAIWAN
        override fun matches(context: Context, locale: Locale) =
            resolveLocale(context) == locale

        override fun resolveCode(context: Context) = "zh_tw"
    },
    JAPANESE {
        override fun resolveLocale(context: Context) = Locale.JAPANESE
        override fun resolveCode(context: Context) = "ja"
    },
    CHINESE_CHINA {
        override fun resolveLocale(context: Context) = Locale.SIMPLIFIED_CHINESE
        override fun matches(context: Context, locale: Locale) =
            resolveLocale(context) == locale

        override fun resolveCode(context: Context) = "zh_cn"
    },
    GERMAN {
        override fun resolveLocale(context: Context) = Locale.GERMAN
        override fun resolveCode(context: Context) = "de"
    };

    abstract fun resolveLocale(context: Context): Locale

    abstract fun resolveCode(context: Context): String

    /**
     * The default rule compares language codes only and ignores region, so en_GB matches ENGLISH.
     */
    open fun matches(context: Context, locale: Locale) =
        resolveLocale(context).language == locale.language

    fun localizedContext(context: Context): Context {
        // The configuration is copied so that the context's own configuration stays untouched.
        val configuration = Configuration(context.resources.configuration).apply {
            setLocale(this@AppLanguage.resolveLocale(context))
        }
        return context.createConfigurationContext(configuration)
    }

    /**
     * Builds a new localized context on every call.
     */
    fun localizedString(context: Context, @StringRes resId: Int): String {
        return localizedContext(context).resources.getString(resId)
    }
}
