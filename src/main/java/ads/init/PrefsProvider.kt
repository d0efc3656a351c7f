package ads.init

import android.content.Context
import android.content.SharedPreferences

/** The app's default SharedPreferences file, where the SDK flags are stored. */
object PrefsProvider {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
}
