/*
 * Coil mapper that rewrites android.resource URIs naming a resource by type and name into the
 * numeric-ID form. It looks the ID up in the resources of the package named by the authority. URIs
 * of any other shape return null, and a name that resolves to nothing throws.
 */
package app.image.mapper

import coil.map.Mapper
import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

/**
 * A [Mapper] that converts [Uri]s with the 'android.resource://' scheme with human-readable names
 * into [Uri]s with the numeric format.
 */
internal class ResourceUriMapper : Mapper<Uri, Uri> {

    override fun map(data: Uri, options: Options): Uri? {
        if (!data.isResourceUri()) return null
        val authority = data.authority ?: ""
        // Throws NameNotFoundException when no installed package matches the authority.
        val resources = options.context.packageManager.getResourcesForApplication(authority)
        val (type, name) = data.pathSegments
        val id = resources.getIdentifier(name, type, authority)
        check(id != 0) { "Invalid android.resource URI: $data" }
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id".toUri()
    }

    private fun Uri.isResourceUri(): Boolean {
        // Requiring exactly two path segments makes the destructuring in map safe. It also skips
        // URIs already in numeric form, which have one segment.
        return scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            !authority.isNullOrBlank() &&
            pathSegments.size == 2
    }
}
