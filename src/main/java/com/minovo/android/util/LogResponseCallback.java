/*
 * ApiCallback that writes each successful String response to AppLog with a prefix, catching any
 * exception from logging, and does nothing on failure.
 */
package com.minovo.android.util;

import app.network.ApiCallback;

import com.minovo.android.AppLog;

public class LogResponseCallback implements ApiCallback<String> {
    @Override
    public void onSuccess(String response) {
        try {
            AppLog.log("--- response >> " + response);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable e) {

    }
}
