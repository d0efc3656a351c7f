package ads.util

import android.content.Context

/** Opens an ad's click-through URLs; returns true once one of them was opened. */
interface ClickHandler {
    fun handleClick(context: Context, vararg clickThroughs: String): Boolean

    fun handle(context: Context, vararg clickThroughs: String): Boolean = handleClick(context, *clickThroughs)

    fun onClick(context: Context, clickThrough: String): Boolean = handleClick(context, clickThrough)
}
