package com.minovo.android.act.setting;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class SettingActivityResultCallback implements ActivityResultCallback {
    public SettingActivityResultCallback() {
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The launcher must deliver an ActivityResult, or the cast throws.
        SettingActivity.openActivity((ActivityResult) obj);
    }
}
