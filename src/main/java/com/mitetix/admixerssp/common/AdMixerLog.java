package com.mitetix.admixerssp.common;

import android.text.TextUtils;
import android.util.Log;

/**
 * Static wrapper over android.util.Log. Every call is filtered by one process-wide level, and all
 * output uses the tag from Constants.
 */
public class AdMixerLog {

    /**
     * With the default WARN, the debug, info and verbose calls print nothing. The field is public,
     * so a direct write skips setLogLevel.
     */
    public static LogLevel logLevel = LogLevel.WARN;

    /** Log level verbose, debug, info, warn, error, assert, none */
    public enum LogLevel {
        /** verbose */
        VERBOSE,
        /** debug */
        DEBUG,
        /** info */
        INFO,
        /** warn */
        WARN,
        /** error */
        ERROR,
        /** assert */
        ASSERT,
        NONE
    }

    /**
     * Debug logging level.
     * @param msg The message you would like logged
     */
    public static void d(String msg) {
        // A message prints when the current level's ordinal is at or below this one. For example,
        // at INFO d() is dropped, while i(), w() and e() print.
        if (logLevel.ordinal() <= LogLevel.DEBUG.ordinal()) {
            Log.d(Constants.LOGTAG, msg);
        }
    }

    /**
     * Error logging level.
     * @param msg The message you would like logged
     */
    public static void e(String msg) {
        if (logLevel.ordinal() <= LogLevel.ERROR.ordinal()) {
            Log.e(Constants.LOGTAG, msg);
        }
    }

    /**
     * Information logging level.
     * @param msg The message you would like logged
     */
    public static void i(String msg) {
        if (logLevel.ordinal() <= LogLevel.INFO.ordinal()) {
            Log.i(Constants.LOGTAG, msg);
        }
    }

    /**
     * Verbose logging level.
     * @param msg The message you would like logged
     */
    public static void v(String msg) {
        if (logLevel.ordinal() <= LogLevel.VERBOSE.ordinal()) {
            Log.v(Constants.LOGTAG, msg);
        }
    }

    /**
     * Warn logging level.
     * @param msg The message you would like logged
     */
    public static void w(String msg) {
        if (logLevel.ordinal() <= LogLevel.WARN.ordinal()) {
            Log.w(Constants.LOGTAG, msg);
        }
    }

    /**
     * Assert logging level.
     * @param msg The message you would like logged
     */
    public static void wtf(String msg) {
        // Only NONE has a higher ordinal than ASSERT, so wtf prints at every level except NONE.
        if (logLevel.ordinal() <= LogLevel.ASSERT.ordinal()) {
            Log.wtf(Constants.LOGTAG, msg);
        }
    }

    /**
     * Debug logging level with tags.
     * @param tag The tag associated with the log
     * @param msg The message you would like logged
     */
    public static void d(String tag, String msg) {
        if (logLevel.ordinal() <= LogLevel.DEBUG.ordinal()) {
            // A null or empty tag falls back to the plain tag. Otherwise it is added after "::",
            // so tag "Net" logs under LOGTAG + "::Net".
            if (TextUtils.isEmpty(tag)) {
                Log.d(Constants.LOGTAG, msg);
            } else {
                Log.d(Constants.LOGTAG + "::" + tag, msg);
            }
        }
    }

    /**
     * Error logging level with tags.
     * @param tag The tag associated with the log
     * @param msg The message you would like logged
     */
    public static void e(String tag, String msg) {
        if (logLevel.ordinal() <= LogLevel.ERROR.ordinal()) {
            if (TextUtils.isEmpty(tag)) {
                Log.e(Constants.LOGTAG, msg);
            } else {
                Log.e(Constants.LOGTAG + "::" + tag, msg);
            }
        }
    }

    /**
     * Information logging level with tags.
     * @param tag The tag associated with the log
     * @param msg The message you would like logged
     */
    public static void i(String tag, String msg) {
        if (logLevel.ordinal() <= LogLevel.INFO.ordinal()) {
            if (TextUtils.isEmpty(tag)) {
                Log.i(Constants.LOGTAG, msg);
            } else {
                Log.i(Constants.LOGTAG + "::" + tag, msg);
            }
        }
    }

    /**
     * Verbose logging level with tags.
     * @param tag The tag associated with the log
     * @param msg The message you would like logged
     */
    public static void v(String tag, String msg) {
        if (logLevel.ordinal() <= LogLevel.VERBOSE.ordinal()) {
            if (TextUtils.isEmpty(tag)) {
                Log.v(Constants.LOGTAG, msg);
            } else {
                Log.v(Constants.LOGTAG + "::" + tag, msg);
            }
        }
    }

    /**
     * Warn logging level with tags.
     * @param tag The tag associated with the log
     * @param msg The message you would like logged
     */
    public static void w(String tag, String msg) {
        if (logLevel.ordinal() <= LogLevel.WARN.ordinal()) {
            if (TextUtils.isEmpty(tag)) {
                Log.w(Constants.LOGTAG, msg);
            } else {
                Log.w(Constants.LOGTAG + "::" + tag, msg);
            }
        }
    }

    /**
     * Assert logging level with tags.
     * @param tag The tag associated with the log
     * @param msg The message you would like logged
     */
    public static void wtf(String tag, String msg) {
        if (logLevel.ordinal() <= LogLevel.ASSERT.ordinal()) {
            if (TextUtils.isEmpty(tag)) {
                Log.wtf(Constants.LOGTAG, msg);
            } else {
                Log.wtf(Constants.LOGTAG + "::" + tag, msg);
            }
        }
    }

    /**
     * Warn logging level with an exception.
     * @param e The throwable you would like logged
     */
    public static void w(Throwable e) {
        if (logLevel.ordinal() <= LogLevel.WARN.ordinal()) {
            // The throwable is logged with its stack trace and no message.
            Log.w(Constants.LOGTAG, e);
        }
    }

    //-------------------------------------------------------------------------
    // interface for outside
    //-------------------------------------------------------------------------
    public static LogLevel getLogLevel() {
        return logLevel;
    }

    /**
     * Set the current log level. Default is warn.
     * @param logLevel The log level that will be allowed
     */
    public static void setLogLevel(LogLevel logLevel) {
        // Takes effect for every later call in the process.
        AdMixerLog.logLevel = logLevel;
    }
}
