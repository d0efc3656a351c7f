package app.image.mapper

import coil.map.Mapper
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import androidx.annotation.AnyRes
import coil.request.Options

/** A [Mapper] that converts resource IDs into [android.resource] [Uri]s. */
internal class ResourceIdMapper : Mapper<Int, Uri> {

    override fun map(@AnyRes data: Int, options: Options): Uri? {
        if (!isValidResourceId(data, options.context)) return null
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.context.packageName}/$data".toUri()
    }

    fun isValidResourceId(@AnyRes resId: Int, context: Context): Boolean {
        return try {
            // getResourceEntryName throws NotFoundException for an ID with no entry, such as 0,
            // and that case is turned into false.
            context.resources.getResourceEntryName(resId) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }
}
