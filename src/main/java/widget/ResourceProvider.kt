package widget

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** Lets a view read string and color resources by id from its own context. */
interface ResourceProvider {
    fun getContext(): Context

    fun getString(@StringRes resId: Int): String = getContext().getString(resId)

    @ColorInt
    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(getContext(), resId)
}
