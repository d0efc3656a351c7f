package com.minovo.android.act.setting;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class SettingActivityResultCallback implements ActivityResultCallback {
    public SettingActivityResultCallback() {
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The empty result callback of SettingActivity.updateLauncher: the update flow's result is
        // not used. The launcher must deliver an ActivityResult, or the cast throws.
        ActivityResult result = (ActivityResult) obj;
    }
}
