package com.minovo.android.util;

import app.network.ApiCallback;

import com.minovo.android.AppLog;

/**
 * Logs clickout responses to AppLog and failures through AppUtils.
 */
public class ClickoutCallback implements ApiCallback<String> {
    @Override
    public void onSuccess(String response) {
        AppLog.log(" clickout ",response);
    }

    @Override
    public void onFailure(Throwable e) {
        AppUtils.log(e.toString());
    }
}
