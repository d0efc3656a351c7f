/*
 * Builds a content URI for a file through a FileProvider subclass whose authority is the host
 * app's package name followed by this class's name.
 */
package com.naver.gfpsdk.inspector.file

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

internal class GfpAdInspectorFileProvider : FileProvider() {

    companion object {

        fun getContentUri(context: Context, file: File): Uri {
            return getUriForFile(context, "${context.packageName}.GfpAdInspectorFileProvider", file)
        }
    }
}
