/*
 * Builds Coil cache keys for Uri data, so light and dark variants of a resource image are cached
 * apart.
 */
package image.keyer

import android.content.ContentResolver
import android.net.Uri
import android.content.res.Configuration
import coil.key.Keyer
import coil.request.Options

internal class UriKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: Options): String {
        // Resource URIs are keyed together with the current configuration.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            data.toString()
        }
    }
}
