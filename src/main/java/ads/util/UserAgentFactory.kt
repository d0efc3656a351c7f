package ads.util

import android.content.Context

/** Makes the User-Agent header value that the ad SDK sends. */
interface UserAgentFactory {
    fun create(context: Context): String
}
