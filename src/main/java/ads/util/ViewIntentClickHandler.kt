/*
 * Starts the first click-through URL that an ACTION_VIEW intent can open. It returns false only
 * when the list is empty or every start throws.
 */
package ads.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.naver.ads.NasLogger

class ViewIntentClickHandler : ClickHandler {

    override fun handleClick(context: Context, vararg clickThroughs: String): Boolean {
        for (clickThrough in clickThroughs) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(clickThrough)).apply {
                    putExtra(SERVICE_CODE_KEY, SERVICE_CODE_NAS)
                    // NEW_TASK lets startActivity succeed from a non-Activity context, which
                    // CustomTabsClickHandler may pass on.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                return true
            } catch (e: Exception) {
                NasLogger.logWarn(LOG_TAG, e.message)
            }
        }
        return false
    }

    companion object {
        const val LOG_TAG = "g"
        const val SERVICE_CODE_KEY = "serviceCode"
        const val SERVICE_CODE_NAS = "nas"
    }
}
