package app.image.mapper

import android.content.ContentResolver
import android.net.Uri
import coil.request.n_2
import coil.util.j_2
import java.io.File

/**
 * Maps only local absolute paths with no scheme or "file"; anything else returns null.
 */
internal class UriToFileMapper : Mapper<Uri, File> {

    override fun map(data: Uri, options: n_2): File? {
        if (!canMapToFile(data)) return null
        val uri = if (data.scheme != null) data.buildUpon().scheme(null).build() else data
        return File(uri.toString())
    }

    fun canMapToFile(data: Uri): Boolean {
        return !j_2.z(data) &&
            (data.scheme == null || data.scheme == ContentResolver.SCHEME_FILE) &&
            data.path.orEmpty().startsWith('/') &&
            j_2.n(data) != null
    }
}
