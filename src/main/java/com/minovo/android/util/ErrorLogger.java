/*
 * Sends error reports to a logging endpoint as a GET request. The query string carries the app id,
 * build type, user data, app version, error code and URL-encoded message. The singleton keeps only
 * a weak reference to the latest context, so a report is dropped silently once that context is
 * gone. logError, logErrorWithListener and logException all pass through sendErrorLog, and
 * non-release builds also store each report in a local test-log database. The result listener is
 * shared state: each request callback reads whichever listener is set when its response arrives.
 */
package com.minovo.android.util;

import android.content.Context;

import com.minovo.android.combinedoder.test.LogTestItemDatabase;

import minovo.api.LegacyApi;
import db.logtest.LogTestItemData;
import app.network.ApiCallback;
import app.network.RetrofitProvider;
import app.network.RxHelper;
import text.TextFormatter;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;

public class ErrorLogger {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built logger.
     */
    public static volatile ErrorLogger instance;

    public interface ErrorResultListener {
        void onResult(boolean success);
    }

    /**
     * A weak reference, so the singleton does not keep an Activity alive.
     */
    public WeakReference<Context> contextRef;
    public ErrorResultListener resultListener;

    public ErrorLogger() {
    }

    public ErrorLogger(int i) {
    }

    public static ErrorResultListener getResultListener(ErrorLogger logger) {
        return logger.resultListener;
    }

    public static ErrorLogger getInstance(Context context) {
        if (instance == null) {
            synchronized (ErrorLogger.class) {
                if (instance == null) {
                    instance = new ErrorLogger(0);
                }
            }
        }
        // Every call rebinds the context, so reports use the context of the most recent caller.
        instance.setContext(context);
        return instance;
    }



    public void setContext(Context context) {
        // A new reference is made only when the context differs from the one already held.
        if (contextRef == null || contextRef.get() != context) {
            contextRef = new WeakReference<>(context);
        }
    }

    /**
     * 기본 에러 로그 전송
     */
    public void logError(String errCode, String message) {
        // Codes that contain "TEST" are sent only from non-release builds; all other codes are
        // always sent.
        if (errCode.contains("TEST")) {
            if (!Constants2.IS_RELEASE) {
                sendErrorLog(errCode, message, "0");
            }
        } else {
            sendErrorLog(errCode, message, "0");
        }
    }

    /**
     * 리스너 포함 에러 로그 전송
     */
    public void logErrorWithListener(String errCode, String message, ErrorResultListener listener) {
        // This is never cleared, so later reports from any entry point also notify this listener.
        this.resultListener = listener;
        if (errCode.contains("TEST")) {
            if (!Constants2.IS_RELEASE) {
                sendErrorLog(errCode, message, "0");
            }
        } else {
            sendErrorLog(errCode, message, "0");
        }
    }

