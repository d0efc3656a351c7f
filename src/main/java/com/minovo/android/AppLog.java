/*
 * Provides many method names over one private write(), each fixing a logcat priority: DEBUG, INFO
 * or ERROR. Every name forwards straight to write, so they differ only in level and in how the
 * label is formed. Nothing is written when isEnabled is false, and all output goes under one
 * shared tag.
 */
package com.minovo.android;

import android.util.Log;

/**
 * The app's debug logger. Messages go to logcat only in debug builds; a one-argument call logs
 * under the app tag, a two-argument call uses the first argument as a label before the value (a
 * Throwable value is logged with its stack trace).
 */
public final class AppLog {
    public static final String TAG = "Minovo";

    private AppLog() {
    }

    public static boolean isEnabled() {
        // BuildConfig.DEBUG is a compile-time constant, so release builds skip every log call at
        // its first check.
        return BuildConfig.DEBUG;
    }

    private static void write(int priority, String label, Object value) {
        if (!isEnabled()) return;
        // A null label is printed as the text "null" rather than dropped.
        String msg = label == null ? "null" : label;
        if (value instanceof Throwable) {
            // For example, e("load", ex) logs "load", a newline, then the full stack trace instead
            // of only the exception's text.
            msg = msg + "\n" + Log.getStackTraceString((Throwable) value);
        } else if (value != null) {
            // A non-null value is appended after one space: log("count", 3) gives "count 3", and a
            // null value leaves the label alone.
            msg = msg + " " + value;
        }
        Log.println(priority, TAG, msg);
    }

    public static void log(String msg) { write(Log.DEBUG, msg, null); }

    public static void log(String label, Object value) { write(Log.DEBUG, label, value); }

    public static void debug(String msg) { write(Log.DEBUG, msg, null); }

    public static void debug(String label, Object value) { write(Log.DEBUG, label, value); }

    public static void d(String msg) { write(Log.DEBUG, msg, null); }

    public static void d(String label, Object value) { write(Log.DEBUG, label, value); }

    public static void c(String msg) { write(Log.DEBUG, msg, null); }

    public static void print(String msg) { write(Log.DEBUG, msg, null); }

    public static void print(String label, Object value) { write(Log.DEBUG, label, value); }

    public static void logValue(String label, Object value) { write(Log.DEBUG, label, value); }

    /**
     * logEvent and info use INFO, so these lines stay visible when logcat is filtered above DEBUG.
     */
    public static void logEvent(String event) { write(Log.INFO, event, null); }

    /**
     * The title is put in brackets: logWithTitle("cart", 2) gives "[cart] 2".
     */
    public static void logWithTitle(String title, Object value) { write(Log.INFO, "[" + title + "]", value); }

    public static void info(String msg) { write(Log.INFO, msg, null); }

    public static void info(String label, Object value) { write(Log.INFO, label, value); }

    public static void e(String msg) { write(Log.ERROR, msg, null); }

    public static void e(String label, Object value) { write(Log.ERROR, label, value); }

    /**
     * f writes at ERROR, the same as e with two arguments.
     */
    public static void f(String label, Object value) { write(Log.ERROR, label, value); }

    public static void error(String msg) { write(Log.ERROR, msg, null); }

    public static void error(String label, Object value) { write(Log.ERROR, label, value); }

    public static void logError(String msg) { write(Log.ERROR, msg, null); }

    public static void logError(String label, Object value) { write(Log.ERROR, label, value); }
}
