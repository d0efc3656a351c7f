package com.minovo.android.mart.service;

import android.content.Context;

import com.minovo.android.util.retrofit.ApiHelper;

/** Builds the mart Retrofit services on the app's https host (via ApiHelper); the boolean turns logging on. */
public class MartApiHelper {
    private static volatile MartApiHelper instance;
    private final Context context;

    private MartApiHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static MartApiHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (MartApiHelper.class) {
                if (instance == null) {
                    instance = new MartApiHelper(context);
                }
            }
        }
        return instance;
    }

    public <S> S getService(Class<S> serviceClass, boolean isLog) {
        return ApiHelper.getInstance(context).getServiceHttps(serviceClass, isLog);
    }
}
