package com.minovo.android.util;

import app.network.ApiCallback;

import com.minovo.android.DebugLog3;

/**
 * Logs clickout responses to DebugLog3 and failures through AppUtils.
 */
public class ClickoutCallback implements ApiCallback<String> {
    @Override
    public void onSuccess(String response) {
        DebugLog3.log(" clickout ",response);
    }

    @Override
    public void onFailure(Throwable e) {
        AppUtils.log(e.toString());
    }
}
