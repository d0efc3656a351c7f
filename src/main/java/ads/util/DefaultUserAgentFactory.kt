package ads.util

import android.content.Context

class DefaultUserAgentFactory : UserAgentFactory {
    /**
     * The string comes entirely from DefaultUserAgent for this context.
     */
    override fun create(context: Context): String = DefaultUserAgent.provide(context)
}
