/*
 * Fetches one page of mart goods through MinovoMartApiService.getMinovoMartList and hands the
 * outcome to a one-method listener. The shared instance is made once from the application context.
 * getMartList forwards its arguments unchanged, the token as t1 and defaultPd as pd. The listener
 * gets the response text on success or null when the request fails.
 */
package com.minovo.android.mart.service;

import android.content.Context;

import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;

/** Loads a mart goods list (type 3: category list, 1: search); the listener gets the raw response text, or null on failure. */
public class MinovoMartList {
    private static MinovoMartList instance;
    private final Context mContext;

    public interface onDataSyncCompleteListener {
        void onDataSyncComplete(Object obj);
    }

    private MinovoMartList(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized MinovoMartList getInstance(Context context) {
        if (instance == null) {
            instance = new MinovoMartList(context);
        }
        return instance;
    }

    /**
     * pageNum is passed through as text; a null category or keyword is left out of the URL rather
     * than sent empty.
     */
    public void getMartList(int type, String category, String keyword, String pageNum, String token, String defaultPd,
                            final onDataSyncCompleteListener listener) {
        RxJava2ApiCallHelper.call(MartApiHelper.getInstance(mContext).getService(MinovoMartApiService.class, false)
                        .getMinovoMartList(type, category, keyword, pageNum, token, defaultPd),
                new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        listener.onDataSyncComplete(data);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // A failure reaches the listener as null, the same callback success uses.
                        listener.onDataSyncComplete(null);
                    }
                });
    }
}
