package ads.util

import android.graphics.Color

object ColorUtils {
    /** The color int of a "#RRGGBB" or "#AARRGGBB" string; a malformed string throws IllegalArgumentException. */
    @JvmStatic
    fun parseColor(color: String): Int = Color.parseColor(color)
}

/** The color int of this "#RRGGBB" or "#AARRGGBB" string; a malformed string throws IllegalArgumentException. */
fun String.toColor(): Int = ColorUtils.parseColor(this)
