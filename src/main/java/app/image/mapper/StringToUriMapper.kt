package app.image.mapper

import coil.map.Mapper
import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

/** A [Mapper] that converts [String]s into [Uri]s. */
internal class StringToUriMapper : Mapper<String, Uri> {

    override fun map(data: String, options: Options): Uri {
        // Every string maps, and toUri does not validate, so malformed text still yields a Uri.
        return data.toUri()
    }
}
