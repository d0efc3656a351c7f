package ads.util

import android.content.Context

class DefaultUserAgentFactory : UserAgentFactory {
    /**
     * The string comes entirely from ContextStringProvider for this context.
     */
    override fun create(context: Context): String = ContextStringProvider.provide(context)
}
