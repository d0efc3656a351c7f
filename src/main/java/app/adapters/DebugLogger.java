/*
 * Appends detail to message and passes the result to yu.d with tag first; for example "id=" and
 * "7" give "id=7".
 */
package app.adapters;

import com.naver.ads.internal.video.yu;

public final class DebugLogger {
    public static void log(String message, String detail, String tag) {
        yu.d(tag, new StringBuilder(message).append(detail).toString());
    }
}
