package util

import android.graphics.Color
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

/** This color with its alpha channel set to [alpha] (0 transparent .. 1 opaque); red, green and blue are kept. */
@ColorInt
fun Int.applyAlpha(alpha: Float): Int =
    Color.argb((alpha * 255).roundToInt(), Color.red(this), Color.green(this), Color.blue(this))
