package image.keyer

import android.content.ContentResolver
import android.net.Uri
import coil.request.n_2
import coil.util.j_2

internal class UriKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: n_2): String {
        // Resource URIs are keyed together with the current configuration.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${j_2.s(options.a.resources.configuration)}"
        } else {
            // Other schemes key on the URI string alone, independent of configuration.
            data.toString()
        }
    }
}
