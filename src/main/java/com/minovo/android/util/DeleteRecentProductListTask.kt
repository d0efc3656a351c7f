/*
 * Deletes each comma-separated code from the downloads table through the Room DAO, then notifies
 * the listener on the main thread.
 */
package com.minovo.android.util

import app.main.activity.MinovoBaseActivity
import com.minovo.android.db.room.database.MinovoDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteRecentProductListTask(
    private val dataString: String,
    private val activity: MinovoBaseActivity,
    private val doneListener: () -> Unit,
) {

    suspend operator fun invoke() {
        try {
            try {
                // Empty pieces are dropped, so ",A,,B," deletes only A and B.
                var codeArr = dataString.split(",".toRegex()).filter { it.length > 0 }
                for (code in codeArr) {
                    MinovoDataBase.getDatabase(activity).downloadDao.deleteByCode(code)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            // Runs in finally, so the listener fires even if a deletion throws.
            withContext(Dispatchers.Main) {
                DoneNotifyTask(doneListener).invoke()
            }
        }
    }
}
