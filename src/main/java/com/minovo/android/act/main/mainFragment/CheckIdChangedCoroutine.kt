/*
 * Checks whether the signed-in user still matches targetTag, which setMinovoIdCoroutine records. A
 * match refreshes the subscribe state only when the stored flag is set, and a mismatch reloads the
 * fragment. A null user fetch does nothing.
 */
package com.minovo.android.act.main.mainFragment

import app.main.activity.MinovoBaseActivity
import com.minovo.android.act.main.MainActivity
import com.minovo.android.util.MinovoPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainHomeFragment.checkIdChangedCoroutine(activity: MinovoBaseActivity) {
    activity.loginGate.userStore.fetchUserData(false)?.let { downloadData->
        if(targetTag==downloadData.getmUserId()) {
            // A missing flag reads as false, so no refresh happens unless it was stored as true.
            MinovoPrefs.getInstance(activity).getBooleanOr("SUBSCRIBE_STATE_CHANGE", false).let {
                if(it){
                    presenter.refreshSubscribeState(activity as? MainActivity, adapter)
                }
            }
        }else {
            // the signed-in user changed, so reload on the main thread
            withContext(Dispatchers.Main){
                reload()
            }
        }
    }
}
