/*
 * Provides level-named static wrappers over android.util.Log that write only while the debuggable
 * flag is on, always under the fixed TAG. buildLog prefixes each message with the calling file and
 * method taken from the current stack trace, so output reads like
 * "[ChameleonApiHelper::AddUserInfo]message". Logging stays off until init or setDebuggable passes
 * true.
 */
package com.melmero.chameleon.utils;

import android.text.TextUtils;
import android.util.Log;

public class ChameleonLog {

    /**
     * Off by default. init and setDebuggable both overwrite it, with the same effect.
     */
    private static boolean ISDEBUGGABLE = false;

    public static final String TAG = "Chameleon";

    public static void init( boolean isDebuggable) {
        ISDEBUGGABLE = isDebuggable;
    }

    public static void setDebuggable(boolean isDebuggable) {
        ISDEBUGGABLE = isDebuggable;
    }

    public static String buildLog(String str) {

        // Index 4 skips the stack-walking frames, buildLog itself and the level method, landing on
        // the code that called v, d, w, e or i. Calling buildLog directly, or through another
        // wrapper, shifts the frame and names the wrong caller.
        StackTraceElement traceElement = Thread.currentThread().getStackTrace()[4];

        // 클래스, 메서드명 보여주기
        StringBuilder logBuffer = new StringBuilder();

        logBuffer.append("[");
        String file = traceElement.getFileName();
        // Frames with no file or method name fall back to placeholder words. ".java" is stripped,
        // so "ChameleonApiHelper.java" becomes "ChameleonApiHelper".
        if (TextUtils.isEmpty(file)) {
            logBuffer.append("UnknownFile");
        } else {
            logBuffer.append(file.replace(".java", ""));
        }
        logBuffer.append("::");
        String method = traceElement.getMethodName();
        if (TextUtils.isEmpty(method)) {
            logBuffer.append("UnknownMethod");
        } else {
            logBuffer.append(method);
        }

        logBuffer.append("]");
        logBuffer.append(str);

        return logBuffer.toString();
    }

    public static final void v(String log) {
        if (ISDEBUGGABLE) {
            String message = buildLog(log);
            Log.v(TAG, message);
        }
    }

    /**
     * This overload and the other two-argument ones ignore the tag argument, and output always
     * goes under TAG.
     */
    public static final void v(String tag , String log) {
        if (ISDEBUGGABLE) {
            String message = buildLog(log);
            Log.v(TAG, message);
        }
    }
    public static final void w(String log) {
        if (ISDEBUGGABLE) {
            String message = buildLog(log);
            Log.w(TAG, message);
        }
    }

    public static final void w(String tag , String log) {
        if (ISDEBUGGABLE) {
            String message = buildLog(log);
            Log.w(TAG, message);
        }
    }

    public static final void d(String log) {
        if (ISDEBUGGABLE) {
            String message = buildLog(log);
            Log.d(TAG, message);
        }
    }

    public static final void d(String tag , String log) {
        if (ISDEBUGGABLE) {
            String message = buildLog(log);
            Log.d(TAG, message);
        }
    }

    public static final void e(String log) {
        if (ISDEBUGGABLE) {
            String message = buildLog(log);
            Log.e(TAG, message);
        }
    }

    public static final void e(String tag , String log) {
        if (ISDEBUGGABLE) {
            String message = buildLog(log);
            Log.e(TAG, message);
        }
    }

    public static final void i(String log) {
        if (ISDEBUGGABLE) {
            String message = buildLog(log);
            Log.i(TAG, message);
        }
    }

    public static final void i(String tag , String log) {
        if (ISDEBUGGABLE) {
            String message = buildLog(log);
            Log.i(TAG, message);
        }
    }

}
