/*
 * Appends the int value to message and passes the result to yu.d with tag first; for example
 * "count=" and 5 give "count=5".
 */
package app.adapters;

import com.naver.ads.internal.video.yu;

public final class ValueLogger {
    public static void logValue(String message, int value, String tag) {
        yu.d(tag, new StringBuilder(message).append(value).toString());
    }
}
