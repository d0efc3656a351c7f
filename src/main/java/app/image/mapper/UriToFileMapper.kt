/*
 * Coil mapper that turns schemeless or file-scheme URIs with an absolute path into a File. It
 * removes the scheme so the remaining text is the path. Asset URIs under android_asset and
 * relative paths return null.
 */
package app.image.mapper

import coil.map.Mapper
import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import java.io.File

internal class UriToFileMapper : Mapper<Uri, File> {

    override fun map(data: Uri, options: Options): File? {
        if (!canMapToFile(data)) return null
        val uri = if (data.scheme != null) data.buildUpon().scheme(null).build() else data
        return File(uri.toString())
    }

    fun canMapToFile(data: Uri): Boolean {
        // A file URI whose first segment is android_asset is excluded, so asset URIs are left to
        // another mapper.
        return !(data.scheme == ContentResolver.SCHEME_FILE && data.pathSegments.firstOrNull() == "android_asset") &&
            (data.scheme == null || data.scheme == ContentResolver.SCHEME_FILE) &&
            data.path.orEmpty().startsWith('/') &&
            data.pathSegments.firstOrNull() != null
    }
}