    /**
     * 실제 전송 로직
     */
    public void sendErrorLog(String errorCode, String message, String shopCode) {
        try {
            // Without a live context, the report is dropped without an error.
            if (contextRef == null || contextRef.get() == null) return;
            Context context = contextRef.get();

            if (message.contains("No space left on device")) return;

            String version = AppUtils.getAppVersion(context);
            MinovoPrefs prefs = MinovoPrefs.getInstance(context);

            StringBuffer urlStringBuffer = new StringBuffer();
            urlStringBuffer.append(Constants2.HTTPS_PREFIX + "m.shop.example/mobilefirst/api/appErrorLog.jsp?");
            urlStringBuffer.append("appId=" + 1001);
            urlStringBuffer.append("&appType=" + "A");

            // errorType is "1" only for release builds off the stage subdomain; otherwise it is
            // "3".
            if (!Constants2.MOBILE_SUBDOMAIN.contains("stage") && Constants2.IS_RELEASE) {
                urlStringBuffer.append("&errorType=" + "1");
            } else {
                urlStringBuffer.append("&errorType=" + "3");
            }

            try {
                // A non-numeric shop code throws here and the parameter is left out; "0" gives
                // "&shopCode=0".
                urlStringBuffer.append("&shopCode=" + Integer.parseInt(shopCode));
            } catch (Exception e) {
            }

            urlStringBuffer.append("&userData=" + AppUtils.getUserData(prefs, context));
            urlStringBuffer.append("&version=" + version);

            urlStringBuffer.append("&errorCode=");
            // Codes of 32 or more bytes are cut to their first 32 bytes; "MYINFO_FAIL" is 11 bytes
            // and is sent whole.
            if (errorCode.getBytes().length >= 32) {
                urlStringBuffer.append(new String(errorCode.getBytes(), 0, 32));
            } else {
                urlStringBuffer.append(errorCode);
            }

            urlStringBuffer.append("&errorMsg=");
            String encodedMsg = URLEncoder.encode(message, "UTF-8");

            // When the encoded message reaches 1000 bytes, the raw message is cut to at most 520
            // bytes (a shorter one is kept whole), and the cut is moved back so it does not split
            // a UTF-8 character.
            if (encodedMsg.getBytes().length >= 1000) {
                byte[] byteMsg = message.getBytes();
                int subLenth = Math.min(520, byteMsg.length);
                while (subLenth > 0 && subLenth < byteMsg.length && (byteMsg[subLenth] & 0xC0) == 0x80) subLenth--;
                encodedMsg = URLEncoder.encode(new String(byteMsg, 0, subLenth), "UTF-8");
            }
            urlStringBuffer.append(encodedMsg);

            RetrofitProvider provider = RetrofitProvider.getInstance(context);
            RxHelper.enqueueCall(provider.createGsonService(LegacyApi.class, true).fetchUrl(urlStringBuffer.toString()), new ApiCallback<String>() {
                @Override
                public void onFailure(Throwable throwable) {
                    // The field is read at response time, so a listener set by a later call
                    // receives this result.
                    if (resultListener != null) resultListener.onResult(false);
                }

                @Override
                public void onSuccess(String data) {
                    if (resultListener != null) resultListener.onResult(true);
                }
            });

            // 내부 로그 저장 (Debug/Test용)
            if (!Constants2.IS_RELEASE) {
                try {
                    LogTestItemData logTestItemData = new LogTestItemData();
                    logTestItemData.setInsert_time(AppUtils.getCurrentDateTime());
                    logTestItemData.setErr_cd(errorCode);
                    // The stored message is the encoded and possibly shortened form that was sent.
                    logTestItemData.setMsg(encodedMsg);
                    logTestItemData.setShopcode(shopCode);
                    LogTestItemDatabase logTestItemDatabase = LogTestItemDatabase.Companion.getDatabase(context);
                    logTestItemDatabase.getTestLogDao().insert(logTestItemData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 예외 포함 에러 로그
     */
    public void logException(String errCode, String msg, Throwable throwable) {
        if (throwable != null) {
            // Newlines become "||", so the exception text stays on one line in the report.
            String textMsg = throwable.toString().replace("\n", "||");
            msg = TextFormatter.join(msg, textMsg);
        } else {
            // A null throwable still produces a report, with " error null" joined to the message.
            msg = TextFormatter.join(msg, " error null");
        }
        sendErrorLog(errCode, msg, "0");
    }

    /**
     * 문자열 정제
     */
    public final String sanitize(String allStr) {
        StringBuilder sb = new StringBuilder();
        if (allStr == null) return "";
        try {
            for (int i = 0; i < allStr.length(); i++) {
                char c = allStr.charAt(i);
                // Characters below 0x20 and '$' (0x24) are dropped, so "a\tb$c" becomes "abc".
                // Dropped characters other than tab, line feed and carriage return are also
                // logged.
                if (c < 0x20 || c == 0x24) {
                    if (!(c == 0x09 || c == 0x0A || c == 0x0D || c == 0x5B || c == 0x5D)) {
                        AppUtils.log("ErrorLogSend >> replaceSeperator  [ " + (int) c + " | " + Character.toString(c) + " ]");
                    }
                } else {
                    sb.append(Character.toString(c));
                }
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the input is returned unchanged.
            return allStr;
        }
    }
}
