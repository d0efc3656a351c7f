/*
 * Stores the current user's ID in targetTag for later comparison. A null fetch leaves targetTag
 * unchanged.
 */
package com.minovo.android.act.main.mainFragment

import app.main.activity.MinovoBaseActivity

suspend fun MainHomeFragment.setMinovoIdCoroutine(activity: MinovoBaseActivity) {
    activity.loginGate.userStore.fetchUserData(false)?.let { downloadData->
        targetTag = downloadData.getmUserId()
    }
}
