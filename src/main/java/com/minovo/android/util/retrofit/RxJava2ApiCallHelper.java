package com.minovo.android.util.retrofit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a legacy API call off the main thread and hands its result to a {@link RxJava2ApiCallBack}
 * on the main thread.
 */
public class RxJava2ApiCallHelper {

    /** Subscribes on the IO scheduler; the returned Disposable lets the caller stop the call. */
    public static <T> Disposable call(Observable<T> observable, final RxJava2ApiCallBack<T> callback) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (callback != null) callback.onSuccess(data);
                }, throwable -> {
                    if (callback != null) callback.onFailed(throwable);
                });
    }

    /** Enqueues the Call; a response without a body or with an error code counts as failed. */
    public static <T> void call(Call<T> call, final RxJava2ApiCallBack<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                if (callback == null) return;
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailed(new Exception("HTTP " + response.code() + " " + c.request().url()));
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                if (callback != null) callback.onFailed(t);
            }
        });
    }
}
