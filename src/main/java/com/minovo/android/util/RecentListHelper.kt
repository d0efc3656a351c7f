package com.minovo.android.util

import android.content.Context
import androidx.lifecycle.coroutineScope
import app.main.activity.MinovoBaseActivity
import com.minovo.android.db.room.database.MinovoDataBase
import com.minovo.android.vo.RecentDBVo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** The recently viewed goods as the product page records them (Room "recent"): edits asked for by web pages, and the legacy list's reads. */
object RecentListHelper {
    /** Deletes the recent goods whose codes dataString lists (comma-separated); doneListener then runs on the main thread. */
    @JvmStatic
    fun deleteRecentList(dataString: String, activity: MinovoBaseActivity, doneListener: () -> Unit) {
        activity.lifecycle.coroutineScope.launch(Dispatchers.IO) {
            DeleteRecentProductListTask(dataString, activity, doneListener)()
        }
    }

    /** The newest max recent goods, as the legacy list reads them. */
    @JvmStatic
    fun readRecent(context: Context, max: Int): ArrayList<RecentDBVo> = runBlocking {
        MinovoDataBase.getDatabase(context).downloadDao.getRecentProducts(max).mapTo(ArrayList()) { RecentDBVo(it.id ?: 0, it.name, it.code, it.imgUrl, it.url, it.adult) }
    }

    /** Deletes the recent goods stored under code. */
    @JvmStatic
    fun delRecent(context: Context, code: String) {
        runBlocking { MinovoDataBase.getDatabase(context).downloadDao.deleteByCode(code) }
    }
}
