package app.image.mapper

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import annotations2.ResId
import coil.request.n_2

/** A [Mapper] that converts resource IDs into [android.resource] [Uri]s. */
internal class ResourceIdMapper : Mapper<Int, Uri?> {

    override fun map(@ResId data: Int, options: n_2): Uri? {
        if (!isValidResourceId(data, options.a)) return null
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.a.packageName}/$data".toUri()
    }

    /**
     * getResourceEntryName throws NotFoundException for an unknown ID; that case counts as
     * invalid.
     */
    fun isValidResourceId(@ResId resId: Int, context: Context): Boolean {
        return try {
            context.resources.getResourceEntryName(resId) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }
}
