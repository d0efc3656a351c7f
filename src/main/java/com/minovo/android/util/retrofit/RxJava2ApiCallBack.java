package com.minovo.android.util.retrofit;

/**
 * Result of one legacy API call made through {@link RxJava2ApiCallHelper}; both methods run on the
 * main thread.
 */
public interface RxJava2ApiCallBack<T> {

    void onSuccess(T data);

    void onFailed(Throwable throwable);
}
