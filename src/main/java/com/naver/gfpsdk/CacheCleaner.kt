package com.naver.gfpsdk

import android.content.Context
import androidx.annotation.WorkerThread
import storage.PersistentCache

/** Drops what the SDK cached across launches (used when the host app's version changes). */
internal object CacheCleaner {
    @JvmStatic
    @WorkerThread
    fun clearAll(context: Context) {
        context.getSharedPreferences(PersistentCache.NAME, Context.MODE_PRIVATE).edit().clear().commit()
    }
}
