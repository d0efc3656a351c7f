/*
 * Stops the step service on the given activity when run.
 */
package com.minovo.android.manager

import app.main.activity.MinovoBaseActivity

class LogoutActivityCallback(private val activity: MinovoBaseActivity) {
    fun run() {
        activity.stopStepService(activity)
    }
}
