/*
 * Receives the outcome of the user-info request that MainActivity.resumeLoginFlow starts. A result
 * redraws the search keyword, and a cancel recreates the activity. Neither runs once the activity
 * is finishing or destroyed.
 */
package com.minovo.android.act.main;

import app.main.activity.MinovoBaseActivity;

public class LoginResultCallback implements MinovoBaseActivity.ActionCallback {

    public final MainActivity activity;

    public LoginResultCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionResult(int resultCode, String resultData) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.updateSearchKeyword();
        }
    }

    @Override
    public void onActionCancelled() {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.recreate();
        }
    }
}
