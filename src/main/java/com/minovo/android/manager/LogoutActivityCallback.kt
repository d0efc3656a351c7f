package com.minovo.android.manager

import app.main.activity.MinovoBaseActivity as BaseActivity

class LogoutActivityCallback(private val activity: BaseActivity) {
    /**
     * Passes the held activity to its own stopStepService.
     */
    fun run() {
        activity.stopStepService(activity)
    }
}
