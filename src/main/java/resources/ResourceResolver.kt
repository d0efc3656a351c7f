package resources

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Looks up colours and strings through the implementer's context (a view gives its own).
 */
interface ResourceResolver {
    fun getContext(): Context

    @ColorInt
    fun color(@ColorRes resId: Int): Int = ContextCompat.getColor(getContext(), resId)

    fun string(@StringRes resId: Int): String = getContext().getString(resId)
}
