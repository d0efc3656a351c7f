package com.minovo.android;

/** Debug log of a message made of a prefix and a value; the value is appended to the given builder. */
public final class DebugLog2 {
    private DebugLog2() {
    }

    public static void log(StringBuilder prefix, Object value) {
        AppLog.log(prefix.append(value).toString());
    }

    public static void appendAndLog(StringBuilder prefix, Object value) {
        log(prefix, value);
    }
}
