package anim

import android.view.animation.PathInterpolator
import androidx.interpolator.view.animation.FastOutLinearInInterpolator

/**
 * Interpolators shared by the ad views' animations.
 */
object Interpolator2 {
    /** Ease-in-out curve, cubic-bezier(0.42, 0, 0.58, 1). */
    @JvmField
    val EASE_IN_OUT = PathInterpolator(0.42f, 0f, 0.58f, 1f)

    /** For fading a view out: Material's fast-out-linear-in exit curve. */
    @JvmField
    val FADE_OUT = FastOutLinearInInterpolator()
}
