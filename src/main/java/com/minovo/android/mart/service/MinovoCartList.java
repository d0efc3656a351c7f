/*
 * Fetches the mart cart list through MinovoMartApiService and passes the outcome to a one-method
 * listener. getInstance builds one shared instance from the application context, so a passed-in
 * activity isn't kept alive by it. getCartList sends the token and default pd as t1 and pd. The
 * listener receives the response text on success or null on failure, so it must handle null.
 */
package com.minovo.android.mart.service;

import android.content.Context;

import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;

/** Loads the mart cart list; the listener gets the raw response text, or null when the request fails. */
public class MinovoCartList {
    private static MinovoCartList instance;
    private final Context mContext;

    public interface onDataSyncCompleteListener {
        void onDataSyncComplete(Object obj);
    }

    private MinovoCartList(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * synchronized makes two first calls on different threads end up with the same instance.
     */
    public static synchronized MinovoCartList getInstance(Context context) {
        if (instance == null) {
            instance = new MinovoCartList(context);
        }
        return instance;
    }

    public void getCartList(String token, String defaultPd, final onDataSyncCompleteListener listener) {
        RxJava2ApiCallHelper.call(MartApiHelper.getInstance(mContext).getService(MinovoMartApiService.class, false).getMinovoCartList(token, defaultPd),
                new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        listener.onDataSyncComplete(data);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // Success and failure share one callback; a listener tells them apart only
                        // by null.
                        listener.onDataSyncComplete(null);
                    }
                });
    }
}
