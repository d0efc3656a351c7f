/*
 * Re-requests activity recognition with a null argument, but only when the activity already holds
 * the permission.
 */
package com.minovo.android.act.main.mainFragment

import com.minovo.android.act.main.MainActivity

fun MainHomePresenter.activityCleanupCoroutine(
    mainActivity: MainActivity
) {
    if (mainActivity.hasActivityPermission()) {
        mainActivity.requestActivityRecognition(null)
    }
}
