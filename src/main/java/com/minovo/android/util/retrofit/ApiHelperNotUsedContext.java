package com.minovo.android.util.retrofit;

import com.minovo.android.util.Cons;

/** {@link ApiHelper#getService} for code that has no Context at hand. */
public class ApiHelperNotUsedContext {

    public static <S> S getServiceDoNotContext(Class<S> serviceClass, boolean isLog) {
        return ApiHelper.create(serviceClass, "http://" + Cons.SERVER_TARGET + ".pricehub.example/", isLog);
    }

    /** The same over https, on the app host (as {@link ApiHelper#getServiceHttps}). */
    public static <S> S getServiceHttpsDoNotContext(Class<S> serviceClass, boolean isLog) {
        return ApiHelper.create(serviceClass, com.minovo.android.util.Constants2.HTTPS_HOST_URL + "/", isLog);
    }
}
