/*
 * Walks a Context's wrapper chain through baseContext until it reaches an Activity, returning null
 * when the chain ends elsewhere.
 */
package ad.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {
    @JvmStatic
    fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
