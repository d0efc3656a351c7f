/*
 * Sends numbered usage logs to the server through LegacyApi and holds the current Context only
 * through a weak reference. getInstance creates one shared instance with double-checked locking
 * and resets its context on every call. Each send method checks that the context is still alive
 * and shows a toast only when ApplicationMinovo.isDebug is set. It then enqueues the request with
 * RxHelper, and a failed request is only logged.
 */
package com.minovo.android.util;

import android.content.Context;
import android.widget.Toast;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.AppLog;

import app.network.ApiCallback;
import app.network.RetrofitProvider;
import app.network.RxHelper;

import minovo.api.LegacyApi;

import java.lang.ref.WeakReference;

public class LogSender {
    /**
     * volatile, so a thread that sees a non-null instance also sees it fully constructed, which
     * double-checked locking depends on.
     */
    public static volatile LogSender instance;
    /**
     * Held weakly so the singleton does not keep a Context alive. Every sender returns without
     * sending once the referent has been collected.
     */
    public WeakReference<Context> contextRef;

    /**
     * singleton 패턴
     * double locking check
     * @param context
     * @return
     */
    public static LogSender getInstance(Context context) {
        if (instance == null) {
            synchronized (LogSender.class) {
                if (instance == null) {
                    instance = new LogSender();
                }
            }
        }
        // Runs on every call, not only on creation, so the last caller's Context is used for all
        // later sends.
        instance.setContext(context);
        return instance;
    }

    public LogSender() {}

    public void sendItemLog(String sendLog) {
        // A null log number or the value "0" is skipped, and no request is made.
        if (sendLog != null && !sendLog.equals("0")) {
            if (contextRef != null && contextRef.get() != null) {
                Context context = contextRef.get();
                if (ApplicationMinovo.isDebug) Toast.makeText(context, "SendItemLog [ logNumber : " + sendLog + "] ", Toast.LENGTH_SHORT).show();
                sendLogRequest(sendLog, context);
            }
        }
    }

    public void showLog(String sendLog) {
        if (sendLog != null && !sendLog.equals("0")) {
            if (contextRef != null && contextRef.get() != null) {
                Context context = contextRef.get();
                if (ApplicationMinovo.isDebug) Toast.makeText(context, "ShowLog [ logNumber : " + sendLog + "] ", Toast.LENGTH_SHORT).show();
                sendLogRequest(sendLog, context);
            }
        }
    }

    //로그(Cate 코드 포함)
    public void showLogWithCate(String sendLog, String cate) {
        // Unlike the other senders, this one has no null or "0" check, so any log number is sent
        // together with its category code.
        if (contextRef != null && contextRef.get() != null) {
            Context context = contextRef.get();
            if (ApplicationMinovo.isDebug) Toast.makeText(context, "ShowLog [ logNumber : " + sendLog + " Cate code : " + cate + "] ", Toast.LENGTH_SHORT).show();
            sendLogRequestWithCate(sendLog, cate, context);
        }
    }

    //타이틀배너 로그
    public void sendTitleBannerLog(String sendLog) {
        if (sendLog != null && !sendLog.equals("0")) {
            if (contextRef != null && contextRef.get() != null) {
                Context context = contextRef.get();
                if (ApplicationMinovo.isDebug) Toast.makeText(context, "SendTitleBannerLog [ logNumber : " + sendLog + "] ", Toast.LENGTH_SHORT).show();
                sendLogRequest(sendLog, context);
            }
        }
    }

    private void sendLogRequest(String sendLog, Context context) {
        try {
            // Builds a Gson-backed LegacyApi service and enqueues getLoginByKind. The empty
            // success handler ignores the response body, and exceptions raised while building the
            // call are printed, not thrown.
            RxHelper.enqueueCall(RetrofitProvider.getInstance(context)
                    .createGsonService(LegacyApi.class, true).getLoginByKind(sendLog), new ApiCallback<String>() {
                @Override
                public void onSuccess(String response) {
                }

                @Override
                public void onFailure(Throwable e) {
                    AppLog.log("sendLog onFailed");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendLogRequestWithCate(String sendLog, String cate, Context context) {
        try {
            RxHelper.enqueueCall(RetrofitProvider.getInstance(context)
                    .createGsonService(LegacyApi.class, true).getLoginByKindCate(sendLog, cate), new ApiCallback<String>() {
                @Override
                public void onSuccess(String response) {
                }

                @Override
                public void onFailure(Throwable e) {
                    AppLog.log("sendLog onFailed");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a log number plus an extra number through getLoginInsert. Here the debug toast appears
     * only after the server answers.
     */
    public void sendLogWithNumber(String sendLog, String num) {
        try {
            if (contextRef == null || contextRef.get() == null) {
                return;
            }

            Context context = contextRef.get();
            // The anonymous callback keeps a strong reference to context until the request
            // completes.
            RxHelper.enqueueCall(RetrofitProvider.getInstance(context)
                    .createGsonService(LegacyApi.class, true).getLoginInsert(sendLog, num), new ApiCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    if (ApplicationMinovo.isDebug) Toast.makeText(context, "Log = " + sendLog + "no = " + num, Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onFailure(Throwable e) {
                    AppLog.log("sendLog onFailed");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showLogToast(String strLog) {
        if (contextRef != null && contextRef.get() != null) {
            Context context = contextRef.get();
            if (ApplicationMinovo.isDebug) Toast.makeText(context, "Log = " + strLog, Toast.LENGTH_SHORT).show();
            // The debug toast is shown before this check, so an empty log is still echoed in debug
            // builds, but nothing is sent.
            if (strLog == null || strLog.isEmpty()) return;

            sendLogRequest(strLog, context);
        }
    }

    public void setContext(Context newContext) {
        // Replaces the reference when none exists, when the old Context was collected (get returns
        // null) or when a different Context is passed. Passing the same Context keeps the existing
        // wrapper.
        if(contextRef == null || contextRef.get() != newContext) {
            contextRef = new WeakReference<>(newContext);
        }
    }

}
