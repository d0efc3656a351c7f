package com.naver.ads

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.naver.ads.internal.AdsSdkManager

/**
 * Starts the ads SDK when the app process starts; its manifest meta-data names the initializers
 * that Initializers loads. It serves no data.
 */
class NasInitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        context?.let { AdsSdkManager.init(it.applicationContext ?: it) }
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
