package com.minovo.android.util

import androidx.lifecycle.coroutineScope
import app.main.activity.MinovoBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Recent-goods list edits asked for by web pages. */
object RecentListHelper {
    /** Deletes the recent goods whose codes dataString lists (comma-separated); doneListener then runs on the main thread. */
    @JvmStatic
    fun deleteRecentList(dataString: String, activity: MinovoBaseActivity, doneListener: () -> Unit) {
        activity.lifecycle.coroutineScope.launch(Dispatchers.IO) {
            DeleteRecentProductListTask(dataString, activity, doneListener)()
        }
    }
}
